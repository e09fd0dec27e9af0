/*
 * Holds one int identifier, resize_text, which is assigned in the static initializer.
 */
package app.grid4;

public abstract class GridTextResources {
	public static final int resize_text;

	static {
		resize_text = 2131364241;
	}
}
