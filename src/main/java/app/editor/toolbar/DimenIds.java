/*
 * Holds a flat table of named int constants that other code reads by name; there are no methods
 * and no instances. Most fields get a literal in their declaration, which makes them constant
 * variables that the Java compiler copies into each class naming them. The three toolbar fields at
 * the top are blank finals set by the static block at the end, so callers fetch them at run time
 * and the first fetch initializes the class. Initialized values ascend strictly in declaration
 * order and the three late ones fall into gaps between them, so no two fields share a value.
 */
package app.editor.toolbar;

/**
 * Abstract with no abstract members, so new DimenIds() does not compile, yet the implicit public
 * no-argument constructor still lets another class extend it. A subclass Sub inherits every static
 * field, so Sub.abc_star_big and DimenIds.abc_star_big read the same int. Every field is static,
 * so no caller ever needs an instance. Field names must be unique within one class, so adding a
 * field under an existing name is a compile error rather than an override.
 */
public abstract class DimenIds {

    // 工具栏相关ID
    public static final int note_editor_tool_bar_height;
    /**
     * Blank final assigned 2131165487 in the static block. Definite-assignment rules make that
     * block assign it exactly once, so deleting the assignment or adding a second one is a compile
     * error. Code in a circular static-initialization chain that reads this field before the block
     * has run sees Java's default 0, not 2131165487. The assigned value is guaranteed only once
     * initialization of this class has finished.
     */
    public static final int editor_tool_width;

    /**
     * Blank final assigned 2131166418 in the static block, one below the 2131166419 of
     * note_editor_tool_bar_height. Callers read it at run time instead of holding a copy, so
     * changing its number in the static block takes effect after recompiling only this class.
     * Changing a field that is initialized in its declaration is different: every caller compiled
     * earlier keeps the old literal until that caller is recompiled too.
     */
    public static final int note_editor_tool_bar_divider_width;

    /**
     * First of 81 fields with the abc_ prefix. They run alphabetically by name through
     * abc_text_size_title_material_toolbar, with values 2131165194 to 2131165274. The span
     * 2131165274 − 2131165194 + 1 = 81 equals the field count and the values ascend, so the run
     * steps by exactly one with no gaps. The compiler checks neither the order nor the step; both
     * hold only as a property of the literals as written.
     */
    public static final int abc_action_bar_content_inset_material = 2131165194;
    public static final int abc_action_bar_content_inset_with_nav = 2131165195;
    /**
     * Worked example of the one-step run: abc_action_bar_default_height_material is the third abc_
     * field, so its value is 2131165194 + 2 = 2131165196. Counting positions works only inside one
     * contiguous run. Later groups begin after jumps, such as from 2131165274 to 2131165303, so
     * each value should be taken from its own declaration rather than derived from a neighbour.
     */
    public static final int abc_action_bar_default_height_material = 2131165196;
    public static final int abc_action_bar_default_padding_end_material = 2131165197;
    public static final int abc_action_bar_default_padding_start_material = 2131165198;
    public static final int abc_action_bar_elevation_material = 2131165199;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165200;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165202;
    /**
     * abc_action_bar_stacked_max_height and abc_action_bar_stacked_tab_max_width hold 2131165203
     * and 2131165204. A switch compiles only when its case labels are distinct constants. Every
     * initialized field here has its own value, so any mix of them can share one switch. Two
     * fields given equal literals would still compile in this class, but any switch that listed
     * both would then fail to compile.
     */
    public static final int abc_action_bar_stacked_max_height = 2131165203;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165204;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165205;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165206;
    public static final int abc_action_button_min_height_material = 2131165207;
    public static final int abc_action_button_min_width_material = 2131165208;
    public static final int abc_action_button_min_width_overflow_material = 2131165209;
    /**
     * abc_alert_dialog_button_bar_height and abc_alert_dialog_button_dimen hold the adjacent
     * values 2131165210 and 2131165211. Similar names carry no link in code: an int compared with
     * one of these constants never equals the other. Passing the wrong one of two look-alike names
     * therefore changes the result silently instead of failing to compile.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165210;
    public static final int abc_alert_dialog_button_dimen = 2131165211;
    public static final int abc_button_inset_horizontal_material = 2131165212;
    public static final int abc_button_inset_vertical_material = 2131165213;
    public static final int abc_button_padding_horizontal_material = 2131165214;
    public static final int abc_button_padding_vertical_material = 2131165215;
    public static final int abc_cascading_menus_min_smallest_width = 2131165216;
    public static final int abc_config_prefDialogWidth = 2131165217;
    public static final int abc_control_corner_material = 2131165218;
    public static final int abc_control_inset_material = 2131165219;
    public static final int abc_control_padding_material = 2131165220;
    public static final int abc_dialog_corner_radius_material = 2131165221;
    /**
     * The four abc_dialog_fixed_ fields come as a height pair and then a width pair, each ordered
     * major before minor, at 2131165222 through 2131165225. The abc_dialog_min_width_ pair follows
     * the two list padding fields, at 2131165228 and 2131165229. Any pairing exists only in the
     * names, since nothing in the class groups fields or maps one to another.
     */
    public static final int abc_dialog_fixed_height_major = 2131165222;
    public static final int abc_dialog_fixed_height_minor = 2131165223;
    public static final int abc_dialog_fixed_width_major = 2131165224;
    public static final int abc_dialog_fixed_width_minor = 2131165225;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165226;
    public static final int abc_dialog_list_padding_top_no_title = 2131165227;
    public static final int abc_dialog_min_width_major = 2131165228;
    public static final int abc_dialog_min_width_minor = 2131165229;
    public static final int abc_dialog_padding_material = 2131165230;
    public static final int abc_dialog_padding_top_material = 2131165231;
    public static final int abc_dialog_title_divider_material = 2131165232;
    /**
     * abc_disabled_alpha_material_dark and _light hold 2131165233 and 2131165234, while the
     * unprefixed disabled_alpha_material_dark and _light further down hold 2131165468 and
     * 2131165469. Names that differ only by the abc_ prefix still name different numbers.
     * Switching a caller from one to the other changes the value it passes, even though the rest
     * of the name matches.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165233;
    public static final int abc_disabled_alpha_material_light = 2131165234;
    public static final int abc_dropdownitem_icon_width = 2131165235;
    public static final int abc_dropdownitem_text_padding_left = 2131165236;
    public static final int abc_dropdownitem_text_padding_right = 2131165237;
    public static final int abc_edit_text_inset_bottom_material = 2131165238;
    public static final int abc_edit_text_inset_horizontal_material = 2131165239;
    public static final int abc_edit_text_inset_top_material = 2131165240;
    public static final int abc_floating_window_z = 2131165241;
    public static final int abc_list_item_height_large_material = 2131165242;
    public static final int abc_list_item_height_material = 2131165243;
    public static final int abc_list_item_height_small_material = 2131165244;
    public static final int abc_list_item_padding_horizontal_material = 2131165245;
    public static final int abc_panel_menu_list_width = 2131165246;
    public static final int abc_progress_bar_height_material = 2131165247;
    public static final int abc_search_view_preferred_height = 2131165248;
    public static final int abc_search_view_preferred_width = 2131165249;
    public static final int abc_seekbar_track_background_height_material = 2131165250;
    public static final int abc_seekbar_track_progress_height_material = 2131165251;
    public static final int abc_select_dialog_padding_start_material = 2131165252;
    /**
     * The three abc_star_ fields run big, medium, small at 2131165253, 2131165254 and 2131165255.
     * Their order comes from the alphabetical layout of the abc_ run, where b, m and s sort in
     * that order, not from any size ordering. The value therefore rises as the size word in the
     * name shrinks, and comparing these ints says nothing about star size.
     */
    public static final int abc_star_big = 2131165253;
    public static final int abc_star_medium = 2131165254;
    public static final int abc_star_small = 2131165255;
    public static final int abc_switch_padding = 2131165256;
    /**
     * The abc_text_size_ fields close the abc_ run: 18 of them, from abc_text_size_body_1_material
     * at 2131165257 to abc_text_size_title_material_toolbar at 2131165274, since 2131165274 −
     * 2131165257 + 1 = 18. abc_text_size_menu_header_material sorts before
     * abc_text_size_menu_material because h precedes m, which is why the longer name comes first.
     */
    public static final int abc_text_size_body_1_material = 2131165257;
    public static final int abc_text_size_body_2_material = 2131165258;
    public static final int abc_text_size_button_material = 2131165259;
    public static final int abc_text_size_caption_material = 2131165260;
    public static final int abc_text_size_display_1_material = 2131165261;
    public static final int abc_text_size_display_2_material = 2131165262;
    public static final int abc_text_size_display_3_material = 2131165263;
    public static final int abc_text_size_display_4_material = 2131165264;
    public static final int abc_text_size_headline_material = 2131165265;
    public static final int abc_text_size_large_material = 2131165266;
    public static final int abc_text_size_medium_material = 2131165267;
    public static final int abc_text_size_menu_header_material = 2131165268;
    public static final int abc_text_size_menu_material = 2131165269;
    public static final int abc_text_size_small_material = 2131165270;
    public static final int abc_text_size_subhead_material = 2131165271;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165272;
    public static final int abc_text_size_title_material = 2131165273;
    public static final int abc_text_size_title_material_toolbar = 2131165274;

