/*
 * Bottom sheet with a single remove row whose text can be replaced by a title. Tapping the row
 * calls the RemovePolicyListener given to newInstance and then dismisses the sheet. The listener
 * is not kept on the fragment: each factory hands it to RemovePolicyListenerHolder, and the click
 * handler reads it back from there.
 */
package com.zoho.zohoone.securitypolicydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R

class RemoveBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Held only in this field and not in the arguments bundle, so a fragment the system recreates
     * shows the layout's own text.
     */
    var title:String?=null

    companion object {
        @JvmStatic
        fun newInstance(listener: RemovePolicyListener): RemoveBottomSheetFragment {
            val fragment = RemoveBottomSheetFragment()
            RemovePolicyListenerHolder.setRemovePolicyListener(listener)
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * Same as the one-argument factory, but also sets the text shown on the remove row.
         */
        @JvmStatic
        fun newInstance(
            titleStr: String,
            listener: RemovePolicyListener
        ): RemoveBottomSheetFragment {
            val fragment = RemoveBottomSheetFragment()
            RemovePolicyListenerHolder.setRemovePolicyListener(listener)
            fragment.title = titleStr
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val args = this.arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_remove_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remove = view.findViewById<TextView>(R.id.tv_remove)
        if (title != null){
            remove.text = title

        }

        val removeLayout = view.findViewById<LinearLayout>(R.id.remove)
        // The listener is fetched at tap time, so the one most recently passed to either factory
        // is called. If the holder returns null, only the dismiss runs.
        removeLayout.setOnClickListener { view1: View? ->
            val removeListener = RemovePolicyListenerHolder.getRemovePolicyListener()
            removeListener?.onRemove()

            this.dismiss()
        }
    }
    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface RemovePolicyListener {
        fun onRemove()
    }
}
