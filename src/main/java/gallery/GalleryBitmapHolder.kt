package gallery

import android.graphics.Bitmap

/**
 * Holds the photo picked from the gallery between the crop dialog and the screen that uploads it:
 * the picture shown, the cropped picture and the crop rectangle (x, y, x2, y2, w, h in the
 * original's pixels) that goes with the upload.
 */
class GalleryBitmapHolder private constructor() {

    private var bitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null
    private var cropCoordinates: HashMap<String, Int> = HashMap()

    fun getBitmap(): Bitmap? = bitmap

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getCroppedBitmap(): Bitmap? = croppedBitmap

    fun setCroppedBitmap(croppedBitmap: Bitmap?) {
        this.croppedBitmap = croppedBitmap
    }

    fun getCropCoordinates(): HashMap<String, Int> = cropCoordinates

    fun setCropCoordinates(cropCoordinates: HashMap<String, Int>) {
        this.cropCoordinates = cropCoordinates
    }

    companion object {
        private val instance = GalleryBitmapHolder()

        @JvmStatic
        fun getInstance(): GalleryBitmapHolder = instance
    }
}
