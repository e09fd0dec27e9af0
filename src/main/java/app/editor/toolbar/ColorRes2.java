/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no static initializer, so code uses it only by reading ColorRes2.someName. Every
 * field is public static final with an int literal initializer, so each is a compile-time constant
 * that the Java compiler copies into any class that reads it. Editing a value here therefore does
 * not reach already-compiled callers until they are rebuilt. Reading such a constant does not
 * trigger class initialization, so there is no load order to respect. The first dozen fields are
 * declared out of numeric order, while the long run after them is ordered by name, with values
 * rising in step.
 */
package app.editor.toolbar;

/**
 * No constructor is written, so Java supplies a default one, but the abstract modifier keeps new
 * ColorRes2() from compiling. A subclass could still be declared, and these static fields would
 * then also resolve through the subclass name with the same values.
 */
public abstract class ColorRes2 {

  /**
   * header_alpha_black is declared first, but by value (2131100392) it belongs between
   * foreground_material_light (2131100343) and highlighted_text_material_dark (2131100407) in the
   * sorted run below. At the top of the class, declaration order says nothing about numeric order.
   */
  public static final int header_alpha_black = 2131100392;

  /**
   * alpha_black (2131099770) and alpha_grey just below it (2131099771) are consecutive values that
   * fall between alert_dialog_positive_btn_color (2131099768) and
   * androidx_core_ripple_material_light (2131099772) in the sorted run.
   */
  public static final int alpha_black = 2131099770;

  /**
  * <p> grey alpha color </p>
  */
  public static final int alpha_grey = 2131099771;

  /**
   * transparent (2131101787) sits by value between tooltip_background_light (2131101781) and
   * vector_tint_color (2131101806) near the end of the run. Source position never affects a
   * constant's value, so moving this declaration changes nothing for callers.
   */
  public static final int transparent = 2131101787;

  /**
   * black (2131099867) and blue_selection_color further down (2131099881) both fall by value
   * between background_material_light (2131099858) and bright_foreground_disabled_material_dark
   * (2131099925).
   */
  public static final int black = 2131099867;

  /**
  * <p>The placeholder background color</p>
  */
  public static final int placeholder_background = 2131101261;

  /**
  * <p>dark placeholder_background_color</p>
  */
  public static final int placeholder_background_dark = 2131101262;

  /**
  * <p>Tint color</p>
  */
  public static final int material_toggle_icon_tint_selector = 2131101106;
  /**
   * The Javadoc above applies only to material_toggle_icon_tint_selector; this field has none. Its
   * value 2131101105 is one less than the selector's 2131101106, so the _dark member comes first
   * here. For placeholder_background (2131101261) and placeholder_background_dark (2131101262) the
   * order is the reverse, so one member of a pair cannot be derived from the other by adding one.
   */
  public static final int material_toggle_icon_tint_dark = 2131101105;

  /**
  * <p>Blue selection color</p>
  */
  public static final int blue_selection_color = 2131099881;

