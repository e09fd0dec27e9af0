/*
 * Lists MDMApps in a RecyclerView, one row per app. Each row shows the app name capitalised, its
 * version, and an icon drawable built from the name and the app. Taps and long presses on a whole
 * row are passed to the ListClickListener with the row's adapter position. A Picasso instance is
 * built once per adapter from ZohoOneUtils' builder.
 */
package com.zoho.zohoone.deviceManagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class InstalledAppsAdapter(context: Context, apps: List<MDMApps>?, listClickListener: ListClickListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var apps: List<MDMApps>? = null
    var picasso: Picasso? = null
    var listClickListener: ListClickListener

    init {
        this.context= context
        this.apps = apps
        this.listClickListener = listClickListener
        // Built once in init and shared by every row, instead of once per bind.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_device,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give 0; otherwise the count is the list size, so
        // three apps give 3.
        return if (apps == null || apps?.isEmpty() == true) 0 else apps?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so this get stays in range while
        // the list is unchanged.
        var app = apps?.get(position)
        with(holder as ViewHolder) {
            primaryTextView.text = ZohoOneUtils.capitalize(app?.appName)
            secondaryTextView?.text = app?.version
            // The icon is built by ZohoOneUtils.createTextDrawable from the app name together with
            // the whole app object.
            imageView.setImageDrawable(ZohoOneUtils.createTextDrawable(context, app?.appName, app))
        }

    }
    /**
     * This is an inner class so each holder can reach the adapter's listClickListener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        var primaryTextView: TextView
        var secondaryTextView: TextView
        var imageView: ImageView

        /**
         * The whole row is the click target, not the separate views inside it.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
            imageView = itemView.findViewById(R.id.user_image)
            primaryTextView = itemView.findViewById(R.id.device_name)
            secondaryTextView = itemView.findViewById(R.id.user_mail)
        }

        override fun onClick(v: View?) {
            // adapterPosition is passed on unchecked; RecyclerView reports NO_POSITION (-1) for a
            // row that is being removed.
            listClickListener.onClicked(itemView, adapterPosition)
        }

        override fun onLongClick(v: View?): Boolean {
            // The listener's return value decides whether the long press is consumed; returning
            // true also stops the normal click from firing.
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }

    }
}
