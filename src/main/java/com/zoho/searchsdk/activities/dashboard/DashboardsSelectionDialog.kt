/*
 * Shows a bottom sheet listing dashboards fetched from CardsAndDashboardsDataRepository, filters
 * them by word prefix as the user types, and passes the tapped one to a DashboardViewModel shared
 * with the parent fragment. onViewCreated binds the views, starts the fetch and wires the search
 * box. The fetch callback fills `list` and a mutable copy, `adapterList`, which the adapter wraps,
 * and each keystroke rebuilds that copy in place. A tap stores the selection and type in the view
 * model and dismisses the sheet, while a failed fetch swaps the list for an error message.
 */
package com.zoho.searchsdk.activities.dashboard

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.searchsdk.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.searchsdk.R
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSTextView

import java.util.Locale

class DashboardsSelectionDialog : ZOSBottomSheetDialogFragment() {

    /**
     * Null when the dialog has no parent fragment; every use goes through a safe call, so a tap
     * then only dismisses the sheet.
     */
    private var viewModel: DashboardViewModel? = null
    /**
     * Full fetched result, assigned only in the fetch callback; filtering always starts again from
     * it.
     */
    var list: List<DashBoard>? = null
    /**
     * The same instance the adapter holds, so clearing and refilling it here changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    private lateinit var adapterList: MutableList<DashBoard>
    private lateinit var itemAdapter: ItemAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchBarLayout: LinearLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var messageImage: ImageView
    private lateinit var messageText: ZOSTextView
    private lateinit var messageInfo: ZOSTextView
    private lateinit var layout: RelativeLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.searchsdk_dashboard_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.list)
        val searchBar = view.findViewById<EditText>(R.id.search_box)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        searchBarLayout = view.findViewById(R.id.search_bar_layout)
        errorLayout = view.findViewById(R.id.error_layout)
        messageImage = view.findViewById(R.id.image)
        messageText = view.findViewById(R.id.message)
        messageInfo = view.findViewById(R.id.message_info)
        layout = view.findViewById(R.id.layout)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // Asking the parent fragment's ViewModelProvider returns the instance that fragment
        // already uses, so the selection is visible there.
        viewModel = parentFragment?.run {
            ViewModelProvider(this)[DashboardViewModel::class.java]
        }


        CardsAndDashboardsDataRepository.getDashBoardList(object : DashboardsListCallback {
            override fun onDashBoardsFetched(dashBoardsList: List<DashBoard>?) {
                list = dashBoardsList.orEmpty()
                // The search bar appears only for more than four dashboards: five show it, four
                // hide it.
                if (list!!.size > 4) {
                    searchBarLayout.visibility = View.VISIBLE
                } else {
                    searchBarLayout.visibility = View.GONE
                }
                // A separate copy, so clearing adapterList while filtering never empties `list`.
                adapterList = ArrayList(list!!)
                itemAdapter = ItemAdapter(adapterList)
                recyclerView.adapter = itemAdapter

            }

            override fun onFetchFailed() {
                showErrorView()
            }
        }, 0)

        dialog?.let { dialogInterface ->
            dialogInterface.setOnShowListener {
                // On show, the sheet opens fully expanded and skips the collapsed state when
                // dragged down.
                val parentLayout = dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout

                parentLayout.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.skipCollapsed = true
                }
            }
        }


        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val searchText = searchBar.text.toString()
                // Rebuilt on every change. Typing "sal" keeps "Q3 Sales" because "sales" starts
                // with "sal", but drops "Resale" because the match must begin a word. Empty text
                // keeps every name with at least one word, and null names are always dropped.
                adapterList.clear()
                for (dashBoard in list!!) {
                    val name = dashBoard.dashBoardName
                    // A dashboard matches when any word of its name starts with the typed text
                    name?.split(" ".toRegex())?.filter { it.isNotEmpty() }?.let {
                        val containsName = it.any { word ->
                            word.lowercase(Locale.getDefault()).startsWith(searchText.lowercase(Locale.getDefault()))
                        }
                        if (containsName) {
                            adapterList.add(dashBoard)
                        }
                    }
                }
                itemAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only the search action is consumed, by hiding the keyboard; other actions return false
        // and get default handling.
        searchBar.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.hideSoftInputFromWindow(searchBar.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }
        // Gaining focus expands the sheet again, whatever state it was dragged to.
        searchBar.onFocusChangeListener = View.OnFocusChangeListener { view1: View?, isFocused: Boolean ->
            if (isFocused) {
                (dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout?)?.let {
                    BottomSheetBehavior.from(it)
                }?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        cancel.setOnClickListener { dismiss() }


    }
    /**
     * Binds rows from the list passed in, which is adapterList, so the filter's in-place edits
     * show up here.
     */
    private inner class ItemAdapter(private val dashBoardList: List<DashBoard>) : RecyclerView.Adapter<ViewHolder>() {

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val dashBoard = dashBoardList[position]
            holder.text.text = dashBoard.dashBoardName
            // Rows are matched by ID against the view model's current dashboard. With no view
            // model or no current value, the right side is null, so only a dashboard whose ID is
            // also null would match.
            val isDashboardSelected = dashBoard.dashBoardID == viewModel?.dashboard?.value?.dashBoardID
            if (isDashboardSelected) {
                // Both branches set the colour explicitly because holders are recycled, so a
                // reused row must not keep the highlight.
                context?.let {
                    holder.text.setTextColor(it.getColor(ColorUtil.getAppColor()))
                }
            } else {
                context?.let {
                    holder.text.setTextColor(it.getColor(R.color.searchsdk_text_medium_color))
                }
            }


            // The last visible row hides its divider, so it changes as filtering shortens the
            // list.
            if (dashBoardList.size - 1 == position) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE

            }

            // The selection is stored before the type is set, and the sheet is dismissed only
            // after both are in the view model.
            holder.text.setOnClickListener {
                viewModel?.selectDashboard(dashBoard)
                viewModel?.type = DashboardViewModel.Type.DASHBOARD
                dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun getItemCount(): Int {
            return dashBoardList.size
        }
    }

    /**
     * Hides the list layout and fills the error view. It shows the no-connectivity message when
     * NetworkUtil reports no internet, and a generic retry message otherwise.
     */
    private fun showErrorView() {
        errorLayout.visibility = View.VISIBLE
        messageImage.visibility = View.VISIBLE
        layout.visibility = View.GONE
        if (!NetworkUtil.isInternetAvailable(context)) {
            messageText.text = getString(R.string.searchsdk_error_no_network_connectivity)
            messageInfo.text = getString(R.string.searchsdk_error_info_please_check_your_connection_again)
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
            messageText.text = getString(R.string.searchsdk_error_sorry_something_went_wrong)
            messageInfo.text = getString(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
        }
    }

    companion object {
        fun newInstance(): DashboardsSelectionDialog {
            return DashboardsSelectionDialog()
        }
    }

    /**
     * Inflates the list-item layout itself, so onCreateViewHolder only passes the inflater and
     * parent.
     */
    private inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.searchsdk_dashboard_selection_dialog_list_item, parent, false)) {
        val text: TextView = itemView.findViewById(R.id.text)
        var divider: View = itemView.findViewById(R.id.divider)
    }
}
