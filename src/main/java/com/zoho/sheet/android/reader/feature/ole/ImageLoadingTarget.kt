/*
 * Passes the bitmap Graphite loads for one sheet image to the view model's quadrant at the image's
 * quadrant index.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.graphics.Bitmap
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.graphite.Target

/**
 * Image Loading Target for Graphite to callback
 */
class ImageLoadingTarget(private val oleImageDetails: Image,private val viewModel: ZSOlePresenterViewModel): Target<Bitmap>() {

    override fun onLoadFinished(bitmap: Bitmap?) {
        val quadrantId = oleImageDetails.quadrantId
        // An index that is negative or past the list drops the bitmap.
        if (quadrantId >= 0 && viewModel.quadrants.size > quadrantId) {
            viewModel.quadrants[quadrantId]!!.updateImagePropertyWithBitmapFromGraphite(oleImageDetails.sheetImageId,bitmap)
        }
    }
}
