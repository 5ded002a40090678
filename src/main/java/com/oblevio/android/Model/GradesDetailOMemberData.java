/*
 * Has no fields, so any instance holds nothing.
 */
package com.oblevio.android.Model;

import java.io.Serializable;

public class GradesDetailOMemberData implements Serializable {

}
