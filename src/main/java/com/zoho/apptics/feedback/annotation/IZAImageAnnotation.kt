/*
 * A custom View for marking up an image with rectangles, arrows, scribbles and a smart mask.
 * Drawing state, paints and touch handling live in IZAImageAnnotationViewModel; the view only
 * forwards events to it and calls invalidate so the change shows. Every constructor builds the
 * same ViewModel, reads the display metrics and installs the tap detector. The two constructors
 * that take an attribute set also keep the styled attributes, which onLayout applies and then
 * recycles. Export goes through getBitmapOfZAImageAnnotation, which renders the view's own draw
 * into a bitmap.
 */
package com.zoho.apptics.feedback.annotation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.feedback.R

class IZAImageAnnotation : View {
    var imageUri: Uri? = null
    internal val displayMetrics = DisplayMetrics()
    var bitmapFromUriError: () -> Unit = {}

    /**
     * Scoped to the hosting activity, so every annotation view in the same activity shares one
     * ViewModel and its paths; it also outlives a view that is recreated within that activity.
     */
    var viewModel: IZAImageAnnotationViewModel

    constructor(context: Context) : super(context) {
        // Throws ClassCastException unless the view is inflated in an AppCompatActivity.
        viewModel = ViewModelProvider(
            this.context as AppCompatActivity,
            IZAImageAnnotationViewModelFactory(IZAImageAnnotationActionImpl())
        )[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector = GestureDetectorCompat(this.context, SmartMaskGestureListener())
        viewModel.convertDpToPixels(this.context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewModel = ViewModelProvider(
            this.context as AppCompatActivity,
            IZAImageAnnotationViewModelFactory(IZAImageAnnotationActionImpl())
        )[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector = GestureDetectorCompat(this.context, SmartMaskGestureListener())
        viewModel.convertDpToPixels(this.context)
        // Only these constructors set typedArray, so a view built in code skips XML styling.
        viewModel.typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.AppticsImageAnnotation,
                0,
                0
            )
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        viewModel = ViewModelProvider(
            this.context as AppCompatActivity,
            IZAImageAnnotationViewModelFactory(IZAImageAnnotationActionImpl())
        )[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector = GestureDetectorCompat(this.context, SmartMaskGestureListener())
        viewModel.convertDpToPixels(this.context)
        viewModel.typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.AppticsImageAnnotation,
                0,
                0
            )
    }

    fun getBitmapOfZAImageAnnotation(): Bitmap {
        // Passes the view's own draw so the ViewModel can render the current annotations onto its
        // bitmap.
        return viewModel.getBitmapOfZAImageAnnotation(displayMetrics, onDrawCallBack = { draw(it) })
    }

    fun setRectanglePaintProperties(color: Int) {
        // Rectangles and scribbles are stroked outlines, while arrows use FILL so the arrowhead is
        // solid.
        viewModel.rectanglePaint.color = color
        viewModel.rectanglePaint.style = Paint.Style.STROKE
    }

    fun setArrowPaintProperties(color: Int) {
        viewModel.arrowPaintFilled.color = color
        viewModel.arrowPaintFilled.style = Paint.Style.FILL
    }

    fun setScribblePaintProperties(color: Int) {
        viewModel.scribblePaint.color = color
        viewModel.scribblePaint.style = Paint.Style.STROKE
    }

    fun enableSmartMask(enable: Boolean) {

        viewModel.enableSmartMask(enable, displayMetrics)
    }


    fun clearPaths() {
        viewModel.clearPaths()
        // Redraws at once so the cleared paths disappear.
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        viewModel.onDrawAction(canvas, bitmapFromUriError)
        super.onDraw(canvas)
    }

    /**
     * Runs on every layout pass. The first pass recycles typedArray, but the field keeps pointing
     * to it, so a later pass tries to recycle it again; TypedArray throws in that case, and the
     * catch logs the error.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewModel.initViewPropertiesFromAttributeSet(this, imageUri, bitmapFromUriError)
        try {
            viewModel.typedArray?.recycle()
        } catch (error: Exception) {
            DebugLogger.error("AppticsFeedback:\n " + error.stackTraceToString())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewModel.onTouchEventAction(event)
        invalidate()
        return true
    }

    /**
     * Tap listener given to the ViewModel's detector; a confirmed single tap goes to the ViewModel
     * and the view then redraws.
     */
    private inner class SmartMaskGestureListener : GestureDetector.SimpleOnGestureListener() {

        @ExperimentalStdlibApi
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            viewModel.onSingleTapConfirmed(event)
            invalidate()
            return true
        }
    }
}
