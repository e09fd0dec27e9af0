/*
 * Re-exports the ZDRichTextEditor styleable array and its attribute indices from the shared R
 * class.
 */
package richtext;

/** The rich-text editor's styleable attributes (attrs_desk.xml, ZDRichTextEditor). */
public abstract class EditorStyleable {
    /**
     * The other fields are positions in this array, so they index the TypedArray that
     * obtainStyledAttributes returns for it and have no meaning with any other array.
     */
    public static final int[] ZDRichTextEditor = com.zoho.zohoone.R.styleable.ZDRichTextEditor;
    public static final int ZDRichTextEditor_nightMode = com.zoho.zohoone.R.styleable.ZDRichTextEditor_nightMode;
    public static final int ZDRichTextEditor_isEditable = com.zoho.zohoone.R.styleable.ZDRichTextEditor_isEditable;
    public static final int ZDRichTextEditor_hint = com.zoho.zohoone.R.styleable.ZDRichTextEditor_hint;
    public static final int ZDRichTextEditor_baseURL = com.zoho.zohoone.R.styleable.ZDRichTextEditor_baseURL;
    public static final int ZDRichTextEditor_bgColor = com.zoho.zohoone.R.styleable.ZDRichTextEditor_bgColor;
    public static final int ZDRichTextEditor_txtColor = com.zoho.zohoone.R.styleable.ZDRichTextEditor_txtColor;
    public static final int ZDRichTextEditor_txtSize = com.zoho.zohoone.R.styleable.ZDRichTextEditor_txtSize;
}
