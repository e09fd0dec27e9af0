package com.zoho.zohoone.listener;

import android.view.View;

/**
 * Told when the switch of a list row is toggled.
 */
public interface SwitchListener {

    void onChecked(View view, int position, boolean isChecked);
}
