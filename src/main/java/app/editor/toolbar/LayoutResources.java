package app.editor.toolbar;

import com.zoho.zohoone.R;

/**
 * Layouts of the note editor, its toolbar, its image placeholder and its table sheet.
 */
public abstract class LayoutResources {
    public static final int view_web_editor = R.layout.view_web_editor;
    public static final int layout_editor_option = R.layout.layout_editor_option;
    public static final int layout_table_bottomsheet = R.layout.layout_table_bottomsheet;
    public static final int layout_editor_image_placeholder = R.layout.layout_editor_image_placeholder;
}
