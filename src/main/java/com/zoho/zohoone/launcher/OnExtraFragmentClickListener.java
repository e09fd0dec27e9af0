/*
 * Callback that reports a click on an extra fragment as an int position.
 */
package com.zoho.zohoone.launcher;

public interface OnExtraFragmentClickListener {

    void onExtraFragmentClicked(int position);
}
