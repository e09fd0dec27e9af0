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
    private var actualWidth:Float = 0f
    /**
     * actual height of the image
     */
    private var actualHeight:Float = 0f
    /**
     * id of image
     */
    private var id:String = "0"
    /**
     * name of the image
     */
    private var name:String? = null
    /**
     * url of the image
     */
    private var url:String? = null
    /**
     * Bitmap used to draw the image
     */
    private var imageResource: Bitmap? = null
    /**
     * if set to true, then image is the data image.
     */
    private var isImageData = false
    /**
     * if set to true, then validation is required.
     */
    private var isValidationRequired = false

    override fun getActualWidth(): Float {
        return actualWidth
    }

    override fun setActualWidth(actualWidth: Float) {
        this.actualWidth = actualWidth
    }

    override fun getActualHeight(): Float {
        return actualHeight
    }

    override fun setActualHeight(actualHeight: Float) {
        this.actualHeight = actualHeight
    }

    override fun getId(): String {
        return id
    }

    override fun setId(id: String) {
        this.id = id
    }

    override fun getName(): String? {
        return name
    }

    override fun setName(name: String?) {
        this.name = name
    }

    override fun getUrl(): String? {
        return url
    }

    override fun setUrl(url: String?) {
        this.url = url
    }

    override fun getImageResource(): Bitmap? {
        return imageResource
    }

    override fun setImageResource(imageResource: Bitmap?) {
        this.imageResource = imageResource
    }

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
