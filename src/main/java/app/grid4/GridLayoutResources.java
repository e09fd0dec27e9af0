/*
 * Holds a single int identifier, assigned in the static initializer rather than at its
 * declaration.
 */
package app.grid4;

public abstract class GridLayoutResources {

	public static final int resize_tooltip_layout;

	static {
		resize_tooltip_layout = 2131558961;
	}
}
