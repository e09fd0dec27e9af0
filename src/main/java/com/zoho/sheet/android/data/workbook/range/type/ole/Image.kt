/*
 * Declares a picture-like sheet object that joins OleObject placement with WorkbookImage. It adds
 * a subtype, a sheet image id, text metadata, an end cell, a quadrant and split settings.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import android.graphics.Bitmap

interface Image : OleObject, WorkbookImage {

    val subtype: Int

    val splitValues: FloatArray?

    var sheetImageId: String

    var title: String?

    var description: String?

    var imageStyleName: String?

    var textStyleName: String?

    var hyperLink: String?

    var endCol: Int

    var endRow: Int

    val quadrantId: Int

    override var imageResource: Bitmap?

    val sheetName: String?

    fun clone():Image

    fun setSheetName(sheetName: String)

    /**
     * These setters return Image?, so calls can be chained.
     */
    fun setQuadrantId(qid: Int): Image?

    fun setZIndex(zIndex: Int)

    fun setSplit(split:Boolean)

    fun setSplitQuadrants(ids: IntArray?): Image?

    fun clearSplitQuadrants()

    fun setSplitRect(a:Float, b:Float, c:Float,d:Float): Image?


}
