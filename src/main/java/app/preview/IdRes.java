package app.preview;

import com.zoho.zohoone.R;

/**
 * View ids of the presentation preview.
 */
public abstract class IdRes {
    public static final int slide_image = R.id.slide_image;
}
