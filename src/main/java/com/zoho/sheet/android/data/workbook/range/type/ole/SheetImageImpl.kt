/*
 * Models an image placed on a sheet. It is anchored at a start cell, offset inside that cell by
 * colDiff and rowDiff, and carries a drawn size, metadata and an optional Bitmap. getRange turns
 * that anchor and size into a cell range using the given Sheet's row and column geometry. Split
 * state has three parts: the a–d values, the split flag and the separate array of quadrant ids.
 * The setters that return Image give back the same instance, so calls can be chained.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import android.graphics.Bitmap

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet

open class SheetImageImpl : Image{

    /**
     *  Offset from left of the starting cell.
     */
    override var colDiff:Float = 0f
    /**
     *  Offset from top of the starting cell.
     */
    override var rowDiff:Float = 0f

    /**
     *  Starting column
     */
    override var startCol:Int = 0
    /**
     *  Starting row
     */
    override var startRow:Int = 0

    /**
     * name of the image
     */
    override var name:String? = null
    /**
     * actual height of the image
     */
    override var actualHeight:Float = 0f
    /**
     * actual width of the image
     */
    override var actualWidth:Float = 0f
    /**
     * height of the image
     */
    override var height:Float = 0f

    override var hyperLink:String? = null

    /**
     * width of the image
     */
    override var width:Float = 0f

    /**
     * if set to true, then validation is required.
     */
    private var isValidationRequired = false
    /**
     * id of image
     */
    override var id:String = "0"

    override var description:String? = null

    private var qid: Int = 0
    /**
     * end column of image
     */
    override var endCol:Int = 0
    /**
     * end row of image
     */
    override var endRow:Int = 0

    override var sheetImageId:String = "0"
    /**
     * url of the image
     */
    override var url:String? = null
    internal var zIndex:Int = 0
    override var imageStyleName: String? = null
    override var textStyleName: String? = null
    override var title:String? = null
    /**
     * Bitmap used to draw the image
     */
    override var imageResource: Bitmap? = null

    internal var splitQuadrants: IntArray? = null
    private var split: Boolean = false
    /**
     * Values of the split rectangle, set through setSplitRect.
     */
    internal var a: Float = 0f
    internal var b: Float = 0f
    internal var c: Float = 0f
    internal var d: Float = 0f
    /**
     * Name of the sheet to which this image belongs.
     */
    override val sheetName: String? get() = sheetNameValue
    /**
     * Backing field for sheetName. Only setSheetName writes it, so sheetName stays null until that
     * is called.
     */
    private var sheetNameValue: String? = null
    override fun clearSplitQuadrants() {
        this.splitQuadrants = null
    }

    /**
     * Builds a new instance and copies the fields into it one by one. imageResource and
     * splitQuadrants are assigned by reference, so the copy points to the same Bitmap and the same
     * array.
     */
    override fun clone(): Image {
        val image = SheetImageImpl().apply {
            this.colDiff = this@SheetImageImpl.colDiff
            this.rowDiff = this@SheetImageImpl.rowDiff
            this.startCol = this@SheetImageImpl.startCol
            this.startRow = this@SheetImageImpl.startRow

            this.imageResource = this@SheetImageImpl.imageResource

            this.name = this@SheetImageImpl.name
            this.actualHeight = this@SheetImageImpl.actualHeight
            this.actualWidth = this@SheetImageImpl.actualWidth

            this.height = this@SheetImageImpl.height
            this.width = this@SheetImageImpl.width

            this.description = this@SheetImageImpl.description
            this.endCol = this@SheetImageImpl.endCol
            this.endRow = this@SheetImageImpl.endRow
            this.hyperLink = this@SheetImageImpl.hyperLink
            this.id = this@SheetImageImpl.id
            this.imageStyleName = this@SheetImageImpl.imageStyleName
            this.textStyleName = this@SheetImageImpl.textStyleName
            this.title = this@SheetImageImpl.title
            this.url = this@SheetImageImpl.url
            // Private flags are copied through their setters because the apply block runs on the
            // new instance.
            this.setIsValidationRequired(this@SheetImageImpl.isValidationRequired)

            this.setZIndex(this@SheetImageImpl.zIndex)

            // setSplitRect also turns the split flag on. Calling it only when the source is split
            // keeps an unsplit copy unsplit.
            if (this@SheetImageImpl.isSplit()) {
                this.setSplitRect(
                    this@SheetImageImpl.a, this@SheetImageImpl.b,
                    this@SheetImageImpl.c, this@SheetImageImpl.d)
            }
            this.setSplitQuadrants(this@SheetImageImpl.splitQuadrants)
            // setSheetName takes a non-null String, so it is called only when the source has a
            // sheet name. Otherwise the copy keeps its default of null.
            this@SheetImageImpl.sheetName?.let {
                this.setSheetName(it)
            }
            this.sheetImageId = this@SheetImageImpl.sheetImageId
        }
        return image
    }

    override val quadrantId: Int get() {
        return qid
    }

    /**
     * The end cell is found from positions, not stored indexes. Example: if startRow's top is 100,
     * rowDiff is 5 and height is 40, the end row is whatever row the sheet reports at position
     * 145. Columns are handled the same way using width.
     */
    override fun getRange(sheet: Sheet): Range<Any> {
        val top = sheet.getRowTop(startRow)
        val left = sheet.getColumnLeft(startCol)
        val rIndex = sheet.getRowHeaderPosition(top + rowDiff + this.height)
        val cIndex = sheet.getColHeaderPosition(left + colDiff + this.width)
        return RangeImpl<Any>(startRow, startCol, rIndex, cIndex)
    }




    /**
     * Returns this so calls can be chained.
     */
    override fun setQuadrantId(qid: Int): Image? {
        this.qid = qid
        return this
    }


    override fun getSplitQuadrants(): IntArray? {
        return this.splitQuadrants
    }

    /**
     * Builds a new array on every call. When setSplitRect has never been called, all four entries
     * are 0.
     */
    override val splitValues: FloatArray? get() {
        return floatArrayOf(a, b, c, d)
    }

    override fun isSplit(): Boolean {
        return this.split
    }

    override fun isValidationRequired(): Boolean {
        return isValidationRequired
    }


    override fun setIsValidationRequired(isRequired: Boolean) {
        this.isValidationRequired = isRequired
    }


    override fun setSheetName(sheetName: String) {
        this.sheetNameValue = sheetName
    }

    /**
     * Changes only the flag. The a–d values are left as they were.
     */
    override fun setSplit(split: Boolean) {
        this.split = split
    }


    override fun setSplitQuadrants(ids: IntArray?): Image? {
        this.splitQuadrants = ids
        return this
    }

    /**
     * Stores the four values in order and marks the image as split. After this call, isSplit()
     * reports true until setSplit(false) is called.
     */
    override fun setSplitRect(a: Float, b: Float, c: Float, d: Float): Image? {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
        split = true
        return this
    }

    /**
     * Both subtype and type are constant 0 for this class.
     */
    override val subtype: Int get() {
        return 0
    }

    override val type: Int get() {
        return 0
    }
    /**
     * Always false here, whatever was passed to setImageData.
     */
    override fun isImageData(): Boolean {
        return false
    }

    override fun setImageData(isImageData: Boolean) {

    }

































    /**
     * clone passes this value on to the copy through setZIndex.
     */
    override fun getZIndex(): Int {
        return zIndex
    }

    override fun setZIndex(zIndex: Int) {
        this.zIndex = zIndex
    }









}
