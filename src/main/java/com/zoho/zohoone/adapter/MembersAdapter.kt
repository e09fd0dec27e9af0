package com.zoho.zohoone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Paged member list of an application (the v4 app detail's users and admins tabs). A null entry
 * at the end is the loading row that showLoadMore adds and removeNullItem takes away.
 */
class MembersAdapter(
    private val context: Context?,
    private val recyclerView: RecyclerView?,
    val appAccount: AppAccount?,
    members: MutableList<AppMember>?,
    private val clickListener: ListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The caller's own list is shown (and gets the loading row), so a null entry is allowed here.
    @Suppress("UNCHECKED_CAST")
    private var items: MutableList<AppMember?> = (members ?: ArrayList()) as MutableList<AppMember?>
    private var hasMore = false
    private var isLoading = false
    private val picasso = ZohoOneUtils.createPicassoBuilder(context).build()

    @Suppress("UNCHECKED_CAST")
    fun setItems(members: MutableList<AppMember>) {
        items = members as MutableList<AppMember?>
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoaded() {
        isLoading = false
    }

    /** Appends the loading row; posted, as a scroll callback may not change the list. */
    fun showLoadMore() {
        // The fragment asks only while hasMore and not already loading; a second row is not added.
        if (isLoading) return
        isLoading = true
        items.add(null)
        val post = Runnable { notifyItemInserted(items.size - 1) }
        if (recyclerView != null) recyclerView.post(post) else post.run()
    }

    fun removeNullItem() {
        if (items.isNotEmpty() && items[items.size - 1] == null) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    override fun getItemViewType(position: Int): Int = if (items[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_LOADING) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {}
        } else {
            MemberHolder(inflater.inflate(R.layout.item_user_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = items[position] ?: return
        if (holder is MemberHolder) {
            holder.userName.text = com.zoho.welvevel.admin.utils.Util.capitalizeFirst(member.firstName)
            holder.userEmailId.text = member.primaryEmail
            // Only inactive members carry the status label; recycled rows keep the last value.
            holder.appStatus.visibility = if (member.isActive) View.GONE else View.VISIBLE
            ZohoOneUtils.loadImage(picasso, context, member.firstName, member, holder.userImage, member.zuid)
        }
    }

    inner class MemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener {
        val userName: TextView = itemView.findViewById(R.id.user_name)
        val userEmailId: TextView = itemView.findViewById(R.id.user_email)
        val appStatus: TextView = itemView.findViewById(R.id.app_status)
        val userImage: ImageView = itemView.findViewById(R.id.user_image)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(view: View) {
            clickListener.onClicked(view, adapterPosition)
        }

        override fun onLongClick(view: View): Boolean {
            ZohoOneUtils.performHapticFeedback(view)
            clickListener.onLongClicked(view, adapterPosition)
            return true
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
