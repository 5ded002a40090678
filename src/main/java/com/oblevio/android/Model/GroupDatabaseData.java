/*
 * Declares no fields, so instances carry no data.
 */
package com.oblevio.android.Model;

import java.io.Serializable;

public class GroupDatabaseData implements Serializable {

}
