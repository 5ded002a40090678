/*
 * Holds the five values of one notification, all fixed at construction; only the title and the
 * message text can be read back.
 */
package com.oblevio.android.Activity;

public class NotificationData {

    private String imageName;
    private String id;
    private String title;
    private String textMessage;
    private String sound;

    public NotificationData(String imageName, String id, String title, String textMessage, String sound) {
        this.imageName = imageName;
        this.id = id;
        this.title = title;
        this.textMessage = textMessage;
        this.sound = sound;
    }

    public String getTitle() {
        return title;
    }

    public String getTextMessage() {
        return textMessage;
    }
}
