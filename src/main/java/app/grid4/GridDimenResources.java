/*
 * Holds int identifiers for named dimensions, such as radii, paddings, stroke widths and text
 * sizes, as public static final fields. The class has no instance members, so callers only read
 * its constants. A few fields are given literals where they are declared. Each of the rest is
 * assigned once in the static initializer.
 */
package app.grid4;

public abstract class GridDimenResources {
	/**
	 * This field is declared without a value. Each such blank final must be assigned exactly once
	 * in the static block below, or the class does not compile.
	 */
	public static final int selection_box_handle_focused_bg_inner_radius;
	public static final int selection_box_handle_focused_bg_radius;
	public static final int selection_box_handle_radius;
	public static final int header_min_padding;
	public static final int header_resize_img_size;
	public static final int selection_box_handle_fillseries_inner_radius;
	public static final int selected_header_selection_stroke_width;
	public static final int copy_paste_selection_box_border_weight;
	public static final int winloss_mini_padding;
	public static final int sparkline_minimum_padding;
	/**
	 * A literal initializer makes this a compile-time constant. Its value is copied into any code
	 * that reads it, so changing it means recompiling that code as well.
	 */
	public static final int cell_edit_selection_box_border_weight = 2131165337;
	public static final int cell_edit_selection_box_weight;
	public static final int cell_lock_selection_stroke_width;
	public static final int zoom_horizontal_padding;
	public static final int zoom_small_horizontal_padding;
	public static final int zoom_vertical_padding;
	public static final int zoom_layout_text_size = 2131166858;
	public static final int selection_box_border_weight;
	public static final int min_padding_inedit;
	public static final int user_presence_text_box_height;
	public static final int user_presence_text_size;
	public static final int pointer_icon_size;
	public static final int user_presence_edit_selection_box_border_weight;
	public static final int elevation_radius = 2131165500;
	public static final int elevation_xy = 2131165501;
	public static final int line_chart_stroke_width;
	public static final int invalid_rect_stroke_width;
	public static final int data_bar_vertical_padding;
	public static final int data_bar_hori_padding;
	public static final int data_bar_border_stroke_width;
	public static final int sparkline_circle_radius;

	static {
		// These assignments run once, when the class is initialized. Values set here are not
		// compile-time constants. Readers fetch them at run time and cannot use them in switch
		// case labels.
		cell_edit_selection_box_weight = 2131165338;
		cell_lock_selection_stroke_width = 2131165339;
		copy_paste_selection_box_border_weight = 2131165376;
		data_bar_border_stroke_width = 2131165392;
		data_bar_hori_padding = 2131165393;
		data_bar_vertical_padding = 2131165394;
		header_min_padding = 2131165671;
		header_resize_img_size = 2131165672;
		invalid_rect_stroke_width = 2131165712;
		line_chart_stroke_width = 2131165728;
		min_padding_inedit = 2131166202;
		pointer_icon_size = 2131166456;
		selected_header_selection_stroke_width = 2131166530;
		selection_box_border_weight = 2131166531;
		selection_box_handle_fillseries_inner_radius = 2131166532;
		selection_box_handle_focused_bg_inner_radius = 2131166533;
		selection_box_handle_focused_bg_radius = 2131166534;
		selection_box_handle_radius = 2131166535;
		sparkline_circle_radius = 2131166614;
		sparkline_minimum_padding = 2131166615;
		user_presence_edit_selection_box_border_weight = 2131166738;
		user_presence_text_box_height = 2131166740;
		user_presence_text_size = 2131166741;
		winloss_mini_padding = 2131166846;
		zoom_horizontal_padding = 2131166857;
		zoom_small_horizontal_padding = 2131166859;
		zoom_vertical_padding = 2131166860;
	}
}
