package com.zoho.sheet.android.data.workbook.range.type.ole

import android.graphics.Bitmap

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet

/**
 * Image placed on a sheet. It is anchored at cell (startRow, startCol), with the offsets colDiff
 * and rowDiff measured from that cell's left and top edges.
 */
open class SheetImageImpl : Image{

    /**
     *  Offset from left of the starting cell.
     */
    internal var colDiff:Float = 0f
    /**
     *  Offset from top of the starting cell.
     */
    internal var rowDiff:Float = 0f

    /**
     *  Starting column
     */
    internal var startCol:Int = 0
    /**
     *  Starting row
     */
    internal var startRow:Int = 0

    /**
     * name of the image
     */
    internal var name:String? = null
    /**
     * actual height of the image
     */
    internal var actualHeight:Float = 0f
    /**
     * actual width of the image
     */
    internal var actualWidth:Float = 0f
    /**
     * height of the image
     */
    internal var height:Float = 0f

    internal var hyperLink:String? = null

    /**
     * width of the image
     */
    internal var width:Float = 0f

    /**
     * if set to true, then validation is required.
     */
    private var isValidationRequired = false
    /**
     * id of image
     */
    internal var id:String = "0"

    internal var description:String? = null

    /**
     * Set through setQuadrantId. clone does not copy it, so a copy starts at 0.
     */
    private var qid: Int = 0
    /**
     * end column of image
     */
    internal var endCol:Int = 0
    /**
     * end row of image
     */
    internal var endRow:Int = 0

    internal var sheetImageId:String = "0"
    /**
     * url of the image
     */
    internal var url:String? = null
    internal var zIndex:Int = 0
    internal var imageStyleName: String? = null
    internal var textStyleName: String? = null
    internal var title:String? = null
    /**
     * Bitmap used to draw the image
     */
    internal var imageResource: Bitmap? = null

    /**
     * Kept apart from the split flag, so clearing these ids does not change isSplit or a, b, c, d.
     */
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
    internal var sheetName: String? = null
    /**
     * Only the quadrant ids are dropped. The split flag and a, b, c, d stay as they were.
     */
    override fun clearSplitQuadrants() {
        this.splitQuadrants = null
    }

    /**
     * Copies every field except qid. The Bitmap and the splitQuadrants array are shared with the
     * copy by reference, so changes to their contents show in both.
     */
    override fun clone(): Image {
        val image = SheetImageImpl().apply {
            this.setColDiff(this@SheetImageImpl.colDiff)
            this.setRowDiff(this@SheetImageImpl.rowDiff)
            this.setStartCol(this@SheetImageImpl.startCol)
            this.setStartRow(this@SheetImageImpl.startRow)

            this.setImageResource(this@SheetImageImpl.imageResource)

            this.setName(this@SheetImageImpl.name)
            this.setActualHeight(this@SheetImageImpl.actualHeight)
            this.setActualWidth(this@SheetImageImpl.actualWidth)

            this.setHeight(this@SheetImageImpl.height)
            this.setWidth(this@SheetImageImpl.width)

            this.setDescription(this@SheetImageImpl.description)
            this.setEndCol(this@SheetImageImpl.endCol)
            this.setEndRow(this@SheetImageImpl.endRow)
            this.setHyperLink(this@SheetImageImpl.hyperLink)
            this.setId(this@SheetImageImpl.id)
            this.setImageStyleName(this@SheetImageImpl.imageStyleName)
            this.setTextStyleName(this@SheetImageImpl.textStyleName)
            this.setTitle(this@SheetImageImpl.title)
            this.setUrl(this@SheetImageImpl.url)
            this.setIsValidationRequired(this@SheetImageImpl.isValidationRequired)

            this.setZIndex(this@SheetImageImpl.zIndex)

            // setSplitRect also turns split on, so it is called only when the source is split.
            // Otherwise the copy stays unsplit, with a, b, c, d at 0.
            if (this@SheetImageImpl.isSplit()) {
                this.setSplitRect(
                    this@SheetImageImpl.a, this@SheetImageImpl.b,
                    this@SheetImageImpl.c, this@SheetImageImpl.d)
            }
            this.setSplitQuadrants(this@SheetImageImpl.splitQuadrants)
            // setSheetName takes a non-null String, so a null name is skipped and the copy keeps
            // null.
            this@SheetImageImpl.sheetName?.let {
                this.setSheetName(it)
            }
            this.setSheetImageId(this@SheetImageImpl.sheetImageId)
        }
        return image
    }

    override fun getQuadrantId(): Int {
        return qid
    }

