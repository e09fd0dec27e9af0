/*
 * Coordinates kept as strings, each defaulting to "0.0", with no city.
 */
package note.model

data class GeoLocation(
    var longitude: String? = "0.0",
    var latitude: String? = "0.0",
    var city: String? = null
)
