/*
 * Binds one of two lists, active devices or pending enrollment invites, into the same item layout
 * for a RecyclerView. The computed type property decides the mode from whichever list is non-null,
 * and getItemCount, onBindViewHolder and the click handler all consult it. If both lists are set,
 * active devices win. Binding fills the name, email and avatar, and on tablets highlights the row
 * equal to selectedDevice or selectedInvite. A tap records the selection, clears the other kind
 * and passes the position to the ListClickListener.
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
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.zanalytics.ZAnalyticsNonFatal
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class DeviceAdapter(
    var context: Context,
    var listClickListener: ListClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activeDevices: List<ActiveDevice>? = null
    var invites: List<EnrollmentPendingDevice>? = null
    var selectedDevice: ActiveDevice?= null
    var selectedInvite: EnrollmentPendingDevice?= null
    /**
     * Highest position bound so far. A row animates in only when a position above it is bound:
     * after rows 0 to 7 have shown, rebinding row 3 does not animate but row 8 does.
     */
    var position = 0
    /**
     * Built once per adapter and shared by every bind that loads an avatar.
     */
    var picasso: Picasso? = ZohoOneUtils.createPicassoBuilder(context).build()
    /**
     * Codes returned by type, not RecyclerView view types. onCreateViewHolder ignores viewType and
     * inflates one layout for every row.
     */
    var VIEW_DEVICE = 0
    var VIEW_INVITE = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Counts only the list that type selects. With 4 devices and 2 invites the result is 4; with
     * both lists null, type is -1 and the count is 0.
     */
    override fun getItemCount(): Int {
        return if (type == VIEW_DEVICE) {
            if (activeDevices == null || (activeDevices!!.size == 0)) 0 else activeDevices!!.size
        } else if (type == VIEW_INVITE) {
            if (invites == null || (invites!!.size == 0)) 0 else invites!!.size
        } else {
            0
        }
    }

    /**
     * Recomputed on every read. For invites to show, activeDevices has to be null.
     */
    val type: Int
        get() = if (activeDevices != null) VIEW_DEVICE else if (invites != null) VIEW_INVITE else -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Compares the field this.position with the parameter of the same name, so only positions
        // beyond the furthest one reached animate.
        if (position > this.position) {
            ZohoOneUtils.animateFallDown(context, holder.itemView)
            this.position = position
        }
        var platformtype: String?= null
        val name: String?
        val email: String?
        val user: ActiveDevice.MDMUser?
        if (type == VIEW_DEVICE) {
            val activeDevice = if (activeDevices == null) null else activeDevices!![position]
            name = ZohoOneUtils.capitalize(activeDevice?.deviceName)
            // Device rows need a user with a primary email and a platform type, because the
            // non-null assertions throw otherwise.
            email = activeDevice?.user?.primaryEmail!!
            platformtype = activeDevice!!.platformType!!
            user = activeDevice.user
            ZohoOneUtils.loadImage(picasso, context, name, activeDevice, viewHolder.userImageView, user?.zuid)
            if(ZohoOneUtils.isTablet(context)) {
                var selected = false
                // Matches the selection by equality with the item at this position, so the result
                // depends on how ActiveDevice defines equals.
                if(selectedDevice != null && selectedDevice == if(activeDevices == null) null else activeDevices!![position]) {
                    viewHolder.parent.background = ContextCompat.getDrawable(context, com.zoho.zohoone.R.drawable.detailpage_rounded_bottom_sheet)
                    selected = true
                }
                // A recycled view may still carry another row's highlight, so each unselected row
                // is reset to the theme's selectableItemBackground.
                if(!selected) {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    viewHolder.parent.setBackgroundResource(outValue.resourceId)
                }
            }
        } else {
            val invite = if (invites == null) null else invites!![position]
            name = invite?.firstName
            email = invite?.primaryEmail
            // Invites carry no user, which later hides the platform icon.
            user = null
            ZohoOneUtils.loadImage(picasso, context, name, invite, viewHolder.userImageView, invite?.userId)
            if(ZohoOneUtils.isTablet(context)) {
                var selected = false
                if(selectedInvite != null && selectedInvite == if(invites == null) null else invites!![position]) {
                    viewHolder.parent.background = ContextCompat.getDrawable(context, com.zoho.zohoone.R.drawable.detailpage_rounded_bottom_sheet)
                    selected = true
                }
                if(!selected) {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    viewHolder.parent.setBackgroundResource(outValue.resourceId)
                }
            }
        }
        viewHolder.deviceName.text = name
        viewHolder.userMail.text = email
        // Only device rows have a user and reach the platform switch. Android, iOS and Chrome also
        // set a matching drawable.
        if (user != null) {
            when(platformtype) {
                "Android" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE; viewHolder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.android)) }
                "iOS" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE; viewHolder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_iphone)) }
                "Windows" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE}
                "macOS" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE}
                "tvOS" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE}
                "Chrome" -> { viewHolder.deviceTypeImageView.visibility = View.VISIBLE; viewHolder.deviceTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chrome))}
            }
        } else {
            viewHolder.deviceTypeImageView.visibility = View.GONE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        var userImageView: ImageView
        var deviceTypeImageView: ImageView
        var deviceName: TextView
        var userMail: TextView
        var parent: View

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
            userImageView = itemView.findViewById(R.id.user_image)
            deviceTypeImageView = itemView.findViewById(R.id.device_type)
            deviceName = itemView.findViewById(R.id.device_name)
            userMail = itemView.findViewById(R.id.user_mail)
            parent = itemView.findViewById(R.id.app_view)
        }

        override fun onClick(view: View?) {
            try {
                // Setting one selection clears the other, so the tablet highlight in
                // onBindViewHolder applies only to the clicked kind.
                if (type == VIEW_DEVICE) { selectedDevice = activeDevices?.get(adapterPosition); selectedInvite = null }
                else if (type == VIEW_INVITE) { selectedInvite = invites?.get(adapterPosition); selectedDevice = null }
                listClickListener.onClicked(itemView, adapterPosition)
            } catch (e: Exception) {
                ZAnalyticsNonFatal.setNonFatalException(e)
            }
        }

        override fun onLongClick(view: View): Boolean {
            // The listener's result tells the framework whether the long click was consumed.
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }
    }
}