  /**
   * toggle_icon_background (2131101771) and its _dark twin on the next line (2131101772) lie by
   * value between switch_thumb_normal_material_light (2131101691) and tooltip_background_dark
   * (2131101780).
   */
  public static final int toggle_icon_background = 2131101771;
  public static final int toggle_icon_background_dark = 2131101772;
  /**
   * From here to the end of the class the fields are ordered by name and the values rise with
   * them, so a field's neighbours in the file are also its nearest declared values. Comparison is
   * character by character, and "dark" sorts before "light". That is why this field (2131099685)
   * precedes abc_background_cache_hint_selector_material_light (2131099686), and why each _dark
   * name in the run sits just ahead of its _light twin.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099685;
  public static final int abc_background_cache_hint_selector_material_light = 2131099686;
  /**
   * The borderless name precedes abc_btn_colored_text_material because, after the shared prefix
   * abc_btn_colored_, 'b' sorts before 't'. The values 2131099687 and 2131099688 follow that
   * order.
   */
  public static final int abc_btn_colored_borderless_text_material = 2131099687;
  public static final int abc_btn_colored_text_material = 2131099688;
  public static final int abc_color_highlight_material = 2131099689;
  public static final int abc_decor_view_status_guard = 2131099690;
  public static final int abc_decor_view_status_guard_light = 2131099691;
  /**
   * The hint pair (2131099692, 2131099693) precedes abc_primary_text_disable_only_material_dark
   * (2131099694) because 'h' sorts before 'p'. Within the primary group, disable_only names come
   * before plain material names because 'd' sorts before 'm'.
   */
  public static final int abc_hint_foreground_material_dark = 2131099692;
  public static final int abc_hint_foreground_material_light = 2131099693;
  public static final int abc_primary_text_disable_only_material_dark = 2131099694;
  public static final int abc_primary_text_disable_only_material_light = 2131099695;
  public static final int abc_primary_text_material_dark = 2131099696;
  public static final int abc_primary_text_material_light = 2131099697;
  /**
   * abc_search_url_text (2131099698) is a prefix of the next three names, and a shorter name
   * always sorts ahead of its own extensions. That places it before _normal (2131099699), _pressed
   * (2131099700) and _selected (2131099701).
   */
  public static final int abc_search_url_text = 2131099698;
  public static final int abc_search_url_text_normal = 2131099699;
  public static final int abc_search_url_text_pressed = 2131099700;
  public static final int abc_search_url_text_selected = 2131099701;
  public static final int abc_secondary_text_material_dark = 2131099702;
  public static final int abc_secondary_text_material_light = 2131099703;
  /**
   * The abc_tint_ group takes the six consecutive values 2131099704 to 2131099709. The next field,
   * accent_material_dark, jumps to 2131099737, so the 27 values in between are not declared in
   * this class and neighbouring constants cannot be assumed to be contiguous.
   */
  public static final int abc_tint_btn_checkable = 2131099704;
  public static final int abc_tint_default = 2131099705;
  public static final int abc_tint_edittext = 2131099706;
  public static final int abc_tint_seek_thumb = 2131099707;
  public static final int abc_tint_spinner = 2131099708;
  public static final int abc_tint_switch_track = 2131099709;
  public static final int accent_material_dark = 2131099737;
  public static final int accent_material_light = 2131099738;
  public static final int alert_dialog_positive_btn_color = 2131099768;
  public static final int androidx_core_ripple_material_light = 2131099772;
  public static final int androidx_core_secondary_text_default_material_light = 2131099773;
  /**
   * application_container_background_color is 2131099786, and the next field,
   * background_floating_material_dark, is 2131099854, so 67 values are skipped here. Every value
   * is written as a literal rather than computed from a neighbour, so a gap like this never shifts
   * later fields.
   */
  public static final int application_container_background_color = 2131099786;
  public static final int background_floating_material_dark = 2131099854;
  public static final int background_floating_material_light = 2131099855;
  /**
   * background_material_dark (2131099857) skips 2131099856 after
   * background_floating_material_light (2131099855). background_floating sorts first because 'f'
   * comes before 'm' after the shared background_ prefix.
   */
  public static final int background_material_dark = 2131099857;
  public static final int background_material_light = 2131099858;
  /**
   * The six bright_foreground_ fields run from 2131099925 to 2131099930 without a gap. They are
   * ordered disabled, inverse, then plain material, with dark before light in each pair.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099925;
  public static final int bright_foreground_disabled_material_light = 2131099926;
  public static final int bright_foreground_inverse_material_dark = 2131099927;
  public static final int bright_foreground_inverse_material_light = 2131099928;
  public static final int bright_foreground_material_dark = 2131099929;
  public static final int bright_foreground_material_light = 2131099930;
  public static final int button_material_dark = 2131099944;
  public static final int button_material_light = 2131099945;
  public static final int call_notification_answer_color = 2131099950;
  public static final int call_notification_decline_color = 2131099951;
  /**
   * cardview_dark_background (2131099956) and cardview_light_background (2131099958) differ by
   * two, and the shadow end and start colors below (2131099960, 2131099963) differ by three. A
   * _light or second-of-pair value is therefore not reliably its partner plus one.
   */
  public static final int cardview_dark_background = 2131099956;
  public static final int cardview_light_background = 2131099958;
  public static final int cardview_shadow_end_color = 2131099960;
  public static final int cardview_shadow_start_color = 2131099963;
  /**
   * The three default_circle_indicator_ fields take 2131100120 to 2131100122 in name order: fill,
   * page, stroke.
   */
  public static final int default_circle_indicator_fill_color = 2131100120;
  public static final int default_circle_indicator_page_color = 2131100121;
  public static final int default_circle_indicator_stroke_color = 2131100122;
  /**
   * From this field (2131100130) to design_snackbar_background_color (2131100167), the 38 design_
   * fields take 38 consecutive values, so within this block each value is its predecessor plus
   * one.
   */
  public static final int design_bottom_navigation_shadow_color = 2131100130;
  public static final int design_box_stroke_color = 2131100131;
  /**
   * The design_dark_default_color_ series and the design_default_color_ series below both have 13
   * members in the same member order, so matching members are 13 apart. For example,
   * design_dark_default_color_background is 2131100132 and design_default_color_background is
   * 2131100145.
   */
  public static final int design_dark_default_color_background = 2131100132;
  public static final int design_dark_default_color_error = 2131100133;
  public static final int design_dark_default_color_on_background = 2131100134;
  public static final int design_dark_default_color_on_error = 2131100135;
  public static final int design_dark_default_color_on_primary = 2131100136;
  public static final int design_dark_default_color_on_secondary = 2131100137;
  public static final int design_dark_default_color_on_surface = 2131100138;
  public static final int design_dark_default_color_primary = 2131100139;
  public static final int design_dark_default_color_primary_dark = 2131100140;
  public static final int design_dark_default_color_primary_variant = 2131100141;
  public static final int design_dark_default_color_secondary = 2131100142;
  public static final int design_dark_default_color_secondary_variant = 2131100143;
  public static final int design_dark_default_color_surface = 2131100144;
  /**
   * The last member, design_default_color_surface (2131100157), equals
   * design_dark_default_color_surface (2131100144) plus 13, which confirms the fixed offset across
   * the whole series.
   */
  public static final int design_default_color_background = 2131100145;
  public static final int design_default_color_error = 2131100146;
  public static final int design_default_color_on_background = 2131100147;
  public static final int design_default_color_on_error = 2131100148;
  public static final int design_default_color_on_primary = 2131100149;
  public static final int design_default_color_on_secondary = 2131100150;
  public static final int design_default_color_on_surface = 2131100151;
  public static final int design_default_color_primary = 2131100152;
  public static final int design_default_color_primary_dark = 2131100153;
  public static final int design_default_color_primary_variant = 2131100154;
  public static final int design_default_color_secondary = 2131100155;
  public static final int design_default_color_secondary_variant = 2131100156;
  public static final int design_default_color_surface = 2131100157;
  public static final int design_error = 2131100158;
  /**
   * The fab shadow fields sort end, mid, start (2131100159 to 2131100161). The four stroke fields
   * that follow sort end before top, and inner before outer within each (2131100162 to
   * 2131100165).
   */
  public static final int design_fab_shadow_end_color = 2131100159;
  public static final int design_fab_shadow_mid_color = 2131100160;
  public static final int design_fab_shadow_start_color = 2131100161;
  public static final int design_fab_stroke_end_inner_color = 2131100162;
  public static final int design_fab_stroke_end_outer_color = 2131100163;
  public static final int design_fab_stroke_top_inner_color = 2131100164;
  public static final int design_fab_stroke_top_outer_color = 2131100165;
  public static final int design_icon_tint = 2131100166;
  public static final int design_snackbar_background_color = 2131100167;
  /**
   * dim_foreground_ starts at 2131100175, seven values after design_snackbar_background_color
   * (2131100167). The four dim fields are consecutive, with disabled before plain and dark before
   * light.
   */
  public static final int dim_foreground_disabled_material_dark = 2131100175;
  public static final int dim_foreground_disabled_material_light = 2131100176;
  public static final int dim_foreground_material_dark = 2131100177;
  public static final int dim_foreground_material_light = 2131100178;
  /**
   * divider_color (2131100188) and error_color_material_dark (2131100255) are far apart: the 66
   * values between them belong to no field here.
   */
  public static final int divider_color = 2131100188;
  public static final int error_color_material_dark = 2131100255;
  public static final int error_color_material_light = 2131100256;
  /**
   * foreground_material_dark and foreground_material_light (2131100342, 2131100343) are followed
   * by the highlighted_text pair at 2131100407 and 2131100408. The header_alpha_black constant at
   * the top of the class falls in that gap.
   */
  public static final int foreground_material_dark = 2131100342;
  public static final int foreground_material_light = 2131100343;
  public static final int highlighted_text_material_dark = 2131100407;
  public static final int highlighted_text_material_light = 2131100408;
  /**
   * The m3_ block runs from this field (2131100500) to m3_tonal_button_ripple_color_selector
   * (2131100934): 435 fields on 435 consecutive values. Each is a separate literal, so removing
   * one name does not renumber the others.
   */
  public static final int m3_appbar_overlay_color = 2131100500;
  public static final int m3_assist_chip_icon_tint_color = 2131100501;
  public static final int m3_assist_chip_stroke_color = 2131100502;
  public static final int m3_bottom_sheet_drag_handle_color = 2131100503;
  public static final int m3_button_background_color_selector = 2131100504;
  public static final int m3_button_foreground_color_selector = 2131100505;
  public static final int m3_button_outline_color_selector = 2131100506;
  public static final int m3_button_ripple_color = 2131100507;
  public static final int m3_button_ripple_color_selector = 2131100508;
  public static final int m3_calendar_item_disabled_text = 2131100509;
  public static final int m3_calendar_item_stroke_color = 2131100510;
  public static final int m3_card_foreground_color = 2131100511;
  public static final int m3_card_ripple_color = 2131100512;
  public static final int m3_card_stroke_color = 2131100513;
  public static final int m3_checkbox_button_icon_tint = 2131100514;
  public static final int m3_checkbox_button_tint = 2131100515;
  public static final int m3_chip_assist_text_color = 2131100516;
  public static final int m3_chip_background_color = 2131100517;
  public static final int m3_chip_ripple_color = 2131100518;
  public static final int m3_chip_stroke_color = 2131100519;
  public static final int m3_chip_text_color = 2131100520;
  /**
   * m3_dark_default_color_primary_text (2131100521) sorts before m3_default_color_primary_text
   * (2131100526) because "da" comes before "de".
   */
  public static final int m3_dark_default_color_primary_text = 2131100521;
  public static final int m3_dark_default_color_secondary_text = 2131100522;
  public static final int m3_dark_highlighted_text = 2131100523;
  public static final int m3_dark_hint_foreground = 2131100524;
  public static final int m3_dark_primary_text_disable_only = 2131100525;
  public static final int m3_default_color_primary_text = 2131100526;
  public static final int m3_default_color_secondary_text = 2131100527;
  /**
   * The m3_dynamic_ text fields (2131100528 to 2131100537) repeat the shapes of the m3_dark_ and
   * plain m3_ names above but hold their own values. For example, m3_dark_highlighted_text is
   * 2131100523 and m3_dynamic_dark_highlighted_text is 2131100530, so changing one constant leaves
   * the other untouched.
   */
  public static final int m3_dynamic_dark_default_color_primary_text = 2131100528;
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100529;
  public static final int m3_dynamic_dark_highlighted_text = 2131100530;
  public static final int m3_dynamic_dark_hint_foreground = 2131100531;
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100532;
  public static final int m3_dynamic_default_color_primary_text = 2131100533;
  public static final int m3_dynamic_default_color_secondary_text = 2131100534;
  public static final int m3_dynamic_highlighted_text = 2131100535;
  public static final int m3_dynamic_hint_foreground = 2131100536;
  public static final int m3_dynamic_primary_text_disable_only = 2131100537;
  /**
   * m3_efab_ sorts ahead of m3_elevated_ because 'f' precedes 'l', and both come before m3_fab_.
   * The three fields take 2131100538 to 2131100540.
   */
  public static final int m3_efab_ripple_color_selector = 2131100538;
  public static final int m3_elevated_chip_background_color = 2131100539;
  public static final int m3_fab_efab_background_color_selector = 2131100540;
  public static final int m3_fab_efab_foreground_color_selector = 2131100541;
  public static final int m3_fab_ripple_color_selector = 2131100542;
  public static final int m3_filled_icon_button_container_color_selector = 2131100543;
  public static final int m3_highlighted_text = 2131100544;
  public static final int m3_hint_foreground = 2131100545;
  public static final int m3_icon_button_icon_color_selector = 2131100546;
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100547;
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100548;
  public static final int m3_navigation_bar_ripple_color_selector = 2131100549;
  public static final int m3_navigation_item_background_color = 2131100550;
  public static final int m3_navigation_item_icon_tint = 2131100551;
  public static final int m3_navigation_item_ripple_color = 2131100552;
  public static final int m3_navigation_item_text_color = 2131100553;
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100554;
  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100555;
  public static final int m3_navigation_rail_ripple_color_selector = 2131100556;
  public static final int m3_popupmenu_overlay_color = 2131100557;
  public static final int m3_primary_text_disable_only = 2131100558;
  public static final int m3_radiobutton_button_tint = 2131100559;
  public static final int m3_radiobutton_ripple_tint = 2131100560;
  /**
   * m3_ref_palette_black (2131100561) opens the palette run and m3_ref_palette_white (2131100738)
   * closes it, because "black" sorts before "dynamic" and "white" after "tertiary".
   */
  public static final int m3_ref_palette_black = 2131100561;
  /**
   * The digits in each palette name are compared as text, not as numbers. neutral10 (2131100563)
   * precedes neutral100 (2131100564), which precedes neutral12 (2131100565), and neutral4
   * (2131100571) falls between neutral30 and neutral40. A loop over the suffixes in numeric order
   * cannot reach these values by adding one.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100562;
  public static final int m3_ref_palette_dynamic_neutral10 = 2131100563;
  public static final int m3_ref_palette_dynamic_neutral100 = 2131100564;
  public static final int m3_ref_palette_dynamic_neutral12 = 2131100565;
  public static final int m3_ref_palette_dynamic_neutral17 = 2131100566;
  public static final int m3_ref_palette_dynamic_neutral20 = 2131100567;
  public static final int m3_ref_palette_dynamic_neutral22 = 2131100568;
  public static final int m3_ref_palette_dynamic_neutral24 = 2131100569;
  public static final int m3_ref_palette_dynamic_neutral30 = 2131100570;
  public static final int m3_ref_palette_dynamic_neutral4 = 2131100571;
  public static final int m3_ref_palette_dynamic_neutral40 = 2131100572;
  public static final int m3_ref_palette_dynamic_neutral50 = 2131100573;
  public static final int m3_ref_palette_dynamic_neutral6 = 2131100574;
  public static final int m3_ref_palette_dynamic_neutral60 = 2131100575;
  public static final int m3_ref_palette_dynamic_neutral70 = 2131100576;
  public static final int m3_ref_palette_dynamic_neutral80 = 2131100577;
  public static final int m3_ref_palette_dynamic_neutral87 = 2131100578;
  public static final int m3_ref_palette_dynamic_neutral90 = 2131100579;
  public static final int m3_ref_palette_dynamic_neutral92 = 2131100580;
  public static final int m3_ref_palette_dynamic_neutral94 = 2131100581;
  public static final int m3_ref_palette_dynamic_neutral95 = 2131100582;
  public static final int m3_ref_palette_dynamic_neutral96 = 2131100583;
  public static final int m3_ref_palette_dynamic_neutral98 = 2131100584;
  public static final int m3_ref_palette_dynamic_neutral99 = 2131100585;
  /**
   * Like the dynamic neutral list above, this dynamic neutral_variant list has 24 members, from
   * variant0 (2131100586) to variant99 (2131100609). Matching members of the two lists are 24
   * apart: neutral0 is 2131100562 and neutral_variant0 is 2131100586.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100586;
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100587;
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100588;
  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100589;
  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100590;
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100591;
  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100592;
  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100593;
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100594;
  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100595;
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100596;
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100597;
  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100598;
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100599;
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100600;
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100601;
  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100602;
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100603;
  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100604;
  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100605;
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100606;
  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100607;
  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100608;
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100609;
  /**
   * The dynamic primary, secondary and tertiary lists each have 13 members (0, 10, 100, 20 through
   * 90, 95, 99) and lack the 12, 17, 22 steps of the neutral lists. Matching members are 13 apart:
   * primary0 is 2131100610, secondary0 2131100623 and tertiary0 2131100636.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100610;
  public static final int m3_ref_palette_dynamic_primary10 = 2131100611;
  public static final int m3_ref_palette_dynamic_primary100 = 2131100612;
  public static final int m3_ref_palette_dynamic_primary20 = 2131100613;
  public static final int m3_ref_palette_dynamic_primary30 = 2131100614;
  public static final int m3_ref_palette_dynamic_primary40 = 2131100615;
  public static final int m3_ref_palette_dynamic_primary50 = 2131100616;
  public static final int m3_ref_palette_dynamic_primary60 = 2131100617;
  public static final int m3_ref_palette_dynamic_primary70 = 2131100618;
  public static final int m3_ref_palette_dynamic_primary80 = 2131100619;
  public static final int m3_ref_palette_dynamic_primary90 = 2131100620;
  public static final int m3_ref_palette_dynamic_primary95 = 2131100621;
  public static final int m3_ref_palette_dynamic_primary99 = 2131100622;
  public static final int m3_ref_palette_dynamic_secondary0 = 2131100623;
  public static final int m3_ref_palette_dynamic_secondary10 = 2131100624;
  public static final int m3_ref_palette_dynamic_secondary100 = 2131100625;
  public static final int m3_ref_palette_dynamic_secondary20 = 2131100626;
  public static final int m3_ref_palette_dynamic_secondary30 = 2131100627;
  public static final int m3_ref_palette_dynamic_secondary40 = 2131100628;
  public static final int m3_ref_palette_dynamic_secondary50 = 2131100629;
  public static final int m3_ref_palette_dynamic_secondary60 = 2131100630;
  public static final int m3_ref_palette_dynamic_secondary70 = 2131100631;
  public static final int m3_ref_palette_dynamic_secondary80 = 2131100632;
  public static final int m3_ref_palette_dynamic_secondary90 = 2131100633;
  public static final int m3_ref_palette_dynamic_secondary95 = 2131100634;
  public static final int m3_ref_palette_dynamic_secondary99 = 2131100635;
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100636;
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100637;
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100638;
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100639;
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100640;
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100641;
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100642;
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100643;
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100644;
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100645;
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100646;
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100647;
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100648;
  /**
   * The error list also has 13 members, from 2131100649 to 2131100661, in the same text order as
   * the dynamic primary list.
   */
  public static final int m3_ref_palette_error0 = 2131100649;
  public static final int m3_ref_palette_error10 = 2131100650;
  public static final int m3_ref_palette_error100 = 2131100651;
  public static final int m3_ref_palette_error20 = 2131100652;
  public static final int m3_ref_palette_error30 = 2131100653;
  public static final int m3_ref_palette_error40 = 2131100654;
  public static final int m3_ref_palette_error50 = 2131100655;
  public static final int m3_ref_palette_error60 = 2131100656;
  public static final int m3_ref_palette_error70 = 2131100657;
  public static final int m3_ref_palette_error80 = 2131100658;
  public static final int m3_ref_palette_error90 = 2131100659;
  public static final int m3_ref_palette_error95 = 2131100660;
  public static final int m3_ref_palette_error99 = 2131100661;
  /**
   * m3_ref_palette_neutral has the same 24 members as m3_ref_palette_dynamic_neutral, from
   * 2131100662 to 2131100685. The neutral_variant list after it is shorter.
   */
  public static final int m3_ref_palette_neutral0 = 2131100662;
  public static final int m3_ref_palette_neutral10 = 2131100663;
  public static final int m3_ref_palette_neutral100 = 2131100664;
  public static final int m3_ref_palette_neutral12 = 2131100665;
  public static final int m3_ref_palette_neutral17 = 2131100666;
  public static final int m3_ref_palette_neutral20 = 2131100667;
  public static final int m3_ref_palette_neutral22 = 2131100668;
  public static final int m3_ref_palette_neutral24 = 2131100669;
  public static final int m3_ref_palette_neutral30 = 2131100670;
  public static final int m3_ref_palette_neutral4 = 2131100671;
  public static final int m3_ref_palette_neutral40 = 2131100672;
  public static final int m3_ref_palette_neutral50 = 2131100673;
  public static final int m3_ref_palette_neutral6 = 2131100674;
  public static final int m3_ref_palette_neutral60 = 2131100675;
  public static final int m3_ref_palette_neutral70 = 2131100676;
  public static final int m3_ref_palette_neutral80 = 2131100677;
  public static final int m3_ref_palette_neutral87 = 2131100678;
  public static final int m3_ref_palette_neutral90 = 2131100679;
  public static final int m3_ref_palette_neutral92 = 2131100680;
  public static final int m3_ref_palette_neutral94 = 2131100681;
  public static final int m3_ref_palette_neutral95 = 2131100682;
  public static final int m3_ref_palette_neutral96 = 2131100683;
  public static final int m3_ref_palette_neutral98 = 2131100684;
  public static final int m3_ref_palette_neutral99 = 2131100685;
  /**
   * m3_ref_palette_neutral_variant has only 13 members. It lacks the 12, 17, 22, 24, 4, 6, 87, 92,
   * 94, 96 and 98 entries that m3_ref_palette_dynamic_neutral_variant has, so the two variant
   * lists cannot be matched member by member with one fixed offset.
   */
  public static final int m3_ref_palette_neutral_variant0 = 2131100686;
  public static final int m3_ref_palette_neutral_variant10 = 2131100687;
  public static final int m3_ref_palette_neutral_variant100 = 2131100688;
  public static final int m3_ref_palette_neutral_variant20 = 2131100689;
  public static final int m3_ref_palette_neutral_variant30 = 2131100690;
  public static final int m3_ref_palette_neutral_variant40 = 2131100691;
  public static final int m3_ref_palette_neutral_variant50 = 2131100692;
  public static final int m3_ref_palette_neutral_variant60 = 2131100693;
  public static final int m3_ref_palette_neutral_variant70 = 2131100694;
  public static final int m3_ref_palette_neutral_variant80 = 2131100695;
  public static final int m3_ref_palette_neutral_variant90 = 2131100696;
  public static final int m3_ref_palette_neutral_variant95 = 2131100697;
  public static final int m3_ref_palette_neutral_variant99 = 2131100698;
  /**
   * The primary, secondary and tertiary lists here repeat the 13-member pattern, with matching
   * members 13 apart: primary0 is 2131100699, secondary0 2131100712 and tertiary0 2131100725.
   */
  public static final int m3_ref_palette_primary0 = 2131100699;
  public static final int m3_ref_palette_primary10 = 2131100700;
  public static final int m3_ref_palette_primary100 = 2131100701;
  public static final int m3_ref_palette_primary20 = 2131100702;
  public static final int m3_ref_palette_primary30 = 2131100703;
  public static final int m3_ref_palette_primary40 = 2131100704;
  public static final int m3_ref_palette_primary50 = 2131100705;
  public static final int m3_ref_palette_primary60 = 2131100706;
  public static final int m3_ref_palette_primary70 = 2131100707;
  public static final int m3_ref_palette_primary80 = 2131100708;
  public static final int m3_ref_palette_primary90 = 2131100709;
  public static final int m3_ref_palette_primary95 = 2131100710;
  public static final int m3_ref_palette_primary99 = 2131100711;
  public static final int m3_ref_palette_secondary0 = 2131100712;
  public static final int m3_ref_palette_secondary10 = 2131100713;
  public static final int m3_ref_palette_secondary100 = 2131100714;
  public static final int m3_ref_palette_secondary20 = 2131100715;
  public static final int m3_ref_palette_secondary30 = 2131100716;
  public static final int m3_ref_palette_secondary40 = 2131100717;
  public static final int m3_ref_palette_secondary50 = 2131100718;
  public static final int m3_ref_palette_secondary60 = 2131100719;
  public static final int m3_ref_palette_secondary70 = 2131100720;
  public static final int m3_ref_palette_secondary80 = 2131100721;
  public static final int m3_ref_palette_secondary90 = 2131100722;
  public static final int m3_ref_palette_secondary95 = 2131100723;
  public static final int m3_ref_palette_secondary99 = 2131100724;
  public static final int m3_ref_palette_tertiary0 = 2131100725;
  public static final int m3_ref_palette_tertiary10 = 2131100726;
  public static final int m3_ref_palette_tertiary100 = 2131100727;
  public static final int m3_ref_palette_tertiary20 = 2131100728;
  public static final int m3_ref_palette_tertiary30 = 2131100729;
  public static final int m3_ref_palette_tertiary40 = 2131100730;
  public static final int m3_ref_palette_tertiary50 = 2131100731;
  public static final int m3_ref_palette_tertiary60 = 2131100732;
  public static final int m3_ref_palette_tertiary70 = 2131100733;
  public static final int m3_ref_palette_tertiary80 = 2131100734;
  public static final int m3_ref_palette_tertiary90 = 2131100735;
  public static final int m3_ref_palette_tertiary95 = 2131100736;
  public static final int m3_ref_palette_tertiary99 = 2131100737;
  public static final int m3_ref_palette_white = 2131100738;
  public static final int m3_selection_control_ripple_color_selector = 2131100739;
  public static final int m3_simple_item_ripple_color = 2131100740;
  /**
   * Each slider name that has a _legacy twin sits just before it, for example active track
   * 2131100741 and its legacy 2131100742. m3_slider_halo_color_legacy (2131100743) has no plain
   * partner in this class.
   */
  public static final int m3_slider_active_track_color = 2131100741;
  public static final int m3_slider_active_track_color_legacy = 2131100742;
  public static final int m3_slider_halo_color_legacy = 2131100743;
  public static final int m3_slider_inactive_track_color = 2131100744;
  public static final int m3_slider_inactive_track_color_legacy = 2131100745;
  public static final int m3_slider_thumb_color = 2131100746;
  public static final int m3_slider_thumb_color_legacy = 2131100747;
  public static final int m3_switch_thumb_tint = 2131100748;
  public static final int m3_switch_track_tint = 2131100749;
  /**
   * Four m3_sys_color_ families of 34 members share one member order: dark starts at 2131100750,
   * dynamic_dark at 2131100784, dynamic_light at 2131100818 and light at 2131100864. The first two
   * steps are 34. The last is 46 because the twelve m3_sys_color_dynamic_ fixed names sort between
   * dynamic_light and light.
   */
  public static final int m3_sys_color_dark_background = 2131100750;
  public static final int m3_sys_color_dark_error = 2131100751;
  public static final int m3_sys_color_dark_error_container = 2131100752;
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100753;
  public static final int m3_sys_color_dark_inverse_primary = 2131100754;
  public static final int m3_sys_color_dark_inverse_surface = 2131100755;
  public static final int m3_sys_color_dark_on_background = 2131100756;
  public static final int m3_sys_color_dark_on_error = 2131100757;
  public static final int m3_sys_color_dark_on_error_container = 2131100758;
  public static final int m3_sys_color_dark_on_primary = 2131100759;
  public static final int m3_sys_color_dark_on_primary_container = 2131100760;
  public static final int m3_sys_color_dark_on_secondary = 2131100761;
  public static final int m3_sys_color_dark_on_secondary_container = 2131100762;
  public static final int m3_sys_color_dark_on_surface = 2131100763;
  public static final int m3_sys_color_dark_on_surface_variant = 2131100764;
  public static final int m3_sys_color_dark_on_tertiary = 2131100765;
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100766;
  public static final int m3_sys_color_dark_outline = 2131100767;
  public static final int m3_sys_color_dark_outline_variant = 2131100768;
  public static final int m3_sys_color_dark_primary = 2131100769;
  public static final int m3_sys_color_dark_primary_container = 2131100770;
  public static final int m3_sys_color_dark_secondary = 2131100771;
  public static final int m3_sys_color_dark_secondary_container = 2131100772;
  public static final int m3_sys_color_dark_surface = 2131100773;
  public static final int m3_sys_color_dark_surface_bright = 2131100774;
  /**
   * A shorter name sorts before its extensions, so surface_container (2131100775) precedes _high
   * (2131100776) and _highest (2131100777). Then come _low (2131100778) and _lowest (2131100779),
   * since 'h' precedes 'l'.
   */
  public static final int m3_sys_color_dark_surface_container = 2131100775;
  public static final int m3_sys_color_dark_surface_container_high = 2131100776;
  public static final int m3_sys_color_dark_surface_container_highest = 2131100777;
  public static final int m3_sys_color_dark_surface_container_low = 2131100778;
  public static final int m3_sys_color_dark_surface_container_lowest = 2131100779;
  public static final int m3_sys_color_dark_surface_dim = 2131100780;
  public static final int m3_sys_color_dark_surface_variant = 2131100781;
  public static final int m3_sys_color_dark_tertiary = 2131100782;
  public static final int m3_sys_color_dark_tertiary_container = 2131100783;
  public static final int m3_sys_color_dynamic_dark_background = 2131100784;
  public static final int m3_sys_color_dynamic_dark_error = 2131100785;
  public static final int m3_sys_color_dynamic_dark_error_container = 2131100786;
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100787;
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100788;
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100789;
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100790;
  public static final int m3_sys_color_dynamic_dark_on_error = 2131100791;
  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100792;
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100793;
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100794;
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100795;
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100796;
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100797;
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100798;
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100799;
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100800;
  public static final int m3_sys_color_dynamic_dark_outline = 2131100801;
  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100802;
  public static final int m3_sys_color_dynamic_dark_primary = 2131100803;
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100804;
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100805;
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100806;
  public static final int m3_sys_color_dynamic_dark_surface = 2131100807;
  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100808;
  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100809;
  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100810;
  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100811;
  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100812;
  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100813;
  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100814;
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100815;
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100816;
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100817;
  public static final int m3_sys_color_dynamic_light_background = 2131100818;
  public static final int m3_sys_color_dynamic_light_error = 2131100819;
  public static final int m3_sys_color_dynamic_light_error_container = 2131100820;
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100821;
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100822;
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100823;
  public static final int m3_sys_color_dynamic_light_on_background = 2131100824;
  public static final int m3_sys_color_dynamic_light_on_error = 2131100825;
  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100826;
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100827;
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100828;
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100829;
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100830;
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100831;
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100832;
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100833;
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100834;
  public static final int m3_sys_color_dynamic_light_outline = 2131100835;
  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100836;
  public static final int m3_sys_color_dynamic_light_primary = 2131100837;
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100838;
  public static final int m3_sys_color_dynamic_light_secondary = 2131100839;
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100840;
  public static final int m3_sys_color_dynamic_light_surface = 2131100841;
  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100842;
  public static final int m3_sys_color_dynamic_light_surface_container = 2131100843;
  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100844;
  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100845;
  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100846;
  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100847;
  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100848;
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100849;
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100850;
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100851;
  /**
   * These twelve dynamic fixed fields (2131100852 to 2131100863) and the twelve m3_sys_color_
   * fixed fields below (2131100898 to 2131100909) share one member order, 46 apart. For example,
   * m3_sys_color_dynamic_on_primary_fixed is 2131100852 and m3_sys_color_on_primary_fixed is
   * 2131100898.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100852;
  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100853;
  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100854;
  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100855;
  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100856;
  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100857;
  public static final int m3_sys_color_dynamic_primary_fixed = 2131100858;
  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100859;
  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100860;
  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100861;
  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100862;
  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100863;
  public static final int m3_sys_color_light_background = 2131100864;
  public static final int m3_sys_color_light_error = 2131100865;
  public static final int m3_sys_color_light_error_container = 2131100866;
  public static final int m3_sys_color_light_inverse_on_surface = 2131100867;
  public static final int m3_sys_color_light_inverse_primary = 2131100868;
  public static final int m3_sys_color_light_inverse_surface = 2131100869;
  public static final int m3_sys_color_light_on_background = 2131100870;
  public static final int m3_sys_color_light_on_error = 2131100871;
  public static final int m3_sys_color_light_on_error_container = 2131100872;
  public static final int m3_sys_color_light_on_primary = 2131100873;
  public static final int m3_sys_color_light_on_primary_container = 2131100874;
  public static final int m3_sys_color_light_on_secondary = 2131100875;
  public static final int m3_sys_color_light_on_secondary_container = 2131100876;
  public static final int m3_sys_color_light_on_surface = 2131100877;
  public static final int m3_sys_color_light_on_surface_variant = 2131100878;
  public static final int m3_sys_color_light_on_tertiary = 2131100879;
  public static final int m3_sys_color_light_on_tertiary_container = 2131100880;
  public static final int m3_sys_color_light_outline = 2131100881;
  public static final int m3_sys_color_light_outline_variant = 2131100882;
  public static final int m3_sys_color_light_primary = 2131100883;
  public static final int m3_sys_color_light_primary_container = 2131100884;
  public static final int m3_sys_color_light_secondary = 2131100885;
  public static final int m3_sys_color_light_secondary_container = 2131100886;
  public static final int m3_sys_color_light_surface = 2131100887;
  public static final int m3_sys_color_light_surface_bright = 2131100888;
  public static final int m3_sys_color_light_surface_container = 2131100889;
  public static final int m3_sys_color_light_surface_container_high = 2131100890;
  public static final int m3_sys_color_light_surface_container_highest = 2131100891;
  public static final int m3_sys_color_light_surface_container_low = 2131100892;
  public static final int m3_sys_color_light_surface_container_lowest = 2131100893;
  public static final int m3_sys_color_light_surface_dim = 2131100894;
  public static final int m3_sys_color_light_surface_variant = 2131100895;
  public static final int m3_sys_color_light_tertiary = 2131100896;
  public static final int m3_sys_color_light_tertiary_container = 2131100897;
  public static final int m3_sys_color_on_primary_fixed = 2131100898;
  public static final int m3_sys_color_on_primary_fixed_variant = 2131100899;
  public static final int m3_sys_color_on_secondary_fixed = 2131100900;
  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100901;
  public static final int m3_sys_color_on_tertiary_fixed = 2131100902;
  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100903;
  public static final int m3_sys_color_primary_fixed = 2131100904;
  public static final int m3_sys_color_primary_fixed_dim = 2131100905;
  public static final int m3_sys_color_secondary_fixed = 2131100906;
  public static final int m3_sys_color_secondary_fixed_dim = 2131100907;
  public static final int m3_sys_color_tertiary_fixed = 2131100908;
  public static final int m3_sys_color_tertiary_fixed_dim = 2131100909;
  /**
   * Each m3_tabs_ base name is followed by its _secondary twin one value higher: icon at
   * 2131100910 and 2131100911, ripple at 2131100912 and 2131100913, text at 2131100914 and
   * 2131100915.
   */
  public static final int m3_tabs_icon_color = 2131100910;
  public static final int m3_tabs_icon_color_secondary = 2131100911;
  public static final int m3_tabs_ripple_color = 2131100912;
  public static final int m3_tabs_ripple_color_secondary = 2131100913;
  public static final int m3_tabs_text_color = 2131100914;
  public static final int m3_tabs_text_color_secondary = 2131100915;
  public static final int m3_text_button_background_color_selector = 2131100916;
  public static final int m3_text_button_foreground_color_selector = 2131100917;
  public static final int m3_text_button_ripple_color_selector = 2131100918;
  public static final int m3_textfield_filled_background_color = 2131100919;
  public static final int m3_textfield_indicator_text_color = 2131100920;
  public static final int m3_textfield_input_text_color = 2131100921;
  public static final int m3_textfield_label_color = 2131100922;
  public static final int m3_textfield_stroke_color = 2131100923;
  /**
   * The ten m3_timepicker_ fields take 2131100924 to 2131100933. After
   * m3_tonal_button_ripple_color_selector (2131100934) the run jumps to material_blue_grey_800
   * (2131100941), skipping six values.
   */
  public static final int m3_timepicker_button_background_color = 2131100924;
  public static final int m3_timepicker_button_ripple_color = 2131100925;
  public static final int m3_timepicker_button_text_color = 2131100926;
  public static final int m3_timepicker_clock_text_color = 2131100927;
  public static final int m3_timepicker_display_background_color = 2131100928;
  public static final int m3_timepicker_display_ripple_color = 2131100929;
  public static final int m3_timepicker_display_text_color = 2131100930;
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100931;
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100932;
  public static final int m3_timepicker_time_input_stroke_color = 2131100933;
  public static final int m3_tonal_button_ripple_color_selector = 2131100934;
  /**
   * blue_grey 800, 900 and 950 have suffixes of equal length, so their text order and numeric
   * order agree (2131100941 to 2131100943). The grey list further down shows they need not.
   */
  public static final int material_blue_grey_800 = 2131100941;
  public static final int material_blue_grey_900 = 2131100942;
  public static final int material_blue_grey_950 = 2131100943;
  public static final int material_cursor_color = 2131100944;
  public static final int material_deep_teal_200 = 2131100945;
  public static final int material_deep_teal_500 = 2131100946;
  public static final int material_divider_color = 2131100947;
  /**
   * The eight material_dynamic_color_ error fields (2131100948 to 2131100955) list the four dark
   * members, then the four light members in the same order, so matching members are four apart.
   */
  public static final int material_dynamic_color_dark_error = 2131100948;
  public static final int material_dynamic_color_dark_error_container = 2131100949;
  public static final int material_dynamic_color_dark_on_error = 2131100950;
  public static final int material_dynamic_color_dark_on_error_container = 2131100951;
  public static final int material_dynamic_color_light_error = 2131100952;
  public static final int material_dynamic_color_light_error_container = 2131100953;
  public static final int material_dynamic_color_light_on_error = 2131100954;
  public static final int material_dynamic_color_light_on_error_container = 2131100955;
  /**
   * The material_dynamic_ tone lists (neutral, neutral_variant, primary, secondary, tertiary) each
   * have 13 members in the same text order, so matching members are 13 apart. neutral0 is
   * 2131100956, neutral_variant0 2131100969, primary0 2131100982, secondary0 2131100995 and
   * tertiary0 2131101008.
   */
  public static final int material_dynamic_neutral0 = 2131100956;
  public static final int material_dynamic_neutral10 = 2131100957;
  public static final int material_dynamic_neutral100 = 2131100958;
  public static final int material_dynamic_neutral20 = 2131100959;
  public static final int material_dynamic_neutral30 = 2131100960;
  public static final int material_dynamic_neutral40 = 2131100961;
  public static final int material_dynamic_neutral50 = 2131100962;
  public static final int material_dynamic_neutral60 = 2131100963;
  public static final int material_dynamic_neutral70 = 2131100964;
  public static final int material_dynamic_neutral80 = 2131100965;
  public static final int material_dynamic_neutral90 = 2131100966;
  public static final int material_dynamic_neutral95 = 2131100967;
  public static final int material_dynamic_neutral99 = 2131100968;
  public static final int material_dynamic_neutral_variant0 = 2131100969;
  public static final int material_dynamic_neutral_variant10 = 2131100970;
  public static final int material_dynamic_neutral_variant100 = 2131100971;
  public static final int material_dynamic_neutral_variant20 = 2131100972;
  public static final int material_dynamic_neutral_variant30 = 2131100973;
  public static final int material_dynamic_neutral_variant40 = 2131100974;
  public static final int material_dynamic_neutral_variant50 = 2131100975;
  public static final int material_dynamic_neutral_variant60 = 2131100976;
  public static final int material_dynamic_neutral_variant70 = 2131100977;
  public static final int material_dynamic_neutral_variant80 = 2131100978;
  public static final int material_dynamic_neutral_variant90 = 2131100979;
  public static final int material_dynamic_neutral_variant95 = 2131100980;
  public static final int material_dynamic_neutral_variant99 = 2131100981;
  public static final int material_dynamic_primary0 = 2131100982;
  public static final int material_dynamic_primary10 = 2131100983;
  public static final int material_dynamic_primary100 = 2131100984;
  public static final int material_dynamic_primary20 = 2131100985;
  public static final int material_dynamic_primary30 = 2131100986;
  public static final int material_dynamic_primary40 = 2131100987;
  public static final int material_dynamic_primary50 = 2131100988;
  public static final int material_dynamic_primary60 = 2131100989;
  public static final int material_dynamic_primary70 = 2131100990;
  public static final int material_dynamic_primary80 = 2131100991;
  public static final int material_dynamic_primary90 = 2131100992;
  public static final int material_dynamic_primary95 = 2131100993;
  public static final int material_dynamic_primary99 = 2131100994;
  public static final int material_dynamic_secondary0 = 2131100995;
  public static final int material_dynamic_secondary10 = 2131100996;
  public static final int material_dynamic_secondary100 = 2131100997;
  public static final int material_dynamic_secondary20 = 2131100998;
  public static final int material_dynamic_secondary30 = 2131100999;
  public static final int material_dynamic_secondary40 = 2131101000;
  public static final int material_dynamic_secondary50 = 2131101001;
  public static final int material_dynamic_secondary60 = 2131101002;
  public static final int material_dynamic_secondary70 = 2131101003;
  public static final int material_dynamic_secondary80 = 2131101004;
  public static final int material_dynamic_secondary90 = 2131101005;
  public static final int material_dynamic_secondary95 = 2131101006;
  public static final int material_dynamic_secondary99 = 2131101007;
  public static final int material_dynamic_tertiary0 = 2131101008;
  public static final int material_dynamic_tertiary10 = 2131101009;
  public static final int material_dynamic_tertiary100 = 2131101010;
  public static final int material_dynamic_tertiary20 = 2131101011;
  public static final int material_dynamic_tertiary30 = 2131101012;
  public static final int material_dynamic_tertiary40 = 2131101013;
  public static final int material_dynamic_tertiary50 = 2131101014;
  public static final int material_dynamic_tertiary60 = 2131101015;
  public static final int material_dynamic_tertiary70 = 2131101016;
  public static final int material_dynamic_tertiary80 = 2131101017;
  public static final int material_dynamic_tertiary90 = 2131101018;
  public static final int material_dynamic_tertiary95 = 2131101019;
  public static final int material_dynamic_tertiary99 = 2131101020;
  /**
   * In the grey list, text order puts material_grey_50 (2131101023) after material_grey_300
   * (2131101022) and before material_grey_600 (2131101024), so value order here does not follow
   * the number in the name.
   */
  public static final int material_grey_100 = 2131101021;
  public static final int material_grey_300 = 2131101022;
  public static final int material_grey_50 = 2131101023;
  public static final int material_grey_600 = 2131101024;
  public static final int material_grey_800 = 2131101025;
  public static final int material_grey_850 = 2131101026;
  public static final int material_grey_900 = 2131101027;
  public static final int material_harmonized_color_error = 2131101028;
  public static final int material_harmonized_color_error_container = 2131101029;
  public static final int material_harmonized_color_on_error = 2131101030;
  public static final int material_harmonized_color_on_error_container = 2131101031;
  /**
   * The on_background, on_primary and on_surface groups each have disabled, emphasis_high_type and
   * emphasis_medium members, all consecutive from 2131101032. on_surface alone adds a fourth,
   * stroke, at 2131101041.
   */
  public static final int material_on_background_disabled = 2131101032;
  public static final int material_on_background_emphasis_high_type = 2131101033;
  public static final int material_on_background_emphasis_medium = 2131101034;
  public static final int material_on_primary_disabled = 2131101035;
  public static final int material_on_primary_emphasis_high_type = 2131101036;
  public static final int material_on_primary_emphasis_medium = 2131101037;
  public static final int material_on_surface_disabled = 2131101038;
  public static final int material_on_surface_emphasis_high_type = 2131101039;
  public static final int material_on_surface_emphasis_medium = 2131101040;
  public static final int material_on_surface_stroke = 2131101041;
  /**
   * The name with a doubled underscore sorts before every material_personalized_color_ name
   * because '_' comes before 'c' in character order. That places it at 2131101042, ahead of
   * material_personalized_color_background at 2131101044.
   */
  public static final int material_personalized__highlighted_text = 2131101042;
  public static final int material_personalized__highlighted_text_inverse = 2131101043;
  public static final int material_personalized_color_background = 2131101044;
  public static final int material_personalized_color_control_activated = 2131101045;
  public static final int material_personalized_color_control_highlight = 2131101046;
  public static final int material_personalized_color_control_normal = 2131101047;
  public static final int material_personalized_color_error = 2131101048;
  public static final int material_personalized_color_error_container = 2131101049;
  public static final int material_personalized_color_on_background = 2131101050;
  public static final int material_personalized_color_on_error = 2131101051;
  public static final int material_personalized_color_on_error_container = 2131101052;
  public static final int material_personalized_color_on_primary = 2131101053;
  public static final int material_personalized_color_on_primary_container = 2131101054;
  public static final int material_personalized_color_on_secondary = 2131101055;
  public static final int material_personalized_color_on_secondary_container = 2131101056;
  public static final int material_personalized_color_on_surface = 2131101057;
  public static final int material_personalized_color_on_surface_inverse = 2131101058;
  public static final int material_personalized_color_on_surface_variant = 2131101059;
  public static final int material_personalized_color_on_tertiary = 2131101060;
  public static final int material_personalized_color_on_tertiary_container = 2131101061;
  public static final int material_personalized_color_outline = 2131101062;
  public static final int material_personalized_color_outline_variant = 2131101063;
  public static final int material_personalized_color_primary = 2131101064;
  public static final int material_personalized_color_primary_container = 2131101065;
  public static final int material_personalized_color_primary_inverse = 2131101066;
  public static final int material_personalized_color_primary_text = 2131101067;
  public static final int material_personalized_color_primary_text_inverse = 2131101068;
  public static final int material_personalized_color_secondary = 2131101069;
  public static final int material_personalized_color_secondary_container = 2131101070;
  public static final int material_personalized_color_secondary_text = 2131101071;
  public static final int material_personalized_color_secondary_text_inverse = 2131101072;
  public static final int material_personalized_color_surface = 2131101073;
  public static final int material_personalized_color_surface_bright = 2131101074;
  public static final int material_personalized_color_surface_container = 2131101075;
  public static final int material_personalized_color_surface_container_high = 2131101076;
  public static final int material_personalized_color_surface_container_highest = 2131101077;
  public static final int material_personalized_color_surface_container_low = 2131101078;
  public static final int material_personalized_color_surface_container_lowest = 2131101079;
  public static final int material_personalized_color_surface_dim = 2131101080;
  public static final int material_personalized_color_surface_inverse = 2131101081;
  public static final int material_personalized_color_surface_variant = 2131101082;
  public static final int material_personalized_color_tertiary = 2131101083;
  public static final int material_personalized_color_tertiary_container = 2131101084;
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131101085;
  public static final int material_personalized_color_text_primary_inverse = 2131101086;
  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131101087;
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131101088;
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131101089;
  /**
   * hint_foreground (2131101090) and its _inverse twin (2131101091) come first. Then
   * primary_inverse_text_disable_only (2131101092) precedes primary_text_disable_only (2131101093)
   * because 'i' sorts before 't'.
   */
  public static final int material_personalized_hint_foreground = 2131101090;
  public static final int material_personalized_hint_foreground_inverse = 2131101091;
  public static final int material_personalized_primary_inverse_text_disable_only = 2131101092;
  public static final int material_personalized_primary_text_disable_only = 2131101093;
  /**
   * The six material_slider_ fields take 2131101094 to 2131101099, ordered active tick marks,
   * active track, halo, inactive tick marks, inactive track, thumb.
   */
  public static final int material_slider_active_tick_marks_color = 2131101094;
  public static final int material_slider_active_track_color = 2131101095;
  public static final int material_slider_halo_color = 2131101096;
  public static final int material_slider_inactive_tick_marks_color = 2131101097;
  public static final int material_slider_inactive_track_color = 2131101098;
  public static final int material_slider_thumb_color = 2131101099;
  /**
   * The material_timepicker_ fields end at 2131101104. The next two values belong to the
   * material_toggle_icon_tint pair declared near the top, and 2131101107 through 2131101120 are
   * used by no field in this class.
   */
  public static final int material_timepicker_button_background = 2131101100;
  public static final int material_timepicker_button_stroke = 2131101101;
  public static final int material_timepicker_clock_text_color = 2131101102;
  public static final int material_timepicker_clockface = 2131101103;
  public static final int material_timepicker_modebutton_tint = 2131101104;
  /**
   * The mtrl_ block runs from this field (2131101121) to mtrl_textinput_hovered_box_stroke_color
   * (2131101175): 55 fields on 55 consecutive values.
   */
  public static final int mtrl_btn_bg_color_selector = 2131101121;
  public static final int mtrl_btn_ripple_color = 2131101122;
  public static final int mtrl_btn_stroke_color_selector = 2131101123;
  /**
   * mtrl_btn_text_btn_bg_color_selector (2131101124) precedes mtrl_btn_text_color_disabled
   * (2131101126) because, after mtrl_btn_text_, 'b' sorts before 'c'.
   */
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131101124;
  public static final int mtrl_btn_text_btn_ripple_color = 2131101125;
  public static final int mtrl_btn_text_color_disabled = 2131101126;
  public static final int mtrl_btn_text_color_selector = 2131101127;
  public static final int mtrl_btn_transparent_bg_color = 2131101128;
  public static final int mtrl_calendar_item_stroke_color = 2131101129;
  public static final int mtrl_calendar_selected_range = 2131101130;
  public static final int mtrl_card_view_foreground = 2131101131;
  public static final int mtrl_card_view_ripple = 2131101132;
  public static final int mtrl_chip_background_color = 2131101133;
  public static final int mtrl_chip_close_icon_tint = 2131101134;
  public static final int mtrl_chip_surface_color = 2131101135;
  public static final int mtrl_chip_text_color = 2131101136;
  public static final int mtrl_choice_chip_background_color = 2131101137;
  public static final int mtrl_choice_chip_ripple_color = 2131101138;
  public static final int mtrl_choice_chip_text_color = 2131101139;
  public static final int mtrl_error = 2131101140;
  public static final int mtrl_fab_bg_color_selector = 2131101141;
  public static final int mtrl_fab_icon_text_color_selector = 2131101142;
  public static final int mtrl_fab_ripple_color = 2131101143;
  public static final int mtrl_filled_background_color = 2131101144;
  public static final int mtrl_filled_icon_tint = 2131101145;
  public static final int mtrl_filled_stroke_color = 2131101146;
  public static final int mtrl_indicator_text_color = 2131101147;
  public static final int mtrl_navigation_bar_colored_item_tint = 2131101148;
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131101149;
  public static final int mtrl_navigation_bar_item_tint = 2131101150;
  public static final int mtrl_navigation_bar_ripple_color = 2131101151;
  public static final int mtrl_navigation_item_background_color = 2131101152;
  public static final int mtrl_navigation_item_icon_tint = 2131101153;
  public static final int mtrl_navigation_item_text_color = 2131101154;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131101155;
  public static final int mtrl_on_surface_ripple_color = 2131101156;
  public static final int mtrl_outlined_icon_tint = 2131101157;
  public static final int mtrl_outlined_stroke_color = 2131101158;
  public static final int mtrl_popupmenu_overlay_color = 2131101159;
  public static final int mtrl_scrim_color = 2131101160;
  /**
   * The four mtrl_switch_ fields take 2131101161 to 2131101164. thumb_icon_tint precedes
   * thumb_tint, and track_decoration_tint precedes track_tint.
   */
  public static final int mtrl_switch_thumb_icon_tint = 2131101161;
  public static final int mtrl_switch_thumb_tint = 2131101162;
  public static final int mtrl_switch_track_decoration_tint = 2131101163;
  public static final int mtrl_switch_track_tint = 2131101164;
  public static final int mtrl_tabs_colored_ripple_color = 2131101165;
  public static final int mtrl_tabs_icon_color_selector = 2131101166;
  public static final int mtrl_tabs_icon_color_selector_colored = 2131101167;
  public static final int mtrl_tabs_legacy_text_color_selector = 2131101168;
  public static final int mtrl_tabs_ripple_color = 2131101169;
  public static final int mtrl_text_btn_text_color_selector = 2131101170;
  /**
   * The five mtrl_textinput_ fields are consecutive from 2131101171 and sort default, disabled,
   * filled, focused, hovered.
   */
  public static final int mtrl_textinput_default_box_stroke_color = 2131101171;
  public static final int mtrl_textinput_disabled_color = 2131101172;
  public static final int mtrl_textinput_filled_box_default_background_color = 2131101173;
  public static final int mtrl_textinput_focused_box_stroke_color = 2131101174;
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131101175;
  /**
   * From here the fields are separated by blank lines and the values leave gaps. This field is
   * 2131101211 and notification_icon_bg_color is 2131101215, so three values between them match no
   * field. The placeholder_background pair declared near the top fits between
   * notification_icon_bg_color and primary_dark_material_dark.
   */
  public static final int notification_action_color_filter = 2131101211;

