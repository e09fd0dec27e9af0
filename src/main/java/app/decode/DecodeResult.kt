/*
 * Pairs a decoded coil3 Image with its isSampled flag.
 */
package app.decode

import coil3.Image

data class DecodeResult(
    val image: Image,
    val isSampled: Boolean
)
