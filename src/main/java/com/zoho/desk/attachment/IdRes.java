package com.zoho.desk.attachment;

import com.zoho.zohoone.R;

/**
 * Id ids of the attachment picker's lists, as its adapters name them.
 */
public abstract class IdRes {
    public static final int file_name = R.id.file_name;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int progressBar = R.id.progressBar;
    public static final int remove = R.id.remove;
    public static final int resend = R.id.resend;
    public static final int size = R.id.size;
    public static final int tick = R.id.tick;
}
