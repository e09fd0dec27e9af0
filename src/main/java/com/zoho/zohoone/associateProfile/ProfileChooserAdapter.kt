/*
 * Shows MDM profiles in item_device rows and tracks which ones the user has ticked, allowing
 * several at once. Row clicks in ViewHolder.onClick add profiles to or remove them from
 * selectedProfiles, which the owning fragment reads when the user confirms. onBindViewHolder
 * checks the same list to show or hide each row's tick. Every click rebinds all rows, so the ticks
 * always follow the list and not leftover view state.
 */
package com.zoho.zohoone.associateProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * context is used to inflate rows, load drawables and build Picasso; a null profiles list gives
 * zero rows.
 */
class ProfileChooserAdapter(
    var context: Context,
    var profiles: List<MDMProfile>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds profiles in the order they were ticked; contains and remove compare entries with
     * MDMProfile equality.
     */
    var selectedProfiles: ArrayList<MDMProfile> = ArrayList()
    var picasso: Picasso? = ZohoOneUtils.createPicassoBuilder(context).build()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener, View.OnLongClickListener {

        var isSelectedView = itemView.findViewById<ImageView>(R.id.select)
        var userImageView = itemView.findViewById<ImageView>(R.id.user_image)
        var deviceTypeImageView = itemView.findViewById<ImageView>(R.id.device_type)
        var deviceName = itemView.findViewById<TextView>(R.id.device_name)
        var userMail = itemView.findViewById<TextView>(R.id.user_mail)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        // Toggles the clicked profile in the selection
        override fun onClick(v: View?) {
            val profile = profiles?.get(adapterPosition)
            if (selectedProfiles.contains(profile)) {
                selectedProfiles.remove(profile)
            } else {
                selectedProfiles.add(profile!!)
            }
            // Rebinds every row so that onBindViewHolder redraws the tick of the clicked row.
            notifyDataSetChanged()
        }

        // Returning false leaves the long press unconsumed.
        override fun onLongClick(v: View?): Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.item_device,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = profiles?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val profile = profiles?.get(position)

        (holder as ViewHolder).run {

            deviceName.text = ZohoOneUtils.capitalize(profile?.profileName)
            userMail.text = "Version" + profile?.profileVersion
            // The comparison is case-sensitive: only the exact value "android" gets the Android
            // icon, and any other value, including null, gets the iPhone icon.
            if(profile?.platformType.equals("android")) {
                deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_android))
            }else{
                deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_iphone))
            }
            userImageView.setImageDrawable(ZohoOneUtils.createTextDrawable(context,profile?.profileName,profile))

            // Both branches set visibility because recycled row views would otherwise keep the
            // tick state of an earlier profile.
            if (selectedProfiles.contains(profile)) {
                isSelectedView.visibility = View.VISIBLE
            } else {
                isSelectedView.visibility = View.GONE
            }
        }
    }
}
