/*
 * Click and long-click callbacks carrying the row view and its position.
 */
package com.zoho.zohoone.listener;

import android.view.View;

public interface FSUListClickListener {
    void onFSULItemClicked(View view, int position);
    boolean onFSULItemLongClicked(View view, int position);
}
