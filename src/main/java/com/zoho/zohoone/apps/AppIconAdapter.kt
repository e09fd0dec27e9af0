/*
 * Builds icon cards from a list of drawable resource ids and gives exactly one position the
 * selected border while every other card gets the unselected border. The selected index starts at
 * 0. setSelectedPosition only records a new index, while refreshItem also calls
 * notifyDataSetChanged so that the host view redraws.
 */
package com.zoho.zohoone.apps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds

class AppIconAdapter(private val context: Context, private val iconList: List<Int>) : BaseAdapter() {

	private var selectedPosition: Int = 0

	/**
	 * The view returned by getView here is not used; the cards redraw with the new border because
	 * of the notifyDataSetChanged call that follows.
	 */
	fun refreshItem(position: Int, convertView: View?, parent: ViewGroup?) {
		selectedPosition = position
		getView(position, convertView, parent)
		notifyDataSetChanged()
	}

	/**
	 * Does not notify, so the borders stay as they are until the adapter is refreshed some other
	 * way.
	 */
	fun setSelectedPosition(position: Int) {
		selectedPosition = position
	}

	override fun getItem(position: Int): Any? {
		return null
	}

	override fun getItemId(position: Int): Long {
		return 0
	}

	override fun getCount(): Int {
		return iconList.size
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		var cardView = convertView
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

		// A recycled convertView is reused as is; only when there is none is a card inflated, with
		// no parent.
		cardView = cardView ?: inflater.inflate(R.layout.custom_app_card_view, null)
		val iconImg = cardView.findViewById<ImageView>(ViewIds.image)

		iconImg.setImageResource(iconList.get(position))
		// Both branches set a background because a recycled card keeps the border from its last
		// position. For example, with selectedPosition 2 only position 2 gets the selected border.
		if (selectedPosition == position) {
			cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_app_selected_border))
		} else {
			cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_app_unselected_border))
		}

		return cardView
	}

}
