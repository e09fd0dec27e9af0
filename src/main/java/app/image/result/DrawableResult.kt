/*
 * Pairs a drawable with whether it came from cache; equality and hash use both fields, so results
 * match only when both agree.
 */
package app.image.result

import android.graphics.drawable.Drawable

class DrawableResult(
    val drawable: Drawable,
    val fromCache: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult && drawable == other.drawable && fromCache == other.fromCache
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + fromCache.hashCode()
    }
}
