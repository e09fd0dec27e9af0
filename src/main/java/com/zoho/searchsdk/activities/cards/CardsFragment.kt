/*
 * Shows a tabbed pager of card lists under a toolbar that offers search, a service filter and a
 * sort choice, and keeps a CardsDataViewModel in step with them. Each keystroke in the search box
 * is pushed to the view model as the query, and the sort dialog pushes its choice as the sort
 * type. A filter result posted to the child fragment manager re-runs onViewCreated so the toolbar
 * menu is rebuilt. The search bar's open and focus flags go into the saved state and are read back
 * in onCreateView, which runs before onViewCreated builds the menu from them. The view model and
 * CardsResultHolder are cleared only on a destroy that is not a configuration change.
 */
package com.zoho.searchsdk.activities.cards

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.dashboard.CardsResultHolder
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.view.SingleSelectionDialog
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.ZOSToolbar

class CardsFragment : Fragment(), View.OnClickListener {

    private lateinit var root: View
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var searchLayout: RelativeLayout
    private lateinit var searchBar: CardView
    private lateinit var searchBox: EditText
    private lateinit var clearIcon: ImageView
    /**
     * True while the search box is meant to hold focus; it is saved only when true, so a restored
     * fragment refocuses the box.
     */
    private var searchBoxHasFocus = false
    /**
     * True while the search bar is open; onViewCreated hides the toolbar search item whenever this
     * is set.
     */
    private var showSearch = false
    private lateinit var toolbar: ZOSToolbar
    private var cardsDataViewModel: CardsDataViewModel? = null
    private lateinit var cancelSearchButton: ZOSTextView
    /**
     * Assigned only in the text watcher, so it holds the last typed text and must not be read
     * before the first text change.
     */
    private lateinit var query: String
    /**
     * Replaced by the string list carried in a filter result bundle.
     */
    private var filteredServicesList: MutableList<String>? = ArrayList<String>()
    private var errorMsg: ZOSTextView? = null
    private var title: ZOSTextView? = null
    private var errorLayout: LinearLayout? = null

