/*
 * Shows a bottom sheet where the user picks a new owner for one CRM record, filters the candidates
 * by text and submits the change. onCreateDialog builds the views, reads the record's identifiers
 * from the fragment arguments, takes the current owner from a view model shared with the parent
 * fragment, and starts loading the owner list. The loaded list goes into crmOwnerList and is
 * copied into adapterOwnerList, the list the adapter displays and the filter rewrites in place.
 * Tapping a row sets locallySelectedOwner, and the change button sends a ChangeOwnerRequest whose
 * success writes the owner back into the view model.
 */
package com.zoho.searchsdk.view.bottomdialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner
import com.zoho.search.android.client.records.DataRequestCallBack
import com.zoho.searchsdk.R
import com.zoho.searchsdk.cache.ServiceDataRepository
import com.zoho.searchsdk.networks.GlideImageLoader
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSTextView
import java.util.Locale
import app.crm.ChangeOwnerRequest
import app.search.parse.CalloutError
import app.widgetdata.SearchError

class CRMOwnerDialog : ZOSBottomSheetDialogFragment() {

    private lateinit var dialogTitle: ZOSTextView
    private lateinit var changeButton: ZOSTextView
    private lateinit var dialogCancelButton: ZOSTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var editTextLayout: LinearLayout
    private lateinit var editText: EditText

    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var dataLayout: FrameLayout
    private lateinit var messageLayout: LinearLayout
    private lateinit var messageText: TextView
    private lateinit var notifyCheckBox: CheckBox


    /**
     * Latest filter text, set on every edit of the search box.
     */
    private var query: String? = null

    /**
     * Stays -1 until onCreateDialog reads the "portal_id" argument; it is sent as the request's
     * portal id.
     */
    var orgId: Long = -1

    var entityId: String? = null

    var moduleName: String? = null

    var serviceName: String? = null

    /**
     * Full owner list from the repository; search always filters this list, never the displayed
     * one.
     */
    var crmOwnerList: MutableList<CRMOwner>? = null

    /**
     * Null until the owner list has loaded, so edits typed before then change the list without
     * notifying any adapter.
     */
    var itemAdapter: ItemAdapter? = null

    /**
     * ItemAdapter keeps this same instance, so clearing and refilling it in the text watcher
     * changes the rows shown without creating a new adapter.
     */
    var adapterOwnerList: MutableList<CRMOwner>? = null

    /**
     * Null when the dialog has no parent fragment; then there is no current owner and every tapped
     * row shows the change button.
     */
    var crmActionViewModel: CRMActionViewModel? = null

    /**
     * Starts as the view model's current owner, so that owner's row is highlighted on first
     * display. Row taps replace it, and changeOwner sends its id.
     */
    var locallySelectedOwner: CRMOwner? = null

