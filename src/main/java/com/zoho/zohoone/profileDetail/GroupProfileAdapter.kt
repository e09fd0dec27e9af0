/*
 * Shows MDM groups as rows of the item_device layout. Each row has the capitalized group name, a
 * line built from the group's device count and latest version, and an image loaded through
 * AppUtils. The rows come only from `groups`, which the caller replaces and then refreshes with
 * notifyDataSetChanged. Each row reports taps and long presses to the supplied ListClickListener,
 * along with its adapter position.
 */
package com.zoho.zohoone.profileDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.MDMGroupResponse
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppUtils
import com.zoho.zohoone.utils.ZohoOneUtils

class GroupProfileAdapter(
    var context: Context,
    var listClickListener: ListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once per adapter and passed to AppUtils.loadGroupImage on every bind, so rows share
     * one Picasso instance.
     */
    var picasso: Picasso? = ZohoOneUtils.createPicassoBuilder(context).build()
    var groups: List<MDMGroupResponse.MDMGroup>? = null
    var invites: List<EnrollmentPendingDevice>? = null

    /**
     * The holder registers itself as the click and long-click listener of the whole row in init,
     * so one instance serves both callbacks.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {
        var userImageView = itemView.findViewById<ImageView>(R.id.user_image)
        var deviceTypeImageView = itemView.findViewById<ImageView>(R.id.device_type)
        var deviceName = itemView.findViewById<TextView>(R.id.device_name)
        var userMail = itemView.findViewById<TextView>(R.id.user_mail)

        override fun onClick(p0: View?) {
            // Passes the row view, not the touched child, together with the holder's current
            // adapter position.
            listClickListener.onClicked(itemView, adapterPosition)
        }

        override fun onLongClick(p0: View?): Boolean {
            // The listener's return value decides whether the long press is consumed.
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(inflater.inflate(R.layout.item_device, parent, false))
    }

    /**
     * Returns 0 when groups is null or empty, and otherwise its size; for example, three groups
     * give three rows.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (groups != null) {
            if (groups!!.isEmpty()) {
                size = 0
            } else {
                groups?.size?.let {
                    size = it
                }
            }
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates this adapter's ViewHolder, so the cast matches every
        // holder it receives.
        val mHolder = holder as ViewHolder

        var group = groups?.get(position)

        // The capitalized name is used both as the row text and as input to the image loader.
        var name = ZohoOneUtils.capitalize(group?.groupName)

        var deviceCount =
            String.format(
                context.getString(R.string.device_and_latest_version),
                group?.deviceCount,
                group?.latestVersion
            )
        val groupId = group?.zgId
        // Receives the shared picasso, the name, the whole group and its zgId, and loads into the
        // row's user image view.
        AppUtils.loadGroupImage(picasso, context, name, group, mHolder.userImageView, groupId)

        mHolder.deviceName.text = name
        mHolder.userMail.text = deviceCount
    }
}
