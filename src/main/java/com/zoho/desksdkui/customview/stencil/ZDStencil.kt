package com.zoho.desksdkui.customview.stencil

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import attachment.utils.withAlpha
import com.zoho.desksdkui.R

/**
 * Placeholder view that fills its bounds with a rounded rectangle or circle and fades its own
 * alpha. Attributes come from the ZDStencilChild styleable.
 */
class ZDStencil(context:Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        /**
         * type is the integer stored in the zd_stencil_shape attribute.
         */
        enum class ZDStencilShape(val type: Int){
            RECTANGLE(0), LINE(1), CIRCLE(2);
        }
    }

    // stencil visibility
    var stencilRequired = false
    private var startAlpha = 1f
    private var endAlpha = 0.25f
    private var duration = 300L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val bounds = RectF()

    // Stencil representation
    private var shape = ZDStencilShape.RECTANGLE
    private var shapeRadius = 15f

    init {
        paint.style = Paint.Style.FILL
        path.fillType = Path.FillType.EVEN_ODD

        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ZDStencilChild, 0, 0
        )
        stencilRequired = a.getBoolean(
            R.styleable.ZDStencilChild_zd_stencil_required,
            stencilRequired
        )
        startAlpha = a.getFloat(R.styleable.ZDStencilChild_zd_stencil_start_alpha, startAlpha)
        endAlpha = a.getFloat(R.styleable.ZDStencilChild_zd_stencil_end_alpha, endAlpha)

        // Without the attribute, each fade lasts 750 ms, not the field's initial 300.
        duration = a.getInteger(R.styleable.ZDStencilChild_zd_stencil_duration, 750).toLong()
        // Any unrecognised shape value falls back to RECTANGLE.
        shape = when(a.getInt(R.styleable.ZDStencilChild_zd_stencil_shape, ZDStencilShape.RECTANGLE.type)){
            ZDStencilShape.RECTANGLE.type -> ZDStencilShape.RECTANGLE
            ZDStencilShape.LINE.type -> ZDStencilShape.LINE
            ZDStencilShape.CIRCLE.type -> ZDStencilShape.CIRCLE
            else -> ZDStencilShape.RECTANGLE
        }
        // LINE gets a larger default corner radius of 25, but an explicit zd_stencil_shape_radius
        // still overrides it.
        if(shape == ZDStencilShape.LINE){
            shapeRadius = 25f
        }
        shapeRadius = a.getFloat(R.styleable.ZDStencilChild_zd_stencil_shape_radius, shapeRadius)

        // The default color 0 is fully transparent, so a stencil without zd_stencil_shape_color
        // draws nothing visible.
        val strokeColor =
            a.getColor(R.styleable.ZDStencilChild_zd_stencil_shape_color, 0)
        val alpha = a.getFloat(R.styleable.ZDStencilChild_zd_stencil_shape_alpha, 1f)
        paint.color = strokeColor.withAlpha(alpha)
        // The TypedArray must not be read after recycle, so this stays after the last read.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        when(shape){
            ZDStencilShape.RECTANGLE, ZDStencilShape.LINE -> {
                canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, paint)
                path.addRoundRect(bounds, shapeRadius, shapeRadius, Path.Direction.CW)
            }
            ZDStencilShape.CIRCLE -> {
                // The radius is half the height. For example, a 200x40 view gets a circle of
                // radius 20 centred at (100, 20).
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height()/2, paint)
                path.addCircle(bounds.centerX(), bounds.centerY(), bounds.height()/2, Path.Direction.CW)
            }
        }
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Bounds take the raw spec sizes from the origin, so an exact 300x48 spec gives a 300x48
        // rect.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * One pulse: alpha goes from startAlpha to endAlpha, then back, each step after a 300 ms
     * delay. With the defaults that is 1 to 0.25 to 1 over 300+750+300+750 = 2100 ms.
     */
    fun getAnimatorSet(): AnimatorSet {

        val background1Animation: ObjectAnimator =
            ObjectAnimator.ofFloat(this, View.ALPHA, startAlpha, endAlpha).apply {
                duration = this@ZDStencil.duration
                startDelay = 300
            }


        val background2Animation: ObjectAnimator =
            ObjectAnimator.ofFloat(this, View.ALPHA, endAlpha, startAlpha).apply {
                duration = this@ZDStencil.duration
                startDelay = 300
            }

        return AnimatorSet().apply {
            play(background2Animation).after(background1Animation)
        }
    }
 }
