/*
 * Holds six integer photo coordinates, each set to zero when its JSON key is absent.
 */
package app.profileupdate.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoCoords(
    val x: Int = 0,
    val y: Int = 0,
    val x2: Int = 0,
    val y2: Int = 0,
    val w: Int = 0,
    val h: Int = 0
)
