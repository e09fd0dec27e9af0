/*
 * A LinearLayout that caps its measured width at a bound set through setMaxWidth. Each measure
 * pass hands the resulting width spec to an optional MyFlexBoxLayout before measuring itself.
 * setMaxWidth stores the bound and requests a new layout.
 */
package com.zoho.searchsdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BoundedLinearLayout : LinearLayout {
    private var mBoundedWidth = 0
    private var forceMaxWidthConstraint = false
    private var myFlexBoxLayout: MyFlexBoxLayout? = null


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Forced mode caps at the stored width whatever it is; unforced mode caps only when the
        // bound is at least 1 and narrower than the offered size. The offered measure mode is kept
        // in both cases.
        if (forceMaxWidthConstraint && measuredWidth > mBoundedWidth) {
            val measureMode = MeasureSpec.getMode(widthMeasureSpec)
            width = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode)
        } else if (!forceMaxWidthConstraint && mBoundedWidth >= 1 && mBoundedWidth < measuredWidth) {
            val measureMode = MeasureSpec.getMode(widthMeasureSpec)
            width = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode)
        }
        // The flex box receives the whole measure spec with its mode bits, not a plain pixel size.
        myFlexBoxLayout?.setMaxWidth(width)
        super.onMeasure(width, heightMeasureSpec)
    }

    fun setMaxWidth(width: Int, forceMaxConstraint: Boolean = false, myFlexBoxLayout: MyFlexBoxLayout?) {
        forceMaxWidthConstraint = forceMaxConstraint
        this.myFlexBoxLayout = myFlexBoxLayout
        // Unforced widths of 0 or of at least 290dp fall back to 290dp; where 290dp is 870px, 400
        // stays 400 while 0 or 1000 becomes 870.
        mBoundedWidth = if (forceMaxConstraint || width < 290.dp.intPx && width != 0) {
            width
        } else {
            290.dp.intPx
        }
        requestLayout()
        invalidate()
    }

    fun setMaxWidth(width: Int, forceMaxConstraint: Boolean = false) {
        setMaxWidth(width, forceMaxConstraint, null)
    }
}
