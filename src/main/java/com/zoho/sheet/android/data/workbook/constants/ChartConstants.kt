/*
 * Holds the chart constants shared across the workbook data layer, grouped in one companion object
 * so callers read them as ChartConstants.NAME without an instance. Integer codes identify chart
 * settings, and string keys name chart types, themes and colour modes. The fixed colour palettes,
 * the chart name catalogue with its section labels and the tint factors describe chart styling.
 * Nothing here has behaviour or keeps changing state, but the palette and tint arrays are mutable
 * Kotlin arrays shared by every reader.
 */
package com.zoho.sheet.android.data.workbook.constants

interface ChartConstants {
    /**
     * The interface declares no members of its own, so implementing it adds nothing beyond these
     * companion constants.
     */
    companion object{
        /**
         * Each const val is inlined into the calling code at compile time, so changing a value
         * takes effect only where that calling code is compiled again.
         */
        const val ONLOAD = 1
        const val INTERVAL = 132
        /**
         * Each palette holds six colours as "#rrggbb" strings. Because arrayOf gives a mutable
         * Array, writing to an element changes the palette for every reader, so treat these as
         * read-only.
         */
        val SHEET_COLOR_THEME_1 = arrayOf("#4d80bf","#c24f4a","#9bbc53","#8162a5","#47acc8","#f9963b")
        val SHEET_COLOR_THEME_2 = arrayOf("#a0ce3a","#49bfc9","#f99a00","#ef4e31","#bf3870","#fecd44")
        val SHEET_COLOR_THEME_3 = arrayOf("#d79a49","#db6e51","#7ebea3","#e6d561","#6ea2b7","#76566e")
        val SHEET_COLOR_THEME_4 = arrayOf("#764852","#cbc4bc","#cf6c59","#e4bb61","#81a077","#e19351")
        val SHEET_COLOR_THEME_5 = arrayOf("#22a8c4","#86cb21","#e7c21f","#e77e26","#e64773","#8d5fa7")
        val SHEET_COLOR_THEME_6 = arrayOf("#d35a3f","#54b5be","#e69636","#78b87b","#f0c74d","#a9515b")
        val SHEET_COLOR_THEME_7 = arrayOf("#3F8CE8","#63CA60","#F3C041","#ED8F32","#E64285","#C35ADD")
        val SHEET_COLOR_THEME_8 = arrayOf("#3498DB","#2ECC71","#F1C40F","#E67E22","#EE4675","#9B59B6")
        /**
         * Equals the number of entries in each SHEET_COLOR_THEME palette and in
         * MONOCHROMATIC_TINT_FACTOR, so all of them must change together.
         */
        const val BASE_VARIANTS_COUNT = 6
        /**
         * Holds the same value as ONLOAD, so the two codes cannot be told apart by value if they
         * are ever compared in the same place.
         */
        const val TREAT_AS_ZERO = 1
        /**
         * Most setting codes from here on lie between 101 and 199 and are compared as plain Ints.
         * Check that a new code does not reuse a value already taken here.
         */
        const val CHART_TYPE = 107
        const val TOOLTIP = 106
        const val ANIMATION = 105
        const val MINOR_GRIDLINE = 104
        const val MAJOR_GRIDLINE = 103
        const val DATA_LABEL = 102
        const val LEGEND = 101
        const val TITLE_STATUS = 11
        const val SUBTITLE_STATUS = 21
        const val LEGEND_STATUS = 31
        const val DATALABEL_STATUS = 41
        const val CHART_BACKGROUND_COLOR = 108
        const val CHART_PLOTBACKGROUND_COLOR  = 109
        const val CHART_OPACITY = 110
        const val CHART_PLOT_OPACITY = 111
        const val SERIES_COLOR = 112
        const val SERIES_OPACITY = 113
        const val CHART_DEFAULT = 114
        const val XAXIS_TITLE = 115
        const val YAXIS_TITLE = 116
        const val XAXIS_TITLE_STYLE = 117
        const val YAXIS_TITLE_STYLE = 118
        const val CHART_TITLE_STYLE = 119
        const val CHART_SUBTITLE_STYLE = 120
        const val SERIES_LINE_STYLE = 121
        const val CHART_TITLE = 122
        const val CHART_SUBTITLE = 123
        const val GRID_COLOR = 124
        const val SORTING_ENABLED = 173
        const val CHART_LEGEND_STYLE = 125
        const val CHART_YAXIS_LABEL_STYLE = 126
        const val CHART_XAXIS_LABEL_STYLE = 127
        const val CHART_RESET = 128
        const val CHART_SLANT = 129
        const val MIN = 130
        const val MAX = 131
        const val COLOR_PALLATE = 133
        const val PLOTLINE_TITLE = 134
        const val ADD_PLOTLINE = 140
        const val PLOTLINE_LABEL_STYLE = 135
        const val PLOTLINE_REMOVE = 192
        const val PLOTLINE_TITLE_STYLE = 136
        const val TRENDLINE_TYPE = 137
        const val TRENDLINE_ORDER = 138
        const val SERIES_BORDER = 174
        const val SORTING_KEY = 175
        const val SORT_ORDER = 176
        const val INTERPOLATION = 161
        const val STAGGER_LINES = 139
        const val BLANK_USAGE = 162
        const val CHART_TITLE_POSITION = 197
        const val CHART_SUBTITLE_POSITION = 198
        const val CHART_BORDER=199
        const val LOGARITHMIC_SCALE=142
        const val REVERSE=141
        const val ENABLE_LABELS=144
        const val BASE_VALUE=143
        const val OPPOSITE=146
        const val MARKER=147
        const val MARKER_SYMBOL=171
        const val MARKER_SIZE=172
        const val MARKER_COLOR=184
        const val MARKER_BORDER_COLOR=185
        const val                   MARKER_ENABLE = 186
        const val TRENDLINE_PERIOD=148
        const val UPDATE_SCALE_FACTOR =149
        const val UPDATE_NUMBER_FORMAT=150
        const val UPDATE_BINNING_INTERVAL =151
        const val AGGREGATION=152
        const val FILTER=153
        const val SORTING_ORDER=160
        const val SPLINE =156
        const val INVERTED =155
        const val BAR_COUNT =158
        const val ANIMATION_SPEED=157
        const val CAPTION_FONTSIZE =163
        const val CAPTION_FONTWEIGHT =164
        const val CAPTION_FONTCOLOR =166
        const val CAPTION_FONTSTYLE =165
        const val DATA_LABELS_POSITION =170
        const val  COUNTER_INTERVAL = 169
        const val AUTO_EXPAND = 145
        const val AUTO_GRIDLINE = 181
        const val LINE_TYPE = 183
        const val SLICE_START_ANGLE = 182
        const val START_ANGLE = 178
        const val END_ANGLE = 179
        const val DATA_LABEL_TOTALS = 193
        const val DATA_LABEL_TOTALS_STYLE = 194
        /**
         * Unlike the other colours, this one has no leading '#', so it cannot be passed as-is
         * wherever the "#rrggbb" form is expected.
         */
        const val CHART_THRESHOLD_COLOR = "FF0000"
        const val ISDATANEEDED = 222
        const val                   ENABLE_CAPTION = 168
        const val                   CUMULATIVE = 167
        const val                           SELECTED_INDEX=51
        /**
         * String keys for chart types, matched by exact text, so the case and spelling must be
         * kept as written.
         */
        const val COLUMN ="COL"
        const val BAR ="BAR"
        const val LINE ="XYLINE"
        const val PIE ="PIE"
        const val DOUGHNUT ="DOUGHNUT"
        const val SCATTER ="SCATTER"
        const val HISTOGRAM ="HISTOGRAM"
        const val COMBOCHART ="COMBOCHART"
        const val THEME="THEME"
        const val NEW_THEME_1="THEME_1"
        const val NEW_THEME_2="THEME_2"
        const val NEW_THEME_3="THEME_3"
        const val NEW_THEME_4="THEME_4"
        const val ANIMATION_CHART = "ANIMATION_CHART"
        const val VARIANT_NAME="VARIANT"

        /**
         * There are nine section labels, indexed from 0 to 8 in list order.
         */
        val CHART_SECTION_LABEL = listOf<String>("Column Charts","Bar Charts","Pie Charts","Line Charts","Area Charts","Scatter & Bubble Charts ","Stock & Web Charts ","Funnel & Bullet Charts","Other Charts")
        /**
         * The second value of each entry is the index of its section in CHART_SECTION_LABEL. For
         * example, "Race Chart" has 1, which is "Bar Charts", and "Wordcloud" has 8, which is
         * "Other Charts". A new entry needs a valid index from 0 to 8.
         */
        val CHART_NAMES_WITH_TYPES = listOf<ChartNameData>(
            ChartNameData("Column",0),ChartNameData("Grouped Column",0),ChartNameData("Stacked Column",0),ChartNameData("Stacked Column 100%",0),
            ChartNameData("Bar",1),ChartNameData("Grouped Bar",1),ChartNameData("Stacked Bar",1),ChartNameData("Stacked Bar 100%",1),ChartNameData("Race Chart",1),
            ChartNameData("Pie",2),ChartNameData("Semi Pie",2),ChartNameData("Doughnut",2),ChartNameData("Semi Doughnut",2),
            ChartNameData("Line",3),ChartNameData("Spline",3),ChartNameData("Step Line",3),ChartNameData("Time Line",3),
            ChartNameData("Area",4),ChartNameData("Stacked Area",4),ChartNameData("Stacked Area 100%",4),ChartNameData("Time Area",4),
            ChartNameData("Scatter",5),ChartNameData("Scatter Line",5),ChartNameData("Scatter Line Markers",5),ChartNameData("Bubble",5),
            ChartNameData("CandleStick",6),ChartNameData("OHLC",6),ChartNameData("Polar",6),ChartNameData("Spider Web",6),
            ChartNameData("Funnel",7),ChartNameData("Weighted Funnel",7),ChartNameData("Horizontal Bullet",7),ChartNameData("Vertical Bullet",7),
            ChartNameData("Combination",8),ChartNameData("Pareto",8),ChartNameData("Histogram",8),ChartNameData("Waterfall",8),ChartNameData("Wordcloud",8)
        )
        /**
         * Maps 0 to 1 and 1 to 0, and maps 2 to itself. A lookup of any other key returns null.
         */
        val raceChartHBCOptions= mapOf<Int,Int>(0 to 1,1 to 0,2 to 2)
        const val SHEET_OFFICE_CUSTOM_THEME = "SHEET-OFFICE-CUSTOM-THEME"
        const val THEME_1 = "SHEET-OFFICE-COLORFUL-THEME1"
        const val THEME_2 = "SHEET-OFFICE-COLORFUL-THEME2"
        const val THEME_3 = "SHEET-OFFICE-COLORFUL-THEME3"
        const val THEME_4 = "SHEET-OFFICE-COLORFUL-THEME4"
        const val THEME_5 = "SHEET-OFFICE-COLORFUL-THEME5"
        const val THEME_6 = "SHEET-OFFICE-COLORFUL-THEME6"
        /**
         * Six rising factors from 0.0 up to 0.83, each about one sixth above the one before, one
         * per BASE_VARIANTS_COUNT entry.
         */
        val MONOCHROMATIC_TINT_FACTOR = arrayOf<Double>(0.0,0.17,0.33,0.5,0.67,0.83)
        const val MONOCHROMATIC_1 = "MONOCHROMATIC_1"
        const val MONOCHROMATIC = "MONOCHROMATIC"
        const val MONOCHROMATIC_2 = "MONOCHROMATIC_2"
        const val MONOCHROMATIC_3 = "MONOCHROMATIC_3"
        const val MONOCHROMATIC_4 = "MONOCHROMATIC_4"
        const val MONOCHROMATIC_5 = "MONOCHROMATIC_5"
        const val MONOCHROMATIC_6 = "MONOCHROMATIC_6"
        const val CUSTOM_COLOR ="CUSTOM"
        /**
         * Written as eight hex digits with the alpha channel first ("#AARRGGBB"), unlike the
         * six-digit palette colours.
         */
        const val DEFAULT_CUSTOM_COLOR="#FF808080"
        const val DEFAULT_CUSTOM_COLOR1="#FF000000"
        /**
         * INTERPOLATE and LAST_VALID_VALUE take different values, while STATUS_ALL reuses 2, so
         * only their context tells them apart.
         */
        const val INTERPOLATE=0
        const val LAST_VALID_VALUE=2
        const val STATUS_ALL=2
    }
}
