package com.zoho.zohoone.v4.user.userdetail

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.zoho.welvevel.admin.listener.ReauthListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

class UserDetailFragment {

    // Lays out the custom buttons once the container has a measured width
    private class CustomButtonLayoutListener(
        private val layout: RelativeLayout,
        private val fragment: UserDetailFragment,
        private val list: List<*>?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Global layout callbacks repeat. Buttons are built only once the width is known, and then
         * this listener removes itself so setup runs once. The buttons view is still made visible
         * on every call, including zero-width passes.
         */
        override fun onGlobalLayout() {
            val width = layout.width
            if (width > 0) {
                fragment.customButtonView.setupButtons(width, list)
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.checkMoreOptions()
                if (ZohoOneUtils.isTabletLayout(fragment.context)) {
                    fragment.getMore()
                }
            }
            fragment.binding.customButtonView.visibility = View.VISIBLE
        }

    }

    /**
     * Dismisses the loading dialog only while it is showing. A failed reauth also resets MFA.
     */
    private class ReauthCallback(
        private val dialog: LoadingDialogFragment,
        private val fragment: UserDetailFragment
    ) : ReauthListener {
        override fun onReauthSuccess() {
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }

        override fun onReauthFailure() {
            if (dialog.isVisible) {
                dialog.dismiss()
            }
            fragment.resetMFA()
        }
    }
}
