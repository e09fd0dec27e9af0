/*
 * Resolves to the same Size on every call with no measuring work. Equality and hash depend only on
 * that size, so resolvers built from equal sizes compare equal.
 */
package app.image.size

import coil3.size.Size
import coil3.size.SizeResolver

internal class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedSizeResolver) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
