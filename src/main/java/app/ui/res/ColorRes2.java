/*
 * Aliases color resource IDs: three from this package's R, object_not_supported_bg from
 * app.capturelibrary.R.
 */
package app.ui.res;

public abstract class ColorRes2 {
    public static final int white = R.color.white;
    public static final int black = R.color.black;
    public static final int grey = R.color.grey;
    public static final int object_not_supported_bg = app.capturelibrary.R.color.object_not_supported_bg;
}
