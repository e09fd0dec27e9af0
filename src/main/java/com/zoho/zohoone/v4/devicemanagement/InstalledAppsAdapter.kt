/*
 * Lists an MDM device's installed apps in a RecyclerView, showing each app's capitalized name, its
 * version and an icon chosen from the mapped app name. onCreateViewHolder inflates a data-bound
 * row and onBindViewHolder fills it by position. Each ViewHolder forwards clicks and long clicks,
 * with its adapter position, to the supplied ListClickListener. The adapter holds the caller's
 * list reference, so removeApp also shrinks the caller's list.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ItemInstallableAppBinding
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class InstalledAppsAdapter(
    var context: Context,
    var apps: ArrayList<MDMApps>?,
    var listClickListener: ListClickListener // This listener is for when user clicks this recyclerview's items
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var picasso: Picasso = ZohoOneUtils.createPicassoBuilder(context).build()

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows.
        return if (apps == null || apps!!.isEmpty()) 0 else apps!!.size
    }

    override fun getItemId(position: Int): Long {
        val app: MDMApps? = apps?.get(position)
        // Uses the app's appId as the row id; a null list entry or a null appId throws through the
        // !! operators.
        return app!!.appId!!.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val version: String?
        val deviceModel: MDMApps? = apps?.get(position)
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        version = deviceModel?.version
        viewHolder.binding.deviceName.text = ZohoOneUtils.capitalize(deviceModel?.appName)
        viewHolder.binding.userMail.text = version.toString()
        ZohoOneUtils.setAppIcon(
            viewHolder.binding.userImage,
            context,
            Util.mapAppName(deviceModel?.appName)
        )
    }

    inner class ViewHolder(
        itemInstallableAppBinding: ItemInstallableAppBinding,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        val binding: ItemInstallableAppBinding

        init {
            binding = itemInstallableAppBinding
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            // Handle normal click
            listClickListener.onClicked(itemView, adapterPosition)
        }

        /**
         * Returning true tells Android the long click was consumed, so no normal click follows it.
         */
        override fun onLongClick(v: View?): Boolean {
            //Handle long click
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passes false so the row is not attached here; RecyclerView adds it to the parent itself.
        val binding: ItemInstallableAppBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_installable_app,
            parent,
            false
        )
        val view: View = binding.root
        return ViewHolder(binding, view)
    }

    fun removeApp(app: MDMApps) {
        // indexOf matches by equals and returns -1 when the app is absent, so the guard below
        // skips removal; a null list throws here.
        val position: Int = apps!!.indexOf(app)
        if (position >= 0) {
            apps?.removeAt(position)
            // The list is changed before notifying, so getItemCount already matches when
            // RecyclerView animates the removal.
            notifyItemRemoved(position)
        }
    }
}
