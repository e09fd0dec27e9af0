/*
 * Shows a capped strip of selected users in a RecyclerView, turning the last visible slot into a
 * "View all" tile that counts the users it stands for. The cap is 7 items, or 11 when ZohoOneUtils
 * reports tablet landscape, and getItemCount and onBindViewHolder both apply it. setUsers replaces
 * the contents of the list passed in at construction, and each tile click is forwarded with its
 * position to the given ListClickListener.
 */
package com.zoho.zohoone.addsecuritypolicy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class SelectedUsersAdapter(
    private val context: Context,
    private val items: MutableList<User>?,
    listener: ListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ListClickListener? = listener
    private val maxVisibleItems = 7
    private val maxVisibleItemsLarge = 11
    /**
     * Read by each view holder's click handler.
     */
    private val clickListener: ListClickListener = listener
    /**
     * One Picasso instance per adapter, reused for every avatar load.
     */
    private val picasso: Picasso = ZohoOneUtils.createPicassoBuilder(context).build()
    /**
     * Empties and refills the constructor's list in place, then redraws all rows; a null items
     * list or argument throws at the !! operators.
     */
    fun setUsers(excludedUsers: List<User>?) {
        items!!.clear()
        items.addAll(excludedUsers!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns the list size clamped to the cap, or 0 for a null list; 20 users on a phone give
        // 7.
        val itemLimit = if (ZohoOneUtils.isTabletLandscape(context)) maxVisibleItemsLarge else maxVisibleItems
        return items?.let {
            if (it.size > itemLimit) itemLimit else it.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectedUserViewHolder) {
            val showViewAll = if (ZohoOneUtils.isTabletLandscape(context)) {
                position == maxVisibleItemsLarge - 1
            } else {
                position == maxVisibleItems - 1
            }

            if (showViewAll) {
                // With 20 users on a phone, position 6 shows "+14", counting itself and every user
                // after it.
                val remainingCount = items!!.size - position
                holder.nameView.text = "View all"
                holder.nameView.visibility = View.VISIBLE
                holder.excessCountView.text = "+$remainingCount"
                holder.excessCountView.visibility = View.VISIBLE
                holder.avatarView.visibility = View.GONE
            } else {
                holder.nameView.text = items!![position].displayName
                holder.avatarView.visibility = View.VISIBLE
                ZohoOneUtils.loadImage(
                    picasso, context,
                    items[position].firstName, items[position]
                    , holder.avatarView, items[position].zuid
                )
                holder.excessCountView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_selected_user, parent, false)
        return SelectedUserViewHolder(view)
    }

    inner class SelectedUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
        val excessCountView: TextView = itemView.findViewById(R.id.tv_excess_users)
        val avatarView: ImageView = itemView.findViewById(R.id.iv_excluded_user)

        init {
            itemView.setOnClickListener {
                // The View all tile reports its position the same way as a user tile.
                clickListener.onClicked(itemView, adapterPosition)
            }
        }


    }
}
