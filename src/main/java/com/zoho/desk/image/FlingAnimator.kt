/*
 * Runs one fling on the zoomable image. The constructor sets FLING mode, bounds the translation
 * and starts the scroller from the current offset. Each run applies the scroller's movement to the
 * zoom matrix and reschedules itself while updateScroll reports progress. Once the scroller
 * finishes it is set to null, which the listeners read as no fling running.
 */
package com.zoho.desk.image

import android.graphics.Matrix

class FlingAnimator(val imageView: ZDZoomableImageView, velocityX: Int, velocityY: Int) : Runnable {
    /**
     * Stays null when the view has no context, and is cleared by run once the scroller has
     * finished.
     */
    var scroller: FlingScroller?
    private var lastX: Int = 0
    private var lastY: Int = 0

    init {
        imageView.setTouchMode(TouchMode.FLING)
        scroller = imageView.getContext()?.let { FlingScroller(it) }
        imageView.zoomMatrix?.getValues(imageView.matrixValues)
        val translateX = imageView.matrixValues[Matrix.MTRANS_X].toInt()
        val translateY = imageView.matrixValues[Matrix.MTRANS_Y].toInt()
        val minX: Int
        val maxX: Int
        // Wider content may slide from viewWidth minus contentWidth up to 0, for example -500..0
        // for a 1000 px view and 1500 px content. Otherwise both bounds are the current offset, so
        // that axis stays put.
        if (imageView.contentWidth > imageView.viewWidth) {
            minX = imageView.viewWidth - imageView.contentWidth.toInt()
            maxX = 0
        } else {
            maxX = translateX
            minX = maxX
        }
        val minY: Int
        val maxY: Int
        if (imageView.contentHeight > imageView.viewHeight) {
            minY = imageView.viewHeight - imageView.contentHeight.toInt()
            maxY = 0
        } else {
            maxY = translateY
            minY = maxY
        }
        scroller?.fling(translateX, translateY, velocityX.toInt(), velocityY.toInt(), minX, maxX, minY, maxY)
        lastX = translateX
        lastY = translateY
    }

    override fun run() {
        if(scroller?.isFinished == true) {
            scroller = null
            return
        }

        if (scroller?.updateScroll() == true) {
            val newX = scroller?.currentX
            val newY = scroller?.currentY
            // Only the change since the last step is posted, since the matrix already holds
            // earlier steps: lastX 100 and currentX 80 give -20.
            val transX = newX!!.minus(lastX)
            val transY = newY!!.minus(lastY)
            lastX = newX
            lastY = newY
            imageView.zoomMatrix?.postTranslate(transX.toFloat(), transY.toFloat())
            imageView.fixTranslation()
            imageView.setImageMatrix(imageView.zoomMatrix)
            imageView.scheduleAnimation(this)
        }
    }
}
