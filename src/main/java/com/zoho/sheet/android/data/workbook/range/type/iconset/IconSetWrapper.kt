/*
 * Translates an icon style name of the form prefix_number into a name from a smaller group of
 * sets, mostly the five-icon sets plus the three-symbol set. getIconStyle is a single when lookup
 * with no state, so it can be called from anywhere. Names with no entry pass through unchanged.
 */
package com.zoho.sheet.android.data.workbook.range.type.iconset

object IconSetWrapper {

    /**
     * The lookup matches the exact string, so any difference in case or spacing falls through to
     * the else branch. Example: "3Arrows_1" becomes "5Arrows_2", "4Arrows_2" becomes "5Arrows_3",
     * and "5Quarters_2" maps to itself.
     */
    fun getIconStyle(currentStyleName: String) : String {
        // Three-icon sets spread across the five-icon set by skipping positions: 3Smileys 0, 1, 2
        // go to 5Smileys 0, 2, 4. Four-icon sets drop one slot: 4ArrowsGray 0, 1, 2, 3 go to
        // 5ArrowsGray 0, 1, 3, 4.
        val st= when(currentStyleName) {
            "3TrafficLights_0" -> "5TrafficLights_2"
            "3TrafficLights_1" -> "5TrafficLights_3"
            "3TrafficLights_2" -> "5TrafficLights_4"
            "3Signs_2"         -> "5TrafficLights_4"
            "5Quarters_0"      -> "5Quarters_0"
            "5Quarters_1"      -> "5Quarters_1"
            "5Quarters_2"      -> "5Quarters_2"
            "5Quarters_3"      -> "5Quarters_3"
            "5Quarters_4"      -> "5TrafficLights_0"
            "3ColorSmilies_0"  -> "5Smileys_0"
            "3ColorSmilies_1"  -> "5Smileys_2"
            "3ColorSmilies_2"  -> "5Smileys_4"
            "4Arrows_0"        -> "5Arrows_0"
            "4Arrows_1"        -> "5Arrows_1"
            "4Arrows_2"        -> "5Arrows_3"
            "4Arrows_3"        -> "5Arrows_4"
            "5Boxes_0"         -> "5Quarters_0"
            "5Boxes_1"         -> "5Quarters_1"
            "5Boxes_2"         -> "5Quarters_2"
            "5Boxes_3"         -> "5Quarters_3"

            "3TrafficLights1_0"->"5TrafficLights_2"
            "3TrafficLights1_1"->"5TrafficLights_3"
            "3TrafficLights1_2"->"5TrafficLights_4"

            "5Ratings_0"       ->"5Quarters_0"
            "5Ratings_1"       ->"5Quarters_1"
            "5Ratings_2"       ->"5Quarters_2"
            "5Ratings_3"       ->"5Quarters_3"
            "5Ratings_4"       ->"5TrafficLights_0"

            "4RedToBlack_0"    ->"5TrafficLights_0"
            "4RedToBlack_1"    ->"5TrafficLights_1"
            "4RedToBlack_3"    ->"5TrafficLights_2"

            "3Symbols1_0"       -> "3Symbols_0"
            "3Symbols1_1"       -> "3Symbols_1"
            "3Symbols1_2"       -> "3Symbols_2"

            "3Symbols2_0"       -> "3Symbols_0"
            "3Symbols2_1"       -> "3Symbols_1"
            "3Symbols2_2"       -> "3Symbols_2"

            "4Rating_0"         -> "5Arrows_0"
            "4Rating_1"         -> "5Arrows_1"
            "4Rating_2"         -> "5Arrows_3"
            "4Rating_3"         -> "5Arrows_4"

            "3Arrows_0"         -> "5Arrows_0"
            "3Arrows_1"         -> "5Arrows_2"
            "3Arrows_2"         -> "5Arrows_4"

            "3Arrows_3"         -> "5Arrows_1"
            "3Arrows_4"         -> "5Arrows_3"

            "4ArrowsGray_0"     -> "5ArrowsGray_0"
            "4ArrowsGray_1"     -> "5ArrowsGray_1"
            "4ArrowsGray_2"     -> "5ArrowsGray_3"
            "4ArrowsGray_3"     -> "5ArrowsGray_4"

            "3ArrowsGray_0"     -> "5ArrowsGray_0"
            "3ArrowsGray_1"     -> "5ArrowsGray_2"
            "3ArrowsGray_2"     -> "5ArrowsGray_4"

            "3Smileys_0"        -> "5Smileys_0"
            "3Smileys_1"        -> "5Smileys_2"
            "3Smileys_2"        -> "5Smileys_4"

            "4TrafficLights_0"  -> "5TrafficLights_0"
            "4TrafficLights_1"  -> "5TrafficLights_2"
            "4TrafficLights_2"  -> "5TrafficLights_3"
            "4TrafficLights_3"  -> "5TrafficLights_4"

            else                -> currentStyleName
        }
        // Never null, since the else branch returns the input itself.
        return st
    }

}
