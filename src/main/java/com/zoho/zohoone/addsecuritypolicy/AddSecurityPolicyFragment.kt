/*
 * A dialog form for creating or editing a security policy, with a policy name, a priority, the
 * groups it applies to and the users excluded from it. It shares SecurityPolicyDetailViewModel
 * with its host activity: in edit mode the view model fetches the policy, and LiveData observers
 * fill the group and user adapters. Picks from SearchGroupActivity and MemberAddActivity come back
 * as Gson-encoded JSON extras, and each adapter update switches between a horizontal list and a
 * placeholder. The submit button checks the name, the groups and the network, then calls addPolicy
 * or updatePolicy. Their callback shows a toast, refreshes the parent fragment on tablets and
 * closes the form.
 */
package com.zoho.zohoone.addsecuritypolicy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.databinding.ActivityAddSecurityPolicyBinding
import com.zoho.zohoone.groupsearch.SearchGroupActivity
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailFragment
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel.UpdateObjectListener
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyFragment
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.DialogTop.DIALOG_TYPE
import com.zoho.zohoone.views.LoadingDialogFragment
import app.analytics.SecurityPolicyDetailEvents
import app.ui.popup.ToastUtils

class AddSecurityPolicyFragment : DialogFragment() {
    /**
     * Registered as a field so the launcher exists before the fragment is started. The result's
     * Intent, which may be null, goes to setGroupsResult, and a null Intent leaves the current
     * selection unchanged.
     */
    private val groupResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        setGroupsResult(
            result.data
        )
    }

    /**
     * Excluded-user counterpart of groupResult; the returned Intent goes to setExcludeUserResult,
     * which also ignores a null Intent.
     */
    private val excludeUserResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        setExcludeUserResult(
            result.data
        )
    }
    /**
     * Filled in onCreateView from activityViewModels, so it is scoped to the host activity and
     * stays null until then.
     */
    var addSecurityPolicyViewModel: SecurityPolicyDetailViewModel? = null
    /**
     * Holds the groups currently chosen; it is read at submit time and serialized when the group
     * picker is launched.
     */
    private var selectedGroupAdapter: SelectedGroupsAdapter? = null
    /**
     * Holds the users currently excluded; its list, which may be null, is passed to addPolicy and
     * updatePolicy and sent to the member picker.
     */
    private var excludedUsersAdapter: ExcludedUsersAdapter? = null
    /**
     * Built once in setPrivacyPolicyPriority and shown each time the priority text is tapped.
     */
    private var priorityDialog: DialogTop? = null
    /**
     * Read from the fragment arguments; the value "edit_security_policy" switches the form into
     * edit mode.
     */
    private var callingClass: String? = null
    /**
     * Set only in edit mode; it identifies the policy for both fetchSecurityPolicy and
     * updatePolicy.
     */
    private var domainName: String? = null
    private var userRecyclerView: RecyclerView? = null
    private var groupRecyclerView: RecyclerView? = null
    /**
     * Registered only in edit mode. Both observers hide the loading view, so the spinner shown for
     * the fetch disappears as soon as either list arrives.
     */
    private fun observeViews() {
        addSecurityPolicyViewModel?.configuredGroupsLiveData?.observe(viewLifecycleOwner){  groups ->
            ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
            setGroupAdapter(groups as List<Group?>?)
        }

        addSecurityPolicyViewModel?.excludeUserLiveData?.observe(viewLifecycleOwner){ users ->
            ZohoOneUtils.hideLoading(requireView().findViewById(R.id.loading))
            setExcludedUserAdapter(users as List<User?>?)
        }
    }

    /**
     * Reads the JSON array stored under "exclude_members", which is the same key used when the
     * picker is launched, and decodes it with a Gson TypeToken into a list of User.
     */
    private fun setExcludeUserResult(data: Intent?) {
        if (data != null) {
            val excludedUserJson = data.getStringExtra("exclude_members")
            val users: List<User?> = Gson().fromJson<List<User?>>(
                excludedUserJson,
                object : TypeToken<List<User?>?>() {}.type
            )
            setExcludedUserAdapter(users as List<User?>?)
            // With a non-empty list the form shows the list, its label and the add icon; with an
            // empty list it goes back to the placeholder row.
            if (!users.isEmpty()) {
                setFocusForRecyclerView(
                    true,
                    userRecyclerView!!,
                    requireView().findViewById(R.id.tv_exclude_user),
                    requireView().findViewById(R.id.ed_exclude_user),
                    requireView().findViewById(R.id.add_user)
                )
            } else {
                setFocusForRecyclerView(
                    false,
                    userRecyclerView!!,
                    requireView().findViewById(R.id.tv_exclude_user),
                    requireView().findViewById(R.id.ed_exclude_user),
                    requireView().findViewById(R.id.add_user)
                )
            }
        }
    }

    /**
     * A null list and an empty list both count as no data. For example, passing an empty list sets
     * hasData to false, so the list is hidden and the placeholder is shown.
     */
    private fun setExcludedUserAdapter(users: List<User?>?) {
        excludedUsersAdapter?.setUsers(users)
        val hasData = users != null && !users.isEmpty()
        setFocusForRecyclerView(
            hasData,
            userRecyclerView!!,
            requireView().findViewById(R.id.tv_exclude_user),
            requireView().findViewById(R.id.ed_exclude_user),
            requireView().findViewById(R.id.add_user)
        )
    }

    /**
     * Switches a section between two states. With data, the list, the hint label and the add icon
     * are visible and the placeholder is gone. Without data, the list and the icon are GONE, the
     * placeholder is visible, and the hint is INVISIBLE so it keeps its space in the layout.
     */
    private fun setFocusForRecyclerView(
        isdata: Boolean,
        recyclerView: View,
        hint: TextView,
        placeHolder: TextView,
        addButton: ImageView
    ) {
        if (isdata) {
            recyclerView.visibility = View.VISIBLE
            placeHolder.visibility = View.GONE
            hint.visibility = View.VISIBLE
            addButton.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
            placeHolder.visibility = View.VISIBLE
            hint.visibility = View.INVISIBLE
            addButton.visibility = View.GONE
        }
    }

    /**
     * The group version of setExcludedUserAdapter: it pushes the list into the adapter, then shows
     * either the list or the placeholder. It dereferences groupRecyclerView, so it must run after
     * onViewCreated has assigned it.
     */
    private fun setGroupAdapter(groupList: List<Group?>?) {
        selectedGroupAdapter?.setGroups(groupList)
        val hasData = groupList != null && !groupList.isEmpty()
        setFocusForRecyclerView(
            hasData,
            groupRecyclerView!!,
            requireView().findViewById(R.id.tv_selected_groups),
            requireView().findViewById(R.id.ed_selected_groups),
            requireView().findViewById(R.id.add_group)
        )
    }

    /**
     * Decodes the "selected_group" JSON that SearchGroupActivity returns into a list of Group and
     * replaces the whole selection with it, rather than adding to the current one.
     */
    private fun setGroupsResult(result: Intent?) {
        if (result != null) {
            val selectedGroupJson = result.getStringExtra("selected_group")
            val groups: List<Group?> = Gson().fromJson<List<Group?>>(
                selectedGroupJson,
                object : TypeToken<List<Group?>?>() {}.type
            )
            setGroupAdapter(groups as List<Group?>?)
            if (!groups.isEmpty()) {
                setFocusForRecyclerView(
                    true, groupRecyclerView!!, requireView().findViewById(R.id.tv_selected_groups),
                    requireView().findViewById(R.id.ed_selected_groups),
                    requireView().findViewById(R.id.add_group)
                )
            } else {
                setFocusForRecyclerView(
                    false, groupRecyclerView!!, requireView().findViewById(R.id.tv_selected_groups),
                    requireView().findViewById(R.id.ed_selected_groups),
                    requireView().findViewById(R.id.add_group)
                )
            }
        }
    }

    /**
     * Needs policyList to be filled first, which is why onViewCreated calls setPolicyPriorityList
     * just before this method. The dialog opens with the view model's current selectedPolicy.
     */
    private fun setPrivacyPolicyPriority() {
        priorityDialog =
            DialogTop.newInstance(
                DIALOG_TYPE.PRIORITY,
                addSecurityPolicyViewModel?.selectedPolicy,
                getString(R.string.android_zo_securityPolicy_search),
                addSecurityPolicyViewModel?.policyList,object : DialogListClickListener {
                    override fun itemSelected(
                        priority: MutableMap.MutableEntry<String, String>?,
                        type: DIALOG_TYPE?
                    ) {
                        // The chosen map entry is stored on the view model, and the priority text
                        // shows the entry's value.
                        addSecurityPolicyViewModel?.selectedPolicy = priority
                        priorityOrderTextView?.text =
                            addSecurityPolicyViewModel?.selectedPolicy!!.value
                    }

                    override fun itemDismissed() {
                    }
                })


        // Shows the selection already held on the view model, or clears the text when nothing is
        // selected.
        priorityOrderTextView?.text = addSecurityPolicyViewModel?.selectedPolicy?.value
    }

    /**
     * These getters look the view up again on every access through requireView, so they throw if
     * used before onCreateView returns or after the view is destroyed.
     */
    val toolbarTitleView: TextView?
        get() = requireView().findViewById(R.id.toolbar_title)
    private val priorityOrderTextView: TextView?
        get() = requireView().findViewById(R.id.tv_priority)
    private val policyNameEditText: EditText?
        get() = requireView().findViewById(R.id.ed_policy_name)
    val policyNameTextView: TextView?
        get() = requireView().findViewById(R.id.tv_policy_name)

    /**
     * On a tablet the dialog is simply dismissed. On a phone, add mode hands the policy to the
     * host through returnPolicyResult, which requires the host to be AddSecurityPolicyActivity,
     * and edit mode navigates back up.
     */
    fun close() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            dismiss()
        } else if (addSecurityPolicyViewModel!!.isAddSecurityPolicy) {
            (requireActivity() as AddSecurityPolicyActivity).returnPolicyResult(addSecurityPolicyViewModel!!.securityPolicy)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * For example, with a stored name "Finance", the field still reading "Finance" and the same
     * groups, a toast is shown and false is returned. If the stored displayName is null,
     * nameUnchanged is false and the update always goes ahead.
     */
    fun isValidUpdateCall(): Boolean {
        val newName = policyNameEditText?.text?.toString()
        val newGroups = selectedGroupAdapter?.groups

        val existingPolicy = addSecurityPolicyViewModel?.securityPolicy
        // The update is refused only when the name equals the stored display name and the group
        // list equals configuredGroups. Excluded users are not compared.
        val nameUnchanged = existingPolicy != null && existingPolicy.displayName != null && existingPolicy.displayName == newName
        if (nameUnchanged && newGroups != null && newGroups == addSecurityPolicyViewModel?.configuredGroups) {
            ToastUtils.showMessage(
                context,
                R.color.error_container_color,
                getString(R.string.android_zo_no_changes_made),
                Toast.LENGTH_SHORT
            )
            return false
        }
        return true
    }

    /**
     * Runs on back press or an outside tap. It hides the soft keyboard and removes focus from the
     * name field.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        super.onCancel(dialogInterface)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (policyNameEditText != null) {
            policyNameEditText!!.clearFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflated view is not used; the binding below supplies the root view.
        val view = inflater.inflate(R.layout.activity_add_security_policy, container, false)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Scoped to the activity, so this fragment and its host see the same policy, lists and
        // add/edit flag.
        addSecurityPolicyViewModel = activityViewModels<SecurityPolicyDetailViewModel>().value
        val viewBinding: ActivityAddSecurityPolicyBinding = ActivityAddSecurityPolicyBinding.inflate(inflater, container, false)
        // The binding gets the view model and viewLifecycleOwner, so LiveData-bound expressions in
        // the layout update only while this view exists.
        viewBinding.setViewmodel(addSecurityPolicyViewModel)
        viewBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewBinding.root
    }

    /**
     * Uses ALWAYS_HIDDEN, and it clears focus before calling super, while the view can still be
     * looked up.
     */
    override fun onDismiss(dialog: DialogInterface) {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (policyNameEditText != null) {
            policyNameEditText!!.clearFocus()
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Order matters here. The recycler views and adapters must exist before observeViews, because
     * its callbacks dereference groupRecyclerView and userRecyclerView. The priority list must be
     * filled before setPrivacyPolicyPriority builds its dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@AddSecurityPolicyFragment.enableEdgeToEdgeForDialog() }
        // On tablets the submit button gets a fixed width and is centered. The cast requires its
        // parent to be a RelativeLayout.
        if (ZohoOneUtils.isTabletLayout(context)) {
            val butAddPolicy = view.findViewById<AppCompatButton>(R.id.bt_add_policy)
            val params = butAddPolicy.layoutParams as RelativeLayout.LayoutParams
            params.width =
                requireContext().resources.getDimension(R.dimen.security_policy_button_width).toInt()
            params.addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )
            butAddPolicy.layoutParams = params
        }

        val animateDialog = dialog
        // The safe calls skip the animation when the fragment is not shown as a dialog.
        animateDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        groupRecyclerView = view.findViewById(R.id.rv_selected_groups)
        userRecyclerView = view.findViewById(R.id.rv_exclude_user)
        selectedGroupAdapter = SelectedGroupsAdapter(context, null)
        excludedUsersAdapter = ExcludedUsersAdapter(context, null)
        groupRecyclerView?.adapter = selectedGroupAdapter
        userRecyclerView?.adapter = excludedUsersAdapter
        // The arguments are required, and a missing bundle throws here.
        callingClass = arguments!!.getString("callingClass")
        setRecyclerView(groupRecyclerView!!)
        setRecyclerView(userRecyclerView!!)

        if (callingClass == "edit_security_policy") {
            addSecurityPolicyViewModel?.isAddSecurityPolicy = false
            domainName = requireArguments().getString("domain_name")
            // The loading view stays visible until one of the observers registered by observeViews
            // receives data.
            addSecurityPolicyViewModel!!.fetchSecurityPolicy(requireContext(), domainName!!)
            ZohoOneUtils.showLoading(view.findViewById(R.id.loading))
            val addPolicy = this.view?.findViewById<MaterialButton>(R.id.bt_add_policy)
            addPolicy?.text = getString(R.string.common_zo_update)
            toolbarTitleView?.text = getString(R.string.common_zo_edit_security_policy)
            // Prefills the name from whatever securityPolicy the view model holds at this moment.
            policyNameEditText?.setText(addSecurityPolicyViewModel?.securityPolicy?.displayName)
            observeViews()
            // For the policy whose domainName is "default", both the name field and the group
            // picker are disabled.
            if (addSecurityPolicyViewModel!!.securityPolicy?.domainName == "default"
            ) {
                policyNameEditText?.isEnabled = false
                requireView().findViewById<View>(R.id.selected_groups).isEnabled =
                    false
            }
        } else {
            addSecurityPolicyViewModel?.isAddSecurityPolicy = true
        }
        // The name field takes focus, and on phones the keyboard is requested at once; tablets
        // skip the soft-input change.
        policyNameEditText!!.requestFocus()
        if (!ZohoOneUtils.isTabletLayout(context)) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        }
        setClickListener()
        addSecurityPolicyViewModel?.setPolicyPriorityList(requireContext())
        setPrivacyPolicyPriority()
    }

    /**
     * Wires the close button, the submit button, the floating label on the name field, the
     * priority dialog and both pickers. It relies on the view being created.
     */
    fun setClickListener() {
        val view = requireView()
        view.findViewById<ImageView>(R.id.close).setOnClickListener { close() }
        view.findViewById<View>(R.id.bt_add_policy).setOnClickListener {
            // The text is not trimmed, so a name made only of spaces passes this check.
            if (policyNameEditText?.text.toString().length == 0) {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_sad,
                    R.color.error_container_color,
                    getString(R.string.common_zo_securityPolicy_name_should_not_be_empty),
                    Toast.LENGTH_SHORT
                )
                return@setOnClickListener
            }
            // Both a null group list and an empty one stop the submission with a toast.
            if (selectedGroupAdapter?.groups.isNullOrEmpty()) {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_sad,
                    R.color.error_container_color,
                    getString(R.string.android_zo_groups_policy_enforceToGroups_empty),
                    Toast.LENGTH_SHORT
                )
                return@setOnClickListener
            }
            // The request is made only when this returns true.
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    view.findViewById(R.id.parent_layout)
                )
            ) {
                // The blocking loader is shown just before the add or update call, and for an
                // update only after isValidUpdateCall passes.
                val loadingDialog = LoadingDialogFragment.newInstance(false)
                if (addSecurityPolicyViewModel!!.isAddSecurityPolicy) {
                    loadingDialog.show(childFragmentManager, "")
                    // The groups are known to be non-empty after the check above. The excluded
                    // users may still be null and are passed on as null.
                    addSecurityPolicyViewModel!!.addPolicy(
                        requireContext(),
                        policyNameEditText!!.text.toString(),
                        (selectedGroupAdapter!!.groups!! as List<Group>),
                        (excludedUsersAdapter!!.users as List<User>?),
                        object : UpdateObjectListener {
                            override fun onResult(
                                isSuccess: Boolean,
                                message: String
                            ) {
                                // On failure, the server message is shown, the loader is dismissed
                                // and the method returns, so the form stays open for another try.
                                if (isSuccess) {
                                    ToastUtils.showToast(
                                        context,
                                        R.drawable.toast_smile,
                                        R.color.success_toast_bg,
                                        getString(R.string.common_zo_securityPolicy_added),
                                        Toast.LENGTH_SHORT
                                    )
                                } else {
                                    ToastUtils.showToast(
                                        context,
                                        R.drawable.toast_sad,
                                        R.color.error_container_color,
                                        message,
                                        Toast.LENGTH_SHORT
                                    )
                                    loadingDialog.dismissAllowingStateLoss()
                                    return
                                }
                                // On tablets a successful add is reported to the parent
                                // SecurityPolicyFragment through onActivityResult with request
                                // code 4, and the policy is sent as JSON. This requires the parent
                                // to be that fragment.
                                if (ZohoOneUtils.isTabletLayout(context)) {
                                    if (addSecurityPolicyViewModel!!.isAddSecurityPolicy) {
                                        (parentFragment as SecurityPolicyFragment).onActivityResult(
                                            4,
                                            Activity.RESULT_OK,
                                            Intent().putExtra(" security_policy",
                                                Gson().toJson(
                                                    addSecurityPolicyViewModel!!.securityPolicy
                                                ))
                                        )
                                    } else {
                                        (parentFragment as SecurityPolicyFragment).onActivityResult(
                                            2,
                                            Activity.RESULT_OK,
                                            null)
                                    }
                                }
                                // Reached only after a successful add; on a phone this passes the
                                // policy to the host activity.
                                close()
                            }
                        })
                } else {
                    // The loader is shown only after isValidUpdateCall has passed.
                    if (isValidUpdateCall()) {
                        loadingDialog.show(childFragmentManager, "")
                        addSecurityPolicyViewModel!!.updatePolicy(
                            requireContext(),
                            domainName!!,
                            policyNameEditText!!.text.toString(),
                            (selectedGroupAdapter!!.groups!! as List<Group>),
                            (excludedUsersAdapter!!.users as List<User>?),
                            object : UpdateObjectListener {
                                override fun onResult(
                                    isSuccess: Boolean,
                                    message: String
                                ) {
                                    if (isSuccess) {
                                        // Each outcome logs its own analytics event.
                                        AppticsHelper.logEvent(SecurityPolicyDetailEvents.policyUpdateSuccess)
                                        ToastUtils.showToast(
                                            context,
                                            R.drawable.toast_smile,
                                            R.color.success_toast_bg,
                                            getString(R.string.common_zo_securityPolicy_updated),
                                            Toast.LENGTH_SHORT
                                        )
                                    } else {
                                        AppticsHelper.logEvent(SecurityPolicyDetailEvents.policyUpdateFailure)
                                        ToastUtils.showToast(
                                            context,
                                            R.drawable.toast_sad,
                                            R.color.error_container_color,
                                            message,
                                            Toast.LENGTH_SHORT
                                        )
                                    }
                                    // Unlike the add path, the update path refreshes the parent
                                    // SecurityPolicyDetailFragment on tablets and then closes
                                    // whether the call succeeded or failed.
                                    if (ZohoOneUtils.isTabletLayout(context)) {
                                        (parentFragment as SecurityPolicyDetailFragment).fetchSecurityPolicy()
                                    }
                                    close()
                                }
                            })
                    }
                }
            }
        }
        // Acts as a floating label. When the field loses focus while empty, the label is hidden
        // and the hint returns. In every other case the label shows and the hint is cleared, so
        // the two never appear together.
        view.findViewById<View>(R.id.ed_policy_name)
            .onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus && policyNameEditText!!.text.toString().isEmpty()) {
                policyNameTextView!!.visibility = View.INVISIBLE
                policyNameEditText!!.setHint(R.string.common_zo_display_name)
            } else {
                policyNameTextView!!.visibility = View.VISIBLE
                policyNameEditText!!.hint = ""
            }
        }
        // The dialog is built in onViewCreated before this listener is set, so it is normally
        // ready when the text is tapped.
        priorityOrderTextView?.setOnClickListener { _: View? ->
            priorityDialog?.show(
                childFragmentManager, " security_policy")
        }
        // The current selection goes out as JSON under "selected_group", the same key
        // setGroupsResult reads the reply from.
        requireView().findViewById<View>(R.id.selected_groups)
            .setOnClickListener { _: View? ->
                val gson = Gson()
                val groupJson = gson.toJson(selectedGroupAdapter!!.groups)
                groupResult.launch(
                    Intent(
                        context,
                        SearchGroupActivity::class.java
                    ).putExtra("callingClass", AddSecurityPolicyActivity::class.java.simpleName)
                        .putExtra("selected_group", groupJson)
                )
                // Picker screens slide up while this screen stays still.
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
        // The current exclusions go out as JSON under "exclude_members", the same key
        // setExcludeUserResult reads back.
        requireView().findViewById<View>(R.id.exclude_user)
            .setOnClickListener { _: View? ->
                val gson = Gson()
                val userJson = gson.toJson(excludedUsersAdapter!!.users)

                excludeUserResult.launch(
                    Intent(
                        context,
                        MemberAddActivity::class.java
                    ).putExtra("callingClass", " security_policy")
                        .putExtra("exclude_members", userJson)
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
    }

    /**
     * Gives both chip lists a horizontal LinearLayoutManager, so selected items run in a single
     * scrolling row.
     */
    fun setRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * DialogFragment uses this theme when it builds the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
