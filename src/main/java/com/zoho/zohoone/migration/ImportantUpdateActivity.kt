/*
 * Shows a migration notice screen: it reads a stored JSON config and picks one of two messages by
 * comparing this app's first install time with a threshold. It also shows a banner that opens or
 * installs another app by package name. Because the check runs on every resume, the banner's label
 * follows whether that package is installed right now. Sign-out runs as a chain: confirm dialog,
 * network and SDK checks, session clearing, device-token removal, logout, then MainActivity in a
 * cleared task. Switching org stores the new org id and starts a sync, and both sync outcomes
 * restart MainActivity.
 */
package com.zoho.zohoone.migration

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminRepository
import session.SessionCleaner
import app.ui.popup.ToastUtils
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.listener.response.DeleteDeviceTokenResponseListener
import com.zoho.welvevel.admin.models.FireBaseDeleteResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.ActivityAuthStatusBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.viewmodel.AlertViewModel
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.login.OrgSwitchDialog
import com.zoho.zohoone.login.OrgSwitchViewModel
import com.zoho.zohoone.utils.AppSync
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

class ImportantUpdateActivity : AppCompatActivity(), OrgSwitchDialog.OrgSwitchListener,
    SyncListener, AlertDialogClickListener {
    /**
     * Inflated in onCreate before any other member touches views; every UI method reads through
     * it.
     */
    private lateinit var binding: ActivityAuthStatusBinding
    /**
     * Activity-scoped; onCreate registers this activity as its orgSwitchListener so that
     * onOrgSwitched is called back here.
     */
    private lateinit var viewModel: OrgSwitchViewModel

    /**
     * Selects which icon, title and description updateUiForState shows.
     */
    enum class AuthScreenState { NEWLY_INSTALLED_USER, EXISTING_USER }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthStatusBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(OrgSwitchViewModel::class.java)
        setContentView(binding.root)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        viewModel.orgSwitchListener = this
        // Tapping only opens a confirmation; the sign-out work itself starts in
        // onAlertDialogDoneClicked.
        binding.signOutButton.setOnClickListener { setSignOutButton() }
        trackImportantUpdateScreenOpened()
        hideOrShowSwitchOrg()
        setProfilePhoto()
    }

    /**
     * Returns true only when the first install time is strictly after the threshold: install 1000
     * against threshold 1000 gives false, so that user is treated as existing. Any lookup failure
     * also yields false, which falls back to the existing-user message.
     */
    private fun isNewlyInstalledAfter(context: Context, afterDateMillis: Long): Boolean {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
                .firstInstallTime > afterDateMillis
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * A successful package lookup counts as installed; any exception, such as the package not
     * being found, yields false.
     */
    private fun isUserAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Launches the URL in a Custom Tab; the only caller passes the config's install URL.
     */
    private fun openInBrowser(appUrl: String?) {
        CustomTabsIntent.Builder().build()
            .apply { launchUrl(this@ImportantUpdateActivity, Uri.parse(appUrl)) }
    }

    /**
     * Runs only when the network check passes; the dialog's buttons report back through
     * onAlertDialogCancelClicked or onAlertDialogDoneClicked.
     */
    private fun setSignOutButton() {
        trackImportantUpdateSignOutClicked()
        if (ZohoOneUtils.checkNetworkAndNotify(this, binding.root)) {
            NewAlertDialog.createDeleteDialog(
                R.drawable.warning,
                getString(R.string.common_zo_settings_alert_logout_title),
                getString(R.string.common_zo_cancel),
                getString(R.string.common_zo_settings_sign_out),
                null,
                null
            ).apply {
                // The listener is placed on the activity-scoped AlertViewModel before the dialog
                // is shown, so it is in place before any button can be tapped.
                ViewModelProvider(this@ImportantUpdateActivity).get(AlertViewModel::class.java)
                    .alertDialogClickListener = this@ImportantUpdateActivity
                show(supportFragmentManager, NewAlertDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Only the three status views change here; the banner and profile are set by other methods.
     */
    private fun updateUiForState(state: AuthScreenState) {
        when (state) {
            AuthScreenState.NEWLY_INSTALLED_USER ->
                binding.apply {
                    statusIcon.setImageResource(R.drawable.user_no_permission)
                    statusTitle.text = getString(R.string.common_zo_migration_title_admin_app_only)
                    statusDescription.text =
                        getString(R.string.common_zo_migration_desc_newly_installed)
                }

            AuthScreenState.EXISTING_USER ->
                binding.apply {
                    statusIcon.setImageResource(R.drawable.user_no_permission_lock)
                    statusTitle.text =
                        getString(R.string.common_zo_migration_title_important_update)
                    statusDescription.text =
                        getString(R.string.common_zo_migration_desc_existing_user)
                }
        }
    }


    /**
     * Called from onResume, so both the banner and the message are recomputed after the user
     * returns from the browser or the other app. With no config stored, nothing changes and the
     * layout's defaults stay.
     */
    fun checkAppInstalledOrNot() {
        getAppConfig(this)?.let {
            stickyBanner(it.installData.packageName, it.installData.appUrl)
            if (isNewlyInstalledAfter(this, it.getNewlyInstalledTime()))
                updateUiForState(AuthScreenState.NEWLY_INSTALLED_USER)
            else
                updateUiForState(AuthScreenState.EXISTING_USER)
        }
    }

    /**
     * Parses the JSON saved under MIGRATION_CONFIG. Gson returns null for a null or empty string,
     * which makes checkAppInstalledOrNot skip all updates; malformed JSON throws instead.
     */
    fun getAppConfig(context: Context): AppConfig? =
        Gson().fromJson(
            PreferenceStore.getString(context, "MIGRATION_CONFIG"),
            AppConfig::class.java
        )

    /**
     * The button appears only with more than one org. The count is read again on each click, and
     * the choose_org flag is stored before the chooser opens.
     */
    fun hideOrShowSwitchOrg() {
        if (AdminRepository.getInstance().getAllOrgs2(this).size > 1) {
            binding.switchOrgButton.setOnClickListener {
                if (ZohoOneUtils.checkNetworkAndNotify(this, binding.switchOrgButton)) {
                    trackImportantUpdateSwitchOrgClicked()
                    if (AdminRepository.getInstance().getAllOrgs2(this).size > 1) {
                        PreferenceStore.putBoolean(this, "choose_org", true)
                        ChooseOrganisationFragment().show(
                            supportFragmentManager,
                            "ChooseOrganisationFragment"
                        )
                    }
                }
            }
            binding.switchOrgButton.visibility = View.VISIBLE
        } else binding.switchOrgButton.visibility = View.GONE
    }

    /**
     * This and the following status callbacks hand off to ZohoOneUtils with a message;
     * isInactiveUser and isOrgInactive pass the same text.
     */
    override fun isExpired() {
        ZohoOneUtils.restartUserActivity(this, ZohoOneUtils.getExpiredMessage(this))
    }

    override fun isInactiveUser() {
        ZohoOneUtils.restartUserActivity(
            this,
            getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name))
        )
    }

    override fun isOrgInactive() {
        ZohoOneUtils.restartUserActivity(
            this,
            getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name))
        )
    }

    override fun isSubscriptionPaused() {
        ZohoOneUtils.openUserActivity(
            this,
            Bundle().apply { putString("action", "subscription_paused") },
            getString(
                R.string.common_zo_msg_subscription_paused,
                getString(R.string.iam_z_app_name)
            )
        )
    }

    /**
     * A Zoho One user continues by syncing devices with this activity as listener, so the flow
     * ends in syncSuccess or syncFailure.
     */
    override fun isZohoOneUser() {
        AppSync(this, this).syncDevices()
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    override fun isZohoUser() {
        ZohoOneUtils.restartUserActivity(
            this,
            getString(
                R.string.android_zo_login_zoho_user_msg,
                getString(R.string.iam_z_app_name),
                getString(R.string.base_url),
                getString(R.string.iam_z_app_name)
            )
        )
    }

    /**
     * Cancel leaves the session and device token untouched.
     */
    override fun onAlertDialogCancelClicked() {
    }

    /**
     * Proceeds only with network and when the SDK check returns true; otherwise a not-logged-in
     * toast is shown. A session-clearing failure is recorded but does not stop the device-token
     * removal, and its response or error continues the flow.
     */
    override fun onAlertDialogDoneClicked(message: String?) {
        if (ZohoOneUtils.checkNetworkAndNotify(this, binding.root)) {
            if (IAMOAuth2SDK.a.a(this).r()) {
                try {
                    SessionCleaner.clearSession(this)
                } catch (e: Exception) {
                    AppticsHelper.recordException(e)
                }
                LoadingDialogFragment.newInstance(false, 17)
                    .show(supportFragmentManager, "")
                // The current user's zuid and the stored fcm_token identify the token to remove;
                // the given default is passed when no token is stored.
                AdminRepository.getInstance().removeDeviceToken(
                    this,
                    AdminRepository.getInstance().getPersonalizeUser2(this).userDetail.zuid,
                    PreferenceStore.getString(this, "fcm_token", ""),
                    object : DeleteDeviceTokenResponseListener {
                        override fun onDeleteDeviceResponse(
                            context: Context?,
                            response: FireBaseDeleteResponse
                        ) {
                            onDeleteFireBaseResponseRecieved(response)
                        }

                        override fun onError(error: Throwable?) {
                            // Calling toString on a null throwable gives the text "null", which is
                            // then shown as the toast.
                            errorResponseReceived(error.toString())
                        }
                    })
            } else
                ToastUtils.showToast(
                    this,
                    getString(R.string.android_zo_settings_not_loggedin_error)
                )
        }
    }

    override fun onDismissed() {}

    /**
     * Runs once the token removal answers, whatever the response holds. It removes the analytics
     * user, clears the session again, then hands the SDK a logout listener. Only onLogoutSuccess
     * leaves this screen; a failed logout keeps the user here.
     */
    fun onDeleteFireBaseResponseRecieved(fireBaseDeleteResponse: FireBaseDeleteResponse?) {
        try {
            AppticsHelper.removeAppticsUser(this)
            try {
                SessionCleaner.clearSession(this)
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
            IAMOAuth2SDK.a.a(this).t(object : IAMOAuth2SDK.OnLogoutListener {
                override fun onLogoutFailed() {}

                override fun onLogoutSuccess() {
                    LoadingDialogFragment.newInstance(false).dismiss()
                    ToastUtils.showIconToast(
                        this@ImportantUpdateActivity,
                        R.drawable.toast_smile,
                        R.color.success_toast_bg,
                        getString(R.string.common_zo_settings_success_logout),
                        Toast.LENGTH_SHORT
                    )
                    // Local admin data and the logged-in flag are cleared before MainActivity
                    // starts.
                    AdminRepository.getInstance().clearAll(this@ImportantUpdateActivity)
                    PreferenceStore.putBoolean(
                        this@ImportantUpdateActivity,
                        "user_logged_in",
                        false
                    )
                    // CLEAR_TASK together with NEW_TASK drops the current task, so Back cannot
                    // return to this screen.
                    startActivity(
                        Intent(this@ImportantUpdateActivity, MainActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()
                }
            })
        } catch (e: Exception) {
        }
    }

    fun errorResponseReceived(errorCode: String?) {
        ToastUtils.showToast(this, errorCode)
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    /**
     * The new org id is stored first, then a sync starts with this activity as listener, reporting
     * through syncSuccess, syncFailure or the status callbacks.
     */
    override fun onOrgSwitched(newOrgId: String?) {
        PreferenceStore.putString(this, "org_id", newOrgId)
        AppSync(this, this).startSync()
        LoadingDialogFragment.newInstance(false, 17).show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        checkAppInstalledOrNot()
    }

    /**
     * The photo arrives through a callback; a null bitmap clears the image, and a failed fetch
     * leaves the layout's image. Name and email are read from the current user at once.
     */
    fun setProfilePhoto() {
        ZohoAuthSDK.getInstance().getCurrentUser(this).getPhoto(this,
            object : ImageLoadingLibrary.PhotoFetchCallback {
                override fun photoFetchComplete(
                    photo: Bitmap?,
                    isProfileChanged: Boolean
                ) {
                    binding.apply { profileImage.setImageBitmap(photo) }
                }

                override fun photoFetchFailed(errorCode: ImageErrorCodes) {}

                fun photoFetchInitiated(photo: Drawable?) {}
            })
        binding.apply {
            userName.text =
                Util.capitalizeFirst(ZohoAuthSDK.getInstance().getCurrentUser(this@ImportantUpdateActivity).displayName)
            userEmail.text = ZohoAuthSDK.getInstance().getCurrentUser(this@ImportantUpdateActivity).email
        }
    }

    /**
     * The installed state is captured when the banner is built. Because onResume rebuilds the
     * banner, the click action matches the label shown.
     */
    fun stickyBanner(packageName: String, appUrl: String) {
        binding.apply {
            bannerTitle.text = getString(R.string.common_zo_migration_zoho_one_user_app)
            bannerDescription.text =
                getString(R.string.common_zo_migration_plan_search_approve_and_manage_all_in_one_place)

            val isInstalled = isUserAppInstalled(packageName, this@ImportantUpdateActivity)
            bannerActionButton.text = getString(
                if (isInstalled) R.string.common_zo_migration_open else R.string.common_zo_migration_action_install
            )

            bannerActionButton.setOnClickListener {
                if (isInstalled) {
                    trackImportantUpdateStickyOpenClicked()
                    ZohoOneUtils.openApp(packageName, this@ImportantUpdateActivity)
                } else {
                    trackImportantUpdateStickyInstallClicked()
                    openInBrowser(appUrl)
                }
            }
        }
    }

    /**
     * Failure and success take the same path: dismiss, then restart MainActivity in a cleared
     * task.
     */
    override fun syncFailure(syncData: Sync?, message: String?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun syncSuccess(syncData: Sync?, message: String?) {
        LoadingDialogFragment.newInstance(false).dismiss()
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun isAdmin() = true

    // AppTics Functions
    fun trackImportantUpdateScreenOpened() = AppticsHelper.logEventWithValue(
        "USER_RESTRICTION_PAGE_SHOWN",
        "ADMIN_MIGRATION"
    )

    /**
     * Each tracker logs its own event name with the shared ADMIN_MIGRATION value.
     */
    fun trackImportantUpdateSignOutClicked() = AppticsHelper.logEventWithValue(
        "USER_RESTRICTION_PAGE_SIGN_OUT_CLICKED",
        "ADMIN_MIGRATION"
    )

    fun trackImportantUpdateSwitchOrgClicked() = AppticsHelper.logEventWithValue(
        "USER_RESTRICTION_PAGE_SWITCH_ORG_CLICKED",
        "ADMIN_MIGRATION"
    )

    fun trackImportantUpdateStickyInstallClicked() = AppticsHelper.logEventWithValue(
        "USER_RESTRICTION_PAGE_INSTALL_CLICKED",
        "ADMIN_MIGRATION"
    )

    fun trackImportantUpdateStickyOpenClicked() = AppticsHelper.logEventWithValue(
        "USER_RESTRICTION_PAGE_OPEN_CLICKED",
        "ADMIN_MIGRATION"
    )

}
