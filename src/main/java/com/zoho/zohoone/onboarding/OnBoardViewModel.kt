/*
 * Builds the onboarding slide list once, at construction, from the signed-in user's permissions.
 * Each of up to four slides is added only if its own permission check passes, so the list can hold
 * zero to four slides. Their order is fixed: user activity, add user, assign app, launcher. The
 * string key on each slide is what the onboarding screen matches to choose where its button leads.
 */
package com.zoho.zohoone.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.OnBoardSlide
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions

class OnBoardViewModel(private val context: Context,var userType: Int): ViewModel() {
    /**
     * Read by the onboarding activity for its pager adapter and its dot tracker; an empty list
     * means no slides are shown.
     */
    var onboardSlides = arrayListOf<OnBoardSlide>()

    init {
        if (AccessPermissions.isDashboardAvailable(context))
        onboardSlides.add(
            OnBoardSlide(
                R.raw.analyze_user,
                R.string.common_zo_onBoard_title_analyze_user_activity,
                R.string.common_zo_onBoard_user_activity,
                R.string.common_zo_onboard_analyze_app_cta,
                "ANALYZE_USER"
            )
        )
        addDataForAdamin()
    }
    /**
     * Each permission is checked separately. For example, a user who may view apps but not change
     * other users gets only the assign-app slide from here.
     */
    private fun addDataForAdamin() {

            if (AccessPermissions.canChangeOtherUsers(context))
            onboardSlides.add(
                OnBoardSlide(
                    R.raw.add_user,
                    R.string.common_zo_on_board_add_user_title,
                    R.string.common_zo_on_board_add_user_desc,
                    R.string.common_zo_add_user,
                    "ADD_USER"
                )
            )
            if (AccessPermissions.canViewApps(context))
                onboardSlides.add(
                OnBoardSlide(
                    R.raw.assign_app_access,
                    R.string.common_zo_onBoard_title_assign_app_access,
                    R.string.common_zo_onBoard_desc_assign_app_access,
                    R.string.common_zo_assign_app,
                    "ASSIGN_APP"
                )
            )

            if (AccessPermissions.isDirectoryAppEnabled(context))
            onboardSlides.add(
                OnBoardSlide(
                    R.raw.launch_your_apps,
                    R.string.common_zo_launcher_title_launch_apps,
                    R.string.common_zo_onBoard_launchApps_desc,
                    R.string.common_zo_go,
                    "LAUNCHER"
                )
            )

    }

}
