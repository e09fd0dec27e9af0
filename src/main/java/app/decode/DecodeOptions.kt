/*
 * Holds decode settings; defaults sets exactSize false and sampleSize 0.
 */
package app.decode

class DecodeOptions(
    val exactSize: Boolean,
    val sampleSize: Int,
) {
    companion object {
        @JvmField
        val defaults = DecodeOptions(false, 0)
    }
}
