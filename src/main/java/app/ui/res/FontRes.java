/*
 * Aliases three font resource IDs from this package's own R.
 */
package app.ui.res;

public abstract class FontRes {
    public static final int fonts = R.font.fonts;
    public static final int anzsfonts = R.font.anzsfonts;
    public static final int fontdetails = R.font.fontdetails;
}
