/*
 * Classifies which of two axes overflows by comparing each axis's extent at its index with its
 * offset plus padding, returning the code described on the function.
 */
package app.grid.layout3

class OrientationResolver {
    // 0: only the primary extent overflows, 1: only the secondary one, 2: neither or both
    fun resolveOrientation(input: OrientationInput): Int {
        return when {
            // With primary extent 120 against 100 + 10 and secondary extent 50 against 40 + 10,
            // only the primary overflows, giving 0; an extent equal to offset plus padding does
            // not count as overflowing.
            input.getPrimaryExtent(input.primaryIndex) > input.primaryOffset + input.primaryPadding &&
                input.getSecondaryExtent(input.secondaryIndex) <= input.secondaryOffset + input.secondaryPadding -> 0
            input.getSecondaryExtent(input.secondaryIndex) > input.secondaryOffset + input.secondaryPadding &&
                input.getPrimaryExtent(input.primaryIndex) <= input.primaryOffset + input.primaryPadding -> 1
            else -> 2
        }
    }

    abstract class OrientationInput {
        abstract val primaryIndex: Int
        abstract val secondaryIndex: Int
        abstract val primaryOffset: Int
        abstract val secondaryOffset: Int
        abstract val primaryPadding: Int
        abstract val secondaryPadding: Int

        abstract fun getPrimaryExtent(index: Int): Int
        abstract fun getSecondaryExtent(index: Int): Int
    }

    companion object
}
