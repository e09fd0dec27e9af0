/*
 * Wraps an Android Bitmap as a coil3 Image. Its size is the bitmap's allocation byte count, and
 * its width and height are the bitmap's pixel dimensions.
 */
package app.net2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import bitmaputil.allocationByteCountCompat
import coil3.Image

internal class BitmapImage(
    val bitmap: Bitmap,
    override val shareable: Boolean
) : Image {
    override val size: Long
        get() = bitmap.allocationByteCountCompat.toLong()

    override val width: Int
        get() = bitmap.width

    override val height: Int
        get() = bitmap.height

    /**
     * Each call creates a new BitmapDrawable over the same bitmap.
     */
    override fun asDrawable(resources: Resources): Drawable {
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Two images are equal only when their bitmaps are equal and their shareable flags match.
     * hashCode combines the same two fields, so equal images hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapImage) return false
        if (bitmap != other.bitmap) return false
        if (shareable != other.shareable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + shareable.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=$shareable)"
    }
}
