/*
 * Exposes a single style resource ID from this package's R.
 */
package app.ui.res;

public abstract class StyleRes2 {

    public static final int style = R.style.style;
}
