/*
 * Shows a mutable list of MDM groups as device-style RecyclerView rows. Each row has a capitalized
 * group name, a formatted device count and latest version, and an avatar loaded through a shared
 * Picasso instance. Row taps and long presses go to the ListClickListener with the holder's
 * adapter position, so the caller looks up the group in groups itself. removeGroup changes groups
 * in place and then redraws every row.
 */
package com.zoho.zohoone.v4.devicemanagement.profileDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.MDMGroupResponse
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ItemDeviceBinding
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class GroupProfileAdapter(var context: Context, var listClickListener: ListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var groups: MutableList<MDMGroupResponse.MDMGroup>? = null
    var invites: List<EnrollmentPendingDevice>? = null
    /**
     * One Picasso instance is built once and shared by all adapters and rows.
     */
    var picasso: Picasso = ZohoOneUtils.getSharedPicasso(context)


    /**
     * Returns 0 when groups is null or empty, so rows are bound only after a non-empty list is
     * set.
     */
    override fun getItemCount(): Int {
        var size = 0
        if(groups?.isEmpty() == false){
            size = groups!!.size
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ViewHolder
        val group = groups?.get(i)
        val primaryText = ZohoOneUtils.capitalize(group?.groupName)
        // The arguments are passed as device count and then latest version, and must match the
        // placeholder order in the string resource.
        val secondaryText = String.format(context.getString(R.string.android_zo_mdm_device_and_latest_version), group?.deviceCount,group?.latestVersion)
        val id = group?.zgId
        ZohoOneUtils.loadImageWithFallback(picasso,context,primaryText,group,viewHolder.binding.userImage,id,false)
        viewHolder.binding.deviceName.text = primaryText
        viewHolder.binding.userMail.text = secondaryText
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        val binding = DataBindingUtil.inflate<ItemDeviceBinding>(LayoutInflater.from(context), R.layout.item_device, parent, false)
        val view = binding.root
        return ViewHolder(binding,view)
    }

    inner class ViewHolder(itemDeviceBinding: ItemDeviceBinding, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        val binding: ItemDeviceBinding = itemDeviceBinding

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }
        override fun onClick(v: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed,
            // and the value is passed on unchanged.
            listClickListener.onClicked(itemView, adapterPosition)
        }

        override fun onLongClick(v: View?): Boolean {
           return listClickListener.onLongClicked(itemView, adapterPosition)
        }
    }
    fun removeGroup(mdmGroup: MDMGroupResponse.MDMGroup){
        val index = groups?.indexOf(mdmGroup)
        if(index == null || index != -1){
        groups?.removeAt(index!!)
        // notifyDataSetChanged rebinds every visible row instead of animating a single removal.
        notifyDataSetChanged()}
    }
}
