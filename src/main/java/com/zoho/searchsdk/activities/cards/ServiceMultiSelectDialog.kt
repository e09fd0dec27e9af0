/*
 * Shows a bottom-sheet dialog for picking up to ten services to filter cards by. It copies the
 * service list from the parent fragment's CardsDataViewModel into a working selection. It then
 * lists every stored service, plus a bookmarked-URLs entry, as checkbox rows, and narrows the rows
 * by word prefix as the user types. Checkbox toggles and Reset change only the working selection.
 * Apply writes the selection back into the view model's list, calls setServiceList, posts a
 * "filter" fragment result under "selected_list" and dismisses, while Cancel dismisses without
 * writing anything back.
 */
package com.zoho.searchsdk.activities.cards

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.constants.ServiceNameConstants
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSCheckBox

import java.util.Locale

class ServiceMultiSelectDialog : ZOSBottomSheetDialogFragment(), TextView.OnEditorActionListener {

    /**
     * Returning false leaves editor actions to default handling; the list is filtered by the text
     * watcher, not here.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

    /**
     * Rows currently shown; the same instance backs ItemAdapter, so clearing and refilling it and
     * then calling notifyDataSetChanged updates the view.
     */
    lateinit var adapterList: MutableList<String>
    var title: String? = null
    lateinit var itemAdapter: ItemAdapter
    /**
     * Working selection: a copy of selectedServicesList that toggles and Reset change before
     * Apply.
     */
    lateinit var list: MutableList<String>
    /**
     * The list object read from the view model; Apply clears and refills this same object in
     * place.
     */
    private lateinit var selectedServicesList: MutableList<String>
    /**
     * Every option in display order, used as the source when rebuilding adapterList on each
     * keystroke.
     */
    lateinit var serviceList: MutableList<String>
    private lateinit var searchBarLayout: LinearLayout
    private lateinit var applyButton: Button
    private lateinit var resetButton: Button
    private lateinit var footerLayout: LinearLayout

    companion object {
        fun newInstance(): ServiceMultiSelectDialog {
            return ServiceMultiSelectDialog()
        }
    }

