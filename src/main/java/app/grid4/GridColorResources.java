/*
 * Holds int identifiers for named colors as public static final fields, read directly by other
 * code, and has no instance members. Some values are given in their declarations and the rest are
 * assigned once each in the static initializer.
 */
package app.grid4;

public abstract class GridColorResources {
	public static final int grid_colorPrimaryDark;
	public static final int grid_accentLight;
	/**
	 * Because this field is initialized with a literal, it is a compile-time constant, so code
	 * that reads it gets the value copied in at compile time and must be recompiled if the value
	 * changes.
	 */
	public static final int white = 2131101899;
	public static final int filtered_header;
	public static final int grid_text_87_percent_white = 2131100377;
	public static final int header_bg_color;
	public static final int freeze_pane_divider;
	public static final int header_text_color;
	public static final int grey_area_bg_color;
	public static final int grey_area_rect;
	public static final int header_divider;
	public static final int long_header_divider;
	public static final int grid_fab_material_white = 2131100376;
	public static final int arrow_fill_color_hide = 2131099833;
	public static final int cell_note_color;
	public static final int headers_selection_color;
	public static final int headers_cell_selection_color;
	public static final int selection_box_inside_color;
	public static final int cell_selection_header_color;
	public static final int elevation_color_code = 2131100251;
	public static final int filter_header_color;
	public static final int filter_header_green_color;
	public static final int scroll_bar_color = 2131101346;
	public static final int scroll_bar_26_percent_color;
	public static final int pivot_table_error;
	public static final int home_view_tab_indicator_color = 2131100419;

	static {
		// The blank finals declared above get their only values here. They are not compile-time
		// constants, so callers read them at run time and cannot use them as switch case labels.
		cell_note_color = 2131099965;
		cell_selection_header_color = 2131099966;
		filter_header_color = 2131100329;
		filter_header_green_color = 2131100330;
		filtered_header = 2131100335;
		freeze_pane_divider = 2131100358;
		grey_area_bg_color = 2131100368;
		grey_area_rect = 2131100369;
		grid_accentLight = 2131100373;
		grid_colorPrimaryDark = 2131100375;
		header_bg_color = 2131100393;
		header_divider = 2131100394;
		header_text_color = 2131100397;
		headers_cell_selection_color = 2131100398;
		headers_selection_color = 2131100399;
		long_header_divider = 2131100496;
		pivot_table_error = 2131101257;
		scroll_bar_26_percent_color = 2131101345;
		selection_box_inside_color = 2131101584;
	}
}
