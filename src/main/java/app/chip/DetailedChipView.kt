package app.chip

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import attachment.utils.withOAuthToken
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.image.getBgCircularGradientDrawable
import com.zoho.desksdkui.R

/**
 * Built only through Builder. init binds the data once.
 */
class DetailedChipView private constructor(context: Context, chipData: ChipData) : RelativeLayout(context) {
    private var container: RelativeLayout? = null
    private var title: String? = null
    /**
     * These views are assigned in buildViews, which init calls, so they are set before any public
     * method can run.
     */
    private lateinit var titleTextView: TextView
    private var description: String? = null
    private lateinit var descriptionTextView: TextView
    private var photoUrl: String? = null
    private var avatar: ZDCircularImageView? = null
    private var authRequired = false
    private lateinit var mDeleteButton: ImageView

    init {
        bindData(chipData)
    }

    private fun bindData(chipData: ChipData) {
        title = chipData.title
        description = chipData.description
        photoUrl = chipData.photoUrl
        authRequired = chipData.isAuthRequired

        buildViews()
    }

    private fun buildViews() {
        // Clearing the old children keeps a rebuild from holding two copies of the inflated
        // layout.
        if (childCount > 0) {
            removeAllViews()
        }

        val rootView = inflate(context, R.layout.zd_detailed_chip_view, this)
        container = container ?: rootView.findViewById<RelativeLayout>(R.id.zd_detailed_chip_view_parent)
        avatar = rootView.findViewById(R.id.zd_detailed_chip_view_circular_image)
        avatar?.background = getBgCircularGradientDrawable(context)

        titleTextView = rootView.findViewById(R.id.zd_detailed_chip_view_name)
        descriptionTextView = rootView.findViewById(R.id.zd_detailed_chip_view_info)
        mDeleteButton = rootView.findViewById(R.id.zd_detailed_chip_view_delete_button)

        setTitle(title)
        setDescription(description)

        loadAvatar(photoUrl, title, authRequired)
    }

    private fun loadAvatar(photoUrl: String?, title: String?, isAuthRequired: Boolean) {
        // With auth, the avatar is updated only inside the token callback.
        if (isAuthRequired) {
            withOAuthToken(true) { token, headers ->
                var modifiedUrl: GlideUrl? = null
                // When either the URL or the token is null, applyImage gets a null GlideUrl along
                // with the plain URL and name.
                if (photoUrl != null && token != null) {
                    val updatedHeader = LazyHeaders.Builder()
                    updatedHeader.addHeader("Authorization", token)

                    headers?.forEach { (backupKey, backupValue) ->
                        updatedHeader.addHeader(backupKey, backupValue)
                    }

                    modifiedUrl = GlideUrl(photoUrl, updatedHeader.build())
                }

                applyImage(photoUrl, modifiedUrl, title)
            }
        } else {
            applyImage(photoUrl, null, title)
        }

    }

    private fun applyImage(photoUrl: String?, glideUrl: GlideUrl?, name: String?) {
        this.avatar?.apply {
            setPhotoUrl(photoUrl)
            setGlideUrl(glideUrl)
            setName(name)
            requestLayout()
        }
    }

    private fun setDescription(description: String?) {
        this.description = description
        descriptionTextView.text = description
        // Only null hides the view. An empty string still shows it.
        descriptionTextView.visibility = if (description == null) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun setTitle(title: String?) {
        this.title = title
        titleTextView.text = title
        // Only null hides the title. An empty string still shows it.
        titleTextView.visibility = if (title == null) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun setOnDeleteClicked(onClickListener: OnClickListener) {
        mDeleteButton.setOnClickListener(onClickListener)
    }

    class Builder {
        /**
         * Each build passes this same instance. The view's init copies the values into its own
         * fields.
         */
        private val chipData = ChipData()

        fun setTitle(title: String?): Builder {
            chipData.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            chipData.description = description
            return this
        }

        fun setPhotoUrl(photoUrl: String?): Builder {
            chipData.photoUrl = photoUrl
            return this
        }

        fun setAuthRequired(authRequired: Boolean): Builder {
            chipData.isAuthRequired = authRequired
            return this
        }

        fun build(context: Context): DetailedChipView {
            return DetailedChipView(context, chipData)
        }
    }

    private class ChipData {
        var title: String? = null

        var description: String? = null

        var photoUrl: String? = null
        /**
         * Defaults to true, so a chip loads its avatar through the token path unless
         * setAuthRequired(false) is called.
         */
        var isAuthRequired: Boolean = true
    }
}
