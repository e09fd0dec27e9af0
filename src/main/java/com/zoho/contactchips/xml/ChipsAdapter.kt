/*
 * Base ListAdapter for a suggestion drop-down that shows a filtered subset of items and turns a
 * clicked row into a chip. Subclasses supply the row view, the chip view and the filtering.
 * getView wires each row's click to handleDropDownClick, which builds the chip view and hands it,
 * with its item, to a weakly held InternalComms. updateList swaps the shown list and notifies
 * observers registered through the DataSetObservable.
 */
package com.zoho.contactchips.xml

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListAdapter
import app.ui3.ChipsFilter
import java.lang.ref.WeakReference

abstract class ChipsAdapter(var originalList: List<Any>) : Filterable, ListAdapter {

    /**
     * Weakly held, so the adapter does not keep the listener alive; once the listener is
     * collected, row clicks do nothing.
     */
    private var internalCommsRef: WeakReference<InternalComms>? = null
    private var mFilter: Filter? = null
    /**
     * Starts as originalList; later assignments to originalList do not change what is shown until
     * updateList runs.
     */
    private var currentList: List<Any> = originalList
    private val observable = DataSetObservable()

    private val internalComms: InternalComms?
        get() = internalCommsRef?.get()

    override fun getCount(): Int = currentList.size

    override fun getFilter(): Filter {
        // Created once and reused for later calls.
        if (mFilter == null) {
            mFilter = ChipsFilter(this)
        }
        return mFilter!!
    }

    override fun getItem(position: Int): Any = currentList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = getViewForDropDownItem(convertView, parent, currentList[position])
        // Set on every call, replacing any listener on a recycled convertView so the captured
        // position matches the row.
        view.setOnClickListener { handleDropDownClick(parent, position, view) }
        return view
    }

    override fun hasStableIds(): Boolean = false

    override fun isEmpty(): Boolean = count == 0

    override fun isEnabled(position: Int): Boolean = true

    override fun areAllItemsEnabled(): Boolean = true

    fun notifyDataSetChanged() {
        observable.notifyChanged()
    }

    fun notifyDataSetInvalidated() {
        observable.notifyInvalidated()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        observable.registerObserver(observer)
    }

    fun setComms(comms: InternalComms?) {
        this.internalCommsRef = if (comms != null) WeakReference(comms) else null
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        observable.unregisterObserver(observer)
    }

    private fun handleDropDownClick(parent: ViewGroup?, position: Int, view: View) {
        // With no listener, the chip view is never built; a null chip view sends nothing.
        internalComms?.onDropDownSelected(ChipWrapper(getViewForChipItem(parent, currentList[position], position) ?: return, currentList[position]))
    }

    fun updateList(filteredList: List<Any>) {
        currentList = filteredList
        notifyDataSetChanged()
    }

    abstract fun getViewForDropDownItem(convertView: View?, parent: ViewGroup?, viewObject: Any): View

    abstract fun getViewForChipItem(parent: ViewGroup?, chipObject: Any, position: Int): View?

    abstract fun performFilter(originalIterator: List<Any>, charSequence: CharSequence): List<Any>
}
