package com.zoho.oneadmin.oneadminui.profilepictureupdate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Crops [imageBytes] to the rectangle at ([x], [y]) of size ([width] x [height]) and
 * compresses it to JPEG, lowering the quality while the result is over 2 MB and the quality is above 10.
 */
fun cropAndCompress(
    imageBytes: ByteArray,
    x: Int,
    y: Int,
    width: Int,
    height: Int
): ByteArray {
    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        ?: throw IllegalArgumentException("Cannot decode image bytes")

    // Clamping keeps the rectangle inside the bitmap. For example, on a 100-pixel-wide image x=150
    // becomes 99 and the width becomes 1.
    val safeX      = x.coerceIn(0, bitmap.width - 1)
    val safeY      = y.coerceIn(0, bitmap.height - 1)
    val safeWidth  = width.coerceAtMost(bitmap.width - safeX).coerceAtLeast(1)
    val safeHeight = height.coerceAtMost(bitmap.height - safeY).coerceAtLeast(1)

    val cropped = Bitmap.createBitmap(bitmap, safeX, safeY, safeWidth, safeHeight)

    val maxBytes = 2 * 1024 * 1024
    val stream   = ByteArrayOutputStream()
    var quality  = 90
    cropped.compress(Bitmap.CompressFormat.JPEG, quality, stream)

    // Quality steps from 90 down to 10, at most nine passes, and the result may still exceed 2 MB.
    while (stream.size() > maxBytes && quality > 10) {
        // Clears the previous pass so the stream holds only the latest encoding.
        stream.reset()
        quality -= 10
        cropped.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }

    // createBitmap can return the source itself when the rectangle covers it whole, and this check
    // stops that one object being recycled twice.
    if (cropped !== bitmap) cropped.recycle()
    bitmap.recycle()

    return stream.toByteArray()
}
