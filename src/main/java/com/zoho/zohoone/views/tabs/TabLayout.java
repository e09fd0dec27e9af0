package com.zoho.zohoone.views.tabs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip the app's layouts name (com.zoho.zohoone.views.tabs.TabLayout): Material's
 * TabLayout; code that needs its nested types (Tab, listeners) names Material's class.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