    /**
     * appcompat_dialog_background_inset stands alone at 2131165303, 29 above the last abc_ value
     * of 2131165274. From here on the file jumps between groups. Blank lines separate name
     * prefixes rather than value gaps, so a field's value cannot be worked out from the field
     * above it.
     */
    public static final int appcompat_dialog_background_inset = 2131165303;

    /**
     * The three cardview_ fields hold 2131165333, 2131165335 and 2131165336, a step of two and
     * then one. Ascending order still holds, which keeps values across the file distinct. A shared
     * prefix does not promise a contiguous run, though, so counting positions inside this group
     * gives a wrong answer for the last two fields.
     */
    public static final int cardview_compat_inset_shadow = 2131165333;
    public static final int cardview_default_elevation = 2131165335;
    public static final int cardview_default_radius = 2131165336;

    /**
     * clock_face_margin_start holds 2131165344. It is unrelated by value to
     * material_clock_face_margin_bottom and material_clock_face_margin_top, which hold 2131166156
     * and 2131166157 much later. Shared words in the names do not tie these constants together in
     * any code here.
     */
    public static final int clock_face_margin_start = 2131165344;

    /**
     * Seven compat_ fields, 2131165366 through 2131165372, with no gaps. The first five reuse
     * suffixes of abc_ fields yet hold their own numbers. For example,
     * compat_button_inset_horizontal_material is 2131165366 while
     * abc_button_inset_horizontal_material is 2131165212, and compat_control_corner_material is
     * 2131165370 while abc_control_corner_material is 2131165218.
     */
    public static final int compat_button_inset_horizontal_material = 2131165366;
    public static final int compat_button_inset_vertical_material = 2131165367;
    public static final int compat_button_padding_horizontal_material = 2131165368;
    public static final int compat_button_padding_vertical_material = 2131165369;
    public static final int compat_control_corner_material = 2131165370;
    public static final int compat_notification_large_icon_max_height = 2131165371;
    public static final int compat_notification_large_icon_max_width = 2131165372;

    /**
     * def_drawer_elevation at 2131165397 sits directly below default_circle_indicator_radius at
     * 2131165398, and default_circle_indicator_stroke_width takes 2131165399. These three fields
     * form one unbroken stretch of values even though a blank line splits them into two name
     * groups.
     */
    public static final int def_drawer_elevation = 2131165397;

    public static final int default_circle_indicator_radius = 2131165398;
    public static final int default_circle_indicator_stroke_width = 2131165399;

    /**
     * Start of 48 design_ fields, 2131165401 through 2131165448. The span 2131165448 − 2131165401
     * + 1 = 48 matches the field count, so the group has no gaps. It starts two above the
     * 2131165399 of default_circle_indicator_stroke_width.
     */
    public static final int design_appbar_elevation = 2131165401;
    /**
     * The design_bottom_navigation_ fields take 12 consecutive values, 2131165402 to 2131165413,
     * ordered alphabetically by suffix. The three design_bottom_sheet_ fields follow at 2131165414
     * to 2131165416, so the shared design_bottom_ prefix covers 15 values in a row.
     */
    public static final int design_bottom_navigation_active_item_max_width = 2131165402;
    public static final int design_bottom_navigation_active_item_min_width = 2131165403;
    public static final int design_bottom_navigation_active_text_size = 2131165404;
    public static final int design_bottom_navigation_elevation = 2131165405;
    public static final int design_bottom_navigation_height = 2131165406;
    public static final int design_bottom_navigation_icon_size = 2131165407;
    public static final int design_bottom_navigation_item_max_width = 2131165408;
    public static final int design_bottom_navigation_item_min_width = 2131165409;
    public static final int design_bottom_navigation_label_padding = 2131165410;
    public static final int design_bottom_navigation_margin = 2131165411;
    public static final int design_bottom_navigation_shadow_height = 2131165412;
    public static final int design_bottom_navigation_text_size = 2131165413;
    public static final int design_bottom_sheet_elevation = 2131165414;
    public static final int design_bottom_sheet_modal_elevation = 2131165415;
    public static final int design_bottom_sheet_peek_height_min = 2131165416;
    /**
     * Seven design_fab_ fields, 2131165417 to 2131165423. The suffixes
     * translation_z_hovered_focused and translation_z_pressed recur later under the m3_fab_ and
     * mtrl_fab_ prefixes with different values. For example, m3_fab_translation_z_pressed is
     * 2131166031 and mtrl_fab_translation_z_pressed is 2131166320, so the prefix alone decides
     * which number a caller gets.
     */
    public static final int design_fab_border_width = 2131165417;
    public static final int design_fab_elevation = 2131165418;
    public static final int design_fab_image_size = 2131165419;
    public static final int design_fab_size_mini = 2131165420;
    public static final int design_fab_size_normal = 2131165421;
    public static final int design_fab_translation_z_hovered_focused = 2131165422;
    public static final int design_fab_translation_z_pressed = 2131165423;
    public static final int design_navigation_elevation = 2131165424;
    public static final int design_navigation_icon_padding = 2131165425;
    public static final int design_navigation_icon_size = 2131165426;
    public static final int design_navigation_item_horizontal_padding = 2131165427;
    public static final int design_navigation_item_icon_padding = 2131165428;
    public static final int design_navigation_item_vertical_padding = 2131165429;
    public static final int design_navigation_max_width = 2131165430;
    public static final int design_navigation_padding_bottom = 2131165431;
    public static final int design_navigation_separator_vertical_padding = 2131165432;
    /**
     * Eleven design_snackbar_ fields, 2131165433 to 2131165443. design_snackbar_padding_vertical
     * and design_snackbar_padding_vertical_2lines are separate constants, 2131165441 and
     * 2131165442, even though one name extends the other. Java matches identifiers whole, so the
     * shorter name never refers to the longer field.
     */
    public static final int design_snackbar_action_inline_max_width = 2131165433;
    public static final int design_snackbar_action_text_color_alpha = 2131165434;
    public static final int design_snackbar_background_corner_radius = 2131165435;
    public static final int design_snackbar_elevation = 2131165436;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165437;
    public static final int design_snackbar_max_width = 2131165438;
    public static final int design_snackbar_min_width = 2131165439;
    public static final int design_snackbar_padding_horizontal = 2131165440;
    public static final int design_snackbar_padding_vertical = 2131165441;
    public static final int design_snackbar_padding_vertical_2lines = 2131165442;
    public static final int design_snackbar_text_size = 2131165443;
    /**
     * Four design_tab_ fields, at 2131165444 to 2131165447. design_tab_text_size and
     * design_tab_text_size_2line, at 2131165446 and 2131165447, follow the pattern that a name
     * extending another sits right after it. design_textinput_caption_translate_y then closes the
     * design_ group at 2131165448.
     */
    public static final int design_tab_max_width = 2131165444;
    public static final int design_tab_scrollable_min_width = 2131165445;
    public static final int design_tab_text_size = 2131165446;
    public static final int design_tab_text_size_2line = 2131165447;
    public static final int design_textinput_caption_translate_y = 2131165448;

