/*
 * Draws a bitmap filled into a circle. Each constructor runs init to fix a target width and
 * height, then one of the two bitmap setters scales a bitmap to that size and installs it as a
 * clamped shader on the paint. onDraw fills a circle with that shader. Until a bitmap is set,
 * shader stays null and nothing is drawn. Width and height can change later, but only bitmaps set
 * afterwards are scaled to the new size.
 */
package com.zoho.sheet.android.zscomponents

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.media.ThumbnailUtils
import android.util.AttributeSet
import android.view.View
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

class DpView : View {
    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(context: Context, set: AttributeSet?): super(context, set) {
        init(context,set)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr:Int): super(context, set, defStyleAttr) {
        init(context,set)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr:Int, defStyleRes:Int): super(context, set, defStyleAttr,defStyleRes) {
        init(context,set)
    }
    private lateinit var paint :Paint
    private var width=0f
    private var height=0f
    private var radius=0f
    private var shader : BitmapShader? = null

    private fun init(context: Context, attributeSet: AttributeSet?) {
        if(attributeSet!=null) {
            val da = context.obtainStyledAttributes(
                attributeSet,
                intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height)
            )

            val avatarDimension = context.resources.getDimension(R.dimen.user_avatar_dimension).toInt()
            val attr_width_index = 0
            // getLayoutDimension returns negative values for match_parent and wrap_content, so
            // both fall back to the avatar dimension. For example, wrap_content gives -2, which is
            // replaced.
            width = da.getLayoutDimension(attr_width_index, avatarDimension).let { if (it < 0) avatarDimension else it }.toFloat()

            val attr_height_index = 1
            height = da.getLayoutDimension(attr_height_index, avatarDimension).let { if (it < 0) avatarDimension else it }.toFloat()
            ZSLogger.LOGD(TAG,"init $width $height")
            da.recycle()
        }
        else{
            // Without attributes, the dimension keeps its fractional pixels, unlike the
            // Int-truncated value used above.
            width = context.resources.getDimension(R.dimen.user_avatar_dimension)
            height = context.resources.getDimension(R.dimen.user_avatar_dimension)
        }
        paint = Paint()
    }

    fun isImageSet(): Boolean{
        return shader!=null
    }

    fun setBitmapImage(bitmap: Bitmap?){
        // The not-null assertion throws on a null bitmap before any scaling happens.
        bitmap!!
        // Stretches to exactly width by height without keeping the aspect ratio, and with
        // filtering off.
        val scaledBitmapImg = Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), false)
        shader = BitmapShader(scaledBitmapImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        invalidate()
    }

    fun setImageResource(imageResource : Bitmap?){
        // extractThumbnail center-crops while keeping the aspect ratio. OPTIONS_RECYCLE_INPUT lets
        // it recycle the input bitmap, so the caller must not use that bitmap afterwards.
        val scaledBitmapImg = ThumbnailUtils.extractThumbnail(imageResource, width.toInt(), height.toInt(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        shader = BitmapShader(scaledBitmapImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        invalidate()
    }

    /**
     * Only stores the size, so an already installed shader keeps its earlier bitmap scale.
     */
    fun setHeight(height : Float){
        this.height = height
        invalidate()
    }

    fun setWidth(width : Float){
        this.width = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        shader?.also{
            // The radius is half the larger side. For example, 40 by 60 gives radius 30 centred at
            // (20, 30), so the circle runs past the shorter side.
            radius = Math.max(width,height) / 2
            canvas.drawCircle(width/2,height/2,radius,paint)
        }
    }

    companion object {
         val TAG: String = DpView::class.java.simpleName
    }

}
