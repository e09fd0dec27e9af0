/*
 * Builds a bottom sheet for a ticket that shows its id and subject as a title and lists actions on
 * its URL: open in a browser, copy and share. The values come from the fragment arguments
 * "zendesk_url", "zendesk_id" and "zendesk_subject", and the title and list are only built when
 * the URL key is present. Each handled tap runs its branch in the adapter callback and then
 * dismisses the parent fragment's dialog, not this one directly.
 */
package com.zoho.searchsdk.view.bottomdialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.searchsdk.R
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.actions.ZendeskTicketActionAdapter
import com.zoho.searchsdk.util.ToastUtil
import com.zoho.searchsdk.view.ZOSTextView

class ZendeskTicketActionDialog : ZOSBaseBottomDialog() {
    /**
     * The nullable cast means the call is skipped when this fragment has no parent fragment.
     */
    private fun dismissParentDialog() {
        (parentFragment as ZOSBaseBottomDialog?)?.dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        val rootView=inflater.inflate(R.layout.searchsdk_action_dialog,null)
        var actionAdapter: ZendeskTicketActionAdapter?= null
        // Without the URL key, the inflated layout is returned with no title text and no adapter.
        if (arguments != null && requireArguments().containsKey("zendesk_url")){
            val titleTextView=rootView.findViewById<ZOSTextView>(R.id.title)
            val id = arguments?.getString("zendesk_id")
            val subject = arguments?.getString("zendesk_subject")
            val title = SpannableStringBuilder()
            title.append("#$id $subject")
            // The bold span covers the '#' plus the id, so id "42" with subject "Login fails"
            // bolds indexes 0 to 3, which is "#42". It is only applied when the id is non-null.
            id?.let { title.setSpan(StyleSpan(Typeface.BOLD),0,it.length+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            titleTextView.text=title
            val url = arguments?.getString("zendesk_url")
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.action_recycler_view)
            // The order of these additions is the order the actions appear in the list.
            val actionList=ArrayList<ResultActionObject>()
            actionList.add(ResultActionUtil.OPEN_IN_BROWSER)
            actionList.add(ResultActionUtil.getCopyUrlObject(url))
            actionList.add(ResultActionUtil.getShareTextActionObject(url))
            recyclerView.layoutManager= LinearLayoutManager(context)
            context?.let {
                // The adapter is only created when a context is available; otherwise the recycler
                // view is given a null adapter below.
                actionAdapter = ZendeskTicketActionAdapter(actionList, it) { resultActionObject ->
                    val actionID = resultActionObject.getActionID()
                    // An action ID that matches no branch does nothing and leaves the dialogs
                    // open.
                    when (actionID) {
                        // copy URL
                        210 -> {
                            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("", url)
                            clipboard.setPrimaryClip(clip)
                            ToastUtil.showCopyToast(rootView)
                            dismissParentDialog()
                        }
                        // open in browser
                        208 -> {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                            // NEW_TASK lets startActivity run from a context that is not an
                            // Activity.
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The intent is first pinned to one browser package; the catch below
                            // clears it so the system may pick any handler.
                            browserIntent.setPackage("com.android.chrome")
                            try {
                                context?.startActivity(browserIntent)
                            } catch (ex: ActivityNotFoundException) {
                                // Chrome browser presumably not installed so allow user to choose instead
                                browserIntent.setPackage(null)
                                context?.startActivity(browserIntent)
                            }
                            dismissParentDialog()
                        }
                        // share URL
                        212 -> {
                            ResultActionUtil.showShareSheet(context, url)
                            dismissParentDialog()
                        }
                    }
                }
            }
            recyclerView.adapter = actionAdapter
        }
        return rootView
    }
}
