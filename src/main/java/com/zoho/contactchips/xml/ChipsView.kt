package com.zoho.contactchips.xml

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.ui3.DpConverter
import java.lang.ref.WeakReference

/**
 * Lays chips out in flow order with the text field always kept as the last child, so new chips go
 * just before it.
 */
class ChipsView : FlowLayout, InternalComms, View.OnClickListener {

    interface ChipsViewListener {
        fun onChipViewClicked()
        fun onChipAdded(chip: Any?)
        fun onChipRemoved(chip: Any?)
    }

    private var adapter: ChipsAdapter? = null
    lateinit var autoComplete: SearchAutoComplete
        private set
    var chipsViewListener: ChipsViewListener? = null

    /**
     * Keyed by chip position, matching the index of the same chip in chipObjects. A view that is
     * no longer reachable reads as null and is skipped.
     */
    private val chipViews = HashMap<Int, WeakReference<View>>()
    private val chipObjects = ArrayList<Any>()

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        // The drop-down is anchored to this view's id, so the id has to exist before the text
        // field is created; a view made in code or without one in its layout gets a generated id.
        if (getId() == View.NO_ID) {
            id = View.generateViewId()
        }
        
        // Set padding
        val padding = DpConverter.dpToPx(context, 6)
        setPadding(padding, padding, padding, padding)

        // Create and configure AutoCompleteTextView
        autoComplete = SearchAutoComplete(context)
        autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE)
        autoComplete.setDropDownAnchor(getId())
        autoComplete.comms = this

        // Add AutoCompleteTextView
        addView(autoComplete)

        // Set click listener
        setOnClickListener(this)
    }

    fun getAdapter(): ChipsAdapter? = adapter

    /**
     * Links the adapter both ways: it reports back to this view, and it is handed to the text
     * field.
     */
    fun setAdapter(adapter: ChipsAdapter) {
        this.adapter = adapter
        adapter.setComms(this)
        autoComplete.setAdapter(adapter, this)
    }

    fun addChip(chipObject: Any): Boolean {
        // Without an adapter no chip can be built, so nothing is added and false is returned.
        val localAdapter = adapter ?: return false
        
        // The position passed to the adapter is the index the chip will take once added.
        val position = chipObjects.size
        val chipView = localAdapter.getViewForChipItem(this, chipObject, position) ?: return false

        chipView.tag = chipObject
        chipView.setOnClickListener(this)

        // Add to chip objects
        chipObjects.add(chipObject)

        // Store weak reference to view
        val newPos = chipObjects.lastIndex
        chipViews[newPos] = WeakReference(chipView)

        // Insert before AutoCompleteTextView (which is the last child)
        addView(chipView, childCount - 1)

        chipsViewListener?.onChipAdded(chipObject)
        return true
    }

    fun cleanup() {
        // Clear listener first to prevent callbacks during cleanup
        chipsViewListener = null
        
        // Detach the adapter before clearing chips
        adapter?.setComms(null)
        adapter = null
        
        // Clear all chips (this removes views and clears references)
        clearAllChips()
        
        // Clear weak references
        chipViews.clear()
        chipObjects.clear()
        
        // Remove listeners
        setOnClickListener(null)
        autoComplete.setOnClickListener(null)
    }

    fun clearAllChips() {
        for (chipViewRef in chipViews.values) {
            val chipView = chipViewRef.get()
            chipView?.let {
                it.setOnClickListener(null)
                removeView(it)
            }
        }
        chipViews.clear()
        chipObjects.clear()
    }

    override fun clearLastChip() {
        if (chipObjects.isNotEmpty()) {
            // The last chip has the highest key, so no keys need shifting.
            val lastIndex = chipObjects.size - 1
            val removedChip = chipObjects.removeAt(lastIndex)
            chipViews.remove(lastIndex)?.get()?.let {
                removeView(it)
                // Remove click listener
                it.setOnClickListener(null)
            }
            chipsViewListener?.onChipRemoved(removedChip)
        }
    }

    fun configureRestrictions(
        clearMenu: Boolean,
        removeCut: Boolean,
        removeCopy: Boolean,
        removePaste: Boolean
    ) {
        autoComplete.configureRestrictions(
            clearMenu,
            removeCut,
            removeCopy,
            removePaste
        )
    }

    fun deSelectAllChips() {
        for (chipViewRef in chipViews.values) {
            chipViewRef.get()?.setSelected(false) ?: continue
        }
    }

    fun deSelectAllExcept(v: View) {
        for (chipViewRef in chipViews.values) {
            val chipView = chipViewRef.get()
            if (chipView != null && chipView != v) {
                chipView.isSelected = false
            }
        }
    }

    fun getAllObjects(): List<Any> = chipObjects.toList() // safe snapshot

    override fun onClick(v: View) {
        deSelectAllExcept(v)

        // Only chip views carry a tag, so a click without one came from the container itself.
        if (v.tag != null) {
            // Chip view was clicked
            val chipObject = v.tag
            val index = chipObjects.indexOfFirst { it == chipObject }
            if (index >= 0) {
                // Reweave map keys after removal
                chipObjects.removeAt(index)
                chipViews.remove(index)
                // Shifts every key above the removed index down by one so map keys keep matching
                // list positions. With chips at 0, 1 and 2, removing 1 moves the view at key 2 to
                // key 1.
                var i = index
                val n = chipObjects.size
                while (i < n) {
                    val next = chipViews[i + 1]
                    if (next != null) {
                        chipViews[i] = next
                        chipViews.remove(i + 1)
                    }
                    i++
                }
                
                removeView(v)
                // Remove click listener from old chip view
                v.setOnClickListener(null)
                chipsViewListener?.onChipRemoved(chipObject)
            }
        } else {
            // Chip view area was clicked - give focus to autocomplete
            autoComplete.requestFocus()
            chipsViewListener?.onChipViewClicked()
        }
    }

    override fun onDropDownSelected(chipWrapper: ChipWrapper) {
        // Typed query text is cleared before the chosen item becomes a chip.
        autoComplete.editableText.clear()
        val chipView = chipWrapper.view
        chipView.setOnClickListener(this)
        chipView.tag = chipWrapper.item
        
        // Add to chip objects
        val newChipIndex = chipObjects.size
        chipObjects.add(chipWrapper.item)
        chipViews[newChipIndex] = WeakReference(chipView)
        
        // Insert before AutoCompleteTextView (which is the last child)
        addView(chipView, childCount - 1)
        chipsViewListener?.onChipAdded(chipWrapper.item)
    }

    /**
     * Chips, the adapter and listeners are kept across a detach; cleanup releases them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun removeItem(position: Int) {
        // Out-of-range positions are ignored and no removal is reported.
        if (position >= 0 && position < chipObjects.size) {
            val removedChip = chipObjects.removeAt(position)
            val chipView = chipViews.remove(position)?.get()
            chipView?.let {
                // Remove click listener
                it.setOnClickListener(null)
                removeView(it)
            }

            // Reweave map keys after removal
            var i = position
            val n = chipObjects.size
            while (i < n) {
                val next = chipViews[i + 1]
                if (next != null) {
                    chipViews[i] = next
                    chipViews.remove(i + 1)
                }
                i++
            }
            
            chipsViewListener?.onChipRemoved(removedChip)
        }
    }

    fun setHint(hintText: String?) {
        if (hintText != null) {
            autoComplete.setHint(hintText)
        }
    }

    fun setHintColor(color: Int) {
        autoComplete.setHintTextColor(color)
    }

    fun setLayoutParamForSuggestionView(params: ViewGroup.LayoutParams) {
        autoComplete.setLayoutParams(params)
    }
}
