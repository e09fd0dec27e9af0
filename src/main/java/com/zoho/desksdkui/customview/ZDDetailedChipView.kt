/*
 * Builds a chip view with an avatar, a title line, a description line and a delete button, set up
 * either from XML attributes or from a Builder. Both paths fill the private title, description,
 * imageUrl and isAgent fields, then call initializeView, which inflates the layout, binds the
 * child views and pushes those fields into them. Agent avatars are set only once the buildUrl
 * callback delivers the auth token; other avatars get the plain URL right away.
 */
package com.zoho.desksdkui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.image.getBgCircularGradientDrawable
import com.zoho.desksdkui.R
import com.zoho.desksdkui.util.buildUrl

class ZDDetailedChipView : RelativeLayout {

    private var title: String? = null
    private var description: String? = null
    private var imageUrl: String? = null
    private var isAgent: Boolean = false

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var mDeleteButton: ImageView
    private var contentLayout: RelativeLayout? = null
    private var avatarIconImageView: ZDCircularImageView? = null

    /**
     * All fields are still null here, so both text lines start hidden and no avatar URL is set.
     */
    constructor(context: Context) : super(context) {
        initializeView()
    }

    /**
     * Only Builder.build reaches this constructor, passing the values it collected.
     */
    private constructor(context: Context?, detailedChip: ZDDetailedChip) : super(context) {
        initFromChip(detailedChip)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs)
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // isAgent defaults to false when the attribute is absent, unlike the Builder, whose
            // default is true.
            val a: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.ZDDetailedChipView, 0, 0)
            if (a != null) {
                title = a.getString(R.styleable.ZDDetailedChipView_title)
                description = a.getString(R.styleable.ZDDetailedChipView_description)
                imageUrl = a.getString(R.styleable.ZDDetailedChipView_imageUrl)
                isAgent = a.getBoolean(R.styleable.ZDDetailedChipView_isAgent, false)
                initializeView()
                // The TypedArray is released only after every value has been copied into fields.
                a?.recycle()
            }
        }
    }

    private fun initFromChip(detailedChip: ZDDetailedChip) {
        title = detailedChip.title
        description = detailedChip.description
        imageUrl = detailedChip.imageUrl
        isAgent = detailedChip.isAgent
        initializeView();
    }

    private fun initializeView() {
        // Clearing earlier children keeps a repeated call from stacking a second copy of the
        // layout.
        if (childCount > 0) {
            removeAllViews()
        }
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // lookups below search the newly added children.
        val view: View = inflate(context, R.layout.zd_detailed_chip_view, this)

        // Looked up only while still null; later calls keep the first reference.
        contentLayout = if (contentLayout == null) {
            view.findViewById(R.id.zd_detailed_chip_view_parent)
        } else {
            contentLayout
        }
        avatarIconImageView = view.findViewById(R.id.zd_detailed_chip_view_circular_image)
        avatarIconImageView?.background = context.getBgCircularGradientDrawable() as Drawable
        titleTextView = view.findViewById(R.id.zd_detailed_chip_view_name)
        descriptionTextView = view.findViewById(R.id.zd_detailed_chip_view_info)
        mDeleteButton = view.findViewById(R.id.zd_detailed_chip_view_delete_button)
        // These setters must run after the text views are bound, since they write into
        // titleTextView and descriptionTextView.
        setTitle(title)
        setDescription(description)
        setAvatarIcon(imageUrl, title, isAgent)
    }



    /**
     * Hands the URL, the optional authenticated GlideUrl and the name to the circular image view,
     * then asks for a new layout pass.
     */
    private fun assigneePhotoDetails(photoUrl: String?, glideUrl: GlideUrl?, name: String?) {
        avatarIconImageView?.apply {
            this.photoUrl = photoUrl
            this.glideUrl = glideUrl
            this.name = name
            requestLayout()
        }
    }

    private fun setAvatarIcon(
        imageUrl: String?,
        title: String?,
        isAgent: Boolean
    ) {
        if (isAgent) {
            // Agent photos are loaded with the auth token as the Authorization header
            buildUrl(true) {authToken ->
                val glideUrl = if (imageUrl != null && authToken != null) {
                    GlideUrl(
                        imageUrl,
                        LazyHeaders.Builder().addHeader("Authorization", authToken).build()
                    )
                } else {
                    null
                }
                // This runs inside the buildUrl callback, so an agent avatar changes only when
                // that callback fires.
                assigneePhotoDetails(imageUrl, glideUrl, title)
            }
        } else {
            // Non-agent photos are passed without any request headers.
            assigneePhotoDetails(imageUrl, null, title)
        }
    }

    private fun setTitle(title: String?) {
        this.title = title
        titleTextView.text = title
        // Only null collapses the line with GONE; an empty string keeps it VISIBLE with no text.
        if (title != null) {
            titleTextView.visibility = VISIBLE
        } else {
            titleTextView.visibility = GONE
        }
    }

    private fun setDescription(description: String?) {
        this.description = description
        descriptionTextView!!.text = description
        // Same rule as the title: only a null description hides the line.
        if (description != null) {
            descriptionTextView.visibility = VISIBLE
        } else {
            descriptionTextView.visibility = GONE
        }
    }

    /**
     * Relies on mDeleteButton having been bound by initializeView; if it was never bound, this
     * lateinit access throws.
     */
    fun setOnDeleteClicked(onClickListener: OnClickListener) {
        mDeleteButton.setOnClickListener(onClickListener)
    }

    /**
     * Holds Builder values until build. isAgent defaults to true, so a chip built without
     * setIsAgent loads its photo with the auth header.
     */
    private class ZDDetailedChip {
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var isAgent: Boolean = true
    }

    /**
     * Each setter changes the one ZDDetailedChip this builder owns and returns the builder, so
     * calls can be chained before build.
     */
    class Builder {
        private var detailedChip: ZDDetailedChip

        init {
            detailedChip = ZDDetailedChip()
        }

        fun setTitle(title: String?): Builder {
            detailedChip.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            detailedChip.description = description
            return this
        }

        fun setImageUrl(imageUrl: String?): Builder {
            detailedChip.imageUrl = imageUrl
            return this
        }

        fun setIsAgent(isAgent: Boolean): Builder {
            detailedChip.isAgent = isAgent
            return this
        }

        /**
         * Each build reuses the same ZDDetailedChip, but the view copies its values into its own
         * fields, so setter calls made after build leave views that were already built unchanged.
         */
        fun build(context: Context): ZDDetailedChipView {
            return ZDDetailedChipView(context, detailedChip)
        }
    }

}