    /**
     * disabled_alpha_material_dark and _light hold 2131165468 and 2131165469. The next initialized
     * field, fastscroll_default_thickness, is at 2131165573. The 2131165487 that the static block
     * gives editor_tool_width falls between the two, which is why that late assignment collides
     * with no initialized field.
     */
    public static final int disabled_alpha_material_dark = 2131165468;
    public static final int disabled_alpha_material_light = 2131165469;

    /**
     * Three fastscroll_ fields, 2131165573 to 2131165575. Each is a constant expression, so each
     * can appear in a case label, an annotation element or another constant's initializer. For
     * example, fastscroll_margin + 1 evaluates at compile time to 2131165575, which equals
     * fastscroll_minimum_range; listing both in one switch would then not compile.
     */
    public static final int fastscroll_default_thickness = 2131165573;
    public static final int fastscroll_margin = 2131165574;
    public static final int fastscroll_minimum_range = 2131165575;

    /**
     * heading_font_size stands alone at 2131165674, 99 above the 2131165575 of
     * fastscroll_minimum_range and seven below the 2131165681 of highlight_alpha_material_colored.
     */
    public static final int heading_font_size = 2131165674;

    /**
     * The three highlight_alpha_material_ fields at 2131165681 to 2131165683 run straight into the
     * four hint_ fields at 2131165684 to 2131165687. These seven constants are consecutive across
     * two prefixes. Within each set, dark precedes light, matching alphabetical order.
     */
    public static final int highlight_alpha_material_colored = 2131165681;
    public static final int highlight_alpha_material_dark = 2131165682;
    public static final int highlight_alpha_material_light = 2131165683;

    /**
     * hint_alpha_material_ and hint_pressed_alpha_material_ each come as a dark and light pair:
     * 2131165684 and 2131165685, then 2131165686 and 2131165687. Nothing in code relates a pressed
     * field to its unpressed counterpart beyond its value being two higher.
     */
    public static final int hint_alpha_material_dark = 2131165684;
    public static final int hint_alpha_material_light = 2131165685;
    public static final int hint_pressed_alpha_material_dark = 2131165686;
    public static final int hint_pressed_alpha_material_light = 2131165687;

