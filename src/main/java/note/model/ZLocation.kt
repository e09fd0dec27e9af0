package note.model

/**
 * Coordinates are strings defaulting to "0.0"; city defaults to null.
 */
data class ZLocation(
    var zLongitude: String? = "0.0",
    var zLatitude: String? = "0.0",
    var zCity: String? = null
)
