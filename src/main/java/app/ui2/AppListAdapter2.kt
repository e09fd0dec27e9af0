/*
 * Shows a list of catalog apps in a RecyclerView, one row per app with its name, optional
 * description, icon and an action button. The owner supplies the list through setItems, and the
 * adapter reads it by position when binding. onBindViewHolder chooses the button's label, colour
 * and visibility from the install and upgrade flags. Taps on the button are passed to the listener
 * together with the row position.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.welvevel.admin.models.response.AppCatalog
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class AppListAdapter2(
    private val context: Context,
    private val listener: ListClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItems is called; until then the count is zero and getItem throws.
     */
    private var items: ArrayList<AppCatalog>? = null

    fun getListClickListener(): ListClickListener = listener

    fun getItem(i: Int): AppCatalog = items!![i]

    fun setItems(appList: ArrayList<AppCatalog>) {
        // Keeps the caller's list itself and sends no change notification, so the caller must
        // refresh the adapter after setting it.
        items = appList
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_app)
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_app_name)
        val description: TextView = itemView.findViewById<TextView>(R.id.tv_app_description)
        val installButton: TextView = itemView.findViewById<TextView>(R.id.install)
        private val date: TextView = itemView.findViewById<TextView>(R.id.tv_date)

        init {
            // adapterPosition is read at tap time, so it gives the row's current place and can be
            // RecyclerView.NO_POSITION while the row is being removed.
            installButton.setOnClickListener { view ->
                getListClickListener().onClicked(view, adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AppViewHolder rows.
        val itemHolder = holder as AppViewHolder
        val appCatalog = items!![position]

        itemHolder.name.text = Util.capitalizeFirst(appCatalog.displayName)

        val drawableId: Int = R.drawable.curved_bordered_button
        // mutate gives this row its own drawable state, so setting the stroke colour does not
        // change other views that share the resource; the cast throws if the drawable is missing
        // or is not a GradientDrawable.
        val positiveAction =
            ContextCompat.getDrawable(context, drawableId)?.mutate() as GradientDrawable

        val desc = appCatalog.description
        // Visibility is set on both paths because recycled rows keep the state of the app they
        // showed before.
        if (desc != null && desc.isNotEmpty()) {
            itemHolder.description.visibility = View.VISIBLE
            itemHolder.description.text = Util.capitalizeFirst(appCatalog.description)
        } else {
            itemHolder.description.visibility = View.GONE
        }

        // An app that is not installed shows Install in blue. An installed app with an upgrade
        // shows Update in blue. Any other installed app shows Open in neutral colours, except this
        // app's own package, whose button is hidden.
        if (appCatalog.isInstalled) {
            if (appCatalog.isUpgrade) {
                itemHolder.installButton.visibility = View.VISIBLE
                itemHolder.installButton.text = context.getString(R.string.common_zo_update)
                positiveAction.setStroke(1, ContextCompat.getColor(context, R.color.zoho_blue))
                itemHolder.installButton.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.zoho_blue
                    )
                )
            } else {
                if (!appCatalog.identifier.equals(context.packageName)) {
                    itemHolder.installButton.visibility = View.VISIBLE
                    positiveAction.setStroke(
                        1, ContextCompat.getColor(
                            context, R.color.on_surface_color
                        )
                    )
                    itemHolder.installButton.text = context.getString(R.string.common_zo_open)
                    itemHolder.installButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_light_color
                        )
                    )
                } else {
                    // INVISIBLE keeps the button's space, so this row's layout lines up with the
                    // others.
                    itemHolder.installButton.visibility = View.INVISIBLE
                }
            }
        } else {
            itemHolder.installButton.visibility = View.VISIBLE
            itemHolder.installButton.text = context.getString(R.string.common_zo_install)
            positiveAction.setStroke(
                1,
                ContextCompat.getColor(context, R.color.zoho_blue)
            )
            itemHolder.installButton.setTextColor(
                ContextCompat.getColor(
                    context, R.color.zoho_blue
                )
            )
        }

        itemHolder.installButton.background = positiveAction

        val mobileAppName = appCatalog.mobileAppName
        // The icon is set only when a mobile app name is present; otherwise it is cleared.
        if (mobileAppName != null && mobileAppName.isNotEmpty()) {
            ZohoOneUtils.setAppIcon(
                itemHolder.icon, context, Util.mapAppName(appCatalog.mobileAppName)
            )
        } else {
            itemHolder.icon.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return AppViewHolder(inflater.inflate(R.layout.item_mdm_app, parent, false))
    }
}
