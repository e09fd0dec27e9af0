/*
 * Defines a flat table of Int codes, one per named action, held in the companion object of an
 * interface that declares no members of its own. Nothing here runs; callers only read the values
 * by name, as ActionConstants.X. Codes are loosely grouped by feature, but the numbers follow
 * neither declaration order nor one range per feature, so one feature's codes can sit in several
 * distant blocks. Exactly three values are negative and one is zero; every other value is
 * positive.
 */
package com.zoho.sheet.android.data.workbook.constants

/**
 * Serves only as a namespace; there is nothing to implement, so referring to the constants never
 * requires implementing the interface.
 */
interface ActionConstants {
    /**
     * Being const, each value is copied into every place that uses it, so changing a number only
     * takes effect where the using code is built again. Across this list no value is repeated, so
     * a new code must take a number not listed here, or two actions become indistinguishable as
     * plain Ints.
     */
    companion object {
        /**
         * SUBMIT is the only code equal to zero.
         */
        const val SUBMIT = 0
        /**
         * OVERWRITE and the two mention codes are the only negative values, well apart from the
         * positive action range.
         */
        const val OVERWRITE = -999
        /**
         * Equals the negation of DISCUSSION_ADD (1000).
         */
        const val DISCUSSION_MENTION = -1000

        /**
         * Formatting codes run 1 to 10 but are not declared in numeric order: COLOR (7) and
         * TEXTCOLOR (8) appear after WIDTH (41), and BOLD is 38, not in this block. Do not infer
         * the next free number from neighbouring lines.
         */
        const val ITALIC = 1
        const val UNDERLINE = 2
        const val FONTFAMILY = 3
        const val FONTSIZE = 4
        const val VALIGN = 5
        const val HALIGN = 6
        const val WRAP = 9
        const val HEIGHT = 10
        const val WIDTH = 41
        const val COLOR = 7
        const val TEXTCOLOR = 8
        const val STRIKETHROUGH = 77
        /**
         * Border codes span 12 to 29, and no constant here takes 30. BORDER_ALL (25) is declared
         * before BORDER_BOTTOM (17), so the line order here is not the numeric order.
         */
        const val BORDER_NONE = 12
        const val BORDER_ALL = 25
        const val BORDER_BOTTOM = 17
        const val BORDER_TOP = 16
        const val BORDER_RIGHT = 14
        const val BORDER_LEFT = 13
        const val BORDER_TOP_BOTTOM = 18
        const val BORDER_LEFT_RIGHT = 15
        const val BORDER_OUTSIDE = 19
        const val BORDER_VERTICAL = 20
        const val BORDER_VERTICAL_OUTSIDE = 21
        const val BORDER_HORIZONTAL = 22
        const val BORDER_HORIZONTAL_OUTSIDE = 23
        const val BORDER_INSIDE = 24
        const val BORDER_BOTTOM_DOUBLE = 26
        const val BORDER_TOP_BOTTOM_DOUBLE = 27
        const val BORDER_TOP_BOTTOM_THICK = 28
        const val BORDER_BOTTOM_THICK = 29
        /**
         * CLEARSTYLES (31), CLEARALL (61) and CLEARFORMATS (174) are three separate codes, not
         * aliases.
         */
        const val CLEARSTYLES = 31
        const val CLEARCONTENTS = 32
        const val NUMBERFORMAT = 33
        const val BORDERS = 36
        const val MERGE_SPLIT = 37
        const val BOLD = 38
        const val INSERT_ROW = 42
        const val INSERT_COL = 43
        const val DELETE_ROW = 44
        const val DELETE_COL = 45
        /**
         * COMPUTE_SUM is 55 and AUTO_SUM is 155; the two differ by exactly 100 but are otherwise
         * unrelated entries.
         */
        const val COMPUTE_SUM = 55
        const val AUTO_SUM = 155
        const val FUNCTION_RECALCULATE = 156
        const val SYSTEMCLIP_PASTE = 51
        const val COPY_PASTE = 52
        const val CUT_PASTE = 53
        const val FILLSERIES = 54
        const val SORT = 60
        /**
         * The four merge variants take 149 to 152, apart from MERGE_SPLIT at 37.
         */
        const val MERGE_RANGE = 149
        const val MERGE_DOWN = 150
        const val MERGE_ACROSS = 151
        const val MERGE_AND_CENTER = 152
        const val FREEZE_PANES = 162
        const val UNFREEZE_PANES = 196
        const val UNDO = 163
        const val REDO = 164
        const val POST_DOC_LOAD = 177
        /**
         * Filter codes are split: 260, 261, 268, 274 and 645 here, while REMOVE_FILTER (262) and
         * GET_FILTER_DATA (263) are declared much further down.
         */
        const val CREATE_FILTER = 260
        const val APPLY_FILTER = 261
        const val APPLY_FILTER_ALL = 268
        const val APPLY_FILTER_READ_ONLY = 274
        const val FILTER_REAPPLY = 645
        /**
         * These seven take 167 to 173, with FORMAT_DATE (167) the lowest although it is declared
         * second.
         */
        const val FORMAT_CURRENCY = 168
        const val FORMAT_DATE = 167
        const val FORMAT_TEXT = 169
        const val FORMAT_COMMA = 170
        const val FORMAT_PERCENT = 171
        const val FORMAT_INCREMENT_DECIMAL = 172
        const val FORMAT_DECREMENT_DECIMAL = 173
        const val IMPORT_RANGE_ERROR = 429
        const val NAMEDRANGE_MODIFY = 138
        /**
         * The other named-range codes are 137 to 139; this read code alone sits in the five-digit
         * range.
         */
        const val READ_NAMED_RANGES = 10159

        const val USER_PRESENCE = 166
        const val KEY_NAVIGATION = 165
        const val COLOR_SCALES_APPLY = 752
        const val CONDITIONAL_FORMAT_APPLY = 238
        const val CONDITIONAL_FORMAT_READ_RANGE = 241
        const val CONDITIONAL_FORMAT_READ_SHEET = 242
        const val CONDITIONAL_FORMAT_READ_WORKBOOK = 243
        const val SORT_DETAILS = 195
        const val FILLSERIES_AUTO = 772

        /**
         * Discussion codes take 1000 to 1015, with no constant here at 1002.
         */
        const val DISCUSSION_ADD = 1000
        const val DISCUSSION_RESOLVE = 1005
        const val DISCUSSION_REOPEN = 1004
        const val DISCUSSION_LIKE = 1006
        const val DISCUSSION_UNLIKE = 1012
        const val DISCUSSION_DELETE = 1003
        const val DISCUSSION_UPDATE_RANGE_CONTENT = 1001
        const val DISCUSSION_ADD_REPLY = 1007
        const val DISCUSSION_UPDATE_REPLY = 1008
        const val DISCUSSION_LIKE_REPLY = 1010
        const val DISCUSSION_UNLIKE_REPLY = 1013
        const val DISCUSSION_DELETE_REPLY = 1009
        /**
         * Equals the negation of DISCUSSION_ADD_REPLY (1007), just as DISCUSSION_MENTION negates
         * DISCUSSION_ADD.
         */
        const val DISCUSSION_REPLY_MENTION = -1007
        const val DISCUSSION_UPDATE_SHAREDUSERS = 1014
        const val DISCUSSION_GET = 1011
        const val DISCUSSION_UPDATE_DOC_CLOSEDTIME = 1015
        const val INC_TEXT_INDENT = 10052
        const val DEC_TEXT_INDENT = 10053
        const val DATA_FROM_PICTURE = 783
        const val PASTESPECIAL_FORMATS = 148
        const val PASTE_FROM_CLIPBOARD = 661
        const val FORMATCELLS = 147
        const val MARK_AS_FINAL = 10095
        const val NUMBER_FORMAT_LIST = 10057
        const val NUMBER_FORMAT_PREVIEW = 10058
        const val NUMBER_FORMAT_APPLY = 10059
        const val VALIDATE_INPUT = 672
        const val PROPERTIES = 10076
        const val TEXT_ROTATE_BY_ANGLE = 10023
        const val DRIVE_STATUS = 10022
        /**
         * Filter-view codes take 2700 to 2708, but 2702 and 2706 are declared elsewhere, and
         * GET_THEMES (1112) is interleaved here while APPLY_THEME (1111) appears further down.
         */
        const val SET_DEFAULT_FILTER = 2700
        const val APPLY_DEFAULT_FILTER_VIEW = 2701
        const val MAP_FILTER_VIEW = 2703
        const val SAVE_FILTER_VIEW = 2704
        const val RENAME_FILTER_VIEW = 2705
        const val UPDATE_FILTER_VIEW = 2707
        const val GET_FILTER_VIEWS = 2708
        const val GET_THEMES = 1112
        const val DELETE_FILTER_VIEW = 2706
        const val ASSIGN_MACRO = 235
        const val NAMEDRANGE_ADD =137
        const val NAMEDRANGE_DELETE= 139
        const val SHEET_TABCOLOR=277
        const val SHEET_RENAME=102
        const val IMAGE_IN_CELLS=10112
        const val IGNORE_ERROR = 10114
        const val IMAGE_DISPLAY_MODE_CHANGE = 10115
        const val FORMAT_ERROR= 10113
        const val IMAGE_OVER_CELLS=10111
        const val CLEAR_SPILL_ERROR = 10121
        const val SELECT_SPILL_ERROR = 10143
        const val RICHTEXT_FORMAT_CLEAR = 10139
        const val REMOVE_DEFAULT_FILTER_VIEW=2702
        /**
         * Template codes lie in 8003 to 8013, yet GET_ORG_TEMPLATES and
         * UPDATE_LAST_VIEWED_USER_PRODUCT use 10078 and 10077.
         */
        const val COPY_PUBLIC_TEMPLATE = 8012
        const val LP_GET_PUBLIC_TEMPLATES = 8010
        const val GET_MY_TEMPLATES = 8003
        const val LP_GET_OWNED_SPREADSHEETS = 8006
        const val GET_ORG_TEMPLATES = 10078
        const val FETCH_LAST_VIEWED_USER_PRODUCT = 8013
        const val UPDATE_LAST_VIEWED_USER_PRODUCT = 10077
        /**
         * Pivot codes lie in 680 to 689; SHEET_VIEW (1281) is declared among them but lies outside
         * that range.
         */
        const val CREATE_PIVOT = 680
        const val REFRESH_PIVOT = 682
        const val SHEET_VIEW = 1281
        const val APPLYFILTER_PIVOT = 684
        const val MOVE_PIVOT = 686
        const val SORT_PIVOT = 687
        const val READ_PIVOT_FILTER_DATA = 689
        const val OPEN_ZIA_NEW = 9501
        const val APPLY_THEME = 1111
        /**
         * CHECKBOX codes 321 to 323 are followed numerically by HIDE_COLUMNS (324) and
         * UNHIDE_COLUMNS (325), which are declared below.
         */
        const val CHECKBOX_ADD = 321
        const val CHECKBOX_EDIT = 322
        const val CHECKBOX_CLEAR = 323
        /**
         * Table codes are split between 10073 and the 10132 to 10150 range, where
         * PREDICT_TABLE_RANGE (10132) also falls.
         */
        const val TABLE_CREATE = 10073
        const val TABLE_CREATE_CHECK = 10134
        const val TABLE_TOGGLE_HEADER_FOOTER = 10133
        const val TABLE_REMOVE = 10135
        const val TABLE_STYLE_CHANGE = 10136
        const val TABLE_RESIZE = 10148
        const val TABLE_PROPERTIES_CHANGE = 10150
        const val PREDICT_TABLE_RANGE = 10132
        /**
         * Sheet operations mostly take 99 to 104, with SHEET_DUPLICATE at 768 and SHEET_TABCOLOR
         * at 277.
         */
        const val SHEET_ZOOM = 291
        const val SHEET_INSERT = 104
        const val SHEET_MOVE = 101
        const val SHEET_COPY = 99
        const val SHEET_DUPLICATE=768
        const val SHEET_VISIBLE=103
        const val SHEET_REMOVE=100
        const val SAVE_RTL_SHEET = 888
        const val SET_VISIBILITY=111
        const val UNHIDE_ROWS=110
        const val HIDE_ROWS=109
        const val UNHIDE_COLUMNS=325
        const val HIDE_COLUMNS=324
        const val HIDE_GRID=245
        const val SHOW_GRID=246
        const val CONDITIONAL_FORMAT_DELETE=240
        const val CONDITIONAL_FORMAT_EDIT=239
        const val HCLOSE_DOCUMENT=904
        /**
         * These eight take 113 to 120 and are distinct from the 12 to 29 border codes above.
         */
        const val BORDER_ALL_LEFT=113
        const val BORDER_ALL_RIGHT=114
        const val BORDER_ALL_TOP=115
        const val BORDER_ALL_BOTTOM=116
        const val BORDER_DIAGONAL_DOWN=117
        const val BORDER_DIAGONAL_UP=118
        const val BORDER_INSIDE_VERTICAL=119
        const val BORDER_INSIDE_HORIZONTAL=120
        /**
         * Insert copy and cut codes take 121 to 124, one per row or column variant.
         */
        const val INSERT_COPY_ROW=121
        const val INSERT_COPY_COLUMN=122
        const val INSERT_CUT_ROW=123
        const val INSERT_CUT_COLUMN=124
        const val ALIGN=905
        /**
         * Find codes take 250 to 254, plus FIND_IN_RANGE at 290; the replace codes continue at 255
         * and 256.
         */
        const val FIND_IN_WORKBOOK = 250
        const val FIND_IN_SHEET = 251
        const val FIND_IN_ROW = 252
        const val FIND_IN_COL = 253
        const val FIND = 254
        const val FIND_IN_RANGE = 290
        const val REPLACE = 255
        const val REPLACE_ALL = 256
        /**
         * These four take 673 to 676 in declaration order.
         */
        const val INSERT_CELL_LEFT = 673
        const val INSERT_CELL_TOP = 674
        const val DELETE_CELL_RIGHT = 675
        const val DELETE_CELL_BOTTOM = 676
        /**
         * Separate from VALIDATE_INPUT (672), declared above.
         */
        const val VALIDATE_INPUT_CF = 679
        const val REMOVE_FILTER = 262
        const val GET_FILTER_DATA = 263
        const val CLEARALL = 61
        const val CLEARFORMATS = 174
        const val HYPERLINK = 56
        const val CELL_COMMENT = 57
        const val COPY_PASTE_CONTENT = 767

        /**
         * Data-validation codes take odd numbers from 663 upward, but not in steps of two
         * throughout: 663, 664, 667, 669, 671.
         */
        const val DATA_VALIDATION_APPLY = 663
        const val DATA_VALIDATION_READLIST = 664
        const val DATA_VALIDATION_CLEAR = 667
        const val DATA_VALIDATION_READWORKBOOK = 669
        const val DATA_VALIDATION_READRANGE = 671

        /**
         * Picklist codes take 10025 to 10033, with no constant here at 10026.
         */
        const val PICKLIST_CREATE = 10025
        const val PICKLIST_ORDER = 10027
        const val PICKLIST_EDIT = 10028
        const val PICKLIST_REMOVE = 10029
        const val PICKLIST_READ = 10030
        const val PICKLIST_MANAGE = 10031
        const val PICKLIST_EMPTY_REMOVE = 10032
        const val PICKLIST_INTERSECTION = 10033

        /**
         * The eight lock and protection codes take 282 to 289 without a gap.
         */
        const val LOCK_RANGE = 282
        const val UNLOCK_RANGE = 283
        const val LOCK_SHEET = 284
        const val UNLOCK_SHEET = 285
        const val READ_PROTECTED_RANGES = 286
        const val PROTECT_RANGE_DIALOG = 287
        const val LOCK_MULTIPLE = 288
        const val READ_PROTECTED_SHEETS = 289

        //insert images
        const val INSERT_IMAGE = 200
        /**
         * Image codes lie in 200 to 218, with CLONE_IMAGE at 214 declared separately.
         */
        const val DELETE_IMAGE = 204
        const val RESIZE_IMAGE = 203
        const val MOVE_IMAGE = 202
        const val REPLACE_IMAGE = 218

        /**
         * The push register and unregister codes are consecutive: 10015 and 10016.
         */
        const val PUSH_NOTIFICATION_REGISTER = 10015
        const val PUSH_NOTIFICATION_UNREGISTER = 10016
        const val FETCH_PUBLISH_DATA = 900
        const val GET_WMS_USER = 2002
        const val SAVEAS_NEW_DOCUMENT = 213
        const val SAVE_TO_MYACCOUNT = 212
        const val RENAME_DOCUMENT=210
        const val EXPORT_DOCUMENT = 270
        const val CLONE_IMAGE=214
        /**
         * Button codes take 231 to 236, with ASSIGN_MACRO (235) filling the slot between
         * RENAME_BUTTON and DELETE_BUTTON.
         */
        const val DELETE_BUTTON = 236
        const val MOVE_BUTTON = 232
        const val RENAME_BUTTON = 234
        const val CLONE_BUTTON = 231
        const val RESIZE_BUTTON = 233
        const val CELLSTYLES_DEFINITION = 901
        const val DRAG_DROP = 908

        /**
         * Chart codes are spread over 70 to 75, 650 to 696, 1122, 6000 to 6005 and 10060.
         */
        const val CHART = 70
        const val CHART_REGENERATE = 71
        const val CHART_DATACHANGE = 72
        const val CHART_DELETE = 73
        const val CHART_MOVE = 74
        const val INSERT_CHART = 75
        const val CHART_RESIZE = 650
        const val EDIT_CHART = 652
        const val CHART_DETAILS = 695
        const val CHART_PREVIEW = 696
        const val CHART_QUICK_EDIT = 1122
        const val CHART_CELL_REF = 6000
        const val CHART_QUICK_STYLE = 6001
        const val CHART_MOVE_TO_NEW_SHEET = 6002
        const val CHART_COPY_STYLE = 6003
        const val CHART_PASTE_STYLE = 6004
        const val GET_RECOMMENDATION = 6005
        const val CHART_GET_OPTIONS = 10060

        /**
         * This block takes 9000 to 9010, with no constant here at 9005 or 9006; OPEN_ZIA_NEW at
         * 9501 is declared further up.
         */
        const val ZIA_OPEN = 9000
        const val ZIA_CLOSE = 9003
        const val ZIA_SYNC = 9001
        const val ZIA_REFRESH = 9002
        const val ZIA_SAVE = 9004
        const val DETECT_TABLE = 9007
        const val ZIA_RECOMMEND_QUERIES = 9008
        const val ZIA_RESET = 9009
        const val ZIA_FILTER_HEADER = 9010
        const val NL_QUERY = 890
        const val FETCH_DECLARATIVE_TABLE = 697
        const val HJOIN_COLLAB = 903
        const val REPEAT_ACTION = 129
        const val FETCH_DATA = 902
        const val SYNC_CHECK = 455

        /**
         * Server clip codes take 759 to 766 without a gap; COPY_PASTE_CONTENT (767) and
         * SHEET_DUPLICATE (768) follow them numerically.
         */
        const val SERVERCLIP_COPY_SHEET = 759
        const val SERVERCLIP_COPY_RANGE = 760
        const val SERVERCLIP_CUT_RANGE = 761
        const val SERVERCLIP_PASTE_SHEET = 762
        const val SERVERCLIP_PASTE_RANGE = 763
        const val SERVERCLIP_PASTE_SHEET_CANCEL = 764
        const val SERVERCLIP_REMOVE = 765
        const val SERVERCLIP_GET_REFSHEETS = 766

        const val RUN_MACRO = 181
        /**
         * These two sit next to COLOR_SCALES_APPLY (752), while the other conditional-format codes
         * use 238 to 243.
         */
        const val CONDITIONAL_FORMAT_CLEAR_RULE=754
        const val CONDITIONAL_STYLE_REORDER=753
    }
}
