/*
 * Defines fixed string tags for the elements of the search screen, grouped by area: recent
 * searches, the top and search bars, the filter bottom sheets, the date pickers, the loader, the
 * empty state, the more sheet and the result items. The object has no logic, and each member is a
 * const val whose string is inlined into callers at compile time. Unlike the internal constant
 * objects beside it, the object is public, so code outside this module can reference it. Values
 * are usually the constant name in lower case, with exceptions noted below.
 */
package com.zoho.work.drive.kit.core.utils.constants

object SearchTestTags {

    /**
     * The two screen-level tags differ only by the recent_ prefix, so a substring match on
     * search_screen finds both.
     */
    const val SEARCH_SCREEN = "search_screen"
    const val RECENT_SEARCH_SCREEN = "recent_search_screen"


//    Recent Search

    const val RECENT_SEARCH_CLEAR_BUTTON = "recent_search_clear_button"
    const val RECENT_SEARCH_ITEM_CONTAINER = "recent_search_item_container"
    const val RECENT_SEARCH_ITEM_TEXT = "recent_search_item_text"
    const val RECENT_SEARCH_ITEM_ICON = "recent_search_item_icon"
    const val RECENT_SEARCH_ITEM_DELETE_BUTTON= "recent_search_item_delete_button"
    const val RECENT_SEARCH_TITLE_TEXT = "recent_search_title_text"


    // Lazy lists
    const val LAZY_SNAP_SHOT_LIST = "LazySnapShotList"
    const val LAZY_LIST_STATE_KEY = "LazyListStateKey"
    const val LAZY_LIST_LAST_ITEM = "lazy_list_last_item"

    // Top Bar
    const val SEARCH_SCREEN_TOP_BAR = "search_screen_top_bar"
    const val SEARCH_SCREEN_BACK_BUTTON = "search_screen_back_button"

    // Search Bar
    const val SEARCH_SCREEN_SEARCH_BAR_CONTAINER = "search_screen_search_bar_container"
    const val SEARCH_SCREEN_SEARCH_BAR_TEXT_FIELD = "search_screen_search_bar_text_field"
    const val SEARCH_BAR_CLEAR_ICON_BUTTON = "search_bar_clear_icon_button"

    const val SEARCH_INSIDE_FOLDER_CLOSE_ICON = "search_inside_folder_close_icon"

    /**
     * The advance-filter button, its icon and its text have separate tags, so each part can be
     * addressed on its own.
     */
    const val SEARCH_SCREEN_ADVANCE_FILTER_BUTTON= "search_screen_advance_filter_button"
    const val SEARCH_SCREEN_ADVANCE_FILTER_BUTTON_ICON = "search_screen_advance_filter_button_icon"
    const val SEARCH_SCREEN_ADVANCE_FILTER_BUTTON_TEXT = "search_screen_advance_filter_button_text"

    //Filter Bottom Sheet
    // Bottom Sheet
    const val BOTTOM_SHEET_ITEM = "bottom_sheet_item"
    const val BOTTOM_SHEET_ITEM_ICON = "bottom_sheet_item_icon"
    const val BOTTOM_SHEET_ITEM_SELECTED_ICON = "bottom_sheet_item_selected_icon"
    const val BOTTOM_SHEET_ITEM_NAME = "bottom_sheet_item_name"

    // File type filter bottom sheet
    const val FILE_TYPE_FILTER_BOTTOM_SHEET_HEADER = "file_type_filter_bottom_sheet_header"
    const val FILE_TYPE_FILTER_BOTTOM_SHEET_CONTENT = "file_type_filter_bottom_sheet_content"

    // Location filter bottom sheet
    const val LOCATION_FILTER_BOTTOM_SHEET_HEADER =
        "location_filter_bottom_sheet_header"
    const val LOCATION_FILTER_BOTTOM_SHEET_CONTENT =
        "location_filter_bottom_sheet_content"



    /**
     * TEAM_HEADER_CONTAINER and TEAM_HEADER hold exactly the same strings as
     * TEAM_FOLDER_HEADER_CONTAINER and TEAM_FOLDER_HEADER below. Either pair therefore names the
     * same element, and a lookup by that string cannot tell the pairs apart.
     */
    const val LOCATION_FILTER_BOTTOM_SHEET_TEAM_HEADER_CONTAINER =
        "location_filter_bottom_sheet_team_folder_header_container"
    const val LOCATION_FILTER_BOTTOM_SHEET_TEAM_HEADER =
        "location_filter_bottom_sheet_team_folder_header"