  public static final int notification_icon_bg_color = 2131101215;

  /**
   * The four primary_ material fields take 2131101275 to 2131101278, with primary_dark_ names
   * first because "dark_" sorts before "material". The next field skips 2131101279.
   */
  public static final int primary_dark_material_dark = 2131101275;

  public static final int primary_dark_material_light = 2131101276;

  public static final int primary_material_dark = 2131101277;

  public static final int primary_material_light = 2131101278;

  /**
   * The primary_text_ fields take 2131101280 to 2131101283: default before disabled, dark before
   * light in each pair.
   */
  public static final int primary_text_default_material_dark = 2131101280;

  public static final int primary_text_default_material_light = 2131101281;

  public static final int primary_text_disabled_material_dark = 2131101282;

  public static final int primary_text_disabled_material_light = 2131101283;

  /**
   * ripple_material_dark and ripple_material_light are 2131101337 and 2131101338. The
   * secondary_text_ fields that follow start at 2131101560, a jump of 222.
   */
  public static final int ripple_material_dark = 2131101337;

  public static final int ripple_material_light = 2131101338;

  public static final int secondary_text_default_material_dark = 2131101560;

  public static final int secondary_text_default_material_light = 2131101561;

  public static final int secondary_text_disabled_material_dark = 2131101562;

