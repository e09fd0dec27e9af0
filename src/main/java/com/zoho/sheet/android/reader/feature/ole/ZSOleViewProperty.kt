/*
 * Describes how a chart, button or image embedded object is drawn and placed: size, offset,
 * stacking value, visibility, quadrant, opacity and an optional selection state. Each case is an
 * immutable data class except for selectionProperty, which can be reassigned in place. Each
 * subclass forwards its own typed object to the base as oleObject, so callers can read the shared
 * fields or match on the exact kind.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * The sealed hierarchy limits the cases to the three nested classes. oleObject is not open, so it
 * always holds the value each subclass passes: chart, button or image.
 */
sealed class ZSOleViewProperty(
    open val containerSize: Size,
    open val position: Offset,
    open val zValue: Float,
    open var selectionProperty: ZSOleSelectionProperty?,
    open val isVisible: Boolean,
    val oleObject: OleObject,
    open val quadrantId: Int,
    open val alpha: Float,
) {
    /**
     * The defaults put a chart at the origin with zValue 0, visible, in quadrant 0 and with alpha
     * 1f, so only containerSize and chart are required.
     */
    data class ZSOleChartProperty(
        override val containerSize: Size,
        override val position: Offset = Offset.Zero,
        override val zValue: Float = 0f,
        override var selectionProperty: ZSOleSelectionProperty? = null,
        override val isVisible: Boolean = true,
        override val quadrantId: Int = 0,
        override val alpha: Float = 1f,
        val chart: ChartData,
    ) : ZSOleViewProperty(
        containerSize = containerSize, position = position, zValue = zValue,
        selectionProperty = selectionProperty, isVisible = isVisible,
        oleObject = chart, quadrantId = quadrantId, alpha = alpha
    )

    /**
     * Unlike a chart, a button also carries the text bounds and paint used to draw its label, plus
     * an optional src rectangle that defaults to null.
     */
    data class ZSOleButtonProperty(
        override val containerSize: Size,
        override val position: Offset = Offset.Zero,
        override val zValue: Float = 0f,
        override var selectionProperty: ZSOleSelectionProperty? = null,
        override val isVisible: Boolean = true,
        override val quadrantId: Int = 0,
        override val alpha: Float = 1f,
        val button: Button,
        val textBound: Rect,
        val textPaint: Paint,
        val src: Rect? = null,
    ) : ZSOleViewProperty(
        containerSize = containerSize, position = position, zValue = zValue,
        selectionProperty = selectionProperty, isVisible = isVisible, oleObject = button,
        quadrantId = quadrantId, alpha = alpha
    )

    /**
     * bitmap and src default to null, so an image can be built before any pixels exist;
     * isTempImage defaults to false.
     */
    data class ZSOleImageProperty(
        override val containerSize: Size,
        override val position: Offset = Offset.Zero,
        override val zValue: Float = 0f,
        override var selectionProperty: ZSOleSelectionProperty? = null,
        override val isVisible: Boolean = true,
        override val quadrantId: Int = 0,
        override val alpha: Float = 1f,
        val image: Image,
        val bitmap: Bitmap? = null,
        val src: Rect? = null,
        val isTempImage: Boolean = false,
    ) : ZSOleViewProperty(
        containerSize = containerSize, position = position, zValue = zValue,
        selectionProperty = selectionProperty, isVisible = isVisible, oleObject = image,
        quadrantId = quadrantId, alpha = alpha
    )
}