    const val LOCATION_FILTER_BOTTOM_SHEET_ORG_FOLDER_HEADER_CONTAINER =
        "location_filter_bottom_sheet_org_folder_header_container"
    const val LOCATION_FILTER_BOTTOM_SHEET_ORG_FOLDER_HEADER =
        "location_filter_bottom_sheet_org_folder_header"

    const val LOCATION_FILTER_BOTTOM_SHEET_SPECIFIC_TEAM_FOLDER_HEADER_CONTAINER =
        "location_filter_bottom_sheet_specific_team_folder_header_container"
    const val LOCATION_FILTER_BOTTOM_SHEET_SPECIFIC_TEAM_FOLDER_HEADER =
        "location_filter_bottom_sheet_specific_team_folder_header"

    const val LOCATION_FILTER_BOTTOM_SHEET_TEAM_FOLDER_HEADER_CONTAINER =
        "location_filter_bottom_sheet_team_folder_header_container"
    const val LOCATION_FILTER_BOTTOM_SHEET_TEAM_FOLDER_HEADER =
        "location_filter_bottom_sheet_team_folder_header"

    // Location filter specific team folder bottom sheet
    const val LOCATION_FILTER_SPECIFIC_TEAM_FOLDER_BOTTOM_SHEET_HEADER =
        "location_filter_specific_team_folder_bottom_sheet_header"
    const val LOCATION_FILTER_SPECIFIC_TEAM_FOLDER_BOTTOM_SHEET_CONTENT =
        "location_filter_specific_team_folder_bottom_sheet_content"

     //Date filter bottom sheet
    const val DATE_FILTER_BOTTOM_SHEET_HEADER =
        "date_filter_bottom_sheet_header"
    const val DATE_FILTER_BOTTOM_SHEET_CONTENT =
        "date_filter_bottom_sheet_content"

    // Search By filter bottom sheet
    const val SEARCH_BY_FILTER_BOTTOM_SHEET_HEADER =
        "search_by_filter_bottom_sheet_header"
    const val SEARCH_BY_FILTER_BOTTOM_SHEET_CONTENT =
        "search_by_filter_bottom_sheet_content"

    // Date Picker
    const val SEARCH_DATE_PICKER = "search_date_picker"
    const val SEARCH_DATE_PICKER_CLOSE_ICON = "search_date_picker_close_icon"
    const val SEARCH_DATE_PICKER_DONE_TEXT = "search_date_picker_done_text"
    const val SEARCH_DATE_PICKER_CLOSE_ICON_BUTTON = "search_date_picker_close_icon_button"
    const val SEARCH_DATE_PICKER_DONE_TEXT_BUTTON = "search_date_picker_done_text_button"
    const val SEARCH_DATE_RANGE_PICKER = "search_date_range_picker"
    // Loader
    const val SEARCH_LOADER= "search_loader"

    // Empty Screen
    const val SEARCH_EMPTY_SCREEN= "search_empty_screen"
    const val SEARCH_EMPTY_SCREEN_ZIA_SEARCH_TEXT= "search_empty_screen_zia_search_text"
    const val SEARCH_EMPTY_SCREEN_TEXT= "search_empty_screen_text"
    const val SEARCH_EMPTY_SCREEN_NO_FILES_ANIMATION= "search_empty_screen_no_files_animation"


    // Filters

    const val SEARCH_FILTERS_LAZY_ROW = "search_filters_lazy_row"

    // More Bottom Sheet

    const val MORE_BOTTOM_SHEET_HEADER_CONTAINER = "more_bottom_sheet_header_container"
    const val MORE_BOTTOM_SHEET_HEADER_ICON = "more_bottom_sheet_header_icon"
    const val MORE_BOTTOM_SHEET_HEADER_TITLE = "more_bottom_sheet_header_title"
    const val MORE_BOTTOM_SHEET_CONTENT = "more_bottom_sheet_content"

    // Search Result List

    const val SEARCH_RESULT_LIST_LAZY_COLUMN = "search_result_list_lazy_column"

    // Search Result Item

    const val SEARCH_RESULT_ITEM_CONTAINER = "search_result_item_container"
    const val SEARCH_RESULT_ITEM_IMAGE = "search_result_item_image"
    const val SEARCH_RESULT_ITEM_FILE_NAME = "search_result_item_file_name"
    const val SEARCH_RESULT_ITEM_DRAFTED_FILE_TAG = "search_result_item_drafted_file_tag"
    const val SEARCH_RESULT_ITEM_FOOTER_TEXT = "search_result_item_footer_text"
    const val SEARCH_RESULT_ITEM_TIME_TEXT = "search_result_item_time_text"
    const val SEARCH_RESULT_ITEM_MORE_ICON = "search_result_item_more_icon"
}
