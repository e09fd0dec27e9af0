package com.zoho.sheet.android.data.workbook.range.type.ole

import android.graphics.Bitmap

/**
 * Image data shared by workbook images. It holds size, id, name, url, the Bitmap used to draw it
 * and two flags.
 */
interface WorkbookImage {
    /**
     * actual width of the image
     */
    var actualWidth: Float
        /**
     * actual height of the image
     */
    var actualHeight: Float
        /**
     * id of image
     */
    var id: String
        /**
     * name of the image
     */
    var name: String?
        /**
     * url of the image
     */
    var url: String?
        /**
     * if set to true, then validation is required.
     */

    fun isValidationRequired(): Boolean
    fun setIsValidationRequired(isRequired: Boolean)
    /**
     * Bitmap used to draw the image
     */
    var imageResource: Bitmap?
        /**
     * if set to true, then image is the data image.
     */

    fun isImageData(): Boolean
    /**
     * Sets the flag read by isImageData, which marks the image as the data image.
     */
    fun setImageData(isImageData: Boolean)

}