  public static final int secondary_text_disabled_material_light = 2131101563;

  /**
   * The six switch_thumb_ fields are consecutive from 2131101686, ordered disabled, plain
   * material, then normal, with dark before light in each pair.
   */
  public static final int switch_thumb_disabled_material_dark = 2131101686;

  public static final int switch_thumb_disabled_material_light = 2131101687;

  public static final int switch_thumb_material_dark = 2131101688;

  public static final int switch_thumb_material_light = 2131101689;

  public static final int switch_thumb_normal_material_dark = 2131101690;

  public static final int switch_thumb_normal_material_light = 2131101691;

  /**
   * tooltip_background_dark and tooltip_background_light are 2131101780 and 2131101781. The
   * transparent constant near the top (2131101787) falls between them and vector_tint_color.
   */
  public static final int tooltip_background_dark = 2131101780;

  public static final int tooltip_background_light = 2131101781;

  /**
   * vector_tint_color (2131101806) precedes vector_tint_theme_color (2131101807) because it is the
   * shorter name with the same prefix.
   */
  public static final int vector_tint_color = 2131101806;

  public static final int vector_tint_theme_color = 2131101807;

  /**
   * white (2131101899) is the largest value in the class, and
   * abc_background_cache_hint_selector_material_dark (2131099685) is the smallest. Both are below
   * Integer.MAX_VALUE (2147483647), so every literal here is a legal int.
   */
  public static final int white = 2131101899;
}