    /**
     * The end cell is worked out from the start position plus size, not from endRow or endCol. For
     * example, if the start row top is 100, rowDiff is 5 and height is 40, the bottom edge is 145,
     * and the row found at 145 becomes the last row.
     */
    override fun getRange(sheet: Sheet): Range<Any> {
        val top = sheet.getRowTop(startRow)
        val left = sheet.getColumnLeft(startCol)
        val rIndex = sheet.getRowHeaderPosition(top + rowDiff + this.height)
        val cIndex = sheet.getColHeaderPosition(left + colDiff + this.width)
        return RangeImpl<Any>(startRow, startCol, rIndex, cIndex)
    }


    override fun getSheetName(): String? {
        return sheetName
    }


    override fun setQuadrantId(qid: Int): Image? {
        this.qid = qid
        return this
    }


    override fun getSplitQuadrants(): IntArray? {
        return this.splitQuadrants
    }

    /**
     * Returns a new array on each call, even when isSplit is false. In that case the values may be
     * 0 or left over from an earlier setSplitRect.
     */
    override fun getSplitValues(): FloatArray? {
        val rect = floatArrayOf(a, b, c, d)
        return rect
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
        this.sheetName = sheetName
    }

    /**
     * Only the flag changes. Setting it to false leaves a, b, c, d as they were, and setting it to
     * true without setSplitRect keeps the earlier values.
     */
    override fun setSplit(split: Boolean) {
        this.split = split
    }


    override fun setSplitQuadrants(ids: IntArray?): Image? {
        this.splitQuadrants = ids
        return this
    }

    /**
     * Setting the rectangle always marks the image as split.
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
     * Always 0 for this class.
     */
    override fun getSubtype(): Int {
        return 0
    }

    /**
     * Always 0 for this class.
     */
    override fun getType(): Int {
        return 0
    }
    /**
     * Always false here, whatever was passed to setImageData.
     */
    override fun isImageData(): Boolean {
        return false
    }

    /**
     * The value is ignored, so isImageData stays false.
     */
    override fun setImageData(isImageData: Boolean) {

    }

    override fun getColDiff(): Float {
        return colDiff
    }

    override fun setColDiff(colDiff: Float) {
        this.colDiff = colDiff
    }

    override fun getRowDiff(): Float {
        return rowDiff
    }

    override fun setRowDiff(rowDiff: Float) {
        this.rowDiff = rowDiff
    }

    override fun getStartCol(): Int {
        return startCol
    }

    override fun setStartCol(startCol: Int) {
        this.startCol = startCol
    }

    override fun getStartRow(): Int {
        return startRow
    }

    override fun setStartRow(startRow: Int) {
        this.startRow = startRow
    }

    override fun getName(): String? {
        return name
    }

    override fun setName(name: String?) {
        this.name = name
    }

    override fun getActualHeight(): Float {
        return actualHeight
    }

    override fun setActualHeight(actualHeight: Float) {
        this.actualHeight = actualHeight
    }

    override fun getActualWidth(): Float {
        return actualWidth
    }

    override fun setActualWidth(actualWidth: Float) {
        this.actualWidth = actualWidth
    }

    override fun getHeight(): Float {
        return height
    }

    override fun setHeight(height: Float) {
        this.height = height
    }

    override fun getHyperLink(): String? {
        return hyperLink
    }

    override fun setHyperLink(hyperLink: String?) {
        this.hyperLink = hyperLink
    }

    override fun getWidth(): Float {
        return width
    }

    override fun setWidth(width: Float) {
        this.width = width
    }

    override fun getId(): String {
        return id
    }

    override fun setId(id: String) {
        this.id = id
    }

    override fun getDescription(): String? {
        return description
    }

    override fun setDescription(description: String?) {
        this.description = description
    }

    override fun getEndCol(): Int {
        return endCol
    }

    override fun setEndCol(endCol: Int) {
        this.endCol = endCol
    }

    override fun getEndRow(): Int {
        return endRow
    }

    override fun setEndRow(endRow: Int) {
        this.endRow = endRow
    }

    override fun getSheetImageId(): String {
        return sheetImageId
    }

    override fun setSheetImageId(id: String) {
        sheetImageId = id
    }

    override fun getUrl(): String? {
        return url
    }

    override fun setUrl(url: String?) {
        this.url = url
    }

    override fun getZIndex(): Int {
        return zIndex
    }

    override fun setZIndex(zIndex: Int) {
        this.zIndex = zIndex
    }

    override fun getImageStyleName(): String? {
        return imageStyleName
    }

    override fun setImageStyleName(imageStyleName: String?) {
        this.imageStyleName = imageStyleName
    }

    override fun getTextStyleName(): String? {
        return textStyleName
    }

    override fun setTextStyleName(textStyleName: String?) {
        this.textStyleName = textStyleName
    }

    override fun getTitle(): String? {
        return title
    }

    override fun setTitle(title: String?) {
        this.title = title
    }

    override fun getImageResource(): Bitmap? {
        return imageResource
    }

    override fun setImageResource(imageResource: Bitmap?) {
        this.imageResource = imageResource
    }

}