    private lateinit var inflater: LayoutInflater

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Views are looked up before the listeners and the repository callback that use them are set
     * up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.searchsdk_crm_owner_dialog, null)
        bottomSheetDialog!!.setContentView(view)

        dialogTitle = view.findViewById(R.id.sheet_title)
        dialogTitle.text = requireContext().resources.getString(R.string.searchsdk_actions_crm_change_owner_dialog_title)

        recyclerView = view.findViewById(R.id.sheet_recyclerview)

        editTextLayout = view.findViewById(R.id.search_layout)
        editText = view.findViewById(R.id.edit_text)
        editText.hint = requireContext().resources.getString(R.string.searchsdk_filter_spinner_search_hint)

        changeButton = view.findViewById(R.id.dialog_done)
        dialogCancelButton = view.findViewById(R.id.dialog_cancel)

        dialogCancelButton.setOnClickListener { view: View? ->
            dialog?.cancel()
        }

        notifyCheckBox = view.findViewById(R.id.notify_checkbox)
        // The checkbox starts unchecked, so the notify flag is false unless the user ticks it.
        // Both it and the change button stay hidden until a row other than the current owner is
        // tapped.
        notifyCheckBox.isChecked = false

        notifyCheckBox.visibility = View.GONE
        changeButton.visibility = View.GONE
        dialogCancelButton.visibility = View.VISIBLE

        editTextLayout.visibility = View.VISIBLE
        editText.setPadding(30, 0, 0, 0)

        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container)

        dataLayout = view.findViewById(R.id.data_layout)
        messageLayout = view.findViewById(R.id.message_layout)
        messageText = view.findViewById(R.id.message)

        // These keys match the ones newInstance writes.
        orgId = arguments?.getLong("portal_id")!!
        entityId = arguments?.getString("entity_id")!!
        moduleName = arguments?.getString("module_name")!!
        serviceName = arguments?.getString("service_name")!!

        // Scoping the view model to the parent fragment gives this dialog and its parent the same
        // instance, so a successful change is visible to the parent.
        val viewModel: CRMActionViewModel? = if (parentFragment != null) ViewModelProvider(requireParentFragment()).get(CRMActionViewModel::class.java) else null
        crmActionViewModel = viewModel
        locallySelectedOwner = if (crmActionViewModel != null) crmActionViewModel!!.cRMOwner else null

        // Each edit rebuilds adapterOwnerList from crmOwnerList. For example, typing "ku" keeps
        // only owners with a name word starting "ku", and deleting back to an empty query restores
        // every owner. An empty result shows the no-user message.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                query = editable.toString()
                adapterOwnerList?.clear()
                adapterOwnerList?.addAll(search(query!!))
                if (adapterOwnerList != null && adapterOwnerList!!.isEmpty()) {
                    showErrorView(getString(R.string.searchsdk_callout_crm_no_user_found))
                } else {
                    showDataView()
                }
                itemAdapter?.notifyDataSetChanged()
            }
        })

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        crmOwnerList = ArrayList()
        adapterOwnerList = ArrayList()
        // The shimmer stays visible until one of the repository callbacks swaps it for data or a
        // message.
        showLoadingView()

        ServiceDataRepository.getCRMOwnerList(orgId, serviceName, moduleName!!, object : ServiceDataRepository.Callback {
            override fun onRequestCompleted(list: List<CRMOwner>) {
                // Returns early when the fragment is no longer attached, because getString and the
                // views need a live fragment.
                if (context == null || !isAdded) return
                crmOwnerList!!.addAll(list)
                val size = crmOwnerList!!.size
                // The search box appears only for more than 5 owners: 5 owners hide it, 6 show it.
                if (size > 5) {
                    editTextLayout.visibility = View.VISIBLE
                } else {
                    editTextLayout.visibility = View.GONE
                }
                adapterOwnerList?.clear()
                adapterOwnerList?.addAll(crmOwnerList!!)
                // The adapter receives the adapterOwnerList reference itself, which the filter
                // later edits.
                itemAdapter = ItemAdapter(adapterOwnerList)
                recyclerView.adapter = itemAdapter
                if (adapterOwnerList!!.isEmpty()) {
                    showErrorView(getString(R.string.searchsdk_callout_crm_no_user_found))
                } else {
                    showDataView()
                }
            }

            override fun onRequestError(calloutError: CalloutError?) {
                if (context == null || !isAdded) return
                showErrorView(getString(R.string.searchsdk_error_sorry_something_went_wrong))
            }
        })

        // This is the sheet container inside BottomSheetDialog. Setting it to expanded opens the
        // full sheet instead of the collapsed peek height.
        val bottomSheet = bottomSheetDialog!!.findViewById<FrameLayout>(com.zoho.searchsdk.R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog!!.show()
        // With this mode the window resizes when the keyboard opens for the filter box, so the
        // list stays reachable.
        bottomSheetDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // A request is sent unless the picked owner is the view model's current owner. In that
        // case the success message is shown and nothing is sent.
        changeButton.setOnClickListener {
            val currentOwner = crmActionViewModel?.cRMOwner
            if (currentOwner == null || currentOwner.id != locallySelectedOwner?.id) {
                changeOwner()
            } else {
                Toast.makeText(context, getString(R.string.searchsdk_actions_crm_change_owner_success_msg), Toast.LENGTH_LONG).show()
            }
        }
        return bottomSheetDialog!!
    }

    /**
     * Holds the views of one owner row.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.searchsdk_crm_owner_element, parent, false)) {

        val name: ZOSTextView = itemView.findViewById(R.id.name)

        val email: ZOSTextView = itemView.findViewById(R.id.email)

        val image: ImageView = itemView.findViewById(R.id.image)

        val selectedIcon: ImageView = itemView.findViewById(R.id.selected_icon)


    }

    /**
     * Displays the list it is given by reference; a null list throws in init.
     */
    inner class ItemAdapter(list: MutableList<CRMOwner>?) : RecyclerView.Adapter<ViewHolder>() {
        private val crmOwnerList: MutableList<CRMOwner>
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val owner = crmOwnerList[position]
            holder.name.text = owner.name
            holder.email.text = owner.email
            // The selected row gets a saturated app colour in light mode and a result background
            // colour otherwise, plus the check icon. Every other row gets the plain results
            // colour.
            if(owner.id == locallySelectedOwner?.id) {
                if ((context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    holder.itemView.setBackgroundColor(ColorUtil.saturatedColor(context!!.resources.getColor(ColorUtil.getAppColor())))
                } else {
                    holder.itemView.setBackgroundColor(context!!.resources.getColor(R.color.searchsdk_result_background_color))
                }
                holder.selectedIcon.visibility = View.VISIBLE
            } else {
                holder.itemView.setBackgroundColor(context!!.resources.getColor(R.color.searchsdk_results_color))
                holder.selectedIcon.visibility = View.GONE
            }
            // The avatar URL is built from the owner's zuid, not from id.
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(owner.zuid.toString()), holder.image, context)
            // Rows are re-bound only when the selection actually changes. The change button and
            // checkbox are then shown only if this owner differs from the view model's owner, so
            // tapping the current owner's row hides them again.
            holder.itemView.setOnClickListener { view: View ->
                if(locallySelectedOwner == null || locallySelectedOwner?.id != owner.id) {
                    locallySelectedOwner = owner
                    notifyDataSetChanged()
                }
                if(crmActionViewModel?.cRMOwner == null ||  crmActionViewModel?.cRMOwner?.id != owner.id) {
                    changeButton.visibility = View.VISIBLE
                    notifyCheckBox.visibility = View.VISIBLE
                } else {
                    changeButton.visibility = View.GONE
                    notifyCheckBox.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return crmOwnerList.size
        }

        init {
            crmOwnerList = list!!
        }
    }

    /**
     * Matches an owner when the lowercased name starts with the query, the email starts with it,
     * or any whitespace-separated word of the lowercased name starts with it. For example, "ravi
     * kumar" matches "ku". The query is lowercased for the name checks. An empty query matches every owner,
     * so clearing the box restores the full list.
     */
    private fun search(query: String): MutableList<CRMOwner> {
        val list: MutableList<CRMOwner> = ArrayList()
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        for (owner in crmOwnerList!!) {
            val lowerCaseName = owner.name.lowercase(Locale.getDefault())
            // The email check uses the query as typed, so it is case-sensitive, unlike the name
            // checks.
            if (lowerCaseName.startsWith(lowerCaseQuery) || owner.email.startsWith(query)) {
                list.add(owner)
            } else {
                // Splitting on runs of whitespace turns "ravi kumar" into "ravi" and "kumar".
                // Trailing empty pieces are dropped.
                val spaceSplit = lowerCaseName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (subString: String in spaceSplit) {
                    if (subString.startsWith(lowerCaseQuery)) {
                        list.add(owner)
                        // Stops after the first matching word so an owner is added only once.
                        break
                    }
                }
            }
        }
        return list
    }

    /**
     * Builds the request from the selected owner, the dialog's arguments and the notify checkbox.
     * The checkbox state is passed to setEnabled.
     */
    private fun changeOwner() {
        val changeOwnerRequest = ChangeOwnerRequest()
        changeOwnerRequest.setOwnerId(locallySelectedOwner?.id.toString())
        changeOwnerRequest.setPortalId(orgId.toString())
        changeOwnerRequest.setEnabled(notifyCheckBox.isChecked)
        changeOwnerRequest.setModule(moduleName)
        changeOwnerRequest.setEntityId(entityId)
        changeOwnerRequest.setPath(serviceName)
        changeOwnerRequest.changeOwner(object : DataRequestCallBack<CRMOwner> {
            override fun onActionRequestCompleted(response: Boolean) {
                if (context == null || !isAdded) return
                // On a true result, the view model is updated before the sheet closes, so the
                // parent sees the new owner. On false, the sheet stays open and the user can pick
                // again or retry.
                if (response) {
                    locallySelectedOwner?.let { crmActionViewModel?.select(it) }
                    dialog?.cancel()
                    Toast.makeText(context, getString(R.string.searchsdk_actions_crm_change_owner_success_msg), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, getString(R.string.searchsdk_actions_crm_change_owner_failure_msg), Toast.LENGTH_LONG).show()
                }
            }

            // A request error shows the same failure message as a false result and also leaves the
            // sheet open.
            override fun onDataRequestError(error: SearchError) {
                if (context == null || !isAdded) return
                Toast.makeText(context, getString(R.string.searchsdk_actions_crm_change_owner_failure_msg), Toast.LENGTH_LONG).show()
            }

            override fun onDataRequestCompleted(list: List<CRMOwner>?) {
                //Not currently using this callback
            }
        })
    }

    /**
     * Hides the list behind the shimmer; the message area is left as it is.
     */
    private fun showLoadingView() {
        shimmerViewContainer.visibility = View.VISIBLE
        dataLayout.visibility = View.GONE
    }

    /**
     * Hides both the shimmer and the list, so only the message is visible.
     */
    private fun showErrorView(errorMessage: String) {
        shimmerViewContainer.visibility = View.GONE
        dataLayout.visibility = View.GONE
        messageLayout.visibility = View.VISIBLE
        messageText.text = errorMessage
    }

    /**
     * Shows the list and hides the shimmer and any earlier message.
     */
    private fun showDataView() {
        shimmerViewContainer.visibility = View.GONE
        messageLayout.visibility = View.GONE
        dataLayout.visibility = View.VISIBLE
    }

    /**
     * Packs the four record identifiers under the keys onCreateDialog reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(orgId: Long, entityId: String, moduleName: String, serviceName: String): CRMOwnerDialog {
            val ownerDialog = CRMOwnerDialog()
            val data = Bundle()
            data.putLong("portal_id", orgId)
            data.putString("entity_id", entityId)
            data.putString("module_name", moduleName)
            data.putString("service_name", serviceName)
            ownerDialog.arguments = data
            return ownerDialog
        }
    }
}
