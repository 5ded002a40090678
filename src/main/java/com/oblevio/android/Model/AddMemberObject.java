/*
 * Pairs an int id with a name and two optional image strings; the two-argument constructor leaves
 * both images null, and since there are no setters the getters only read values fixed at
 * construction.
 */
package com.oblevio.android.Model;

public class AddMemberObject {
    private int id;
    private String name, image, ogImage;

    public AddMemberObject(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public AddMemberObject(int id, String name, String image, String ogImage) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.ogImage = ogImage;
    }

    public int getId() {
        return id;
    }

    public String getname() {
        return name;
    }

    public String getimage() {
        return image;
    }

    public String getOgimage() {
        return ogImage;
    }


}
