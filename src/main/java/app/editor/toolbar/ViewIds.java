/*
 * Gives names to fixed int identifiers, one public static final int per name, for other code to
 * read as ViewIds.NAME. Most fields get their value where they are declared, which makes them
 * compile-time constants that are copied into each caller when that caller is compiled. The 23
 * fields declared without a value are filled in by the static block at the end. Reading one of
 * those runs that block on first use and then reads the value from this class at run time.
 * Declarations follow the character-code order of the names, and each value set in the static
 * block falls between the values of the fields declared just before and after it.
 */
package app.editor.toolbar;

/**
 * Declared abstract though it has no abstract methods, so it cannot be created with new; every
 * member is static and is meant to be reached through the class name.
 */
public abstract class ViewIds {
  /**
   * Upper-case names come first because upper-case letters have lower character codes than
   * lower-case ones, so BOTTOM_END at 2131361793 through TOP_START at 2131361817 sit ahead of
   * above at 2131361832; placing a new name by the same rule keeps the list easy to scan.
   */
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  /**
   * Values are not contiguous: BOTTOM_START is 2131361794 and the next field, NO_DEBUG, is
   * 2131361803, so code must not derive one identifier from another by adding an offset.
   */
  public static final int NO_DEBUG = 2131361803;
  public static final int SHOW_ALL = 2131361810;
  public static final int SHOW_PATH = 2131361811;
  public static final int SHOW_PROGRESS = 2131361812;
  public static final int TOP_END = 2131361816;
  public static final int TOP_START = 2131361817;
  /**
   * Because inline values like this one are copied into callers at compile time, changing a number
   * here does not reach classes that were compiled earlier until they are compiled again.
   */
  public static final int above = 2131361832;
  public static final int accelerate = 2131361833;
  public static final int accessibility_action_clickable_span = 2131361839;
  /**
   * The 32 numbered entries from _0 to _31 take the unbroken run 2131361840 to 2131361871, but in
   * string order of their names, not numeric order. Computing entry N as 2131361840 plus N
   * therefore goes wrong: for N = 2 that gives 2131361842, which is _10, while _2 is 2131361852.
   * Look the entry up by name instead.
   */
  public static final int accessibility_custom_action_0 = 2131361840;
  public static final int accessibility_custom_action_1 = 2131361841;
  public static final int accessibility_custom_action_10 = 2131361842;
  public static final int accessibility_custom_action_11 = 2131361843;
  public static final int accessibility_custom_action_12 = 2131361844;
  public static final int accessibility_custom_action_13 = 2131361845;
  public static final int accessibility_custom_action_14 = 2131361846;
  public static final int accessibility_custom_action_15 = 2131361847;
  public static final int accessibility_custom_action_16 = 2131361848;
  public static final int accessibility_custom_action_17 = 2131361849;
  public static final int accessibility_custom_action_18 = 2131361850;
  public static final int accessibility_custom_action_19 = 2131361851;
  /**
   * Comes right after _19 (2131361851) because the string "_2" sorts after "_19", so _2 is
   * 2131361852 and _20 follows at 2131361853.
   */
  public static final int accessibility_custom_action_2 = 2131361852;
  public static final int accessibility_custom_action_20 = 2131361853;
  public static final int accessibility_custom_action_21 = 2131361854;
  public static final int accessibility_custom_action_22 = 2131361855;
  public static final int accessibility_custom_action_23 = 2131361856;
  public static final int accessibility_custom_action_24 = 2131361857;
  public static final int accessibility_custom_action_25 = 2131361858;
  public static final int accessibility_custom_action_26 = 2131361859;
  public static final int accessibility_custom_action_27 = 2131361860;
  public static final int accessibility_custom_action_28 = 2131361861;
  public static final int accessibility_custom_action_29 = 2131361862;
  /**
   * Same effect again: _3 is 2131361863, after _29 at 2131361862 and before _30 at 2131361864.
   */
  public static final int accessibility_custom_action_3 = 2131361863;
  public static final int accessibility_custom_action_30 = 2131361864;
  public static final int accessibility_custom_action_31 = 2131361865;
  public static final int accessibility_custom_action_4 = 2131361866;
  public static final int accessibility_custom_action_5 = 2131361867;
  public static final int accessibility_custom_action_6 = 2131361868;
  public static final int accessibility_custom_action_7 = 2131361869;
  public static final int accessibility_custom_action_8 = 2131361870;
  public static final int accessibility_custom_action_9 = 2131361871;
  /**
   * Sorts before action_bar because 'D' (68) is below '_' (95), so camel-case names come ahead of
   * underscore names that share a prefix; the values follow suit, with actionUp at 2131361882 and
   * action_bar at 2131361889.
   */
  public static final int actionDown = 2131361880;
  public static final int actionDownUp = 2131361881;
  public static final int actionUp = 2131361882;
  public static final int action_bar = 2131361889;
  public static final int action_bar_activity_content = 2131361890;
  public static final int action_bar_container = 2131361891;
  public static final int action_bar_root = 2131361892;
  public static final int action_bar_spinner = 2131361893;
  public static final int action_bar_subtitle = 2131361894;
  public static final int action_bar_title = 2131361895;
  /**
   * Blank final with no initializer; the static block sets it to 2131361896, which falls between
   * action_bar_title at 2131361895 and action_context_bar at 2131361897. Since it is not a
   * constant variable it cannot be used as a switch case label, and reading it starts class
   * initialization.
   */
  public static final int action_container;
  public static final int action_context_bar = 2131361897;
  public static final int action_divider = 2131361899;
  public static final int action_image = 2131361903;
  public static final int action_menu_divider = 2131361908;
  public static final int action_menu_presenter = 2131361909;
  public static final int action_mode_bar = 2131361910;
  public static final int action_mode_bar_stub = 2131361911;
  public static final int action_mode_close_button = 2131361912;
  /**
   * Also set in the static block, to 2131361922, between action_mode_close_button at 2131361912
   * and action_text at 2131361927, so name order and value order still agree.
   */
  public static final int action_set;
  public static final int action_text = 2131361927;
  public static final int actions = 2131361932;
  public static final int activity_chooser_view_content = 2131361940;
  public static final int add = 2131361943;
  public static final int alertTitle = 2131362010;
  public static final int aligned = 2131362015;
  public static final int allStates = 2131362018;
  public static final int androidx_compose_ui_view_composition_context = 2131362040;
  public static final int animateToEnd = 2131362042;
  public static final int animateToStart = 2131362043;
  public static final int antiClockwise = 2131362048;
  public static final int anticipate = 2131362049;
  public static final int arc = 2131362120;
  public static final int asConfigured = 2131362122;
  public static final int async = 2131362131;
  public static final int auto = 2131362176;
  public static final int autoComplete = 2131362177;
  public static final int autoCompleteToEnd = 2131362178;
  public static final int autoCompleteToStart = 2131362179;
  public static final int axisRelative = 2131362187;
  public static final int baseline = 2131362199;
  public static final int below = 2131362208;
  public static final int bestChoice = 2131362209;
  public static final int blocking = 2131362222;
  public static final int bottom = 2131362228;
  /**
   * Set in the static block to 2131362240, between bottom at 2131362228 and bounce at 2131362263;
   * like every blank final here it must be used with if comparisons rather than as a case label.
   */
  public static final int bottom_caption;
  public static final int bounce = 2131362263;
  public static final int buttonPanel = 2131362296;
  public static final int callMeasure = 2131362311;
  /**
   * Comes before cancel_button because 'C' sorts below '_', and its static value 2131362319 is
   * below cancel_button's 2131362321.
   */
  public static final int cancelCaption;
  public static final int cancel_button = 2131362321;
  public static final int carryVelocity = 2131362330;
  /**
   * Given 2131362346 in the static block, one below center at 2131362347 and above carryVelocity
   * at 2131362330.
   */
  public static final int cell;
  public static final int center = 2131362347;
  public static final int centerCrop = 2131362348;
  public static final int centerInside = 2131362349;
  public static final int chain = 2131362353;
  public static final int chain2 = 2131362354;
  public static final int checkbox = 2131362372;
  public static final int checked = 2131362374;
  public static final int chronometer = 2131362385;
  public static final int circle_center = 2131362386;
  public static final int clear_text = 2131362398;
  public static final int clockwise = 2131362405;
  /**
   * Given 2131362408 in the static block, between clockwise at 2131362405 and closest at
   * 2131362421; "closeS" sorts before "closes" because 'S' has a lower code than 's'.
   */
  public static final int closeStyleOptionsBtn;
  public static final int closest = 2131362421;
  public static final int compose_view_saveable_id_tag = 2131362449;
  public static final int compress = 2131362453;
  public static final int confirm_button = 2131362457;
  public static final int constraint = 2131362459;
  public static final int consume_window_insets_tag = 2131362460;
  public static final int container = 2131362471;
  public static final int content = 2131362472;
  public static final int contentPanel = 2131362479;
  public static final int contiguous = 2131362484;
  public static final int continuousVelocity = 2131362486;
  public static final int coordinator = 2131362497;
  public static final int cos = 2131362501;
  public static final int counterclockwise = 2131362504;
  public static final int cradle = 2131362510;
  public static final int currentState = 2131362521;
  public static final int custom = 2131362527;
  public static final int customPanel = 2131362530;
  public static final int cut = 2131362551;
  /**
   * A name that is a prefix of another sorts first, so date_picker gets 2131362579 in the static
   * block and date_picker_actions follows at 2131362580.
   */
  public static final int date_picker;
  public static final int date_picker_actions = 2131362580;
  public static final int decelerate = 2131362587;
  public static final int decelerateAndComplete = 2131362588;
  public static final int decor_content_parent = 2131362590;
  public static final int default_activity_button = 2131362592;
  public static final int deltaRelative = 2131362601;
  /**
   * Given 2131362626 in the static block, one below design_menu_item_action_area at 2131362627.
   */
  public static final int design_bottom_sheet;
  public static final int design_menu_item_action_area = 2131362627;
  public static final int design_menu_item_action_area_stub = 2131362628;
  public static final int design_menu_item_text = 2131362629;
  public static final int design_navigation_view = 2131362630;
  public static final int dialog_button = 2131362666;
  public static final int disjoint = 2131362687;
  public static final int dragAnticlockwise = 2131362712;
  public static final int dragClockwise = 2131362713;
  public static final int dragDown = 2131362714;
  public static final int dragEnd = 2131362715;
  public static final int dragLeft = 2131362716;
  public static final int dragRight = 2131362717;
  public static final int dragStart = 2131362718;
  public static final int dragUp = 2131362719;
  public static final int dropdown_menu = 2131362729;
  public static final int easeIn = 2131362740;
  public static final int easeInOut = 2131362741;
  public static final int easeOut = 2131362742;
  public static final int east = 2131362743;
  public static final int edge = 2131362771;
  public static final int edit_query = 2131362789;
  public static final int edit_text_id = 2131362793;
  /**
   * Given 2131362797 in the static block, after edit_text_id at 2131362793 because 'o' sorts above
   * '_'. Code such as switch (id) { case ViewIds.editor: ... } does not compile because this is
   * not a constant expression, so compare it with == in an if instead.
   */
  public static final int editor;
  public static final int elastic = 2131362798;
  public static final int embed = 2131362805;
  public static final int end = 2131362837;
  public static final int endToStart = 2131362840;
  public static final int escape = 2131362856;
  public static final int expand_activities_button = 2131362931;
  public static final int expanded_menu = 2131362933;
  public static final int fade = 2131362943;
  public static final int fill = 2131362961;
  public static final int filled = 2131362965;
  public static final int fitCenter = 2131363008;
  public static final int fitEnd = 2131363009;
  public static final int fitStart = 2131363010;
  public static final int fitXY = 2131363012;
  public static final int fixed = 2131363013;
  public static final int flip = 2131363021;
  public static final int floating = 2131363022;
  public static final int forever = 2131363031;
  public static final int fragment_container_view_tag = 2131363038;
  public static final int frost = 2131363052;
  public static final int fullscreen_header = 2131363053;
  public static final int ghost_view = 2131363063;
  public static final int ghost_view_holder = 2131363064;
  public static final int gone = 2131363069;
  public static final int group_divider = 2131363088;
  public static final int header_title = 2131363123;
  public static final int hide_graphics_layer_in_inspector_tag = 2131363139;
  public static final int hide_ime_id = 2131363140;
  public static final int hide_in_inspector_tag = 2131363141;
  public static final int home = 2131363161;
  public static final int honorRequest = 2131363166;
  public static final int horizontal = 2131363167;
  public static final int horizontal_only = 2131363172;
  public static final int icon = 2131363179;
  public static final int icon_group = 2131363182;
  public static final int ignore = 2131363186;
  public static final int ignoreRequest = 2131363187;
  public static final int image = 2131363188;
  public static final int immediateStop = 2131363212;
  public static final int included = 2131363219;
  public static final int indeterminate = 2131363222;
  public static final int info = 2131363224;
  /**
   * Given 2131363233 in the static block, between info at 2131363224 and inspection_slot_table_set
   * at 2131363234; "inse" sorts before "insp" because 'e' sorts before 'p'.
   */
  public static final int insertCaption;
  public static final int inspection_slot_table_set = 2131363234;
  public static final int invisible = 2131363244;
  public static final int inward = 2131363245;
  public static final int italic = 2131363258;
  /**
   * Set in the static block to 2131363262, with item_icon_toggle right after at 2131363263, so the
   * pair keeps the prefix-first order used elsewhere.
   */
  public static final int item_icon;
  public static final int item_icon_toggle;
  /**
   * This inline constant at 2131363270 follows the two blank ones above, which shows blank and
   * inline fields mixed in a single ordered run.
   */
  public static final int item_touch_helper_previous_elevation = 2131363270;
  public static final int jumpToEnd = 2131363420;
  public static final int jumpToStart = 2131363421;
  public static final int labeled = 2131363437;
  public static final int layout = 2131363451;
  public static final int left = 2131363537;
  public static final int leftToRight = 2131363539;
  public static final int legacy = 2131363546;
  /**
   * The values skip 2131363564 between line1 and line3, another gap that rules out computing
   * identifiers by arithmetic.
   */
  public static final int line1 = 2131363563;
  public static final int line3 = 2131363565;
  public static final int linear = 2131363573;
  public static final int linearLayout = 2131363574;
  public static final int listMode = 2131363587;
  public static final int list_item = 2131363588;
  public static final int m3_side_sheet = 2131363636;
  public static final int marquee = 2131363659;
  public static final int masked = 2131363660;
  public static final int match_constraint = 2131363661;
  public static final int match_parent = 2131363662;
  public static final int material_clock_display = 2131363663;
  public static final int material_clock_display_and_toggle = 2131363664;
  public static final int material_clock_face = 2131363665;
  public static final int material_clock_hand = 2131363666;
  public static final int material_clock_level = 2131363667;
  public static final int material_clock_period_am_button = 2131363668;
  public static final int material_clock_period_pm_button = 2131363669;
  public static final int material_clock_period_toggle = 2131363670;
  public static final int material_hour_text_input = 2131363671;
  public static final int material_hour_tv = 2131363672;
  public static final int material_label = 2131363673;
  public static final int material_minute_text_input = 2131363674;
  public static final int material_minute_tv = 2131363675;
  public static final int material_textinput_timepicker = 2131363676;
  public static final int material_timepicker_cancel_button = 2131363677;
  public static final int material_timepicker_container = 2131363678;
  public static final int material_timepicker_mode_button = 2131363679;
  public static final int material_timepicker_ok_button = 2131363680;
  public static final int material_timepicker_view = 2131363681;
  public static final int material_value_index = 2131363682;
  public static final int matrix = 2131363683;
  public static final int message = 2131363709;
  public static final int middle = 2131363723;
  public static final int mini = 2131363726;
  public static final int month_grid = 2131363748;
  public static final int month_navigation_bar = 2131363749;
  public static final int month_navigation_fragment_toggle = 2131363750;
  public static final int month_navigation_next = 2131363751;
  public static final int month_navigation_previous = 2131363752;
  public static final int month_title = 2131363753;
  public static final int motion_base = 2131363802;
  public static final int mtrl_anchor_parent = 2131363806;
  public static final int mtrl_calendar_day_selector_frame = 2131363807;
  public static final int mtrl_calendar_days_of_week = 2131363808;
  public static final int mtrl_calendar_frame = 2131363809;
  public static final int mtrl_calendar_main_pane = 2131363810;
  public static final int mtrl_calendar_months = 2131363811;
  public static final int mtrl_calendar_selection_frame = 2131363812;
  public static final int mtrl_calendar_text_input_frame = 2131363813;
  public static final int mtrl_calendar_year_selector_frame = 2131363814;
  public static final int mtrl_card_checked_layer_id = 2131363815;
  public static final int mtrl_child_content_container = 2131363816;
  public static final int mtrl_internal_children_alpha_tag = 2131363817;
  public static final int mtrl_motion_snapshot_view = 2131363818;
  public static final int mtrl_picker_fullscreen = 2131363819;
  public static final int mtrl_picker_header = 2131363820;
  public static final int mtrl_picker_header_selection_text = 2131363821;
  public static final int mtrl_picker_header_title_and_selection = 2131363822;
  public static final int mtrl_picker_header_toggle = 2131363823;
  public static final int mtrl_picker_text_input_date = 2131363824;
  public static final int mtrl_picker_text_input_range_end = 2131363825;
  public static final int mtrl_picker_text_input_range_start = 2131363826;
  public static final int mtrl_picker_title_text = 2131363827;
  public static final int mtrl_view_tag_bottom_padding = 2131363828;
  public static final int multiply = 2131363830;
  public static final int navigation_bar_item_active_indicator_view = 2131363850;
  public static final int navigation_bar_item_icon_container = 2131363851;
  public static final int navigation_bar_item_icon_view = 2131363852;
  public static final int navigation_bar_item_labels_group = 2131363853;
  public static final int navigation_bar_item_large_label_view = 2131363854;
  public static final int navigation_bar_item_small_label_view = 2131363855;
  public static final int navigation_header_container = 2131363861;
  public static final int neverCompleteToEnd = 2131363882;
  public static final int neverCompleteToStart = 2131363883;
  public static final int noState = 2131363897;
  public static final int none = 2131363914;
  public static final int normal = 2131363915;
  public static final int north = 2131363916;
  public static final int notification_background = 2131363926;
  public static final int notification_main_column = 2131363928;
  public static final int notification_main_column_container = 2131363929;
  public static final int off = 2131363943;
  public static final int on = 2131363945;
  public static final int open_search_bar_text_view = 2131363961;
  public static final int open_search_view_background = 2131363962;
  public static final int open_search_view_clear_button = 2131363963;
  public static final int open_search_view_content_container = 2131363964;
  public static final int open_search_view_divider = 2131363965;
  public static final int open_search_view_dummy_toolbar = 2131363966;
  public static final int open_search_view_edit_text = 2131363967;
  public static final int open_search_view_header_container = 2131363968;
  public static final int open_search_view_root = 2131363969;
  public static final int open_search_view_scrim = 2131363970;
  public static final int open_search_view_search_prefix = 2131363971;
  public static final int open_search_view_status_bar_spacer = 2131363972;
  public static final int open_search_view_toolbar = 2131363973;
  public static final int open_search_view_toolbar_container = 2131363974;
  public static final int outline = 2131363999;
  public static final int outward = 2131364000;
  public static final int overshoot = 2131364004;
  public static final int packed = 2131364012;
  public static final int parallax = 2131364019;
  public static final int parent = 2131364020;
  public static final int parentPanel = 2131364021;
  public static final int parentRelative = 2131364022;
  public static final int parent_matrix = 2131364026;
  public static final int password_toggle = 2131364034;
  public static final int path = 2131364036;
  public static final int pathRelative = 2131364037;
  public static final int percent = 2131364049;
  public static final int pin = 2131364060;
  public static final int placeholderContainer = 2131364062;
  /**
   * This field and placeholderTxt get 2131364063 and 2131364064 in the static block, directly
   * after placeholderContainer at 2131364062.
   */
  public static final int placeholderIcn;
  public static final int placeholderTxt;
  public static final int position = 2131364091;
  public static final int postLayout = 2131364092;
  public static final int pressed = 2131364099;
  public static final int progress_circular = 2131364128;
  public static final int progress_horizontal = 2131364129;
  public static final int radio = 2131364162;
  public static final int rectangles = 2131364197;
  /**
   * Given 2131364215 in the static block, between rectangles at 2131364197 and report_drawn at
   * 2131364229; "rem" sorts before "rep" because 'm' sorts before 'p'.
   */
  public static final int reminder_root_view;
  public static final int report_drawn = 2131364229;
  public static final int reverseSawtooth = 2131364248;
  public static final int right = 2131364253;
  public static final int rightToLeft = 2131364255;
  public static final int right_icon = 2131364259;
  public static final int right_side = 2131364262;
  /**
   * Given 2131364275 in the static block, after right_side at 2131364262 because 'o' sorts above
   * 'i', and before rounded at 2131364278.
   */
  public static final int rootView;
  public static final int rounded = 2131364278;
  public static final int row_index_key = 2131364280;
  public static final int save_non_transition_alpha = 2131364323;
  public static final int save_overlay_view = 2131364324;
  public static final int sawtooth = 2131364334;
  public static final int scale = 2131364336;
  public static final int screen = 2131364337;
  public static final int scrollIndicatorDown = 2131364343;
  public static final int scrollIndicatorUp = 2131364344;
  public static final int scrollView = 2131364345;
  public static final int scrollable = 2131364347;
  public static final int search_badge = 2131364355;
  public static final int search_bar = 2131364356;
  public static final int search_button = 2131364360;
  public static final int search_close_btn = 2131364361;
  public static final int search_edit_frame = 2131364363;
  public static final int search_go_btn = 2131364365;
  public static final int search_mag_icon = 2131364372;
  public static final int search_plate = 2131364373;
  public static final int search_src_text = 2131364379;
  public static final int search_voice_btn = 2131364385;
  public static final int select_dialog_listview = 2131364421;
  public static final int selected = 2131364426;
  public static final int selection_type = 2131364445;
  /**
   * Given 2131364457 in the static block, between selection_type at 2131364445 and sharedValueSet
   * at 2131364519.
   */
  public static final int separator;
  public static final int sharedValueSet = 2131364519;
  public static final int sharedValueUnset = 2131364520;
  public static final int shortcut = 2131364542;
  public static final int sin = 2131364567;
  public static final int skipped = 2131364571;
  public static final int slide = 2131364572;
  public static final int snackbar_action = 2131364585;
  public static final int snackbar_text = 2131364586;
  public static final int south = 2131364604;
  public static final int spacer = 2131364609;
  public static final int special_effects_controller_view_tag = 2131364610;
  public static final int spline = 2131364619;
  public static final int split_action_bar = 2131364620;
  public static final int spread = 2131364622;
  public static final int spread_inside = 2131364623;
  public static final int spring = 2131364624;
  public static final int square = 2131364625;
  public static final int src_atop = 2131364626;
  public static final int src_in = 2131364627;
  public static final int src_over = 2131364628;
  public static final int standard = 2131364631;
  public static final int start = 2131364632;
  public static final int startHorizontal = 2131364633;
  public static final int startToEnd = 2131364634;
  public static final int startVertical = 2131364635;
  public static final int staticLayout = 2131364642;
  public static final int staticPostLayout = 2131364643;
  public static final int stop = 2131364662;
  public static final int stretch = 2131364664;
  /**
   * Given 2131364666 in the static block, between stretch at 2131364664 and submenuarrow at
   * 2131364672.
   */
  public static final int styleOptionsList;
  public static final int submenuarrow = 2131364672;
  public static final int submit_area = 2131364674;
  /**
   * tabMode sorts ahead of the three table fields below because 'M' (77) has a lower code than 'l'
   * (108).
   */
  public static final int tabMode = 2131364711;
  /**
   * This field, tableDimensions and tableGrid take the consecutive values 2131364725, 2131364726
   * and 2131364727 in the static block, all below tag_accessibility_actions at 2131364729.
   */
  public static final int tableCaption;
  public static final int tableDimensions;
  public static final int tableGrid;
  public static final int tag_accessibility_actions = 2131364729;
  public static final int tag_accessibility_clickable_spans = 2131364730;
  public static final int tag_accessibility_heading = 2131364731;
  public static final int tag_accessibility_pane_title = 2131364732;
  public static final int tag_on_apply_window_listener = 2131364734;
  public static final int tag_on_receive_content_listener = 2131364735;
  public static final int tag_on_receive_content_mime_types = 2131364736;
  public static final int tag_screen_reader_focusable = 2131364737;
  public static final int tag_state_description = 2131364738;
  public static final int tag_transition_group = 2131364740;
  public static final int tag_unhandled_key_event_manager = 2131364741;
  public static final int tag_unhandled_key_listeners = 2131364742;
  public static final int tag_window_insets_animation_callback = 2131364743;
  public static final int text = 2131364761;
  public static final int text2 = 2131364762;
  public static final int textSpacerNoButtons = 2131364769;
  public static final int textSpacerNoTitle = 2131364770;
  public static final int text_input_end_icon = 2131364777;
  public static final int text_input_error_icon = 2131364778;
  public static final int text_input_start_icon = 2131364780;
  public static final int textinput_counter = 2131364785;
  public static final int textinput_error = 2131364786;
  public static final int textinput_helper_text = 2131364787;
  public static final int textinput_placeholder = 2131364788;
  public static final int textinput_prefix_text = 2131364789;
  public static final int textinput_suffix_text = 2131364790;
  public static final int time = 2131364816;
  /**
   * Given 2131364822 in the static block, between time at 2131364816 and title at 2131364831; as
   * with date_picker, the shorter prefix name comes first.
   */
  public static final int time_picker;
  public static final int title = 2131364831;
  public static final int titleDividerNoCustom = 2131364836;
  public static final int title_template = 2131364851;
  public static final int toolContainer = 2131364867;
  /**
   * Given 2131364868 in the static block, one above toolContainer at 2131364867, which comes first
   * because 'C' sorts before 'b'.
   */
  public static final int toolbar;
  public static final int top = 2131364888;
  public static final int topPanel = 2131364890;
  public static final int touch_outside = 2131364904;
  public static final int transition_clip = 2131364908;
  public static final int transition_current_scene = 2131364909;
  public static final int transition_image_transform = 2131364910;
  public static final int transition_layout_save = 2131364911;
  public static final int transition_pause_alpha = 2131364912;
  public static final int transition_position = 2131364913;
  public static final int transition_scene_layoutid_cache = 2131364914;
  public static final int transition_transform = 2131364915;
  public static final int triangle = 2131364916;
  /**
   * The jump from triangle at 2131364916 to unchecked at 2131365124 is the widest gap near the end
   * of the list; no field here holds a value in between.
   */
  public static final int unchecked = 2131365124;
  public static final int uniform = 2131365126;
  public static final int unlabeled = 2131365132;
  public static final int up = 2131365137;
  public static final int vertical = 2131365214;
  public static final int vertical_only = 2131365215;
  public static final int view_offset_helper = 2131365233;
  public static final int view_transition = 2131365238;
  public static final int view_tree_lifecycle_owner = 2131365240;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365241;
  public static final int view_tree_saved_state_registry_owner = 2131365242;
  public static final int view_tree_view_model_store_owner = 2131365243;
  public static final int visible = 2131365245;
  public static final int visible_removing_fragment_view_tag = 2131365246;
  public static final int west = 2131365267;
  public static final int with_icon = 2131365272;
  public static final int withinBounds = 2131365273;
  public static final int wrap = 2131365282;
  public static final int wrap_content = 2131365283;
  public static final int wrap_content_constrained = 2131365284;
  public static final int wrapped_composition_tag = 2131365285;
  public static final int x_left = 2131365288;
  /**
   * Last field. A new field with an inline value becomes a compile-time constant at once. A new
   * blank one also needs exactly one assignment in the block below, or the class will not compile.
   */
  public static final int x_right = 2131365289;

