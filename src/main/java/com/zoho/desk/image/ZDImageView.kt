/*
 * A FrameLayout that stacks an image view with an optional centred spinner and an optional centred
 * text label, and shows either a bitmap or an image loaded through Glide from a uri, GlideUrl or
 * string url. Callers set the public properties and then call refreshView, which creates any
 * missing child views, applies text and scale settings, works out a corner radius and either shows
 * the bitmap or starts a load. onFail and onSuccessFromGlide switch visibility between the image,
 * the label and the spinner. Child views are created once and kept, so isZoomable and
 * placeHolderText only matter on the first load that creates them.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

class ZDImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first refreshView creates it, so getImageView returns null before then.
     */
    private var imageView: ZDRadialImageView? = null

    /**
     * Used only when the background is not a ZDGradientDrawable; it is passed through dpToPx
     * before use.
     */
    @Dimension
    var radius: Float? = null
    private var progressBar: ProgressBar? = null
    private var textView: TextView? = null

    /**
     * If this is non-null when views are first created, a TextView is added; on failure the text
     * replaces the image.
     */
    var placeHolderText: String? = null
    /**
     * Sources are checked in order: bitmap first, then uri, glideUrl and photoUrl.
     */
    var uri: Uri? = null
    var bitmap: Bitmap? = null
    var glideUrl: GlideUrl? = null
    var photoUrl: String? = null

    @ColorInt
    var fontColor: Int? = null
    var typeFace: Typeface? = null
    var fontWeight: Int? = null

    @Dimension
    var fontSize: Float? = null
    /**
     * Chooses the Glide transform paired with rounded corners, and is also set directly on the
     * image view.
     */
    var scaleType: ScaleType = ScaleType.FIT_CENTER

    @ColorInt
    var placeHolderTintColor: Int? = null

    @DrawableRes
    var placeHolderRes: Int? = null
    var placeHolderDrawable: Drawable? = null
    var glideOptions: BaseRequestOptions<*>? = null
    var showStaticPlaceholder: Boolean = false
    /**
     * A value of -1 leaves the image view's layout size unchanged; these sizes apply only in
     * showPlaceHolder when showStaticPlaceholder is true.
     */
    var staticPlaceHolderWidth: Int = -1
    var staticPlaceHolderHeight: Int = -1
    /**
     * A value of -1 leaves the spinner at wrap_content.
     */
    var progressBarSize: Int = -1
    internal var zdImageViewListener: ZDImageViewListener? = null
    var isZoomable: Boolean = false
    var retainSizeOnZoom: Boolean = false
    var retrieveFromCache: Boolean = false
    var signature: String = ""

    fun getImageView(): ImageView? = imageView

    /**
     * Re-applies scaleType to an existing image view without reloading.
     */
    internal fun setScaleType() {
        imageView?.scaleType = scaleType
    }

    private fun getGlideOptions(
        placeHolderRes: Int? = null, placeHolderDrawable: Drawable? = null, radius: Int? = null
    ): RequestOptions {

        var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        // With a static placeholder, Glide gets no placeholder here; on failure, showPlaceHolder
        // draws the placeholder instead.
        if (showStaticPlaceholder.not()) {
            if (placeHolderRes != null) {
                // A resource placeholder also forces fitCenter; if a drawable is given as well,
                // the drawable set below replaces it.
                requestOptions = requestOptions.placeholder(placeHolderRes).fitCenter()
            }

            if (placeHolderDrawable != null) {
                requestOptions = requestOptions.placeholder(placeHolderDrawable)
            }
        }

        // A radius of zero or less adds no transform. For example, radius 12 with CENTER_CROP
        // crops first and then rounds the corners by 12 px; scale types without their own branch
        // fall back to FitCenter.
        if (radius != null && radius > 0) {
            requestOptions = when (scaleType) {
                ScaleType.CENTER_CROP -> requestOptions.transform(
                    CenterCrop(), RoundedCorners(radius)
                )

                ScaleType.CENTER_INSIDE -> requestOptions.transform(
                    CenterInside(), RoundedCorners(radius)
                )

                ScaleType.FIT_CENTER -> requestOptions.transform(
                    FitCenter(), RoundedCorners(radius)
                )

                else -> requestOptions.transform(FitCenter(), RoundedCorners(radius))
            }
        }

        return requestOptions
    }

    /**
     * Each child is created only while null, so later changes to isZoomable or placeHolderText do
     * not add or swap views; the spinner exists only for zoomable views.
     */
    private fun initAndAddViews() {
        if (imageView == null) {
            imageView = if (isZoomable) {
                ZDZoomableImageView(context)
            } else {
                ZDRadialImageView(context)
            }.also {
                it.id = ImageIds.zdITZDImageView
                it.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
                )
                it.scaleType = scaleType
                addView(it)
            }
        }

        // Added after the image view, so FrameLayout draws the spinner on top of it.
        if ((progressBar == null) && isZoomable) {
            progressBar = ProgressBar(context).also {
                it.id = ImageIds.zdProgressView
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
                addView(it)
            }
        }

        if (textView == null && placeHolderText != null) {
            textView = TextView(context).also {
                it.id = ImageIds.zdITTextView
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
                addView(it)
            }
        }

        setViewProperties()
    }

    private fun loadView() {
        initAndAddViews()
        imageView?.let { imageView ->

            var radiusInPxs = (background as? ZDGradientDrawable)?.cornerRadius ?: (radius?.let {
                context.dpToPx(it)
            })

            if (radiusInPxs != null) {
                imageView.radius = radiusInPxs
                cropCornerRadius(radiusInPxs)
            }

            // A bitmap skips Glide entirely: no options, spinner change or listener call.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap!!)
                imageView.visibility = VISIBLE
            } else {
                // The first non-null of uri, glideUrl and photoUrl becomes the load source.
                val uri = uri ?: glideUrl ?: photoUrl
                if (uri != null) {
                    // The spinner exists only for zoomable views, so this visibility change has no
                    // effect otherwise.
                    progressBar?.visibility =
                        if ((isZoomable && retrieveFromCache) || showStaticPlaceholder) VISIBLE else GONE

                    // A resource placeholder is used only when there is no placeholder text, and
                    // -1 marks none. For example, text "AB" together with a resource gives -1, so
                    // Glide gets no resource placeholder.
                    var placeHolderRes = if (placeHolderText.isNullOrEmpty() && this@ZDImageView.placeHolderRes != null) {
                        this@ZDImageView.placeHolderRes ?: -1
                    } else {
                        -1
                    }

                    val placeHolderDrawable =
                        placeHolderDrawable.takeIf { placeHolderText.isNullOrEmpty() }

                    // The pixel radius is truncated to Int, and a null radius becomes 0, which
                    // adds no rounded transform.
                    var options = getGlideOptions(
                        placeHolderRes.takeIf { it != -1 },
                        placeHolderDrawable,
                        radiusInPxs?.toInt() ?: 0
                    )

                    // Caller options are applied last, so they override the ones built above.
                    glideOptions?.let { options = options.apply(it) }

                    // The tint is set before loading; onSuccessFromGlide clears it so a loaded
                    // image is not tinted.
                    placeHolderTintColor?.let { imageView.setColorFilter(it) }

                    if (retrieveFromCache) {
                        loadOfflineImage(
                            imageView,
                            ZDImageSuccessAction(this, imageView),
                            ZDImageFailureCallback(this, imageView),
                            uri,
                            signature,
                            options
                        )
                    } else {
                        // With a static placeholder, -1 is passed instead of the placeholder
                        // resource.
                        loadImage(
                            imageView,
                            uri,
                            ZDImageReadyAction(this@ZDImageView, imageView),
                            ZDImageFailureNotifier(this@ZDImageView, imageView),
                            placeHolderRes.takeIf { !showStaticPlaceholder } ?: -1,
                            signature,
                            retainSizeOnZoom = retainSizeOnZoom,
                            options
                        )
                    }
                } else {
                    // With no source at all, the failure display is shown straight away.
                    onFail(imageView)
                }
            }
        }
    }

    //region View configs

    internal fun onFail(imageView: ZDRadialImageView) {
        // Placeholder text takes priority and hides the image; otherwise a drawable placeholder is
        // preferred over the resource one.
        progressBar?.visibility = GONE

        if (placeHolderText != null) {
            textView?.visibility = VISIBLE
            imageView.visibility = GONE
        } else {
            val drawable = (placeHolderDrawable ?: placeHolderRes?.let {
                ContextCompat.getDrawable(context, it)
            })

            drawable?.let { showPlaceHolder(imageView, it) }
        }
    }

    /**
     * Clears the placeholder tint, then shows only the image and notifies the listener.
     */
    internal fun onSuccessFromGlide(imageView: ZDRadialImageView) {
        imageView.colorFilter = null

        progressBar?.visibility = GONE
        textView?.visibility = GONE
        imageView.visibility = VISIBLE
        zdImageViewListener?.onSuccess()
    }

    private fun setViewProperties() {

        if (progressBarSize != -1) {
            progressBar?.layoutParams?.height = progressBarSize
            progressBar?.layoutParams?.width = progressBarSize
        }

        textView?.apply {
            // The label shows only when there is no placeholder image to show.
            visibility = if (placeHolderRes == null && placeHolderDrawable == null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            placeHolderText?.let { text = it }
            fontColor?.let { setTextColor(it) }
            fontSize?.let {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, it
                )
            }
            typeFace?.let { typeface = it }
            // fontWeight is passed as the style argument of setTypeface, applied on top of the
            // typeface set just before.
            fontWeight?.let { weight -> setTypeface(typeface, weight) }
        }

        imageView?.scaleType = scaleType
    }

    /**
     * With a static placeholder, it can also resize the image view to the given placeholder size.
     */
    private fun showPlaceHolder(target: ImageView, placeHolderDrawable: Drawable) {
        if (showStaticPlaceholder) {
            if (staticPlaceHolderHeight != -1) target.layoutParams.height = staticPlaceHolderHeight
            if (staticPlaceHolderWidth != -1) target.layoutParams.width = staticPlaceHolderWidth
        }

        target.visibility = VISIBLE
        target.setImageDrawable(placeHolderDrawable)
        placeHolderTintColor?.let { target.setColorFilter(it) }
    }
    //endregion

    fun clear() {
        zdImageViewListener = null
        placeHolderText = null
        fontColor = null
        fontSize = null
        scaleType = ScaleType.FIT_CENTER
        photoUrl = null
        glideUrl = null
        uri = null
        bitmap = null
        glideOptions = null
        placeHolderRes = null
        placeHolderTintColor = null
        showStaticPlaceholder = false
        placeHolderDrawable = null
        radius = null
        isZoomable = false
        retainSizeOnZoom = false
        retrieveFromCache = false
        signature = ""
    }

    fun cropCornerRadius(radius: Float) {
        imageView?.let {
            it.radius = radius
            it.requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun refreshView() {
        invalidate()
        // Runs the whole pipeline again with the current properties, reusing any child views
        // already created.
        loadView()
    }

    fun removeImageViewListener() {
        zdImageViewListener = null
    }

    fun setPlaceHolderImageViewSize(height: Int, width: Int) {
        staticPlaceHolderHeight = height
        staticPlaceHolderWidth = width
    }

    fun setImageViewListener(listener: ZDImageViewListener) {
        zdImageViewListener = listener
    }

    interface ZDImageViewListener {
        fun onSuccess()
        fun onFailed(e: GlideException?)
    }
}
