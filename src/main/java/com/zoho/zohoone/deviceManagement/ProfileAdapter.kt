/*
 * Binds either an MDMProfile list or a ProfileInfoDevice list into one shared row layout for a
 * RecyclerView. The list shown is chosen by which field is non-null, with profiles winning if both
 * are set, and both the item count and the binding follow that choice. A tap stores the tapped
 * profile as selectedProfile, which tablets use to highlight that row, and then passes the tap to
 * listClickListener, as long presses are too. Callers assign one list field, and removeProfile
 * refreshes the whole list after a removal.
 */
package com.zoho.zohoone.deviceManagement

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class ProfileAdapter(var context: Context,
                     var listClickListener: ListClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These mode codes are compared against type, which yields -1 when neither list is set.
     */
    var VIEW_PROFILE = 0
    var VIEW_PROFILE_INFO = 1
    var profiles: ArrayList<MDMProfile>? = null
    var profilesInfo: List<ProfileInfoDevice>? = null
    var selectedProfile: MDMProfile? = null

    /**
     * Picasso instance built once from the shared builder when the adapter is constructed.
     */
    var picasso: Picasso? = ZohoOneUtils.createPicassoBuilder(context).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same item_device layout, so a single ViewHolder class serves both
        // modes.
        val view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        var count = 0
        // For example, profiles holding 3 items gives a count of 3 even if profilesInfo holds 5,
        // because type prefers profiles.
        if (type == VIEW_PROFILE) {
            count = profiles?.size ?: 0
        } else if (type == VIEW_PROFILE_INFO) {
            count = profilesInfo?.size ?: 0
        }

        return count
    }

    val type: Int
        get() = if (profiles != null) {
            VIEW_PROFILE
        } else if (profilesInfo != null) {
            VIEW_PROFILE_INFO
        } else {
            -1
        }

    fun removeProfile(profile: MDMProfile?) {
        profiles?.remove(profile)
        // Rebinds every row, including when the profile was not in the list and nothing was
        // removed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var profile:MDMProfile? = null
        holder as ViewHolder
        if (type == VIEW_PROFILE) {
            profile = profiles?.get(position)

            // Both branches set the visibility, so a recycled row never keeps the draft label of
            // an earlier profile.
            if(profile?.isDraft()!!){
                holder.draftView.visibility = View.VISIBLE
            } else {
                holder.draftView.visibility = View.GONE
            }

            // On tablets the selected profile stays highlighted
            if (ZohoOneUtils.isTablet(context)) {
                // On non-tablet devices neither branch runs and the row keeps whatever background
                // it already has.
                if (selectedProfile != null && selectedProfile == profiles?.get(position)) {
                    holder.parent.background =
                        ContextCompat.getDrawable(context, R.drawable.detailpage_rounded_bottom_sheet)
                } else {
                    // Resolves the theme's selectableItemBackground so unselected rows get the
                    // standard touch feedback.
                    val outValue = TypedValue()
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    holder.parent.setBackgroundResource(outValue.resourceId)
                }
            }
        } else if (type == VIEW_PROFILE_INFO) {
            // Info items are cast to MDMProfile so the shared binding below can read them, and
            // they get no draft label or highlight.
            profile = profilesInfo?.get(position) as MDMProfile?
        }
        holder.deviceName.text = ZohoOneUtils.capitalize(profile?.profileName)
        holder.userMail.text = profile?.user?.primaryEmail
        // Only Android, iOS and Chrome set an icon, and the other listed platforms leave the image
        // view as it was.
        when (profile!!.platformType) {
            "Android" -> holder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.android))
            "Windows" -> {}
            "macOS" -> {}
            "iOS" -> holder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_iphone))
            "tvOS" -> {}
            "Chrome" -> holder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chrome))
        }
        holder.userImageView.setImageDrawable(ZohoOneUtils.createTextDrawable(context,profile.profileName,profile))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener {
        var userImageView = itemView.findViewById<ImageView>(R.id.user_image)
        var deviceTypeImageView = itemView.findViewById<ImageView>(R.id.device_type)
        var deviceName = itemView.findViewById<TextView>(R.id.device_name)
        var userMail = itemView.findViewById<TextView>(R.id.user_mail)
        var parent = itemView.findViewById<View>(R.id.app_view)
        var draftView = itemView.findViewById<TextView>(R.id.is_draft)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            // A selection is only recorded in profile mode, while in info mode the listener alone
            // is notified.
            if (profiles != null && profiles!!.isNotEmpty()) {
                selectedProfile = profiles!![adapterPosition]
            }
            listClickListener.onClicked(itemView, adapterPosition)
        }

        override fun onLongClick(v: View?): Boolean {
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }
    }

}
