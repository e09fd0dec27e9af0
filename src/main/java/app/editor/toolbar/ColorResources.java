/*
 * Holds one compile-time int constant, copied into each class that reads it.
 */
package app.editor.toolbar;

public abstract class ColorResources {
   public static final int stock_note_colors = 2130903142;
}
