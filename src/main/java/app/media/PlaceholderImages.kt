/*
 * Builds a broken-image placeholder as a PNG data URI. createPlaceholderFromElement reads width
 * and height from an HTML element. createPlaceholder inflates and styles the placeholder layout,
 * renderViewToBitmap measures, lays out and draws that view onto a bitmap of exactly the requested
 * size, and toDataUri encodes the bitmap as Base64 PNG. The bitmap is recycled once it is encoded,
 * so only the returned string outlives createPlaceholder.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.editor.toolbar.ColorRes2
import app.editor.toolbar.DrawableResources
import app.ui.binding.ImagePlaceholderBinding
import logging.ErrorLogger
import org.jsoup.nodes.Element
import java.io.ByteArrayOutputStream

object PlaceholderImages {
    /**
     * Returns null for a null view, or when bitmap creation or drawing throws, e.g. for a zero or
     * negative size or a null config.
     */
    private fun renderViewToBitmap(
        view: View?,
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap? {
        if (view == null) {
            return null
        }
        return try {
            val returnedBitmap = Bitmap.createBitmap(width, height, config!!)
            val canvas = Canvas(returnedBitmap)
            canvas.drawColor(Color.TRANSPARENT)
            view.isDrawingCacheEnabled = true
            // EXACTLY specs force the view to the bitmap's size regardless of its layout params,
            // so layout and draw fill the whole canvas.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    canvas.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    canvas.height,
                    View.MeasureSpec.EXACTLY
                )
            )
            view.layout(
                0, 0,
                view.measuredWidth, view.measuredHeight
            )
            view.draw(canvas)
            returnedBitmap
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        }
    }

    fun toDataUri(bitmap: Bitmap?): String {
        val baos = ByteArrayOutputStream()
        // A null bitmap writes nothing, leaving only the "data:image/png;base64," prefix with an
        // empty payload.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Base64.DEFAULT inserts line breaks into long output.
        return "data:image/png;base64," + Base64.encodeToString(
            baos.toByteArray(),
            Base64.DEFAULT
        )
    }

    fun createPlaceholder(
        context: Context,
        height: Int,
        width: Int,
        isDarkMode: Boolean,
    ): String {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val styledBinding = ImagePlaceholderBinding.inflate(layoutInflater)
        val placeholderText = styledBinding.placeholderText
        val placeholderIcon = styledBinding.placeholderIcon
        val rootLayout = styledBinding.rootLayout
        placeholderText.visibility = View.GONE // removing addimage text
        // The dark flag picks the icon drawable here and, below, the text colour and the
        // background colour resource.
        if (isDarkMode) {
            placeholderIcon.setImageResource(DrawableResources.ic_baseline_broken_image_24_black)
        } else {
            placeholderIcon.setImageResource(DrawableResources.ic_baseline_broken_image_24)
        }
        if (isDarkMode) {
            placeholderText.setTextColor(Color.BLACK)
            rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.placeholder_background
                )
            )
        } else {
            placeholderText.setTextColor(Color.WHITE)
            rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.placeholder_background_dark
                )
            )
        }
        placeholderText.text = ""
        val layoutWidth = width
        val layoutHeight = height
        val contentViewMeasuredWidth = layoutWidth
        val contentViewMeasuredHeight = layoutHeight
        val bitmap = renderViewToBitmap(
            styledBinding.getRoot(), contentViewMeasuredWidth,
            contentViewMeasuredHeight, Bitmap.Config.ARGB_8888
        )
        val placeholderImage = toDataUri(bitmap)
        // Recycled only after toDataUri has finished encoding, since the string no longer needs
        // the pixels.
        bitmap?.recycle()
        return placeholderImage
    }

    fun createPlaceholderFromElement(context: Context,
                                              resource: Element, isDarkMode: Boolean
    ): String {
        val height: Int
        val width: Int
        try {
            height = if (resource.hasAttr("height")) {
                // Height accepts a decimal such as "250.7", which is truncated to 250, while width
                // below needs an integer string.
                resource.attr("height").toFloat().toInt()
            } else {
                400
            }
            width = if (resource.hasAttr("width")) {
                resource.attr("width").toInt()
            } else {
                400
            }
        } catch (e: NumberFormatException) {
            ErrorLogger.logException(e)
            val height = 400
            val width = 400
            return createPlaceholder(context,height, width, isDarkMode)
        }
        return createPlaceholder(context,height, width, isDarkMode)
    }
}
