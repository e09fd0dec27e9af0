/*
 * Shows a blocking message screen for account states that stop normal use, and lets the user log
 * out or switch organisation from it. The SyncListener callbacks route users as follows: the
 * expired, inactive-user, inactive-org and isZohoUser cases restart this screen with a message, a
 * paused subscription reopens it with an "action" extra, and isZohoOneUser starts device sync.
 * onCreate reads the "message" and "action" extras to fill the screen. Switching org saves the new
 * "org_id" and starts a sync whose success or failure callbacks lead on to MainActivity.
 */
package com.zoho.zohoone.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogConfirmListener;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.utils.AppSync;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import app.util3.PreferenceStore;

import app.ui.popup.ToastUtils;

public class UserActivity extends AppCompatActivity implements View.OnClickListener, DialogConfirmListener, OrgSwitchDialog.OrgSwitchListener, SyncListener {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void isExpired() {
        ZohoOneUtils.restartUserActivity(this, ZohoOneUtils.getExpiredMessage(UserActivity.this));
    }

    @Override
    public void isInactiveUser() {
        ZohoOneUtils.restartUserActivity(this, getString(R.string.common_zo_users_msg_inactive_user,
                getString(R.string.iam_z_app_name)));
    }

    @Override
    public void isOrgInactive() {
        ZohoOneUtils.restartUserActivity(this, getString(R.string.common_zo_users_msg_inactive_user,
                getString(R.string.iam_z_app_name)));
    }

    /**
     * The "action" value set here is what onCreate checks to switch this screen into its
     * paused-subscription layout, with its own description and image.
     */
    @Override
    public void isSubscriptionPaused() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "subscription_paused");
        ZohoOneUtils.openUserActivity(this, bundle,
                getString(R.string.common_zo_msg_subscription_paused, getString(R.string.iam_z_app_name)));
    }

    /**
     * This is the only account-state callback that continues into a sync instead of reshowing this
     * screen; results come back to syncSuccess or syncFailure because this activity is passed as
     * the listener.
     */
    @Override
    public void isZohoOneUser() {

        AppSync appSync = new AppSync(UserActivity.this, this);
        appSync.syncDevices();

    }

    @Override
    public void isZohoUser() {
        ZohoOneUtils.restartUserActivity(this,
                getString(R.string.android_zo_login_zoho_user_msg,
                        getString(R.string.iam_z_app_name),
                        getString(R.string.base_url), getString(R.string.iam_z_app_name)));
    }

    /**
     * Nothing happens unless checkNetworkAndNotify passes and the SDK check on the following step
     * returns true.
     */
    public void logout() {

        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.h(this);
            if (iamoAuth2SDK.r()) {
                IAMOAuth2SDK.OnLogoutListener onLogoutListener = new IAMOAuth2SDK.OnLogoutListener() {

                    @Override
                    public void onLogoutSuccess() {
                        // On success, stored admin data is cleared and "user_logged_in" is set
                        // false before MainActivity starts, so that screen sees the logged-out
                        // state.
                        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
                        loadingDialogFragment.dismiss();
                        AdminRepository.getInstance().clearAll(getApplicationContext());

                        PreferenceStore.putBoolean(UserActivity.this.getApplicationContext(), "user_logged_in", false);
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        ToastUtils.showToast(UserActivity.this.getApplicationContext(), R.color.success_toast_bg,
                                getString(R.string.common_zo_settings_success_logout),
                                Toast.LENGTH_SHORT);
                        finish();
                    }

                    // A failed logout only shows an error toast; the user stays on this screen.
                    @Override
                    public void onLogoutFailed() {
                        ToastUtils.showToast(getApplicationContext(), R.color.error_container_color,
                                getString(R.string.common_zo_failed_logout),
                                Toast.LENGTH_SHORT);
                    }
                };
                IAMOAuth2SDK.h(getApplicationContext()).t(onLogoutListener);
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes this screen and everything below it from the back
     * stack, so Back from MainActivity cannot return here.
     */
    public void openMainActivity() {

        Intent i = new Intent(UserActivity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both logout views share one path.
        if (id == R.id.img_logout || id == R.id.logout) {
            logout();
        } else if (id == R.id.switch_org) {
            // The org count is checked again at click time, so the picker opens only when online
            // and more than one org is stored.
            if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
                if (AdminRepository.getInstance().getAllOrgs2(this).size() > 1) {
                    OrgSwitchDialog orgSwitchDialog = OrgSwitchDialog.newInstance(this, this, false);
                    orgSwitchDialog.show(getSupportFragmentManager(), "");
                }

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        // If no "message" extra was passed, this is null and the error text shows as empty.
        String errorMessage = getIntent().getStringExtra("message");

        TextView errorTV = findViewById(R.id.error_message);
        errorTV.setText(errorMessage);

        // Putting the constant first keeps this false, instead of throwing, when there is no
        // "action" extra.
        if ("subscription_paused".equals(getIntent().getStringExtra("action"))) {
            ZohoOneUtils.disableDynamicShortcuts(this);
            TextView errorDescription = findViewById(R.id.error_description);
            ImageView logoSplash = findViewById(R.id.logo_splash);

            errorDescription.setText(ZohoOneUtils.getSubscriptionPausedMessage((this)));
            errorDescription.setVisibility(View.VISIBLE);
            logoSplash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.subscription_paused));
        }

        findViewById(R.id.logout).setOnClickListener(this);

        // The switch-org control is shown and wired only with two or more orgs; with zero or one
        // it is hidden, so onClick never sees it.
        if (AdminRepository.getInstance().getAllOrgs2(this).size() > 1) {
            findViewById(R.id.logout).setOnClickListener(this);
            findViewById(R.id.switch_org).setVisibility(View.VISIBLE);
            findViewById(R.id.switch_org).setOnClickListener(this);
        } else {
            findViewById(R.id.switch_org).setVisibility(View.GONE);
        }

        ZohoOneUtils.noOp(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onOrgSwitched(String orgId) {
        // The chosen org id is stored under "org_id" before the sync starts, and a loading dialog
        // is shown until a sync callback arrives.
        PreferenceStore.putString(UserActivity.this, "org_id", orgId);
        AppSync appSync = new AppSync(this, this);
        appSync.startSync();

        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
        loadingDialogFragment.show(getSupportFragmentManager(), "");


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void syncFailure(Sync sync, String error) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
        loadingDialogFragment.dismiss();

        // Only a DEPARTMENT_APP_ACCOUNT failure leaves this screen; for any other sync failure the
        // user stays here.
        if (sync.equals(Sync.DEPARTMENT_APP_ACCOUNT)) {
            openMainActivity();
        }

    }

    @Override
    public void syncSuccess(Sync sync, String message) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
        loadingDialogFragment.dismiss();

        // Every successful sync ends in MainActivity. For any sync other than PERSONALIZE, the
        // sync flags are set first if isSyncComplete reports they are not already set.
        if (sync != Sync.PERSONALIZE && !ZohoOneUtils.isSyncComplete(this)) {
            ZohoOneUtils.setSyncFlags(this, true);
        }
        openMainActivity();
    }
}
