/*
 * Decodes the photo behind the "uri" argument each time the view is made and shows it whole. Done
 * cuts the centre square and fills the shared GalleryBitmapHolder. Only then does it call the
 * parent's uploadGalleryImage, which takes no arguments. Cancel closes without touching the
 * holder.
 */
package com.zoho.zohoone.apps.customapp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import gallery.GalleryBitmapHolder

/**
 * Crops the photo picked for a custom app's logo (argument "uri") to its centre square. Done keeps
 * the cropped picture and the crop rectangle in GalleryBitmapHolder and hands them to the
 * EditApplicationFragment that opened the dialog; a photo that can't be read closes the dialog.
 */
class PhotoCropDialogFragment : DialogFragment() {

    private var photo: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_photo_crop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photo = readPhoto(arguments?.getString(URI))
        val current = photo
        // A missing argument, a failed open or an undecodable stream all end here, before any
        // button is wired.
        if (current == null) {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<ImageView>(R.id.crop_image).setImageBitmap(current)
        view.findViewById<View>(R.id.crop_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.crop_done).setOnClickListener {
            // Runs before the upload call so the holder already holds this crop.
            crop(current)
            (parentFragment as? EditApplicationFragment)?.uploadGalleryImage()
            dismiss()
        }
    }

    private fun readPhoto(uri: String?): Bitmap? {
        if (uri == null) return null
        // Any exception from opening or decoding is turned into null, as is a null stream or a
        // failed decode.
        return try {
            requireContext().contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun crop(photo: Bitmap) {
        // Largest centred square: a 4000×3000 photo gives side 3000, x 500 and y 0, so the stored
        // coordinates are x 500, y 0, x2 3500, y2 3000, w and h 3000.
        val side = minOf(photo.width, photo.height)
        val x = (photo.width - side) / 2
        val y = (photo.height - side) / 2
        val cropped = Bitmap.createBitmap(photo, x, y, side, side)
        val holder = GalleryBitmapHolder.getInstance()
        holder.setBitmap(cropped)
        holder.setCroppedBitmap(cropped)
        holder.setCropCoordinates(hashMapOf("x" to x, "y" to y, "x2" to x + side, "y2" to y + side, "w" to side, "h" to side))
    }

    companion object {
        private const val URI = "uri"

        @JvmStatic
        fun newInstance(uri: String): PhotoCropDialogFragment = PhotoCropDialogFragment().apply {
            arguments = Bundle().apply { putString(URI, uri) }
        }
    }
}
