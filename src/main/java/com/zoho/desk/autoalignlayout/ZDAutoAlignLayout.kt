/*
 * A RelativeLayout that shares its width among its TextView children so that wide ones shrink when
 * the children would not fit side by side. onMeasure measures once and then collects each child's
 * natural width plus margins. If the total overflows, narrow children keep their width, and wider
 * ones get the average share plus part of the space the narrow ones leave unused. The new widths
 * go into the TextViews' layout params before a second measure. avgWidth carries the average into
 * onLayout.
 */
package com.zoho.desk.autoalignlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class ZDAutoAlignLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * The layout's measured width divided by the number of visible children, or 0 when none are
     * visible.
     */
    var avgWidth : Int = 0

    private fun alignChildWidths() {

        val widthsList = ArrayList<Int>()
        val resultList = ArrayList<Int>()

        var totalVisibleWidgetSize = 0
        loop@ for (i in 0 until childCount) {

            val child = getChildAt(i)

            if(child.visibility == View.GONE) {
                // GONE children get a zero entry so list indices match child indices, which
                // applyResultWidths relies on.
                widthsList.add(0)
                continue@loop
            }
            totalVisibleWidgetSize++

            if(child is TextView) {

                // measure(0, 0) passes UNSPECIFIED specs, giving the text's unconstrained width.
                // Other children keep the width from the first super.onMeasure.
                child.measure(0, 0)
                val params = child.getLayoutParams() as RelativeLayout.LayoutParams
                widthsList.add(child.getMeasuredWidth()+ params.leftMargin + params.rightMargin)
            } else {

                val params = child.getLayoutParams() as RelativeLayout.LayoutParams
                widthsList.add(child.getMeasuredWidth()+ params.leftMargin + params.rightMargin)
            }

        }
        avgWidth = if (totalVisibleWidgetSize == 0) 0 else measuredWidth / totalVisibleWidgetSize

        // If the natural widths fit, they are applied unchanged: for a 300-wide layout, widths 100
        // and 120 sum to 220.
        if((widthsList.sum() - measuredWidth) < 0){
            applyResultWidths(widthsList)
            return
        }

        val lesserWidthsList = ArrayList<Int>()
        for (widthVal in widthsList){
            // The lower bound 1 leaves out the zero entries of GONE children.
            if(widthVal in 1..(avgWidth -1))
                lesserWidthsList.add(widthVal)
        }

        // Space left unused by children narrower than the average width
        val divisibleTotal = (avgWidth * lesserWidthsList.size) - lesserWidthsList.sum()

        val greaterWidthsList = ArrayList<Int>()
        for (widthVal in widthsList){
            if(widthVal >= avgWidth)
                greaterWidthsList.add(widthVal)
        }
        val totalSuperiorWidgetSize = greaterWidthsList.sum() - (avgWidth *  greaterWidthsList.size)
        // Wider children share the unused space in proportion to their excess over the average
        for(widthVal in widthsList.indices) {
            if(widthsList[widthVal] <= avgWidth){
                resultList.add(widthsList[widthVal])
            } else {
                // Example: width 300 with widths 50, 100, 250 gives avgWidth 100, divisibleTotal
                // 50 and excess 150. The results are 50, 100 and 100 + 150*50/150 = 150, summing
                // to 300.
                resultList.add(avgWidth + (((widthsList[widthVal] - avgWidth) * divisibleTotal) / totalSuperiorWidgetSize))
            }
        }

        applyResultWidths(resultList)

    }

    private fun applyResultWidths(resultList : ArrayList<Int>) {
        loop@ for(i in 0 until childCount) {

            val child = getChildAt(i)
            if(child.visibility == View.GONE)
                continue@loop
            child.measure(0,0)
            val params = child.getLayoutParams() as RelativeLayout.LayoutParams
            if(child is TextView) {

                // resultList entries include margins, so they are removed to get the view's own
                // width.
                val newWidth = (resultList[i] - params.leftMargin - params.rightMargin)
                if (params.width != newWidth) {
                    params.width = newWidth
                    child.setLayoutParams(params)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        loop@ for(i in 0 until childCount) {

            val child = getChildAt(i)
            if(!(child.visibility == View.GONE)){
                if(child is TextView) {
                    // Only TextViews still measured wider than avgWidth from the latest onMeasure
                    // have their text set again.
                    if(child.measuredWidth > avgWidth) {
                        child.setText(child.text.toString())
                    }
                }
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        alignChildWidths()
        // The second pass measures children with the layout params written by alignChildWidths.
        // The first pass supplied measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
