/*
 * Bottom sheet that hosts a GroupFilterFragment as its child and closes once the child reports a
 * choice. The filter and listener passed to create live in companion fields rather than fragment
 * arguments. Every instance therefore shares them, and the latest create call wins. onViewCreated
 * hands them to the child, together with this sheet as its DismissListener.
 */
package com.zoho.zohoone.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.utils.Constants
import kotlin.jvm.JvmStatic

class GroupFilterBottomSheetFragment : BottomSheetDialogFragment(), EditApplicationFragment.DismissListener {

    companion object {
        @JvmStatic
        fun newInstance(
            filter: Constants.GROUP_FILTER,
            listener: GroupFilterFragment.GroupFilterListener
        ): GroupFilterBottomSheetFragment {
            return create(filter, listener)
        }

        /**
         * Must be set through create before a sheet reaches onViewCreated, which dereferences it
         * with !! and throws while it is null.
         */
        private var groupFilterListener: GroupFilterFragment.GroupFilterListener? = null
        private var loca: IntArray? = null
        private var groupFilter :Constants.GROUP_FILTER = Constants.GROUP_FILTER.ALL

        fun create(
            filter: Constants.GROUP_FILTER,
            groupFilterCallback: GroupFilterFragment.GroupFilterListener
        ): GroupFilterBottomSheetFragment {
            val fragment = GroupFilterBottomSheetFragment()
            setGroupFilter(filter)
            setGroupFilterListener(groupFilterCallback)
            fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }


        fun setGroupFilter(filter: Constants.GROUP_FILTER) {
            groupFilter = filter
        }

        fun setGroupFilterListener(listener: GroupFilterFragment.GroupFilterListener?) {
            groupFilterListener = listener
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Repeated here so that instances the system constructs without create also get the sheet
        // theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The system recreates the sheet (e.g. on rotation) with its filter list already restored,
        // while the listener held in the companion still belongs to the list screen it replaced, so the
        // recreated sheet closes instead of adding a second filter list on top.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must hold the R.id.container view that onViewCreated adds the child
        // into.
        return inflater.inflate(R.layout.activity_change_owner, container, false)
    }

    override fun onDismiss() {
        // Called by the child after a selection, before the child notifies the group filter
        // listener.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = GroupFilterFragment.create(groupFilter, groupFilterListener!!)
        fragment.setDismissListener(this)
        childFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }
}
