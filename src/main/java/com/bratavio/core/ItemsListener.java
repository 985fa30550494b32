/*
 * Callback that receives a whole list of ScanSchedule items in one call.
 */
package com.bratavio.core;

import java.util.ArrayList;

public interface ItemsListener {
    void onItems(ArrayList<ScanSchedule> list);
}
