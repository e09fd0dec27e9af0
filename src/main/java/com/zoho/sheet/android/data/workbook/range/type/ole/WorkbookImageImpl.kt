package com.zoho.sheet.android.data.workbook.range.type.ole

import android.graphics.Bitmap

/**
 * Plain holder for WorkbookImage values. Every setter stores its argument unchanged, and id starts
 * as "0" until setId is called.
 */
open class WorkbookImageImpl : WorkbookImage {
    /**
     * actual width of the image
     */
    override var actualWidth:Float = 0f
    /**
     * actual height of the image
     */
    override var actualHeight:Float = 0f
    /**
     * id of image
     */
    override var id:String = "0"
    /**
     * name of the image
     */
    override var name:String? = null
    /**
     * url of the image
     */
    override var url:String? = null
    /**
     * Bitmap used to draw the image
     */
    override var imageResource: Bitmap? = null
    /**
     * if set to true, then image is the data image.
     */
    private var isImageData = false
    /**
     * if set to true, then validation is required.
     */
    private var isValidationRequired = false













    override fun isImageData(): Boolean {
        return isImageData
    }

    override fun isValidationRequired(): Boolean {
        return isValidationRequired
    }

    override fun setImageData(isImageData: Boolean) {
        this.isImageData = isImageData
    }

    override fun setIsValidationRequired(isRequired: Boolean) {
        this.isValidationRequired = isRequired
    }
    /**
     * For example, name "logo" with id "7" gives "logo 7". A null name prints as "null", and an
     * unset id prints as "0".
     */
    override fun toString(): String {
        return "$name $id"
    }



}
