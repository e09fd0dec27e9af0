package com.zoho.sheet.android.graphite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

object GraphiteUtil {

    /**
     * @param options - Bitmap.Options containing the original
     * height and width of the image
     *
     * @param reqWidth - required width for performing sampling.
     *
     * @param reqHeight - required height for performing sampling.
     *
     * called in the case we already managed to fetch the
     *
     * bitmap's dimensions.
     *
     * @return
     * power of 2 sampling on the image
     */

    @JvmStatic fun calculateInSampleSize(options : BitmapFactory.Options,  reqWidth : Int, reqHeight : Int): Int {

        // Raw height and width  of  image
        val height = options.outHeight
        val width = options.outWidth
        // Stays 1 when the image already fits, so images are never upscaled.
        var inSampleSize = 1
        // Example: a 4000x3000 image requested at 500x500 gives halves of 2000x1500. The loop goes
        // 1, 2, 4 and stops when 1500/4 = 375 is below 500, so it returns 4 and decodes at
        // 1000x750.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun exifToDegrees(exifOrientation: Int): Int {
        // Only the three pure rotations are mapped. Flipped, transposed and undefined orientations
        // all return 0.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90 }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180 }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270 }
        return 0
    }

    fun getRotatedBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val m = Matrix().apply {
            preRotate(degrees.toFloat(),
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat())
        }
        // createBitmap sizes the output to the rotated bounds, so the pivot does not shift the
        // result. Filtering smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),m,true)
    }
}
