/*
 * Shows a circular avatar as a drawable, a photo loaded through setGlideImage, or text built from
 * the name, with an optional tinted ring. Construction reads XML attributes into the public
 * properties, inflates a themed child layout and runs loadView, which picks the case from which of
 * photoUrl, glideUrl and name are set. Setting a property does not reload anything by itself.
 * Instead, requestLayout snapshots all properties and reruns loadView when the snapshot differs
 * from the last one loaded.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl

class ZDCircularImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var agentImage: ImageView? = null

    var name: String? = null
    var photoUrl: String? = null
    var glideUrl: GlideUrl? = null

    @DrawableRes
    var drawable: Int? = null
    private var stroke: ImageView? = null
    internal var agentName: TextView? = null
    var strokeVisibility = false
    var showNameWithImage = false
    var textColor: Int = Color.BLACK
    var textSize: Float = 10F

    /**
     * Left as is when the XML attribute is absent; passed to setGlideImage with every photo load.
     */
    var signature: String = ""

    @ColorInt
    var strokeColor: Int = Color.BLACK

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Nulls the image sources and name, so without XML attributes loadView takes its drawable-only
     * branch.
     */
    private fun clear() {
        name = null
        photoUrl = null
        glideUrl = null
        drawable = null
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        clear()

        var styleId = CircularImageViewIds.ZDCircularImageView
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(
                it,
                CircularImageViewStyleable.ZDCircularImageView,
                defStyleAttr,
                CircularImageViewIds.ZDCircularImageView
            )

            name = typedArray.getString(CircularImageViewStyleable.ZDCircularImageView_name)
            photoUrl = typedArray.getString(CircularImageViewStyleable.ZDCircularImageView_photoUrl)
            signature =
                typedArray.getString(CircularImageViewStyleable.ZDCircularImageView_signature)
                    ?: signature
            // getResourceId yields 0 for a missing attribute, so whenever an AttributeSet is
            // given, drawable becomes 0 rather than null.
            drawable =
                typedArray.getResourceId(CircularImageViewStyleable.ZDCircularImageView_drawable, 0)
            textColor = typedArray.getColor(
                CircularImageViewStyleable.ZDCircularImageView_textColor,
                Color.BLACK
            )
            textSize =
                typedArray.getDimension(CircularImageViewStyleable.ZDCircularImageView_textSize, 10F)
            strokeColor = typedArray.getColor(
                CircularImageViewStyleable.ZDCircularImageView_strokeCircleColor,
                Color.BLACK
            )
            strokeVisibility =
                typedArray.getBoolean(CircularImageViewStyleable.ZDCircularImageView_strokeVisibility, false)
            showNameWithImage =
                typedArray.getBoolean(CircularImageViewStyleable.ZDCircularImageView_showNameWithImage, false)

            typedArray.recycle()
        }

        // A styleAttribute of 0 means the XML gave no style, so the default style is used;
        // otherwise the given style themes the inflated layout.
        if ((attrs != null && attrs.styleAttribute == 0) || attrs == null) {
            styleId = CircularImageViewIds.ZDCircularImageView
        } else if (attrs != null) {
            styleId = attrs.styleAttribute
        }

        val contextThemeWrapper = ContextThemeWrapper(context, styleId)

        // Inflated without attaching, then added explicitly. addView requests a layout, which can
        // already run loadView through requestLayout before the explicit call below.
        LayoutInflater.from(context).cloneInContext(contextThemeWrapper).inflate(ImageLayouts.zd_circular_agent, this, false).apply {
            agentImage = findViewById(ImageIds.desk_image_view)
            stroke = findViewById(ImageIds.ring)
            agentName = findViewById(ImageIds.desk_name)
            addView(this)
        }

        loadView()
    }

    /**
     * There are three cases. With no photoUrl, glideUrl or name, only the drawable shows and the
     * ring is hidden. With only a name, its text shows, plus the drawable and no ring when
     * showNameWithImage is set. With any URL, a circular Glide load starts and the ring follows
     * strokeVisibility.
     */
    private fun loadView() {
        agentName?.visibility = View.VISIBLE
        agentName?.text = getInitialChar(name ?: "")
        agentName?.setTextColor(textColor)
        agentName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        if (photoUrl == null && glideUrl == null && name == null) {
            agentImage?.apply {
                visibility = VISIBLE
                setImageResource(this@ZDCircularImageView.drawable ?: 0)
            }
            agentImage?.visibility = VISIBLE
            agentName?.visibility = View.GONE
            setStroke(false)
        } else {
            setStroke(strokeVisibility)

            if (photoUrl == null && glideUrl == null) {
                agentImage?.apply {
                    if (showNameWithImage) {
                        setStroke(false)
                        agentImage?.setImageResource(this@ZDCircularImageView.drawable ?: 0)
                        visibility = View.VISIBLE
                    } else {
                        setStroke(strokeVisibility)
                        visibility = View.GONE
                    }
                }
                agentName?.visibility = VISIBLE
                agentName?.text = getInitialChar(name ?: "")
            } else {
                agentImage?.apply {
                    // Placeholder example: a null or empty name with a null drawable gives 0,
                    // while any non-empty name gives -1, so the drawable serves only when there is
                    // no name text.
                    val errorRes = if (name.isNullOrEmpty()) this@ZDCircularImageView.drawable ?: 0 else -1
                    setGlideImage(
                        this,
                        glideUrl ?: photoUrl,
                        isCircular = true,
                        isFromAttachment = false,
                        placeHolder = errorRes,
                        onSuccess = ZDCircularImageSuccessAction(this@ZDCircularImageView),
                        onFailed = ZDCircularImageFailureCallback(
                            this@ZDCircularImageView,
                            this
                        ),
                        signature = signature
                    )
                }
                agentImage?.visibility = VISIBLE
            }
        }

        invalidate()
    }

    /**
     * Does nothing while the ring view is missing; SRC_IN tints the ring's opaque pixels with
     * strokeColor and keeps its shape.
     */
    internal fun setStroke(display: Boolean) {
        if (stroke == null) {
            return
        }
        if (display) {
            stroke?.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN)
            stroke?.visibility = VISIBLE
        } else {
            stroke?.visibility = GONE
        }
    }

    val imageView: ImageView?
        get() = agentImage

    /**
     * Kotlin runs initializers in declaration order, so this null assignment happens after the
     * init block and clears any snapshot taken during construction; the next requestLayout then
     * reloads.
     */
    private var loadedState: List<Any?>? = null

    /**
     * A layout request, including the one from addView during init, reapplies all properties
     * and calls setGlideImage again only when a property changed since the last load.
     */
    override fun requestLayout() {
        invalidate()
        // Compared element by element with equals: changing any one field, for example textSize
        // from 10F to 12F, makes the lists differ and reruns loadView.
        val state = listOf(
            name, photoUrl, glideUrl, drawable, strokeVisibility, showNameWithImage,
            textColor, textSize, signature, strokeColor
        )
        if (state != loadedState) {
            loadedState = state
            loadView()
        }
        super.requestLayout()
    }

    interface ZDCircularImageViewInterface {
        fun onSuccess()
        fun onFailed(e: GlideException?)
    }

    internal var zdCircularImageViewInterface: ZDCircularImageViewInterface? = null

    fun setZDCircularImageViewInterface(zdCircularImageViewInterface: ZDCircularImageViewInterface) {
        this.zdCircularImageViewInterface = zdCircularImageViewInterface
    }

}