    // Adds the service when the text, or any word in it, starts with the query
    fun findTextMatch(token: String?, query: String, service: String) {
        // A null token adds nothing. The return after a match keeps a service from being added
        // twice, e.g. token "Mail Mail" with query "ma".
        if (token != null) {
            if (token.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.getDefault()))) {
                adapterList.add(service)
                return
            }
        }
        // Example: token "Zoho Mail" with query "ma" fails the whole-token test, but the word
        // "Mail" starts with "ma", so the service is added.
        val words = token?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (words != null) {
            for (word in words) {
                if (word.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.getDefault()))) {
                    adapterList.add(service)
                    return
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.searchsdk_fragment_bottom_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        val searchBoxView = view.findViewById<EditText>(R.id.search_box)
        searchBoxView.setOnEditorActionListener(this)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        val titleTextView = view.findViewById<TextView>(R.id.title)
        val backIcon = view.findViewById<ImageButton>(R.id.back_icon)
        searchBarLayout = view.findViewById(R.id.search_bar_layout)
        applyButton = view.findViewById(R.id.apply_button)
        applyButton.setText(R.string.searchsdk_filter_apply_button)
        resetButton = view.findViewById(R.id.clear_button) as Button
        resetButton.setText(R.string.searchsdk_filter_reset_button)
        backIcon.visibility = View.GONE
        footerLayout = view.findViewById(R.id.footer_layout) as LinearLayout
        footerLayout.visibility = View.VISIBLE
        // The view model comes from the parent fragment, so the starting selection is whatever
        // that fragment holds.
        val model = parentFragment?.let {
            ViewModelProvider(
                it
            ).get(CardsDataViewModel::class.java)
        }
        selectedServicesList = model?.serviceList?.value as MutableList<String>
        // Copying here keeps unchecked or reset items out of the view model until Apply.
        list = ArrayList()
        (list as ArrayList<String>).addAll(selectedServicesList)

        resetButton.setOnClickListener(View.OnClickListener {
            (list as ArrayList<String>).clear()
            // Rebinding makes every visible checkbox read the now empty selection and show as
            // unchecked.
            itemAdapter.notifyDataSetChanged()
        })
        applyButton.setOnClickListener(View.OnClickListener {
            // The selection is copied into the view model's own list object before setServiceList
            // is called with it.
            selectedServicesList.clear()
            selectedServicesList.addAll(list as ArrayList<String>)
            model?.setServiceList(selectedServicesList)
            val result = Bundle()
            result.putStringArrayList("selected_list", selectedServicesList as ArrayList<String>)
            setFragmentResult("filter", result)
            dismiss()
        })
        cancel.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        title = getString(R.string.searchsdk_app_filter_title)
        titleTextView.text = title

        val serviceStringList: MutableList<String> = ZohoOneSearchSDK.getServiceOrderListFromPreference()
        // The "all" key is dropped from the options, and the bookmarked label is appended as the
        // last row. That row is recognised later by comparing against the same localized string.
        if (serviceStringList.contains("all")) {
            serviceStringList.remove("all")
        }
        serviceStringList.add(getString(R.string.searchsdk_cards_bookmarked_urls))
        serviceList = serviceStringList
        // The search bar appears only with more than four options, e.g. four services plus the
        // bookmark entry gives five and shows it.
        if (serviceList.size > 4) {
            searchBarLayout.visibility = View.VISIBLE
        } else {
            searchBarLayout.visibility = View.GONE
        }

        adapterList = ArrayList(serviceList)

        itemAdapter = ItemAdapter(adapterList)
        recyclerView.adapter = itemAdapter
        // Each time the sheet is shown it opens fully expanded, and skipping the collapsed state
        // keeps it from stopping half open.
        dialog?.setOnShowListener {
            val d = dialog as BottomSheetDialog
            val bottomSheet = dialog
                ?.findViewById<View>(com.zoho.searchsdk.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true)
        }

        searchBoxView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each keystroke rebuilds adapterList from serviceList in its original order. Services
            // are matched on their display name from serviceNameVsDisplayName, and the bookmark
            // row on its own label. A service missing from that map gets a null token and is not
            // re-added. An empty query matches every non-null token, because every string starts
            // with an empty prefix.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int  , count: Int) {
                val typedQuery = searchBoxView.text.toString()
                adapterList.clear()
                serviceList.forEach {
                    if (it != context?.getString(com.zoho.searchsdk.R.string.searchsdk_cards_bookmarked_urls)) {
                        val token: String? = ServiceNameConstants.serviceNameVsDisplayName.get(it)
                        findTextMatch(token, typedQuery, it)
                    } else {
                        findTextMatch(it, typedQuery, it)
                    }
                }
                itemAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        cancel.setOnClickListener { v: View? -> dismiss() }
    }


    inner class ItemAdapter(private val serviceList: List<String>) : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return serviceList.size
        }

        /**
         * The checked state comes from the working selection, so it stays correct as rows are
         * filtered and recycled.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val service = serviceList[position]
            // The bookmark row has no service key, so it uses its label text and a fixed icon
            // instead of ZOSServiceUtil lookups.
            if (service != getString(R.string.searchsdk_cards_bookmarked_urls)){
                holder.checkBox.setText(ZOSServiceUtil.getDisplayNameResID(service))
                holder.checkBox.setImageResId(ZOSServiceUtil.getIconResID(service))
            } else {
                holder.checkBox.setText(service)
                holder.checkBox.setImageResId(R.drawable.searchsdk_cards_embed_url)
            }


            holder.checkBox.setCheckBox(list.contains(service))

            holder.checkBox.setImageVisibility(View.VISIBLE)
            holder.checkBox.setImageBackground(null)
            holder.checkBox.setWidthAndHeight(80, 80)


            // The last row hides its divider.
            if (position != serviceList.size - 1) {
                holder.divider.visibility = View.VISIBLE
            } else {
                holder.divider.visibility = View.GONE
            }

            // Toggles edit only the working selection. The activity-scoped view model fetched here
            // is read but not changed.
            holder.checkBox.setOnCheckChangedListener { isChecked ->
                val modelService = ViewModelProvider(requireActivity())
                    .get(CardsDataViewModel::class.java)
                modelService.serviceList.value
                if (isChecked) {
                    // The selection is capped at ten. With ten already chosen, checking another
                    // shows a toast and unchecks the box, so the size stays at ten.
                    if ((list as ArrayList<String>).size >= 10) {
                        Toast.makeText(context, getString(R.string.searchsdk_filter_multi_select_restriction_msg), Toast.LENGTH_SHORT).show()
                        holder.checkBox.setCheckBox(false)
                        return@setOnCheckChangedListener
                    } else {
                        (list as ArrayList<String>).add(service)
                    }
                } else {
                    (list as ArrayList<String>).remove(service)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
            // Clearing the listener stops a recycled holder from changing the selection for the
            // service it showed before.
            holder.checkBox.setOnCheckChangedListener(null)
        }
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.search_filter_dialog_list_item, parent, false)
        ) {
        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        var checkBox: ZOSCheckBox
        var divider: View

        init {
            checkBox = itemView.findViewById<View>(R.id.checkbox) as ZOSCheckBox
            divider = itemView.findViewById(R.id.divider)
        }

    }
}
