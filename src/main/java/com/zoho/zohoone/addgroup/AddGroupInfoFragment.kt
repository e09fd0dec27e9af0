/*
 * Collects the name, description and optional mail address for a new group, or for a department
 * when the "type" argument is 1, and hands them to the hosting activity. onAttach casts the
 * context to AddGroupInfoListener, so the host must implement it. onViewCreated binds the fields
 * and picks hints by type. It then loads verified mail-hosted domains into domainList and
 * selectedDomain and wires the Next button. Next stays disabled until the name holds non-blank
 * text. On click it checks lengths and the name before passing a map to onGroupInfoChanged.
 */
package com.zoho.zohoone.addgroup

import com.zoho.welvevel.admin.models.Domains
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.MandatoryTextView

import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import app.util3.DomainEntry

class AddGroupInfoFragment : Fragment() {


    /**
     * Is set by setGroupEmail only when at least one domain exists, and afterwards by the domain
     * picker. getDialogTop reads it, so opening the picker before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDomain: Map.Entry<String, String>
    /**
     * Each entry pairs the domain's index in the repository list, as a string key, with the domain
     * prefixed by "@". That prefixed value is the text shown in the picker and in the domain
     * label.
     */
    var domainList = ArrayList<Map.Entry<String, String>>()
    lateinit var listener: AddGroupInfoListener
    lateinit var groupName: MandatoryTextView
    lateinit var groupEmail: MandatoryTextView
    lateinit var groupDescription: MandatoryTextView
    lateinit var groupMailLayout: FrameLayout
    lateinit var groupMailDomain: TextView
    lateinit var scrollView: ScrollView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement AddGroupInfoListener.
        listener = context as AddGroupInfoListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_group_info, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("group_name", groupName.getText())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.scroll_view)
        groupName = view.findViewById(R.id.group_name)
        groupEmail = view.findViewById(R.id.tv_group_mail)
        groupDescription = view.findViewById(R.id.group_description)
        groupMailLayout = view.findViewById(R.id.group_mail)
        groupMailDomain = view.findViewById(R.id.group_mail_domain)
        // A missing arguments bundle or type key yields null or 0, and either falls through to the
        // group hints.
        when (this.arguments?.getInt("type")) {
            1 -> {
                groupName.setHint(getString(R.string.common_zo_groups_departmentName))
                groupEmail.setHint(getString(R.string.common_zo_groups_department_mail))
                groupDescription.setHint(getString(R.string.common_zo_department_desc))

            }
            else -> {
                groupName.setHint(getString(R.string.common_zo_group_name))
                groupEmail.setHint(getString(R.string.android_zo_group_mail))
                groupDescription.setHint(getString(R.string.common_zo_groups_desc))
            }
        }

        setGroupEmail()
        val next = view.findViewById<TextView>(R.id.next)
        groupMailDomain.setOnClickListener {
            getDialogTop()
        }
        if (!next.isEnabled) {
            setContentDescription(next)
        }
        next.setOnClickListener {
            ZohoOneUtils.hideKeyboard(view, context)
            // Lengths are checked first, so a name of 101 spaces gets the 100-character toast
            // rather than the empty-name one.
            if (groupName.getText().length > 100 || groupDescription.getText().length > 100)
                ToastUtils.showToast(
                    context,
                    R.color.error_container_color,
                    getString(R.string.common_zo_only_100_chars_allowed),
                    0
                )
            else {
                // Compares the untrimmed text, so a name made only of spaces passes this check.
                // setTextListener, however, enables Next only for non-blank names.
                if (groupName.getText().toString() == "") {
                    ToastUtils.showToast(
                        context,
                        R.color.error_container_color,
                        getString(R.string.common_zo_error_empty_group_name),
                        0
                    )
                } else {
                    val hashMap = HashMap<String, Any?>()
                    hashMap["group_name"] = groupName.getText()
                    hashMap["group_description"] = groupDescription.getText()
                    if (groupEmail.getText().trim().toString() != "" && domainList.isNotEmpty()) {
                        hashMap["group_mail"] =
                            groupEmail.getText().toString() + groupMailDomain.text

                    }
                    listener.onGroupInfoChanged(hashMap)
                }
            }
        }
        setTextListener()
    }

    private fun setTextListener() {
        val next = view?.findViewById<TextView>(R.id.next)
        groupName.apply {
            setOnFocusChangeListener { v, hasFocus ->
                scrollView.smoothScrollTo(0, groupName.bottom)
            }
        }
        groupDescription.apply {
            setOnFocusChangeListener { v, hasFocus ->
                scrollView.smoothScrollTo(0, groupDescription.bottom)
            }
        }
        // Next starts disabled and is re-evaluated after each edit of the name.
        ZohoOneUtils.setButtonEnabled(context, next, false)
        groupName.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.trim().isNotEmpty()) {
                    ZohoOneUtils.setButtonEnabled(context, next, true)
                    // Removing the delegate drops the override set by setContentDescription, so
                    // screen readers read the plain content description instead.
                    next?.accessibilityDelegate = null
                    next?.contentDescription = getString(R.string.common_acc_add_group_next)

                } else {
                    ZohoOneUtils.setButtonEnabled(context, next, false)
                    setContentDescription(next)

                }
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}


        })
    }

    /**
     * While Next is disabled, this delegate reports the node to accessibility services as enabled,
     * with the common_zo_next_to_activate text, so the control is still announced and explained.
     */
    fun setContentDescription(next: TextView?) {
        next?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = getString(R.string.common_zo_next_to_activate)
                info.isEnabled = true
            }

        }
    }

    fun setGroupEmail() {
        // The result is cast to List<Domains>, and Util.isListEmpty decides whether the mail field
        // is hidden entirely.
        val list =
            AdminRepository.getInstance().getVerifiedMailHostedDomains(context) as List<Domains>
        if (Util.isListEmpty(list)) {
            groupMailLayout.visibility = View.GONE
        } else {
            domainList = ArrayList()
            groupMailDomain.text = "@" + list[0].domainName
            // The initial selection uses key "0" and the bare domain name, without the "@" that
            // the domainList entries carry.
            selectedDomain = DomainEntry("0", list[0].domainName)
            for (i in 0 until list.size) {
                val domainName = list[i].domainName
                val position = (i).toString()
                val domainNameWithPrefix = "@$domainName"

                domainList.add(DomainEntry(position, domainNameWithPrefix))
            }
            // Sorting happens after the keys are assigned, so each key keeps its repository index
            // rather than its display position.
            ZohoOneUtils.sortByValue(domainList)
        }

    }
    fun getDialogTop() {
        val dialog =
            DialogTop.newInstance(
                DialogTop.DIALOG_TYPE.ROLES,
                selectedDomain,
                context?.getString(R.string.android_zo_choose_domain),
                domainList,
                object : DialogListClickListener {
                    override fun itemSelected(selectedValue: Map.Entry<String, String>?, type: DialogTop.DIALOG_TYPE?) {
                        // A null selection throws here. The chosen value already includes "@" and
                        // is shown as it is.
                        selectedDomain = selectedValue!! as Map.Entry<String, String>
                        groupMailDomain.text = selectedDomain.value

                    }

                    override fun itemDismissed() {

                    }

                })
        // requireFragmentManager throws IllegalStateException if the fragment is not attached.
        dialog.show(
            requireFragmentManager(),
            context?.getString(R.string.android_zo_choose_domain)
        )
    }


}
