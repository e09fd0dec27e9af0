/*
 * A final RichTextListener subclass that only this package can construct.
 */
package com.zoho.desk.richtexteditor;

import richtext.RichTextListener;

public final class RichTextEditor extends RichTextListener {
    RichTextEditor() {
    }
}
