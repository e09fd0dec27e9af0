package app.preview;

import com.zoho.zohoone.R;

/**
 * Layouts of the presentation preview.
 */
public abstract class LayoutRes2 {
    public static final int slide_page_layout_sp = R.layout.slide_page_layout_sp;
}
