/*
 * Lists either active devices or enrollment-pending invites in a RecyclerView, with the mode
 * chosen by whichever list is non-null, as reported by type. Callers set activeDevices or invites,
 * and getItemCount, onBindViewHolder and the ViewHolder's click handling all consult type to pick
 * the list and the row rules. Both modes inflate the same item_device binding and fill in a name,
 * a mail, an avatar through ZohoOneUtils.loadImage and a platform icon. On tablets the row
 * matching selectedDevice or selectedInvite gets a highlighted background. Clicks update those
 * selection fields and forward the position to the ListClickListener.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ItemDeviceBinding
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class DeviceAdapter(
    var context: Context,
    var listClickListener: ListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this is non-null the adapter is in device mode even if invites is also set, because
     * type checks this list first.
     */
    var activeDevices: List<ActiveDevice>? = null
    var invites: List<EnrollmentPendingDevice>? = null
    /**
     * selectedDevice and selectedInvite are set by clicks, and each click clears the other one.
     * onBindViewHolder compares them with == to choose the highlighted background.
     */
    var selectedDevice: ActiveDevice? = null
    var selectedInvite: EnrollmentPendingDevice? = null
    var VIEW_DEVICE = 0
    var VIEW_INVITE = 1
    var picasso: Picasso
    /**
     * Highest position bound so far; a row animates only when it is bound past this value. For
     * example, binding 0 to 7 while scrolling down animates each row once. Scrolling back to 3
     * then does not animate, because 3 is not greater than 7. Nothing in this class resets it.
     */
    var position = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // The view type i is ignored. Devices and invites share one layout and differ only in what
        // onBindViewHolder shows.
        val binding: ItemDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_device,
            parent,
            false
        )
        return ViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        if (position > this.position) {
            ZohoOneUtils.animateFallDown(context, holder.itemView)
            this.position = position
        }
        if (type == VIEW_DEVICE) {
            // This is reset on each device bind because holders are recycled, and the invite
            // branch may have made the button visible.
            holder.binding.more.visibility = View.GONE
            val device = activeDevices?.get(position)
            val name = ZohoOneUtils.capitalize(device?.deviceName)
            val mail = device?.user?.mdmUserMail
            // Null when the device or its platform type is null. This local also shadows the
            // adapter's type for the rest of the branch.
            val type = device?.platformType
            ZohoOneUtils.loadImage(
                picasso,
                context,
                name,
                device,
                holder.binding.userImage,
                device?.user?.zuid
            )
            holder.binding.deviceName.text = name
            // A null mail becomes the text "null", but the isEmpty check below hides the field in
            // that case.
            holder.binding.userMail.text = mail.toString()
            // Device rows are highlighted only in tablet landscape, while invite rows below use
            // the broader tablet-layout check.
            if (ZohoOneUtils.isTabletLandscape(context)) {
                if (selectedDevice != null && selectedDevice == activeDevices?.get(position)) {
                    holder.binding.appView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.detailpage_rounded_bottom_sheet
                    )
                } else {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue, true
                    )
                    // Restores the theme's selectable background for unselected rows, which undoes
                    // a highlight left on a recycled holder.
                    holder.binding.appView.setBackgroundResource(outValue.resourceId)
                }
            }
            if (!TextUtils.isEmpty(mail)) {
                holder.binding.userMail.visibility = View.VISIBLE
            } else {
                holder.binding.userMail.visibility = View.GONE
            }
            holder.binding.deviceType.visibility = View.VISIBLE
            if (type != null) {
                // Matching is exact and case-sensitive. For example, "android" matches none of
                // these branches, so no new icon is set for it.
                when (type) {
                    "macOS" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_macos
                        )
                    )
                    "Android" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_android
                        )
                    )
                    "iOS" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_iphone
                        )
                    )
                    "Windows" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_windows
                        )
                    )
                    "Chrome" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_chrome
                        )
                    )
                    "tvOS" -> holder.binding.deviceType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_tvos
                        )
                    )
                }
            } else holder.binding.deviceType.visibility = View.GONE
        } else {
            // On tablets, invite rows act through the more button rather than the row itself,
            // matching the setup in the ViewHolder's init.
            if (ZohoOneUtils.isTabletLayout(context)) holder.binding.more.visibility = View.VISIBLE
            val invite = invites?.get(position)
            val name = invite?.firstName
            val email = invite?.primaryEmail
            val userId = invite?.userId
            holder.binding.deviceName.text = name
            // A null email is handled the same way as the device mail: it becomes the text "null"
            // and is then hidden below.
            holder.binding.userMail.text = email.toString()
            ZohoOneUtils.loadImage(
                picasso,
                context,
                name,
                invite,
                holder.binding.userImage,
                invite?.userId
            )
            if (ZohoOneUtils.isTabletLayout(context)) {
                if (selectedInvite != null && selectedInvite == invites?.get(position)) {
                    holder.binding.appView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.detailpage_rounded_bottom_sheet
                    )
                } else {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue, true
                    )
                    holder.binding.appView.setBackgroundResource(outValue.resourceId)
                }
            }
            if (TextUtils.isEmpty(email)) {
                holder.binding.userMail.visibility = View.GONE
            } else {
                holder.binding.userMail.visibility = View.VISIBLE
            }
            holder.binding.deviceType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.unknown
                )
            )
            // A placeholder icon is set and then hidden, since invite rows show no platform.
            holder.binding.deviceType.visibility = View.GONE
        }
    }

    /**
     * Returns 0 when the chosen list is null or empty, and also when neither list is set and type
     * is -1.
     */
    override fun getItemCount(): Int {
        if (type == VIEW_DEVICE) {
            return if (!activeDevices.isNullOrEmpty()) {
                activeDevices!!.size
            } else 0
        } else if (type == VIEW_INVITE) {
            return if (!invites.isNullOrEmpty()) {
                invites!!.size
            } else 0
        }
        return 0
    }

    /**
     * Devices take precedence: with both lists non-null the result is VIEW_DEVICE, and with
     * neither it is -1.
     */
    val type: Int
        get() = when {
            activeDevices != null -> VIEW_DEVICE
            invites != null -> VIEW_INVITE
            else -> -1
        }

    inner class ViewHolder(val binding: ItemDeviceBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {

        /**
         * This is evaluated once, when the holder is created, using the type at that moment. On a
         * tablet, invite rows are disabled, only the more button takes clicks, and no long-click
         * handler is set.
         */
        init {
            if (ZohoOneUtils.isTabletLayout(context) && type == VIEW_INVITE) {
                itemView.isEnabled = false
                binding.more.setOnClickListener(this)
            } else {
                itemView.isEnabled = true
                itemView.setOnClickListener(this)
                itemView.setOnLongClickListener(this)
            }
        }

        override fun onClick(view: View?) {
            try {
                if (type == VIEW_DEVICE) {
                    // adapterPosition can be RecyclerView.NO_POSITION (-1) while the list is
                    // changing. The get then throws, and the catch below records the exception
                    // through AppticsHelper.
                    selectedDevice = activeDevices?.get(adapterPosition)
                    selectedInvite = null
                    listClickListener.onClicked(view, adapterPosition)
                } else if (type == VIEW_INVITE) {
                    selectedInvite = invites?.get(adapterPosition)
                    selectedDevice = null
                    if (ZohoOneUtils.isTabletLayout(context)) {
                        // On tablets the more button is passed as the view, so the listener
                        // receives the button rather than the clicked row.
                        listClickListener.onClicked(binding.more, adapterPosition)
                    } else {
                        listClickListener.onClicked(view, adapterPosition)
                    }
                }
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
        }

        override fun onLongClick(view: View?): Boolean {
            // Always passes the row view, whichever view received the long press.
            return listClickListener.onLongClicked(itemView, adapterPosition)
        }

    }

    init {
        // One Picasso instance is built per adapter and reused for every row's image.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build()
    }
}