    /**
     * Three item_touch_helper_ fields, 2131165713 to 2131165715. The names speak of frames and
     * velocity, but each value is an int above two billion that nothing in this class reads, so
     * the constant does not itself carry a per-frame amount or a speed.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165713;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165714;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165715;

    /**
     * Start of 388 m3_ fields, ending with m3_toolbar_text_size_title and valued 2131165748 to
     * 2131166135. The span 2131166135 − 2131165748 + 1 = 388 equals the field count and the values
     * ascend, so the group is one unbroken run. The nth m3_ field, counting from zero, holds
     * 2131165748 + n.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 2131165748;
    public static final int m3_alert_dialog_action_top_padding = 2131165749;
    public static final int m3_alert_dialog_corner_size = 2131165750;
    public static final int m3_alert_dialog_elevation = 2131165751;
    public static final int m3_alert_dialog_icon_margin = 2131165752;
    public static final int m3_alert_dialog_icon_size = 2131165753;
    public static final int m3_alert_dialog_title_bottom_margin = 2131165754;
    public static final int m3_appbar_expanded_title_margin_bottom = 2131165755;
    public static final int m3_appbar_expanded_title_margin_horizontal = 2131165756;
    public static final int m3_appbar_scrim_height_trigger = 2131165757;
    public static final int m3_appbar_scrim_height_trigger_large = 2131165758;
    public static final int m3_appbar_scrim_height_trigger_medium = 2131165759;
    public static final int m3_appbar_size_compact = 2131165760;
    public static final int m3_appbar_size_large = 2131165761;
    public static final int m3_appbar_size_medium = 2131165762;
    /**
     * Seven m3_back_progress_ fields, 2131165763 to 2131165769.
     * m3_back_progress_side_container_max_scale_x_distance_grow precedes its _shrink counterpart,
     * at 2131165767 and then 2131165768, because g sorts before s. Comparing the two values
     * therefore reflects name order only.
     */
    public static final int m3_back_progress_bottom_container_max_scale_x_distance = 2131165763;
    public static final int m3_back_progress_bottom_container_max_scale_y_distance = 2131165764;
    public static final int m3_back_progress_main_container_max_translation_y = 2131165765;
    public static final int m3_back_progress_main_container_min_edge_gap = 2131165766;
    public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165767;
    public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165768;
    public static final int m3_back_progress_side_container_max_scale_y_distance = 2131165769;
    /**
     * Nine m3_badge_ fields, 2131165770 to 2131165778. Four m3_badge_with_text_ fields share their
     * suffix with a plain m3_badge_ field, yet the two sets hold different numbers. For instance,
     * m3_badge_offset is 2131165771 and m3_badge_with_text_offset is 2131165775.
     */
    public static final int m3_badge_horizontal_offset = 2131165770;
    public static final int m3_badge_offset = 2131165771;
    public static final int m3_badge_size = 2131165772;
    public static final int m3_badge_vertical_offset = 2131165773;
    public static final int m3_badge_with_text_horizontal_offset = 2131165774;
    public static final int m3_badge_with_text_offset = 2131165775;
    public static final int m3_badge_with_text_size = 2131165776;
    public static final int m3_badge_with_text_vertical_offset = 2131165777;
    public static final int m3_badge_with_text_vertical_padding = 2131165778;
    /**
     * The six m3_bottom_nav_ fields, 2131165779 to 2131165784, begin three sets that run on
     * without gaps: m3_bottom_sheet_ at 2131165785 to 2131165787 and m3_bottomappbar_ at
     * 2131165788 to 2131165793. The m3_bottom_ names sort before m3_bottomappbar_ because the
     * underscore character comes before the lowercase letter a.
     */
    public static final int m3_bottom_nav_item_active_indicator_height = 2131165779;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165780;
    public static final int m3_bottom_nav_item_active_indicator_width = 2131165781;
    public static final int m3_bottom_nav_item_padding_bottom = 2131165782;
    public static final int m3_bottom_nav_item_padding_top = 2131165783;
    public static final int m3_bottom_nav_min_height = 2131165784;
    public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165785;
    public static final int m3_bottom_sheet_elevation = 2131165786;
    public static final int m3_bottom_sheet_modal_elevation = 2131165787;
    public static final int m3_bottomappbar_fab_cradle_margin = 2131165788;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165789;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165790;
    public static final int m3_bottomappbar_fab_end_margin = 2131165791;
    public static final int m3_bottomappbar_height = 2131165792;
    public static final int m3_bottomappbar_horizontal_padding = 2131165793;
    /**
     * Twenty-five m3_btn_ fields, 2131165794 to 2131165818, followed by nine m3_card_ fields from
     * 2131165819 to 2131165827. m3_btn_elevated_btn_elevation at 2131165798 and m3_btn_elevation
     * at 2131165799 are distinct constants, even though one name ends with the other's suffix.
     */
    public static final int m3_btn_dialog_btn_min_width = 2131165794;
    public static final int m3_btn_dialog_btn_spacing = 2131165795;
    public static final int m3_btn_disabled_elevation = 2131165796;
    public static final int m3_btn_disabled_translation_z = 2131165797;
    public static final int m3_btn_elevated_btn_elevation = 2131165798;
    public static final int m3_btn_elevation = 2131165799;
    public static final int m3_btn_icon_btn_padding_left = 2131165800;
    public static final int m3_btn_icon_btn_padding_right = 2131165801;
    public static final int m3_btn_icon_only_default_padding = 2131165802;
    public static final int m3_btn_icon_only_default_size = 2131165803;
    public static final int m3_btn_icon_only_icon_padding = 2131165804;
    public static final int m3_btn_icon_only_min_width = 2131165805;
    public static final int m3_btn_inset = 2131165806;
    public static final int m3_btn_max_width = 2131165807;
    public static final int m3_btn_padding_bottom = 2131165808;
    public static final int m3_btn_padding_left = 2131165809;
    public static final int m3_btn_padding_right = 2131165810;
    public static final int m3_btn_padding_top = 2131165811;
    public static final int m3_btn_stroke_size = 2131165812;
    public static final int m3_btn_text_btn_icon_padding_left = 2131165813;
    public static final int m3_btn_text_btn_icon_padding_right = 2131165814;
    public static final int m3_btn_text_btn_padding_left = 2131165815;
    public static final int m3_btn_text_btn_padding_right = 2131165816;
    public static final int m3_btn_translation_z_base = 2131165817;
    public static final int m3_btn_translation_z_hovered = 2131165818;
    public static final int m3_card_disabled_z = 2131165819;
    public static final int m3_card_dragged_z = 2131165820;
    public static final int m3_card_elevated_disabled_z = 2131165821;
    public static final int m3_card_elevated_dragged_z = 2131165822;
    public static final int m3_card_elevated_elevation = 2131165823;
    public static final int m3_card_elevated_hovered_z = 2131165824;
    public static final int m3_card_elevation = 2131165825;
    public static final int m3_card_hovered_z = 2131165826;
    public static final int m3_card_stroke_width = 2131165827;
    public static final int m3_carousel_debug_keyline_width = 2131165828;
    public static final int m3_carousel_extra_small_item_size = 2131165829;
    public static final int m3_carousel_gone_size = 2131165830;
    public static final int m3_carousel_small_item_default_corner_size = 2131165831;
    public static final int m3_carousel_small_item_size_max = 2131165832;
    public static final int m3_carousel_small_item_size_min = 2131165833;
    public static final int m3_chip_checked_hovered_translation_z = 2131165834;
    public static final int m3_chip_corner_size = 2131165835;
    public static final int m3_chip_disabled_translation_z = 2131165836;
    public static final int m3_chip_dragged_translation_z = 2131165837;
    public static final int m3_chip_elevated_elevation = 2131165838;
    public static final int m3_chip_hovered_translation_z = 2131165839;
    public static final int m3_chip_icon_size = 2131165840;
    /**
     * Start of the 179 m3_comp_ fields, which run through
     * m3_comp_top_app_bar_small_on_scroll_container_elevation and are valued 2131165841 to
     * 2131166019. The span 2131166019 − 2131165841 + 1 = 179 equals the count, so this subgroup
     * also has no gaps. Alphabetical placement keeps fields that start with the same component
     * words next to each other.
     */
    public static final int m3_comp_assist_chip_container_height = 2131165841;
    public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165842;
    public static final int m3_comp_assist_chip_flat_container_elevation = 2131165843;
    public static final int m3_comp_assist_chip_flat_outline_width = 2131165844;
    public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165845;
    public static final int m3_comp_badge_large_size = 2131165846;
    public static final int m3_comp_badge_size = 2131165847;
    public static final int m3_comp_bottom_app_bar_container_elevation = 2131165848;
    public static final int m3_comp_bottom_app_bar_container_height = 2131165849;
    /**
     * Although the name ends in opacity, the field is the int 2131165850, far outside any range
     * from 0 to 1. The constant itself is therefore not an opacity fraction. The same holds for
     * every field in the file whose name ends in _opacity or _alpha, since each one holds a value
     * above two billion.
     */
    public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165850;
    public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165851;
    public static final int m3_comp_date_picker_modal_header_container_height = 2131165852;
    public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165853;
    public static final int m3_comp_divider_thickness = 2131165854;
    public static final int m3_comp_elevated_button_container_elevation = 2131165855;
    public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165856;
    public static final int m3_comp_elevated_card_container_elevation = 2131165857;
    public static final int m3_comp_elevated_card_icon_size = 2131165858;
    public static final int m3_comp_extended_fab_primary_container_elevation = 2131165859;
    public static final int m3_comp_extended_fab_primary_container_height = 2131165860;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165861;
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165862;
    public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165863;
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165864;
    public static final int m3_comp_extended_fab_primary_icon_size = 2131165865;
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165866;
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165867;
    /**
     * Twelve m3_comp_fab_primary_ fields, 2131165868 to 2131165879. They come right after the nine
     * m3_comp_extended_fab_primary_ fields at 2131165859 to 2131165867; the extended set comes
     * first because e sorts before f.
     */
    public static final int m3_comp_fab_primary_container_elevation = 2131165868;
    public static final int m3_comp_fab_primary_container_height = 2131165869;
    public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165870;
    public static final int m3_comp_fab_primary_hover_container_elevation = 2131165871;
    public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165872;
    public static final int m3_comp_fab_primary_icon_size = 2131165873;
    public static final int m3_comp_fab_primary_large_container_height = 2131165874;
    public static final int m3_comp_fab_primary_large_icon_size = 2131165875;
    public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165876;
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165877;
    public static final int m3_comp_fab_primary_small_container_height = 2131165878;
    public static final int m3_comp_fab_primary_small_icon_size = 2131165879;
    public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165880;
    public static final int m3_comp_filled_button_container_elevation = 2131165881;
    public static final int m3_comp_filled_button_with_icon_icon_size = 2131165882;
    public static final int m3_comp_filled_card_container_elevation = 2131165883;
    public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131165884;
    public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131165885;
    public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131165886;
    public static final int m3_comp_filled_card_icon_size = 2131165887;
    public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131165888;
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165889;
    public static final int m3_comp_filter_chip_container_height = 2131165890;
    public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165891;
    public static final int m3_comp_filter_chip_flat_container_elevation = 2131165892;
    public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165893;
    public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165894;
    public static final int m3_comp_input_chip_container_elevation = 2131165895;
    public static final int m3_comp_input_chip_container_height = 2131165896;
    public static final int m3_comp_input_chip_unselected_outline_width = 2131165897;
    public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165898;
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165899;
    public static final int m3_comp_menu_container_elevation = 2131165900;
    /**
     * The m3_comp_navigation_bar_, _drawer_ and _rail_ sets hold 8, 7 and 8 fields, at 2131165901
     * to 2131165908, 2131165909 to 2131165915 and 2131165916 to 2131165923. The three sets share
     * state-layer suffixes such as hover_state_layer_opacity, but each copy is its own constant.
     */
    public static final int m3_comp_navigation_bar_active_indicator_height = 2131165901;
    public static final int m3_comp_navigation_bar_active_indicator_width = 2131165902;
    public static final int m3_comp_navigation_bar_container_elevation = 2131165903;
    public static final int m3_comp_navigation_bar_container_height = 2131165904;
    public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165905;
    public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165906;
    public static final int m3_comp_navigation_bar_icon_size = 2131165907;
    public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165908;
    public static final int m3_comp_navigation_drawer_container_width = 2131165909;
    public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165910;
    public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165911;
    public static final int m3_comp_navigation_drawer_icon_size = 2131165912;
    public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131165913;
    public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165914;
    public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131165915;
    public static final int m3_comp_navigation_rail_active_indicator_height = 2131165916;
    public static final int m3_comp_navigation_rail_active_indicator_width = 2131165917;
    public static final int m3_comp_navigation_rail_container_elevation = 2131165918;
    public static final int m3_comp_navigation_rail_container_width = 2131165919;
    public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 2131165920;
    public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 2131165921;
    public static final int m3_comp_navigation_rail_icon_size = 2131165922;
    public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131165923;
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165924;
    public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165925;
    public static final int m3_comp_outlined_button_outline_width = 2131165926;
    public static final int m3_comp_outlined_card_container_elevation = 2131165927;
    public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131165928;
    public static final int m3_comp_outlined_card_icon_size = 2131165929;
    public static final int m3_comp_outlined_card_outline_width = 2131165930;
    public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131165931;
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165932;
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165933;
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165934;
    public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165935;
    public static final int m3_comp_outlined_text_field_outline_width = 2131165936;
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165937;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165938;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165939;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165940;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165941;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165942;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165943;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165944;
    public static final int m3_comp_progress_indicator_active_indicator_track_space = 2131165945;
    public static final int m3_comp_progress_indicator_stop_indicator_size = 2131165946;
    public static final int m3_comp_progress_indicator_track_thickness = 2131165947;
    /**
     * Eight m3_comp_radio_button_ fields, 2131165948 to 2131165955. There are two disabled icon
     * opacities, followed by selected and then unselected sets of focus, hover and pressed
     * state-layer opacity, three fields in each set.
     */
    public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165948;
    public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165949;
    public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165950;
    public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165951;
    public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165952;
    public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165953;
    public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165954;
    public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165955;
    public static final int m3_comp_scrim_container_opacity = 2131165956;
    public static final int m3_comp_search_bar_avatar_size = 2131165957;
    public static final int m3_comp_search_bar_container_elevation = 2131165958;
    public static final int m3_comp_search_bar_container_height = 2131165959;
    public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165960;
    public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165961;
    public static final int m3_comp_search_view_container_elevation = 2131165962;
    public static final int m3_comp_search_view_docked_header_container_height = 2131165963;
    public static final int m3_comp_search_view_full_screen_header_container_height = 2131165964;
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165965;
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165966;
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165967;
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165968;
    public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165969;
    public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165970;
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165971;
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165972;
    public static final int m3_comp_sheet_side_docked_container_width = 2131165973;
    public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131165974;
    public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131165975;
    public static final int m3_comp_slider_active_handle_height = 2131165976;
    public static final int m3_comp_slider_active_handle_leading_space = 2131165977;
    public static final int m3_comp_slider_active_handle_width = 2131165978;
    public static final int m3_comp_slider_disabled_active_track_opacity = 2131165979;
    public static final int m3_comp_slider_disabled_handle_opacity = 2131165980;
    public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165981;
    public static final int m3_comp_slider_inactive_track_height = 2131165982;
    public static final int m3_comp_slider_stop_indicator_size = 2131165983;
    public static final int m3_comp_snackbar_container_elevation = 2131165984;
    public static final int m3_comp_suggestion_chip_container_height = 2131165985;
    public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165986;
    public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165987;
    public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165988;
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165989;
    /**
     * Thirteen m3_comp_switch_ fields, 2131165990 to 2131166002. m3_comp_switch_track_height and
     * _track_width, at 2131165998 and 2131165999, sit between the selected and unselected opacity
     * sets because t sorts between s and u.
     */
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165990;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165991;
    public static final int m3_comp_switch_disabled_track_opacity = 2131165992;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165993;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165994;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165995;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165996;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165997;
    public static final int m3_comp_switch_track_height = 2131165998;
    public static final int m3_comp_switch_track_width = 2131165999;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131166000;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131166001;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131166002;
    public static final int m3_comp_text_button_focus_state_layer_opacity = 2131166003;
    public static final int m3_comp_text_button_hover_state_layer_opacity = 2131166004;
    public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131166005;
    public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131166006;
    public static final int m3_comp_time_picker_container_elevation = 2131166007;
    public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131166008;
    public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131166009;
    public static final int m3_comp_time_picker_period_selector_outline_width = 2131166010;
    public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131166011;
    public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131166012;
    public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131166013;
    public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131166014;
    public static final int m3_comp_top_app_bar_large_container_height = 2131166015;
    public static final int m3_comp_top_app_bar_medium_container_height = 2131166016;
    public static final int m3_comp_top_app_bar_small_container_elevation = 2131166017;
    public static final int m3_comp_top_app_bar_small_container_height = 2131166018;
    public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131166019;
    /**
     * m3_datepicker_elevation at 2131166020 directly follows the last m3_comp_ field at
     * 2131166019. The m3_comp_ subgroup is therefore only a grouping of names inside the larger
     * unbroken m3_ run.
     */
    public static final int m3_datepicker_elevation = 2131166020;
    public static final int m3_divider_heavy_thickness = 2131166021;
    public static final int m3_extended_fab_bottom_padding = 2131166022;
    public static final int m3_extended_fab_end_padding = 2131166023;
    public static final int m3_extended_fab_icon_padding = 2131166024;
    public static final int m3_extended_fab_min_height = 2131166025;
    public static final int m3_extended_fab_start_padding = 2131166026;
    public static final int m3_extended_fab_top_padding = 2131166027;
    public static final int m3_fab_border_width = 2131166028;
    public static final int m3_fab_corner_size = 2131166029;
    public static final int m3_fab_translation_z_hovered_focused = 2131166030;
    public static final int m3_fab_translation_z_pressed = 2131166031;
    public static final int m3_large_fab_max_image_size = 2131166032;
    public static final int m3_large_fab_size = 2131166033;
    public static final int m3_large_text_vertical_offset_adjustment = 2131166034;
    public static final int m3_menu_elevation = 2131166035;
    public static final int m3_nav_badge_with_text_vertical_offset = 2131166036;
    public static final int m3_navigation_drawer_layout_corner_size = 2131166037;
    public static final int m3_navigation_item_active_indicator_label_padding = 2131166038;
    public static final int m3_navigation_item_horizontal_padding = 2131166039;
    public static final int m3_navigation_item_icon_padding = 2131166040;
    public static final int m3_navigation_item_shape_inset_bottom = 2131166041;
    public static final int m3_navigation_item_shape_inset_end = 2131166042;
    public static final int m3_navigation_item_shape_inset_start = 2131166043;
    public static final int m3_navigation_item_shape_inset_top = 2131166044;
    public static final int m3_navigation_item_vertical_padding = 2131166045;
    public static final int m3_navigation_menu_divider_horizontal_padding = 2131166046;
    public static final int m3_navigation_menu_headline_horizontal_padding = 2131166047;
    public static final int m3_navigation_rail_default_width = 2131166048;
    public static final int m3_navigation_rail_elevation = 2131166049;
    public static final int m3_navigation_rail_icon_size = 2131166050;
    public static final int m3_navigation_rail_item_active_indicator_height = 2131166051;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131166052;
    public static final int m3_navigation_rail_item_active_indicator_width = 2131166053;
    public static final int m3_navigation_rail_item_min_height = 2131166054;
    public static final int m3_navigation_rail_item_padding_bottom = 2131166055;
    public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 2131166056;
    public static final int m3_navigation_rail_item_padding_top = 2131166057;
    public static final int m3_navigation_rail_item_padding_top_with_large_font = 2131166058;
    public static final int m3_navigation_rail_label_padding_horizontal = 2131166059;
    public static final int m3_ripple_default_alpha = 2131166060;
    public static final int m3_ripple_focused_alpha = 2131166061;
    public static final int m3_ripple_hovered_alpha = 2131166062;
    public static final int m3_ripple_pressed_alpha = 2131166063;
    public static final int m3_ripple_selectable_pressed_alpha = 2131166064;
    public static final int m3_searchbar_elevation = 2131166065;
    public static final int m3_searchbar_height = 2131166066;
    public static final int m3_searchbar_margin_horizontal = 2131166067;
    public static final int m3_searchbar_margin_vertical = 2131166068;
    public static final int m3_searchbar_outlined_stroke_width = 2131166069;
    public static final int m3_searchbar_padding_start = 2131166070;
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131166071;
    public static final int m3_searchbar_text_size = 2131166072;
    public static final int m3_searchview_divider_size = 2131166073;
    public static final int m3_searchview_elevation = 2131166074;
    public static final int m3_searchview_height = 2131166075;
    public static final int m3_side_sheet_margin_detached = 2131166076;
    public static final int m3_side_sheet_modal_elevation = 2131166077;
    public static final int m3_side_sheet_standard_elevation = 2131166078;
    public static final int m3_side_sheet_width = 2131166079;
    public static final int m3_simple_item_color_hovered_alpha = 2131166080;
    public static final int m3_simple_item_color_selected_alpha = 2131166081;
    public static final int m3_slider_thumb_elevation = 2131166082;
    public static final int m3_small_fab_max_image_size = 2131166083;
    public static final int m3_small_fab_size = 2131166084;
    public static final int m3_snackbar_action_text_color_alpha = 2131166085;
    public static final int m3_snackbar_margin = 2131166086;
    /**
     * Six m3_sys_elevation_level fields, numbered 0 to 5 in their names, hold 2131166087 to
     * 2131166092. Level k therefore maps to 2131166087 + k, so level3 is 2131166090. No code
     * computes this mapping, so a caller that adds k to level0 depends on the literals staying in
     * step rather than on anything the compiler checks.
     */
    public static final int m3_sys_elevation_level0 = 2131166087;
    public static final int m3_sys_elevation_level1 = 2131166088;
    public static final int m3_sys_elevation_level2 = 2131166089;
    public static final int m3_sys_elevation_level3 = 2131166090;
    public static final int m3_sys_elevation_level4 = 2131166091;
    public static final int m3_sys_elevation_level5 = 2131166092;
    /**
     * Thirty-six m3_sys_motion_easing_ fields, 2131166093 to 2131166128, made of nine curve names
     * with four fields each, ordered x1, x2, y1, y2. For a curve whose x1 holds b, x2 is b + 1, y1
     * is b + 2 and y2 is b + 3. For emphasized_accelerate, b is 2131166093, so y2 is 2131166096.
     * The ints are identifiers of the fields, not curve coordinates.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166093;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166094;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166095;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166096;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166097;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166098;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166099;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166100;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166101;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166102;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166103;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166104;
    /**
     * The plain legacy curve falls between legacy_accelerate and legacy_decelerate because
     * legacy_control sorts between legacy_accelerate and legacy_decelerate, since a comes before c
     * and c before d. That places its x1 at 2131166105 rather than after both suffixed curves.
     */
    public static final int m3_sys_motion_easing_legacy_control_x1 = 2131166105;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 2131166106;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 2131166107;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 2131166108;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166109;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166110;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166111;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166112;
    public static final int m3_sys_motion_easing_linear_control_x1 = 2131166113;
    public static final int m3_sys_motion_easing_linear_control_x2 = 2131166114;
    public static final int m3_sys_motion_easing_linear_control_y1 = 2131166115;
    public static final int m3_sys_motion_easing_linear_control_y2 = 2131166116;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166117;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166118;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166119;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166120;
    public static final int m3_sys_motion_easing_standard_control_x1 = 2131166121;
    public static final int m3_sys_motion_easing_standard_control_x2 = 2131166122;
    public static final int m3_sys_motion_easing_standard_control_y1 = 2131166123;
    public static final int m3_sys_motion_easing_standard_control_y2 = 2131166124;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166125;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166126;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166127;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166128;
    /**
     * Four m3_sys_state_ opacity fields, 2131166129 to 2131166132, ordered dragged, focus, hover,
     * pressed. They are separate constants from the per-component _state_layer_opacity fields in
     * the m3_comp_ run, such as m3_comp_text_button_hover_state_layer_opacity at 2131166004.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 2131166129;
    public static final int m3_sys_state_focus_state_layer_opacity = 2131166130;
    public static final int m3_sys_state_hover_state_layer_opacity = 2131166131;
    public static final int m3_sys_state_pressed_state_layer_opacity = 2131166132;
    public static final int m3_timepicker_display_stroke_width = 2131166133;
    public static final int m3_timepicker_window_elevation = 2131166134;
    /**
     * m3_toolbar_text_size_title closes the m3_ run at 2131166135. The material_ group starts 17
     * higher, at 2131166152.
     */
    public static final int m3_toolbar_text_size_title = 2131166135;

