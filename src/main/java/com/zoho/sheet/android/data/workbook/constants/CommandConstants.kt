/*
 * Holds the integer keys that name command families and the fields inside them, as compile-time
 * Int constants in the companion object of an interface, so callers read them as
 * CommandConstants.NAME without any instance. Each entry is a const val, so the Kotlin compiler
 * copies the number into every use site; a changed value reaches other modules only after they are
 * recompiled. Values mostly rise in the order they are declared, but they skip numbers and some
 * numbers are shared by two names. Treat the set as a lookup of named numbers, not as a dense
 * range or an enum.
 */
package com.zoho.sheet.android.data.workbook.constants

/**
 * The interface declares no abstract members; all of its content sits in the companion object, so
 * it serves only as a namespace for the keys below.
 */
interface CommandConstants {
    // ---------------command family keys and values-------------------------
    companion object {

        /**
         * The keys from PERSISTED_POSITIONS through META_DEFINITION take every value from 1 to 44
         * with no gaps and no repeats, so each number in this block belongs to exactly one name.
         */
        const val PERSISTED_POSITIONS = 1
        const val USED_CURSORS = 2
        const val ACTION_IDENTIFIER = 3
        const val ARRAY_FORMULAS = 4
        const val CELL_COMMENTS = 5
        const val CELL_STYLES = 6
        const val ROW_DATA = 7
        const val COLUMN_DATA = 8
        const val FORMULA_CELLS = 9
        const val MERGE_CELLS = 10
        const val HIDDEN_ROWS = 11
        const val HIDDEN_COLS = 12
        const val FREEZE_PANES = 13
        const val ROW_SHIFT = 14
        const val COLUMN_SHIFT = 15
        const val NAMED_RANGE = 16
        const val NAMED_RANGE_ADD = 17
        const val NAMED_RANGE_DELETE = 18
        const val NAMED_RANGE_MODIFY = 19
        const val NAMED_RANGE_LIST = 20
        const val WORKSHEETS = 21
        const val ACTIVESHEET_NAME = 22
         const val DOCUMENT_META = 23
         const val DOCUMENT_NAME = 24
         const val RESOURCE_ID = 25
         const val DOCUMENT_ID = 26
         const val DOC_SETTINGS = 27
         const val FORM_RANGE = 28
         const val PIVOT = 29
         const val OLE_DATA = 30
         const val ROW_HEADERS = 31
         const val COLUMN_HEADERS = 32
         const val USERS_METAINFO = 33
         const val ZUID = 34
         const val ASSOCIATED_SHEET_NAME = 35
         const val FOCUS = 36
        const val  ACTIVE_CELL = 37
        const val FOCUS_TYPE = 38
        const val FOCUS_RANGE_ARY = 39
        const val CELLSTYLES_DEFINITION = 40
        const val ACTIVE_INFO = 41
        const val ACTIVE_RANGES = 42
        const val IS_NEW_CLIENT_RESPONSE = 43
        const val META_DEFINITION = 44
        /**
         * ADD, MODIFY and REMOVE take 45 to 47, directly after the block above.
         */
        const val ADD = 45
        const val MODIFY = 46
        const val REMOVE = 47
        /**
         * Declaration order differs from value order here: DELETE is 49 and INSERT is 48. Code
         * should compare by name and never rely on position in this list.
         */
        const val DELETE = 49
        const val INSERT = 48
        const val OPERATION_TYPE = 50
        const val SHIFT_MODE = 51
        const val MOVE = 52
        const val RENAME = 53
        const val TABCOLOR = 54
        const val ROW = 55
        const val COLUMN = 56
        const val SYNC_STYLES = 57
        const val ROW_HEADERS_DEFINITION = 58
        const val COLUMN_HEADERS_DEFINITION = 59
        const val NEWLY_CREATED_STYLES = 60
        const val RANGE_LIST = 61
        const val FILTER_RANGE = 62
        const val FILTERED_ROWS = 63
        const val FILTER_DETAILS = 64
        const val FILTER_CRITERIA_APPLIED_COLS = 65
        const val RECONSTRUCT_FILTER_ICONS = 66
        const val TOGGLE_FILTER = 67
        const val COPY_TO_CLIP = 68
        const val COLUMN_LEVEL_CELLSTYLES = 69
        const val SYNC_CELL_STYLES = 70
        const val SYNC_ROW_STYLES = 71
        const val SYNC_COL_STYLES = 72
        const val ZOOM = 73
        const val CONDITIONALFORMAT = 74
        const val DATAVALIDATION = 75
        const val META = 76
        const val SHEET_META = 77
        const val CELL_META = 78
        const val SYNC = 79
        const val APPEND = 80
        const val DATA = 81
        const val TYPE = 82
        const val RESIZE = 83
        const val FAULTY = 84
        const val CELLS = 85
        const val RANGES = 86
        const val DATAVALIDATION_MESSAGE = 87
        const val IS_STOPEDIT = 88
        const val ERRORMSG = 89
        const val CELL_INDEX = 90
        const val IS_SERVER_ACTION = 91
        const val DATA_HEADER = 92
        const val LAST_EXECUTED_ACTION_ID = 93
        const val LAST_SAVED_ID = 94
        const val EXECUTED_ACTION_ID = 95
        const val DIRECT_UPDATE = 96
        const val RSID = 97
        /**
         * The four cell insert and delete directions take the consecutive values 98 to 101, in the
         * order top, left, bottom, right.
         */
        const val INSERT_CELL_TOP = 98
        const val INSERT_CELL_LEFT = 99
        const val DELETE_CELL_BOTTOM = 100
        const val DELETE_CELL_RIGHT = 101
        const val PROTECTED_RANGES = 102
        const val PROTECTED_SHEETS = 103
        const val ERROR = 104
        const val FORM_RID = 105
        const val FORM_SHEETS = 106
        const val SOURCE = 107
        const val TARGET = 108
        const val ISEDITABLE = 109
        const val ISSHARABLE = 110
        const val APPLIED_COND_STYLE_NAME = 111
        const val LAST_SAVED_TIME = 112
        const val MAX_USED_CELL = 113
        const val IS_REVERT_VERSION = 114
        const val IS_CONTAINS_OLEOBJ = 115
        const val DOCUMENT_SERVED_STATE = 116
        const val HIDE_GRID = 117
        const val VERSION = 118
        const val CSRF = 119
        const val DOC_CTX_INFO = 120
        const val REBRAND_INFO = 121
        const val USER_INFO = 122
         const val BUILD_VERSION = 123
          const val CSRF_PARAM_NAME=  124
        const val CSRF_TOKEN = 125
         const val CTX_PATH = 126
        const val  ACCESS_IDENTITY = 127
         const val DOCUMENT_CTX_PATH = 128
        const val  LOGIN_NAME = 129
         const val  EMAIL_ID = 130
         const val REBRAND_PROPERTIES = 131
        const  val VERSION_NUMBER = 132
         const val FULL_NAME = 133
        const val LOADING_INFO = 134
        const  val CHECK_BOX = 135
        const  val IMAGE = 136
         const val ISSCRATCH = 137
         const val SERVERCLIP = 138
         const val USER_META = 139
        const val COLORSCALE = 140
        const val CHART = 141
        const val CHART_DETAILS = 142
        const val THOUSAND_SEPERATOR = 143
        const val DECIMAL_SEPERATOR = 144
        const val LANGUAGE = 145
        const val COUNTRY = 146
        const val FORMATTYPE = 147
        const val FORMATSTRING = 148
        const val REGIONALTYPE = 149
         const val DECIMALS = 150
         const val LEADINGZEROES = 151
         const val ISGROUPINGUSED = 152
         const val DATEFMRT = 153
         const val ISCUSTOM = 154
         const val NEGATIVEFRMT = 155
         const val SYMBOL = 156
         const val FRACTION_DIGITS = 157
         const val TIMEFMRT = 158
         const val DOC_POINTER = 159

        /**
         * SPREADSHEET_SETTINGS takes 160 and resumes the unbroken run that ended at DOC_POINTER
         * with 159.
         */
        const val SPREADSHEET_SETTINGS =  160

        const val DATE = 161
        const val FORMAT_DATE = 162
        const val TIME = 163
        const val DATETIME = 164
        const val DEFAULT_DATETIME =  165
        const val TIME_DURATION = 166
         const val CURRENCY = 167
         const val CURRENCYSYMBOL = 168
        const val  LOCALUTILCURSYMBOLS = 169
         const val CURRENCYSYMBOL_HTML = 170
        const val  CURRENCYNAME = 171
        const val  WORKBOOKLOCALE = 172
        const val SPREADSHEET_PROPERTIES = 173
       const val  DOCUMENT_OWNER = 174
         const val TOPVERSION = 175
        const val DOC_CREATED_TIME = 176
        const val DOC_LAST_OPENED_TIME = 177
        const val RECENTLY_MODIFIED_BY = 178
        const val RECENT_MODIFICATION_TIME = 179
        const val SHARED_DETAILS = 180
        const val PUBLISHED_TO = 181
        const val PUBLISHED_AS = 182
        const val PUBLISHED_VIEWS = 183
        const val SHARED_TO = 184
        const val IMAGE_ZINDEX = 185
        const val IMAGE_HEIGHT = 186
        const val IMAGE_WIDTH = 187
        const val IMAGE_ROW = 188
         const val IMAGE_COLUMN = 189
         const val IMAGE_ROW_DIFF = 190
         const val IMAGE_COL_DIFF = 191
        const val IMAGE_NAME = 192
         const val IMAGE_STYLE_NAME = 193
         const val IMAGE_TEXT_STYLE_NAME = 194
         const val IMAGE_URL = 195
        const val IMAGE_TITLE = 196
         const val IMAGE_DESC = 197
        const val IMAGE_HYPERLINK = 198
         const val IMAGE_ACTUAL_HEIGHT = 199
         const val IMAGE_ACTUAL_WIDTH = 200
        const val IMAGE_ID = 201
        /**
         * EDIT and CHART_EDIT both hold 202, so a test against either one matches the same number.
         * In a when that lists both, the first matching branch wins.
         */
        const val EDIT = 202
        const val CHART_EDIT = 202
        const val MERGE_ACROSS = 203
        const val IMAGE_SOURCE_ID = 204
        /**
         * The sequence skips numbers from here on. Nothing in this block uses 205, 207 or 208, for
         * example.
         */
        const val MAX_USED_CELLFORMAT = 206
        const val IMPORT_AS_NEWSHEET = 209
        const val ICONSET = 212
        const val PUBLISH = 215
        const val PUBLISH_TYPE = 216
         const val ALLOW_EXPORT = 217
        const val SHOW_FORMULAS = 218
        const val DOCUMENT_LOCALE = 219
        const val TIME_ZONE = 221
        const val SHEET_DIRECTION = 222
        const val IS_USER_ACTION= 223
        const val APPLIED_COND_STYLE = 224
        /**
         * ISDOCOWNER and DOC_OWNER both hold 225, so they are the same key under two names.
         * DOCUMENT_OWNER, at 174, is a separate number.
         */
        const val ISDOCOWNER= 225
        const val DOC_OWNER = 225
        const val DATE_SEPARATOR = 226
        const val DEAULT_LOCALE_DATE_FORMAT= 227
        const val FIND_ALL_COUNT = 228
        const val RANGE_HIGHLIGHT = 229
        const val SYNC_RESPONSE = 230
        const val USER_NOTIFICATION= 231
        const val MACRO_ERROR = 233
        const val MACRO = 235
        const  val BUTTON = 236
        const val SHARE_META = 237
        const val SHARE_TYPE = 238
        const val SHARE_INFO = 239
        const val EDIT_GROUP = 241
        const val SPARKLINE = 242
        const val GROUP = 243
        const val UNDO = 244
        const val EXTREMES = 245
        const val DISCUSSION = 246
        const val DELUGE_FUNCTIONS = 247
        /**
         * HIDE_SHEETS (250) is declared before PASTE_RANGE (249), so the listing is out of numeric
         * order here as well.
         */
        const val HIDE_SHEETS = 250
        const val PASTE_RANGE = 249
        const val UNHIDE_SHEETS = 251
        const val ZIA = 254
        const val ZIA_REPLACE= 255
        const val DELETE_REPLY = 256
        const val DISCUSSION_LIKE = 257
        const val DISCUSSION_UNLIKE = 258
        const val DISCUSSION_LIKE_REPLY = 259
        const val DISCUSSION_UNLIKE_REPLY = 260
        const val ZIA_RECOMMEND_QUERY = 264
        const val UPDATE = 265
        /**
         * USER_ID is 279, declared between 265 and 266. The discussion and user keys below are
         * interleaved by value, not grouped.
         */
        const val USER_ID = 279
        const val CHART_MODIFY = 266
        const val FORCED_REFRESHTILE = 269
        const val INSERT_SHEETS = 268
        const val DISCUSSION_ID = 272
        const val DISCUSSION_USER_ID = 273
        const val DISCUSSION_MESSAGE = 274
        const val ACTION_TYPE = 275
        const val DISCUSSION_MSG_UNREAD = 276
        const val DISCUSSION_OWNER = 277
        const val USER_NAME = 280
        const val ALL = 278
        const val DISCUSSION_STATE = 281
        const val LIKES = 282
        const val REPLY = 283
        const val UNIQUE_TABID = 287
        const val REPLACE_POSITION = 288
        const val REPLACE_CHARACTER = 290
        const val SERVERCLIP_INFO = 292
        /**
         * SHARE_USER_INFO is 270 even though it is declared after keys numbered in the 290s.
         */
        const val SHARE_USER_INFO = 270
        const val IS_COMMENTABLE = 294
        const val SHEET_VIEW = 298
        const val PICKLIST_ID = 299
        /**
         * The picklist keys run from 299 to 310 but leave out 303.
         */
        const val PICKLIST_DISPLAY = 300
        const val PICKLIST_VALUE = 301
        const val PICKLIST_STYLE = 302
        const val PICKLIST_ITEM_ID = 304
        const val PICK_LIST = 305
        const val PICKLIST_LISTS = 306
        const val PICKLIST_REORDER = 307
        const val PICKLIST_NAME = 308
        const val PICKLIST_DELETE = 309
        const val PICKLIST_DEFAULT = 310
        const val NUMBER_FORMAT_PREFIX = 311
        /**
         * FORMATCELLS_REGIONAL, FORMATCELLS_CUSTOM and REPLACE_ALL_COUNT reuse 300, 301 and 302
         * from PICKLIST_DISPLAY, PICKLIST_VALUE and PICKLIST_STYLE. A number alone does not tell
         * these names apart; only the command family it arrives in does.
         */
        const val FORMATCELLS_REGIONAL = 300
        const val FORMATCELLS_CUSTOM = 301
        const val REPLACE_ALL_COUNT = 302
        const val NUMBER_FORMAT_SUFFIX = 312
        const val TABLE_PROPERTIES = 314
        const val DOCUMENT_STATUS = 325
        const val IS_TEAM_RESOURCE = 323
        const val WORKBOOK_IMAGES = 324
        const val ALLOW_COPY = 326
        /**
         * WORKBOOK_IMAGE_ID holds 350, the same number as MAX_ROWS further down, so the two names
         * match the same key.
         */
        const val WORKBOOK_IMAGE_ID = 350
        const val FONTFAMILYLIST = 336
        const val USER_FONTLIST = 335
        const val HEX_COLOR = 339
        const val SELECTED_THEME_COLOR = 340
        const val TINT = 341
        const val TEXT_COLOR = 342
        const val BG_COLOR = 343
        const val THEME = 344
        const val THEME_COLORS = 345
        const val THEME_FONTS = 346
        const val SHEET_IMAGE_ID = 338
        const val MAX_COLS = 349
        /**
         * MAX_ROWS is 350 and MAX_COLS is 349, so the column bound is the lower of the two
         * numbers.
         */
        const val MAX_ROWS = 350
        const val CELLSTYLES_DEFINITION_NEW = 348
        /**
         * TEXTSTYLES_DEFINITION jumps to 402 while its neighbours stay in the 340s and 350s.
         */
        const val TEXTSTYLES_DEFINITION = 402
        const val TABLE_EXPANSION  = 353
        const val TABLE_STYLE_NAME  = 354
        /**
         * The four publish view flags count downward as declared, from 374 to 371.
         */
        const val IS_SHEET_PUBLISH = 374
        const val ALLOW_INTERACTIONS = 373
        const val HIDE_FORMULABAR  = 372
        const val HIDE_HEADERS = 371
        const val TABLE_ID = 520
        const val TABLES = 521
        /**
         * The lock and final-mark keys start at 1000, well above every other key in this file
         * except the pivot keys. FINAL_INFO (1002) is declared after FINAL_STATUS (1003).
         */
        const val LOCKED_BY = 1000
        const val LOCKED_USER_ZUID = 1001
        const val FINAL_STATUS = 1003
        const val FINAL_INFO = 1002
        const val FINAL_MARKED_USERNAME = 1004
        const val FINAL_MARKED_ZUID = 1005

        const val FINAL_MARKED_TIMESTAMP = 1006
        /**
         * The pivot keys sit at 2901 and 2902, the highest values in this file.
         */
        const val PIVOT_ICONSET = 2901
        const val PIVOT_STYLE_DEF = 2902


        /**
         * PATTERN_SETTING and START_ROW both hold 513, so the same number is read under either
         * name.
         */
        const val PATTERN_SETTING = 513
        // streaming keys
        const val START_ROW = 513
        /**
         * The four bounds take 513 to 516 with both starts ahead of both ends: START_ROW 513,
         * START_COL 514, END_ROW 515, END_COL 516. They are declared in a different order. For
         * example, a range from row 2 to row 9 would be sent under 513 and 515.
         */
        const val END_ROW = 515
        const val START_COL = 514
        const val END_COL = 516
        /**
         * DATA_BAR takes 517, directly after the four range bounds.
         */
        const val DATA_BAR = 517

        /**
         * The iterative calculation keys use 510 to 512, just below the bounds block even though
         * they are declared after it.
         */
        const val IS_ITERATIVE_CALCULATION = 510
        const val MAX_NUMBER_ITERATIONS = 511
        const val THRESHOLD = 512
        
        /**
         * The two filter colour list keys take consecutive values, 529 for cell colour and 530 for
         * text colour.
         */
        const val FILTER_CELL_COLOR_LIST = 529
        const val FILTER_TEXT_COLOR_LIST = 530

        /**
         * The default grid and font colours take 555 and 556, the last values declared in the
         * companion object.
         */
        const val DEFAULT_GRID_COLOR = 555
        const val DEFAULT_FONT_COLOR = 556



    }

}
