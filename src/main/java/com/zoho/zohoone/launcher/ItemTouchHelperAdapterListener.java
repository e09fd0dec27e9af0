/*
 * Callback for moving a list item from one position to another.
 */
package com.zoho.zohoone.launcher;

public interface ItemTouchHelperAdapterListener {
    void onItemMove(int initial, int finalPos);
}