    /**
     * Start of 37 material_ fields, from material_bottom_sheet_max_width at 2131166152 through
     * material_time_picker_minimum_screen_width at 2131166188. The span 2131166188 − 2131166152 +
     * 1 = 37 matches the count, so the group has no gaps.
     */
    public static final int material_bottom_sheet_max_width = 2131166152;
    /**
     * Fourteen material_clock_ fields follow at 2131166153 to 2131166166, ending with
     * material_clock_size. Names that extend one another, such as
     * material_clock_period_toggle_height and its gap and width siblings, are independent
     * constants.
     */
    public static final int material_clock_display_height = 2131166153;
    public static final int material_clock_display_padding = 2131166154;
    public static final int material_clock_display_width = 2131166155;
    public static final int material_clock_face_margin_bottom = 2131166156;
    public static final int material_clock_face_margin_top = 2131166157;
    public static final int material_clock_hand_center_dot_radius = 2131166158;
    public static final int material_clock_hand_padding = 2131166159;
    public static final int material_clock_hand_stroke_width = 2131166160;
    public static final int material_clock_number_text_size = 2131166161;
    public static final int material_clock_period_toggle_height = 2131166162;
    public static final int material_clock_period_toggle_horizontal_gap = 2131166163;
    public static final int material_clock_period_toggle_vertical_gap = 2131166164;
    public static final int material_clock_period_toggle_width = 2131166165;
    public static final int material_clock_size = 2131166166;
    public static final int material_cursor_inset = 2131166167;
    public static final int material_cursor_width = 2131166168;
    public static final int material_divider_thickness = 2131166169;
    public static final int material_emphasis_disabled = 2131166170;
    public static final int material_emphasis_disabled_background = 2131166171;
    public static final int material_emphasis_high_type = 2131166172;
    public static final int material_emphasis_medium = 2131166173;
    /**
     * The material_filled_edittext_font_ fields pair the name parts 1_3 or 2_0 with bottom and
     * then top padding, at 2131166174 to 2131166177. The digits are part of each identifier, so
     * material_filled_edittext_font_1_3_padding_top at 2131166175 and
     * material_font_1_3_box_collapsed_padding_top at 2131166178 are different constants despite
     * the shared 1_3.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131166174;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131166175;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131166176;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131166177;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131166178;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131166179;
    public static final int material_helper_text_default_padding_top = 2131166180;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131166181;
    public static final int material_helper_text_font_1_3_padding_top = 2131166182;
    public static final int material_input_text_to_prefix_suffix_padding = 2131166183;
    public static final int material_textinput_default_width = 2131166184;
    public static final int material_textinput_max_width = 2131166185;
    public static final int material_textinput_min_width = 2131166186;
    public static final int material_time_picker_minimum_screen_height = 2131166187;
    public static final int material_time_picker_minimum_screen_width = 2131166188;

    /**
     * Start of 198 mtrl_ fields, from mtrl_alert_dialog_background_inset_bottom at 2131166205
     * through mtrl_transition_shared_axis_slide_distance at 2131166402. The span 2131166402 −
     * 2131166205 + 1 = 198 matches the count, so the run has no gaps. It begins 17 above the last
     * material_ value of 2131166188.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166205;
    public static final int mtrl_alert_dialog_background_inset_end = 2131166206;
    public static final int mtrl_alert_dialog_background_inset_start = 2131166207;
    public static final int mtrl_alert_dialog_background_inset_top = 2131166208;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166209;
    public static final int mtrl_badge_horizontal_edge_offset = 2131166210;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131166211;
    public static final int mtrl_badge_size = 2131166212;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166213;
    public static final int mtrl_badge_text_size = 2131166214;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166215;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166216;
    public static final int mtrl_badge_with_text_size = 2131166217;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode mixes camelCase into the underscore style. Identifiers
     * are case-sensitive, so mtrl_bottomappbar_faboffsetendmode would not resolve to this field.
     * Its value, 2131166218, sits just before the 2131166219 of
     * mtrl_bottomappbar_fab_bottom_margin, because uppercase O sorts before the underscore in
     * character order.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166218;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166219;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166220;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166221;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166222;
    public static final int mtrl_bottomappbar_height = 2131166223;
    /**
     * Twenty-four mtrl_btn_ fields, 2131166224 to 2131166247. Some names differ only in their last
     * word, such as mtrl_btn_disabled_elevation at 2131166226 and mtrl_btn_disabled_z at
     * 2131166227. These are independent constants, so a caller must name exactly the one it needs.
     */
    public static final int mtrl_btn_corner_radius = 2131166224;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166225;
    public static final int mtrl_btn_disabled_elevation = 2131166226;
    public static final int mtrl_btn_disabled_z = 2131166227;
    public static final int mtrl_btn_elevation = 2131166228;
    public static final int mtrl_btn_focused_z = 2131166229;
    public static final int mtrl_btn_hovered_z = 2131166230;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166231;
    public static final int mtrl_btn_icon_padding = 2131166232;
    public static final int mtrl_btn_inset = 2131166233;
    public static final int mtrl_btn_letter_spacing = 2131166234;
    public static final int mtrl_btn_max_width = 2131166235;
    public static final int mtrl_btn_padding_bottom = 2131166236;
    public static final int mtrl_btn_padding_left = 2131166237;
    public static final int mtrl_btn_padding_right = 2131166238;
    public static final int mtrl_btn_padding_top = 2131166239;
    public static final int mtrl_btn_pressed_z = 2131166240;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131166241;
    public static final int mtrl_btn_stroke_size = 2131166242;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166243;
    public static final int mtrl_btn_text_btn_padding_left = 2131166244;
    public static final int mtrl_btn_text_btn_padding_right = 2131166245;
    public static final int mtrl_btn_text_size = 2131166246;
    public static final int mtrl_btn_z = 2131166247;
    /**
     * Forty-two mtrl_calendar_ fields, 2131166248 to 2131166289, the longest single-prefix stretch
     * in the mtrl_ run. Each _fullscreen name that extends another field's name sits directly
     * after it. For example, mtrl_calendar_header_height is 2131166264 and
     * mtrl_calendar_header_height_fullscreen is 2131166265.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131166248;
    public static final int mtrl_calendar_action_height = 2131166249;
    public static final int mtrl_calendar_action_padding = 2131166250;
    public static final int mtrl_calendar_bottom_padding = 2131166251;
    public static final int mtrl_calendar_content_padding = 2131166252;
    public static final int mtrl_calendar_day_corner = 2131166253;
    public static final int mtrl_calendar_day_height = 2131166254;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166255;
    public static final int mtrl_calendar_day_today_stroke = 2131166256;
    public static final int mtrl_calendar_day_vertical_padding = 2131166257;
    public static final int mtrl_calendar_day_width = 2131166258;
    public static final int mtrl_calendar_days_of_week_height = 2131166259;
    public static final int mtrl_calendar_dialog_background_inset = 2131166260;
    public static final int mtrl_calendar_header_content_padding = 2131166261;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166262;
    public static final int mtrl_calendar_header_divider_thickness = 2131166263;
    public static final int mtrl_calendar_header_height = 2131166264;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166265;
    public static final int mtrl_calendar_header_selection_line_height = 2131166266;
    public static final int mtrl_calendar_header_text_padding = 2131166267;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166268;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166269;
    public static final int mtrl_calendar_landscape_header_width = 2131166270;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166271;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166272;
    public static final int mtrl_calendar_month_vertical_padding = 2131166273;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166274;
    public static final int mtrl_calendar_navigation_height = 2131166275;
    public static final int mtrl_calendar_navigation_top_padding = 2131166276;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166277;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166278;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166279;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166280;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166281;
    public static final int mtrl_calendar_text_input_padding_top = 2131166282;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166283;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166284;
    public static final int mtrl_calendar_year_corner = 2131166285;
    public static final int mtrl_calendar_year_height = 2131166286;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166287;
    public static final int mtrl_calendar_year_vertical_padding = 2131166288;
    public static final int mtrl_calendar_year_width = 2131166289;
    /**
     * Six mtrl_card_ fields, 2131166290 to 2131166295. mtrl_card_dragged_z at 2131166293 and
     * mtrl_card_elevation at 2131166294 are separate from m3_card_dragged_z at 2131165820 and
     * m3_card_elevation at 2131165825.
     */
    public static final int mtrl_card_checked_icon_margin = 2131166290;
    public static final int mtrl_card_checked_icon_size = 2131166291;
    public static final int mtrl_card_corner_radius = 2131166292;
    public static final int mtrl_card_dragged_z = 2131166293;
    public static final int mtrl_card_elevation = 2131166294;
    public static final int mtrl_card_spacing = 2131166295;
    public static final int mtrl_chip_pressed_translation_z = 2131166296;
    public static final int mtrl_chip_text_size = 2131166297;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166298;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166299;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166300;
    /**
     * Sixteen mtrl_extended_fab_ fields, 2131166301 to 2131166316. Names ending in _icon extend a
     * base name and sit right after it. mtrl_extended_fab_end_padding is 2131166305 and
     * mtrl_extended_fab_end_padding_icon is 2131166306; likewise the start_padding pair is at
     * 2131166311 and 2131166312.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131166301;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166302;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166303;
    public static final int mtrl_extended_fab_elevation = 2131166304;
    public static final int mtrl_extended_fab_end_padding = 2131166305;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166306;
    public static final int mtrl_extended_fab_icon_size = 2131166307;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166308;
    public static final int mtrl_extended_fab_min_height = 2131166309;
    public static final int mtrl_extended_fab_min_width = 2131166310;
    public static final int mtrl_extended_fab_start_padding = 2131166311;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166312;
    public static final int mtrl_extended_fab_top_padding = 2131166313;
    public static final int mtrl_extended_fab_translation_z_base = 2131166314;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166315;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166316;
    public static final int mtrl_fab_elevation = 2131166317;
    public static final int mtrl_fab_min_touch_target = 2131166318;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166319;
    public static final int mtrl_fab_translation_z_pressed = 2131166320;
    /**
     * Eight ripple alpha fields: the four mtrl_high_ripple_ fields at 2131166321 to 2131166324 and
     * the four mtrl_low_ripple_ fields at 2131166325 to 2131166328, each set ordered default,
     * focused, hovered, pressed. The low counterpart of any high field is exactly four higher, so
     * mtrl_high_ripple_focused_alpha is 2131166322 and mtrl_low_ripple_focused_alpha is
     * 2131166326. That offset is only a property of these literals.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131166321;
    public static final int mtrl_high_ripple_focused_alpha = 2131166322;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166323;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166324;
    public static final int mtrl_low_ripple_default_alpha = 2131166325;
    public static final int mtrl_low_ripple_focused_alpha = 2131166326;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166327;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166328;
    /**
     * mtrl_min_touch_target_size at 2131166329 and mtrl_fab_min_touch_target at 2131166318 are
     * different constants eleven apart. The shorter name is not an alias for the longer one.
     */
    public static final int mtrl_min_touch_target_size = 2131166329;
    public static final int mtrl_navigation_bar_item_default_icon_size = 2131166330;
    public static final int mtrl_navigation_bar_item_default_margin = 2131166331;
    public static final int mtrl_navigation_elevation = 2131166332;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166333;
    public static final int mtrl_navigation_item_icon_padding = 2131166334;
    public static final int mtrl_navigation_item_icon_size = 2131166335;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166336;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166337;
    public static final int mtrl_navigation_rail_active_text_size = 2131166338;
    public static final int mtrl_navigation_rail_compact_width = 2131166339;
    public static final int mtrl_navigation_rail_default_width = 2131166340;
    public static final int mtrl_navigation_rail_elevation = 2131166341;
    public static final int mtrl_navigation_rail_icon_margin = 2131166342;
    public static final int mtrl_navigation_rail_icon_size = 2131166343;
    public static final int mtrl_navigation_rail_margin = 2131166344;
    public static final int mtrl_navigation_rail_text_bottom_margin = 2131166345;
    public static final int mtrl_navigation_rail_text_size = 2131166346;
    /**
     * Twelve mtrl_progress_circular_ fields, 2131166347 to 2131166358, cover inset, radius, size
     * and track thickness. Within each, the size words extra_small, medium and small appear in
     * alphabetical order, and the plain inset and size names precede their variants. The two
     * mtrl_progress_ fields that follow bring the prefix total to 14.
     */
    public static final int mtrl_progress_circular_inset = 2131166347;
    public static final int mtrl_progress_circular_inset_extra_small = 2131166348;
    public static final int mtrl_progress_circular_inset_medium = 2131166349;
    public static final int mtrl_progress_circular_inset_small = 2131166350;
    public static final int mtrl_progress_circular_radius = 2131166351;
    public static final int mtrl_progress_circular_size = 2131166352;
    public static final int mtrl_progress_circular_size_extra_small = 2131166353;
    public static final int mtrl_progress_circular_size_medium = 2131166354;
    public static final int mtrl_progress_circular_size_small = 2131166355;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166356;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131166357;
    public static final int mtrl_progress_circular_track_thickness_small = 2131166358;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166359;
    public static final int mtrl_progress_track_thickness = 2131166360;
    public static final int mtrl_shape_corner_size_large_component = 2131166361;
    public static final int mtrl_shape_corner_size_medium_component = 2131166362;
    public static final int mtrl_shape_corner_size_small_component = 2131166363;
    /**
     * Eleven mtrl_slider_ fields, 2131166364 to 2131166374. mtrl_slider_thumb_elevation at
     * 2131166368 is distinct from m3_slider_thumb_elevation at 2131166082 and from
     * mtrl_switch_thumb_elevation at 2131166382.
     */
    public static final int mtrl_slider_halo_radius = 2131166364;
    public static final int mtrl_slider_label_padding = 2131166365;
    public static final int mtrl_slider_label_radius = 2131166366;
    public static final int mtrl_slider_label_square_side = 2131166367;
    public static final int mtrl_slider_thumb_elevation = 2131166368;
    public static final int mtrl_slider_thumb_radius = 2131166369;
    public static final int mtrl_slider_tick_min_spacing = 2131166370;
    public static final int mtrl_slider_tick_radius = 2131166371;
    public static final int mtrl_slider_track_height = 2131166372;
    public static final int mtrl_slider_track_side_padding = 2131166373;
    public static final int mtrl_slider_widget_height = 2131166374;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166375;
    public static final int mtrl_snackbar_background_corner_radius = 2131166376;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166377;
    public static final int mtrl_snackbar_margin = 2131166378;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131166379;
    public static final int mtrl_snackbar_padding_horizontal = 2131166380;
    public static final int mtrl_switch_text_padding = 2131166381;
    public static final int mtrl_switch_thumb_elevation = 2131166382;
    public static final int mtrl_switch_thumb_icon_size = 2131166383;
    public static final int mtrl_switch_thumb_size = 2131166384;
    public static final int mtrl_switch_track_height = 2131166385;
    public static final int mtrl_switch_track_width = 2131166386;
    /**
     * Nine mtrl_textinput_ fields, 2131166387 to 2131166395.
     * mtrl_textinput_box_stroke_width_default and mtrl_textinput_box_stroke_width_focused hold
     * 2131166390 and 2131166391; they are two separate constants, and nothing here links one to
     * the other.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166387;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166388;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166389;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166390;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166391;
    public static final int mtrl_textinput_counter_margin_start = 2131166392;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166393;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166394;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166395;
    /**
     * mtrl_toolbar_default_height holds 2131166396 and is a different constant from the blank
     * final note_editor_tool_bar_height, which gets 2131166419 from the static block. Only the
     * blank final is read at run time, so only reading it triggers initialization of this class.
     */
    public static final int mtrl_toolbar_default_height = 2131166396;
    /**
     * The five mtrl_tooltip_ fields use camelCase suffixes, from arrowSize through padding, at
     * 2131166397 to 2131166401. They are separate from the eight unprefixed tooltip_ fields at the
     * end; for example, mtrl_tooltip_padding is 2131166401 and tooltip_horizontal_padding is
     * 2131166711.
     */
    public static final int mtrl_tooltip_arrowSize = 2131166397;
    public static final int mtrl_tooltip_cornerSize = 2131166398;
    public static final int mtrl_tooltip_minHeight = 2131166399;
    public static final int mtrl_tooltip_minWidth = 2131166400;
    public static final int mtrl_tooltip_padding = 2131166401;
    /**
     * mtrl_transition_shared_axis_slide_distance holds 2131166402, the last mtrl_ value.
     * note_editor_tool_bar_divider_width and note_editor_tool_bar_height are set to 2131166418 and
     * 2131166419 in the static block. Both fall between this value and the 2131166422 of
     * notification_action_icon_size, so they collide with no initialized field.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166402;

    /**
     * Fifteen notification_ fields, 2131166422 to 2131166436, with no gaps since 2131166436 −
     * 2131166422 + 1 = 15. notification_large_icon_height and _width, at 2131166426 and
     * 2131166427, differ from compat_notification_large_icon_max_height and _max_width at
     * 2131166371 and 2131166372, which share words but not values.
     */
    public static final int notification_action_icon_size = 2131166422;
    public static final int notification_action_text_size = 2131166423;
    public static final int notification_big_circle_margin = 2131166424;
    public static final int notification_content_margin_start = 2131166425;
    public static final int notification_large_icon_height = 2131166426;
    public static final int notification_large_icon_width = 2131166427;
    public static final int notification_main_column_padding_top = 2131166428;
    public static final int notification_media_narrow_margin = 2131166429;
    public static final int notification_right_icon_size = 2131166430;
    public static final int notification_right_side_padding_top = 2131166431;
    public static final int notification_small_icon_background_padding = 2131166432;
    public static final int notification_small_icon_size_as_large = 2131166433;
    public static final int notification_subtext_size = 2131166434;
    /**
     * notification_top_pad and notification_top_pad_large_text close the group at 2131166435 and
     * 2131166436. As elsewhere, the name that extends another sits directly after it.
     */
    public static final int notification_top_pad = 2131166435;
    public static final int notification_top_pad_large_text = 2131166436;