    private fun closeKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search box's window token, so initView must have run first.
        imm.hideSoftInputFromWindow(searchBox.windowToken, 0)
    }

    private fun initView() {
        toolbar = root.findViewById(R.id.toolbar)
        toolbar.setTitle(context?.getString(R.string.searchsdk_title_cards))
        searchLayout = root.findViewById(R.id.search_layout)
        searchBox = root.findViewById(R.id.search_box)
        clearIcon = root.findViewById(R.id.clear_button)
        viewPager = root.findViewById(R.id.viewpager)
        tabLayout = root.findViewById(R.id.tablayout)
        searchBar = root.findViewById(R.id.searchBar)
        cancelSearchButton = root.findViewById(R.id.cancel_button)
    }

    private fun openKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setListeners() {
        cancelSearchButton.setOnClickListener(this)
        clearIcon.setOnClickListener(this)
    }

    /**
     * Cancel closes the whole search bar, clears both flags and brings back the toolbar search
     * item, while clear only empties the text and leaves the bar open. In both cases setText("")
     * also fires the text watcher, which hides the clear icon.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.cancel_button) {
            searchBox.setText("")
            cardsDataViewModel?.setQuery("")
            closeKeyboard()
            searchBoxHasFocus = false
            showSearch = false
            toolbar.visibility = View.VISIBLE
            toolbar.getMenu().findItem(R.id.search).setVisible(true)
            searchLayout.visibility = View.GONE
        } else if (view.id == R.id.clear_button) {
            searchBox.setText("")
            cardsDataViewModel?.setQuery("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // All lateinit views are bound by initView right after inflation; any code before it that
        // touches them would throw.
        root = inflater.inflate(R.layout.searchsdk_fragment_cards, container, false)
        initView()
        setListeners()

        // Scoped to this fragment, so the same instance survives rotation; onDestroy relies on
        // that when it skips the reset during configuration changes.
        cardsDataViewModel = ViewModelProvider(this).get(CardsDataViewModel::class.java)

        // The keys are written only when their flag is true, so a missing key leaves the flag
        // false.
        if (savedInstanceState != null && savedInstanceState.containsKey(SHOW_SEARCH_BOX)) {
            showSearch = savedInstanceState.getBoolean(SHOW_SEARCH_BOX)
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_BOX_HAS_FOCUS)) {
            searchBoxHasFocus = savedInstanceState.getBoolean(SEARCH_BOX_HAS_FOCUS)
        }

        // Hidden by default and reopened below only if the saved state said the bar was showing.
        searchLayout.visibility = View.GONE

        val childFragmentManager = childFragmentManager
        viewPager.adapter = CardsViewPagerAdapter1(childFragmentManager)

        if (showSearch) {
            searchLayout.visibility = View.VISIBLE
            // The keyboard is opened whenever the bar was showing, but focus is restored only if
            // the box had it before.
            if (searchBoxHasFocus) {
                searchBox.requestFocus()
            }
            openKeyboard()
        }

        // The filter dialog is shown on this same child fragment manager. A result under
        // filterRequestKey replaces the filtered list and re-runs onViewCreated so the filter icon
        // matches the service list.
        childFragmentManager.setFragmentResultListener(filterRequestKey, this) { _, bundle ->
            if (bundle.containsKey(filteredList)) {
                filteredServicesList = bundle.getStringArrayList(filteredList)
            }
            onViewCreated(root,savedInstanceState)
        }

        // Tabs are created from the adapter's pages and then relabelled. getTabAt gives null past
        // the last page, so a missing tab is simply left unlabelled.
        tabLayout.setupWithViewPager(viewPager)
        val saveCardTab = tabLayout.getTabAt(0)
        val bookmarkCardTab = tabLayout.getTabAt(1)
        val systemCardTab = tabLayout.getTabAt(2)
        val insightsTab =tabLayout.getTabAt(3)
        saveCardTab?.setText(context?.getString(R.string.searchsdk_saved_cards_title))
        bookmarkCardTab?.setText(context?.getString(R.string.searchsdk_bookmark_cards_title))
        systemCardTab?.setText(context?.getString(R.string.searchsdk_system_cards_title))
        insightsTab?.setText(context?.getString(R.string.searchsdk_insights_cards_title))
        // keyCode here is the IME action id. The search action only drops focus and the keyboard,
        // since the query is already applied on each keystroke. Returning true consumes it.
        searchBox.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                searchBox.clearFocus()
                searchBoxHasFocus = false
                closeKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // For example, typing "ab" sends "a" and then "ab" to the view model, and the clear
            // icon stays visible until the text is empty again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                query = searchBox.text.toString()
                cardsDataViewModel?.setQuery(query)
                if (query.isEmpty()) {
                    clearIcon.visibility = View.GONE
                } else {
                    clearIcon.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finishing fragment resets the shared query, service list and result holder, while a
        // rotation keeps them for the recreated fragment.
        if (activity?.isChangingConfigurations == false) {
            cardsDataViewModel?.setQuery("")
            cardsDataViewModel?.setServiceList(ArrayList())
            CardsResultHolder.instance?.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (showSearch) {
            outState.putBoolean(SHOW_SEARCH_BOX, true)
        }
        if (searchBoxHasFocus) {
            outState.putBoolean(SEARCH_BOX_HAS_FOCUS, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first is needed because this method also runs again from the filter result
        // listener; without it, the menu items would be added twice.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.searchsdk_cards_menu)

        //search
        toolbar.menu.findItem(R.id.search).setVisible(!showSearch)

        //filter
        toolbar.menu.findItem(R.id.filter).setVisible(true)

        toolbar.menu.findItem(R.id.sort).setVisible(true)

        // The service list value must be non-null here. A list of two selected services, for
        // example, gives size 2 and the applied-filter icon.
        if (cardsDataViewModel?.serviceList?.value!!.size > 0) {
            toolbar.menu.findItem(R.id.filter).setIcon(R.drawable.searchsdk_filter_applied)
        } else {
            toolbar.menu.findItem(R.id.filter).setIcon(R.drawable.searchsdk_filter)
        }

        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.filter) {
                // The filter item stays disabled for 500 ms, so a quick second tap cannot open a
                // second dialog before the first appears.
                toolbar.menu.findItem(R.id.filter).isEnabled = false
                Handler()
                    .postDelayed({ toolbar.menu.findItem(R.id.filter).isEnabled=true }, 500)
                ServiceMultiSelectDialog.newInstance().show(childFragmentManager, "show")
                return@setOnMenuItemClickListener true
            } else if (item.itemId == R.id.search) {
                searchLayout.visibility = View.VISIBLE
                searchBox.requestFocus()
                searchBoxHasFocus = true
                showSearch = true
                toolbar.menu.findItem(R.id.search).setVisible(false)
                openKeyboard()
                return@setOnMenuItemClickListener true
            } else if (item.itemId == R.id.sort) {

                // Position 0 is modified time and 1 is alphabetical, matching the sort types sent
                // to the view model.
                val sortArray: MutableList<String> = ArrayList()
                context?.let { sortArray.add(it.getString(R.string.searchsdk_modified_time)) }
                context?.let { sortArray.add(it.getString(R.string.searchsdk_sort_alphabetically)) }
                val singleSelectionDialog = SingleSelectionDialog(sortArray,activity)
                singleSelectionDialog.setTitle(R.string.searchsdk_filter_sort_by_title)
                // ref starts from the current sort type and is changed by item taps. Apply sends
                // it, so with current type 0, tapping position 1 and then Apply calls
                // setSortType(1). If no sort type is set and nothing is tapped, Apply sends
                // nothing.
                var ref: Int? = cardsDataViewModel?.sortType?.value as Int?
                ref?.let { singleSelectionDialog.setSelectedPosition(it) }
                singleSelectionDialog.setItemClickListener { dialog, pos ->
                    if (pos == 0) {
                        ref = 0
                    } else if (pos == 1) {
                        ref = 1
                    }
                    singleSelectionDialog.setSelectedPosition(pos)
                }
                singleSelectionDialog.setApplyClickListener { dialog, pos ->
                    ref?.let {
                        cardsDataViewModel?.setSortType(it)
                    }
                }
                singleSelectionDialog.show()
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    companion object {
        private const val SHOW_SEARCH_BOX = "show_search_box"
        private const val SEARCH_BOX_HAS_FOCUS = "search_box_has_focus"
        /**
         * Kept in the companion, so one map is shared by every instance of this fragment for the
         * life of the process.
         */
        var searchCardMap: Map<String, SearchCard> = HashMap()
        /**
         * Bundle key that holds the chosen service names in a filter result.
         */
        private const val filteredList = "selected_list"
        private const val filterRequestKey = "filter"
    }
}
