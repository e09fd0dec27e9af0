/*
 * Holds an enabled flag and a count; empty is the disabled, zero-count default.
 */
package app.image.result

class Dimensions internal constructor(
    val enabled: Boolean,
    val count: Int
) {
    companion object {
        /** An empty [Dimensions] instance. */
        @JvmField
        val empty =
            Dimensions(enabled = false, count = 0)
    }
}
