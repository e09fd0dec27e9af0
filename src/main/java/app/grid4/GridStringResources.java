/*
 * Holds int identifiers for named strings. The field app_name gets a literal at its declaration.
 * The other four are assigned in the static block.
 */
package app.grid4;

public abstract class GridStringResources {

	public static final int col_width_label;
	public static final int row_height_label;
	public static final int maximum;
	public static final int minimum;

	public static final int app_name = 2132017651;

	static {
		col_width_label = 2132017764;
		maximum = 2132019017;
		minimum = 2132019022;
		row_height_label = 2132019191;
	}
}
