/*
 * A FrameLayout stacks a RecyclerView of plain TextView rows under a centred message. show
 * replaces the rows and switches the message on or off. Both the group page and the excluded-users
 * page call it from their render methods.
 */
package com.zoho.zohoone.securitypolicydetail.fragments

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A page of the security policy detail's pager: one text row an entry, or a message when there are none. */
internal class PolicyPageList(context: Context) : FrameLayout(context) {

    /**
     * This backing list belongs to the view and the adapter reads it directly. Only show changes
     * it, and show notifies the adapter right after.
     */
    private val rows = mutableListOf<String>()
    /**
     * This is 16 dp converted to pixels and truncated. At density 2.75 it gives 44 px; at 1.5 it
     * gives 24 px.
     */
    private val padding = (16 * resources.displayMetrics.density).toInt()
    private val recyclerView = RecyclerView(context)
    private val emptyView = TextView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val text = TextView(parent.context)
                text.setPadding(padding, padding, padding, padding)
                text.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // An anonymous holder is enough, because binding casts itemView back to TextView.
                return object : RecyclerView.ViewHolder(text) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position]
            }

            override fun getItemCount() = rows.size
        }
        emptyView.gravity = Gravity.CENTER
        emptyView.setPadding(padding, padding, padding, padding)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The message is added after the list, so it draws on top of it. show hides it whenever
        // there are rows.
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * The entries are copied into rows, so later changes to the caller's list are not seen until
     * show runs again. With an empty list the rows clear and emptyText appears in the centre.
     */
    fun show(entries: List<String>, emptyText: String) {
        rows.clear()
        rows.addAll(entries)
        recyclerView.adapter?.notifyDataSetChanged()
        emptyView.text = emptyText
        emptyView.visibility = if (entries.isEmpty()) VISIBLE else GONE
    }
}