  // Assigned here rather than inline, so these are not compile-time constants
  static {
    // Runs once, during class initialization, which the first read of any of the 23 blank fields
    // triggers; code that reads only inline constants does not trigger it, since those values are
    // already in its own compiled code. Java requires each blank static final to be assigned
    // exactly once on every path through this block, so leaving one out or assigning one twice is
    // a compile error.
    action_container = 2131361896;
    action_set = 2131361922;
    bottom_caption = 2131362240;
    cancelCaption = 2131362319;
    // Callers read these values from this class at run time, so changing a number here, such as
    // 2131362346 for cell, reaches every caller without recompiling it, unlike the inline fields
    // above.
    cell = 2131362346;
    closeStyleOptionsBtn = 2131362408;
    date_picker = 2131362579;
    design_bottom_sheet = 2131362626;
    // The order of these assignments does not matter, because none reads another field; they
    // follow the declaration order so a missing entry is easy to spot.
    editor = 2131362797;
    insertCaption = 2131363233;
    item_icon = 2131363262;
    item_icon_toggle = 2131363263;
    placeholderIcn = 2131364063;
    placeholderTxt = 2131364064;
    reminder_root_view = 2131364215;
    rootView = 2131364275;
    separator = 2131364457;
    styleOptionsList = 2131364666;
    // These three consecutive assignments match the consecutive declarations at the table fields
    // above, keeping the 2131364725 to 2131364727 run together.
    tableCaption = 2131364725;
    tableDimensions = 2131364726;
    tableGrid = 2131364727;
    time_picker = 2131364822;
    // Final assignment; after it runs, all 23 blank finals hold their values, and no code can
    // change them afterwards because they are final.
    toolbar = 2131364868;
  }
}
