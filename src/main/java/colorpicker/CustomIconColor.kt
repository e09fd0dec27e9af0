package colorpicker

/**
 * One swatch of the colour picker: the position stored as the app's icon colour (-1 for the
 * padding swatches at both ends) and the colour drawn.
 */
data class CustomIconColor(val index: Int, val color: Int)
