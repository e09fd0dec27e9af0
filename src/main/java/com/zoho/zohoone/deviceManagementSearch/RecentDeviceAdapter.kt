/*
 * Shows one list of recent names, chosen from devices, enrollment invites or MDM profiles, using
 * one row layout. The type getter picks the list from whichever field is non-null first, and
 * getItemCount and onBindViewHolder both use it. Each row reads its name through
 * Util.capitalizeFirst. Rows pass clicks and long clicks with their position to ListClickListener,
 * and callers map that position back with getDevice or getItem. The setters only store the list
 * and do not notify the adapter.
 */
package com.zoho.zohoone.deviceManagementSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class RecentDeviceAdapter(private val mContext: Context, private val clickListener: ListClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val picasso: Picasso
    /**
     * Compared against type in each when; type returns -1 when all three lists are null, which
     * matches none of them.
     */
    var VIEW_DEVICE = 0
    var VIEW_INVITE = 1
    var VIEW_PROFILE = 2
    private var devices: List<ActiveDevice>? = null
    private var invites: List<EnrollmentPendingDevice>? = null
    private var profiles: List<MDMProfile>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_frequently_searched_user, parent, false)
        return UserHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserHolder) {
            // Branches on the adapter-wide type, not on viewType, so every row shows the same kind
            // of item.
            when (type) {
                VIEW_DEVICE -> {
                    val device = devices!![position]
                    holder.userName.text =Util.capitalizeFirst(device.deviceName)
                }
                VIEW_INVITE -> {
                    val device = invites!![position]
                    holder.userName.text = Util.capitalizeFirst(device.firstName)
                }
                VIEW_PROFILE -> {
                    val profile = profiles!![position]
                    holder.userName.text = Util.capitalizeFirst(profile.profileName)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        when (type) {
            VIEW_DEVICE -> {
                // A null or empty list gives zero rows, so onBindViewHolder never dereferences a
                // null list.
                if (devices == null || devices!!.isEmpty()) return 0
                return devices!!.size
            }
            VIEW_INVITE -> {
                if (invites == null || invites!!.isEmpty()) return 0
                return invites!!.size
            }
            VIEW_PROFILE -> {
                if (profiles == null || profiles!!.isEmpty()) return 0
                return profiles!!.size
            }
        }
        // Reached only when type is -1 because all three lists are null.
        return 0
    }

    /**
     * Throws if devices is null; positions come from ListClickListener callbacks.
     */
    fun getDevice(position: Int): ActiveDevice {
        return devices!![position]
    }

    /**
     * The recent profile at position; throws if profiles is null.
     */
    fun getItem(position: Int): MDMProfile {
        return profiles!![position]
    }

    fun setDevices(activeDevice: List<ActiveDevice>?) {
        devices = activeDevice
    }

    fun setProfiles(profile: List<MDMProfile>?) {
        profiles = profile
    }

    fun setInvites(invites: List<EnrollmentPendingDevice>) {
        this.invites = invites
    }

    /**
     * Checked in a fixed order: if devices and profiles are both set, devices are shown, so
     * devices must be set to null before profiles can appear.
     */
    val type: Int
    get() {
        if (devices != null) return VIEW_DEVICE
        if (invites != null) return VIEW_INVITE
        if (profiles != null) return VIEW_PROFILE
        return -1
    }

    inner class UserHolder(itemView: View, private val clickListener: ListClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        var userName: TextView

        init {
            userName = itemView.findViewById(R.id.user_name)
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the row is being laid out
            // again, and the listener gets that value unchanged.
            clickListener.onClicked(view, adapterPosition)
        }

        override fun onLongClick(view: View): Boolean {
            clickListener.onLongClicked(view, adapterPosition)
            // Returning true consumes the long press, so onClick does not also fire for it.
            return true
        }
    }

    init {
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build()
    }
}
