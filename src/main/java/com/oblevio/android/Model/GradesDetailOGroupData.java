/*
 * Declares no fields, so it carries no data.
 */
package com.oblevio.android.Model;

import java.io.Serializable;

public class GradesDetailOGroupData implements Serializable {

}