    /**
     * Eight tooltip_ fields, 2131166710 to 2131166717, end the declarations.
     * tooltip_y_offset_touch, at 2131166717, is the largest value in the file. It is 2147483647 −
     * 2131166717 = 16316930 below Integer.MAX_VALUE, so int arithmetic that adds more than that to
     * any of these constants wraps to a negative number.
     */
    public static final int tooltip_corner_radius = 2131166710;
    public static final int tooltip_horizontal_padding = 2131166711;
    public static final int tooltip_margin = 2131166712;
    public static final int tooltip_precise_anchor_extra_offset = 2131166713;
    public static final int tooltip_precise_anchor_threshold = 2131166714;
    public static final int tooltip_vertical_padding = 2131166715;
    public static final int tooltip_y_offset_non_touch = 2131166716;
    public static final int tooltip_y_offset_touch = 2131166717;

    static {
        // The static block runs once, when the class is initialized, after any static field
        // initializers that come before it in the text. The constant fields are constant variables
        // and are set even earlier. The three assignments here run in the order width, divider
        // width, height, unlike the declaration order at the top. None reads another, so their
        // order has no effect on the stored values.
        editor_tool_width = 2131165487;
        // Stores 2131166418. A caller reading note_editor_tool_bar_divider_width first triggers
        // class initialization, so it sees this value. The exception is code inside a circular
        // static-initialization chain that reads the field before this statement executes; that
        // code sees 0.
        note_editor_tool_bar_divider_width = 2131166418;
        // Stores 2131166419, one above the divider width. This is a static block assignment rather
        // than a declaration initializer, so changing the number here changes what callers get on
        // their next run without recompiling them. That differs from editing any initialized field
        // above, whose old literal stays in already compiled callers.
        note_editor_tool_bar_height = 2131166419;
    }
}
