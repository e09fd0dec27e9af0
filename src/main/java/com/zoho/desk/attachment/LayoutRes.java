package com.zoho.desk.attachment;

import com.zoho.zohoone.R;

/**
 * Layout ids of the attachment picker's lists, as its adapters name them.
 */
public abstract class LayoutRes {
    public static final int zd_attachment_list_item = R.layout.zd_attachment_list_item;
    public static final int zd_selected_attachment_list_item = R.layout.zd_selected_attachment_list_item;
}
