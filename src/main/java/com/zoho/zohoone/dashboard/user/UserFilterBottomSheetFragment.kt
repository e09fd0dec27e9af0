/*
 * Shows a user-filter picker as a bottom sheet and closes it once a filter is chosen. The
 * companion's create stores the filter id and listener in static fields, and onViewCreated later
 * reads them to build the inner UserFilterFragment, so create must run before the sheet's view is
 * built. The sheet passes itself to the inner fragment as its dismiss listener, so a pick there
 * comes back through onDismiss.
 */
package com.zoho.zohoone.dashboard.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.listener.UsersFilterListener
import com.zoho.zohoone.utils.Constants
import kotlin.jvm.JvmStatic

class UserFilterBottomSheetFragment : BottomSheetDialogFragment(), EditApplicationFragment.DismissListener {
    /**
     * Called by the inner UserFilterFragment after it has sent the chosen filter to the listener,
     * so the sheet closes only after the pick is delivered.
     */
    override fun onDismiss() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying the theme here as well gives the sheet the same style even when it was built
        // without going through create.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must hold a view with id container, because onViewCreated places the
        // filter fragment into R.id.container and the transaction fails without that view.
        val root: View = inflater.inflate(R.layout.activity_change_owner, container, false)

        return root
    }

    companion object {
        private var loca: IntArray? = null

        @JvmStatic
        fun newInstance(filterId: Constants.USER_FILTER?, usersFilterListener: UsersFilterListener?): UserFilterBottomSheetFragment {
            return create(filterId, usersFilterListener)
        }

        /**
         * These live in the companion, so they are shared by every instance, and each call to
         * create replaces the values used by the next sheet whose view is built.
         */
        private var filterId: Constants.USER_FILTER? = null
        private var usersFilterListener: UsersFilterListener? = null

        /**
         * Stores both values before making the fragment, because onViewCreated reads them from the
         * companion and not from arguments.
         */
        fun create(filterId: Constants.USER_FILTER?, usersFilterListener: UsersFilterListener?): UserFilterBottomSheetFragment {
            setFilterId(filterId)
            setUsersFilterListener(usersFilterListener)

            val fragment = UserFilterBottomSheetFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }

        fun setFilterId(userFilter: Constants.USER_FILTER?) {
            filterId = userFilter
        }

        fun setUsersFilterListener(mUsersFilterListener: UsersFilterListener?) {
            usersFilterListener = mUsersFilterListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering this sheet as the dismiss listener before the commit means the inner
        // fragment already holds it when any filter is tapped.
        val userfilterfragment = UserFilterFragment.create(filterId, usersFilterListener)
        userfilterfragment.setDismissListener(this)

        // Hosts the filter list inside the bottom sheet's container
        childFragmentManager.beginTransaction().replace(R.id.container, userfilterfragment).commit()
    }
}
