/*
 * Runs the sign-in screen: on start it checks whether a session already exists, then either shows
 * the sign-in layout, resumes a data sync, or routes straight to the next screen. The presenter
 * handles fresh sign-in. The SDK calls, AdminRepository sync callbacks and the org-switch dialog
 * report back through the listener methods here. State shared across these paths is the paused
 * flag, the sync failure count and the submit button's tag, which selects between sign-in and
 * retry. onCreate must prepare the server mode, presenter and button before init runs
 * checkLoginState. After that, syncSuccess carries the flow from the org sync to the personalize
 * sync and on to launchNextScreen.
 */
package com.zoho.zohoone.login;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.res.Configuration;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import com.zoho.accounts.zohoaccounts.CountryCode;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.g1_2;
import com.zoho.accounts.zohoaccounts.h1_2;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.DirectoryApplication;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ResyncListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppSync;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.widget.DateRangeManager;

import app.admin.AdminRepository;
import app.ui.popup.ToastUtils;
import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import session.SessionCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the login presenter's view and as the listener for org choices and sync results. Its
 * visible state switches between the main layout (onboard_layout) and the content layout
 * (loader_layout), using showLoginLayout, hideLoader and showMessage.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, OrgSwitchDialog.OrgSwitchListener, IMainView, SyncListener, ViewPager.OnPageChangeListener {
    /**
     * switchMode and buildAuthRequests compare against this value: 0 selects the production
     * servers and the two default data-center entries, and any other mode uses the single server
     * URL passed in.
     */
    public static final int DEFAULT_MODE = 0;

    private IMainViewPresenter presenter;

    Button submitButton;

    /**
     * Created in onCreate; startSync calls its onSync with this activity before checking the
     * locally stored accounts.
     */
    LaunchSync launchSync;
    /**
     * Set true in onPause and false in onResume. While it is true, no org-selection dialog is
     * shown, and the resume that follows a pause re-runs checkLoginState.
     */
    private boolean paused = false;
    /**
     * Counts sync failures that ended in a retry prompt. Nothing here resets it, so after three
     * retry prompts any further failure goes to the SDK's t call.
     */
    private int syncFailureCount = 0;

    /**
     * Reads the scope string resource and returns it after passing it through
     * SessionCleaner.resolve; every m call in switchMode and startIamLogin uses this value.
     */
    public static String getScopes(Context context) {
        String scopes = context.getString(R.string.common_zo_scopes);
        scopes = SessionCleaner.resolve(context, scopes);
        return scopes;
    }

    /**
     * Writes the base, third-party image and image URLs, each read from a string resource, into
     * the AdminRepository singleton; switchMode passes production image resources for mode 0 and
     * local ones otherwise.
     */
    private void applyServerConfig(int baseUrlRes, int thirdPartyImageRes, int imageRes) {
        AdminRepository.getInstance().setBaseUrl(getContext(), getString(baseUrlRes));
        AdminRepository.getInstance().setThirdPartyImageUrl(getApplicationContext(), getString(thirdPartyImageRes));
        AdminRepository.getInstance().setImageUrl(getApplicationContext(), getString(imageRes));
    }

    /**
     * With default_admin_panel stored as true, phones open AppsActivity and tablets open
     * HomeActivity, both with this class's simple name as callingClass; otherwise HomeActivity
     * opens without that extra.
     */
    private void launchNextScreen() {
        if (PreferenceStore.getBoolean(getContext(), "default_admin_panel", Boolean.FALSE)) {
            if (!ZohoOneUtils.isTabletLayout(this)) {
                startActivity(new Intent(this, AppsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("callingClass", MainActivity.class.getSimpleName()));
            } else {
                startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("callingClass", MainActivity.class.getSimpleName()));
            }
        } else
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Finishing removes this screen, so pressing back on the next screen does not return to
        // the sign-in flow.
        finish();
    }

    /**
     * Passes the client id and server URL read from resources, the app name, the redirect URL and
     * the resolved scopes to the SDK's m call.
     */
    private void startIamLogin(int mode, int clientIdRes, int serverUrlRes, String redirectUrl) {
        IAMOAuth2SDK.h(getApplicationContext()).m(getString(clientIdRes), getString(R.string.iam_z_app_name), getString(serverUrlRes), redirectUrl, getScopes(getContext()), true);
    }

    /**
     * Departments are resynced only when both the active and the full app-account lists are empty;
     * if either list holds an account, routing happens at once.
     */
    private void syncIfNeeded() {
        if (AdminRepository.getInstance().getActiveAppAccounts2(this).isEmpty() && AdminRepository.getInstance().getAllUserAppAccounts(this).isEmpty()) {
            new AppSync(this, null).resyncDepartments(new ResyncListener() {
                @Override
                public void onResyncStarted() {
                    // Calling showLoginLayout and then hideLoader first makes the main layout
                    // visible, then fades it out and reveals the loader layout, so progress is
                    // visible during the resync.
                    showLoginLayout();
                    hideLoader();
                }

                @Override
                public void onResyncFailed(String error) {
                    // Storing the retry string id as the tag makes the next submit tap take the
                    // checkLoginState branch in onClick instead of the sign-in branch.
                    submitButton.setText(R.string.common_zo_retry);
                    submitButton.setTag(R.string.common_zo_retry);
                    showMessage(getString(R.string.common_zo_something_went_wrong));
                }

                @Override
                public void onResyncFinished() {
                    routeAfterLogin();
                }
            });
        } else {
            routeAfterLogin();
        }
    }

    /**
     * Builds request parameters from the current UI and locale. Mode 0 yields two h1_2 entries
     * built from g1_2.e's b and a, and any other mode yields one entry built from serverUrl with
     * the global display name and COM country code.
     */
    private void buildAuthRequests(int mode, String serverUrl) {
        ArrayList<h1_2> dcOptions = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        Locale current = Locale.getDefault();
        // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_UNDEFINED matches neither case,
        // so like day mode it adds no darkmode flag.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                params.put("darkmode", "true");
                break;
        }
        // The comparison is by language only: zh_CN and zh_TW both yield "zh", while fr_FR or
        // de_DE fall back to "en".
        if (Locale.CHINA.getLanguage().equals(current.getLanguage())) {
            params.put("service_language", Locale.CHINA.getLanguage());
        } else {
            params.put("service_language", Locale.ENGLISH.getLanguage());
        }
        if (mode == DEFAULT_MODE) {
            dcOptions.add(new h1_2(g1_2.e.b(), "", params));
            dcOptions.add(new h1_2(g1_2.e.a(), "", params));
        } else {
            g1_2 dataCenter = new g1_2(serverUrl, R.string.common_sso_dc_display_name_global, CountryCode.COM, "");
            dcOptions.add(new h1_2(dataCenter, "", params));
        }
    }

    @Override
    public ConstraintLayout getMainLayout() {
        return findViewById(R.id.onboard_layout);
    }

    /**
     * Error path: shows the submit button, fades the loader layout out, swaps back to the main
     * layout when the fade ends, and shows a toast in the error container color.
     */
    @Override
    public void showMessage(String message) {
        findViewById(R.id.submit).setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getMainLayout().setVisibility(View.VISIBLE);
                getContentLayout().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The layout swap runs only in onAnimationEnd, so the loader layout stays visible until
        // the fade completes.
        getContentLayout().startAnimation(animation);
        showSubmitButton();
        ToastUtils.show(getContext(), R.color.error_container_color, message, Toast.LENGTH_SHORT);

    }

    /**
     * Hides the submit button and fades the main layout out over 1000 ms, then shows the loader
     * layout with a fade-in. The progress value is set at once, before the fade ends.
     */
    @Override
    public void hideLoader() {
        findViewById(R.id.submit).setVisibility(View.INVISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        shakeAnimation.setDuration(1000);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getMainLayout().setVisibility(View.GONE);
                getContentLayout().setVisibility(View.VISIBLE);
                getContentLayout().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getMainLayout().startAnimation(shakeAnimation);
        // Progress moves through three stages in this class: 25 here, 50 after the ORG sync and 90
        // after the PERSONALIZE sync.
        getLoader().setProgress(25, true);

    }

    /**
     * If the SDK's r() is false, only the sign-in layout is shown. If it is true: an inactive
     * refresh token shows the reauth dialog and syncs on success; a saved org_id with recreate_db
     * starts a full sync; a saved org_id without it goes through syncIfNeeded; no org_id with sync
     * incomplete leaves the loader visible; anything else shows the sign-in layout.
     */
    public void checkLoginState() {
        if (IAMOAuth2SDK.h(this).r()) {
            if (PreferenceStore.getBoolean(this, "inactive_refresh_token", Boolean.FALSE)) {
                showLoginLayout();
                hideLoader();
                Util.showReauthDialog(this, new Util.ZohoOneCallBack() {
                    @Override
                    public void onSuccess(x_2 result) {
                        startSync();
                    }
                });
            } else {
                if (PreferenceStore.getString(this, "org_id") != null) {
                    if (PreferenceStore.getBoolean(getContext(), "recreate_db", Boolean.FALSE)) {
                        // Marks the track-user dialog as already shown before the database is
                        // rebuilt by the sync.
                        PreferenceStore.putBoolean(this, "track_user_dialog_shown", true);
                        startSync();
                    } else {
                        showLoginLayout();
                        hideLoader();
                        presenter.detachView();
                        syncIfNeeded();
                    }
                } else if (!ZohoOneUtils.isSyncComplete(getContext())) {
                    showLoginLayout();
                    hideLoader();
                    // Detaches the presenter and leaves the loader on screen; this branch starts
                    // no sync of its own.
                    presenter.detachView();

                } else {
                    showLoginLayout();
                }
            }
        } else {
            showLoginLayout();
        }
    }

    /**
     * The spinner appears only when the is_debug boolean resource is true. Its five labels map by
     * position to modes 0 through 4 in switchMode. Mode 0 is applied before the listener is
     * attached, so a server configuration exists before any choice is made. In other builds the
     * spinner is hidden and no mode is applied here.
     */
    public void setupModeSpinner() {
        Spinner modeSpinner = findViewById(R.id.mode_spinner);
        modeSpinner.bringToFront();
        if (getResources().getBoolean(R.bool.is_debug)) {
            modeSpinner.setVisibility(View.VISIBLE);
            String[] portals = new String[]{"IDC", "LOCAL","ONE-ADMIN", "ONE-INTEG", "ONE-ALPHA"};
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, portals);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            modeSpinner.setAdapter(spinnerArrayAdapter);
            switchMode(0);
            modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switchMode(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            modeSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public ProgressBar getLoader() {
        return findViewById(R.id.loader);
    }

    /**
     * Modes 1 to 4 share the local client id and accounts server and differ only in base URL. Mode
     * 0, and any value outside 1 to 4, uses the default case with production ids and URLs.
     * Example: mode 3 gives c_id_local, iam_server_url_local, the one_integ base URL and the local
     * image URLs.
     */
    public void switchMode(int mode) {
        // Every non-default mode signs in against the local accounts server
        int clientId = R.string.c_id_local;
        int baseUrl;
        int authUrl = R.string.iam_server_url_local;
        String redirectUrl = getString(R.string.redirect_url);

        switch (mode) {
            case 1:
                baseUrl = R.string.common_zo_base_url_local;
                break;

            case 2:
                baseUrl = R.string.common_zo_base_url_one_admin;
                break;

            case 3:
                baseUrl = R.string.common_zo_base_url_one_integ;
                break;
            case 4:
                baseUrl = R.string.common_zo_base_url_one_alpha;
                break;
            default:
                clientId = R.string.c_id;
                baseUrl = R.string.common_zo_base_url;
                authUrl = R.string.iam_server_url;
        }
        // Mode 0 reads production resources directly. Any other mode takes the else branch; a
        // value outside 0 to 4 therefore pairs the production ids and base URL with the local
        // image URLs.
        if (mode == 0) {
            IAMOAuth2SDK.h(getApplicationContext()).m(getString(R.string.c_id), getString(R.string.iam_z_app_name), getString(R.string.iam_server_url), redirectUrl, getScopes(getContext()), true);
            buildAuthRequests(mode, getString(R.string.iam_server_url));
            applyServerConfig(R.string.common_zo_base_url, R.string.zo_third_party_image_url, R.string.image_url);
        } else {
            startIamLogin(mode, clientId, authUrl, redirectUrl);
            applyServerConfig(baseUrl, R.string.zo_third_party_image_url_local, R.string.image_url_local);
            buildAuthRequests(mode, getString(baseUrl));
        }
    }

    /**
     * The tag must be set before the listener is attached, because onClick parses it as an integer
     * resource id to choose between sign-in and retry.
     */
    public void init() {
        submitButton.setTag(R.string.android_sign_in);

        checkLoginState();
        submitButton.setOnClickListener(this);
    }


    /**
     * Reached when logged_in_as is 2. Dynamic shortcuts exist only from API 25, so they are
     * removed on those versions before the activity restarts with the expired message.
     */
    @Override
    public void isExpired() {
        if (VERSION.SDK_INT >= 25) {
            ZohoOneUtils.disableDynamicShortcuts(this);
        }
        ZohoOneUtils.restartUserActivity(this, ZohoOneUtils.getExpiredMessage(this));
    }

    /**
     * Reached when logged_in_as is 3; it clears shortcuts on API 25 and later and restarts with
     * the inactive-user message.
     */
    @Override
    public void isInactiveUser() {
        if (VERSION.SDK_INT >= 25) {
            ZohoOneUtils.disableDynamicShortcuts(this);
        }
        ZohoOneUtils.restartUserActivity(this, getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name)));
    }

    /**
     * Same steps and same inactive-user message as isInactiveUser.
     */
    @Override
    public void isOrgInactive() {
        if (VERSION.SDK_INT >= 25) {
            ZohoOneUtils.disableDynamicShortcuts(this);
        }
        ZohoOneUtils.restartUserActivity(this, getString(R.string.common_zo_users_msg_inactive_user, getString(R.string.iam_z_app_name)));
    }

    /**
     * Reached when logged_in_as is 7. It passes an action of "subscription_paused" in the bundle
     * and, unlike the other failure handlers, leaves shortcuts in place.
     */
    @Override
    public void isSubscriptionPaused() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "subscription_paused");
        ZohoOneUtils.openUserActivity(this, bundle, getString(R.string.common_zo_msg_subscription_paused, getString(R.string.iam_z_app_name)));
    }

    /**
     * Stores is_user, so later sign-in taps in onClick come straight back here. Any exception from
     * the shortcut, preference or logging steps is swallowed, so launchNextScreen runs in every
     * case.
     */
    @Override
    public void isZohoOneUser() {
        try {
            if (VERSION.SDK_INT >= 25) {
                ZohoOneUtils.addSearchShortcut(this);
            }
            PreferenceStore.putBoolean(getContext(), "is_user", true);
            AppticsHelper.logEventWithValue(AdminRepository.getInstance().getPersonalizeUser2(getContext()).getUserId(), "USER");
        } catch (Exception e) {

        }
        launchNextScreen();
    }

    /**
     * Reached when logged_in_as is 4; it clears shortcuts and restarts with a message formatted
     * from the app name and base URL resources.
     */
    @Override
    public void isZohoUser() {
        if (VERSION.SDK_INT >= 25) {
            ZohoOneUtils.disableDynamicShortcuts(this);
        }
        ZohoOneUtils.restartUserActivity(this, getString(R.string.android_zo_login_zoho_user_msg, getString(R.string.iam_z_app_name), getString(R.string.base_url), getString(R.string.iam_z_app_name)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the in-app update library after the default handling.
        AppticsInAppUpdates.INSTANCE.doOnActivityResult(requestCode, resultCode);
    }

    /**
     * Order matters here. In debug builds the spinner applies a server mode first. The presenter
     * is created and attached, and submitButton is looked up, before init, because init sets the
     * button's tag and checkLoginState may detach the presenter.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ZohoOneUtils.isChromeOsDevice(this)) {
            setContentView(R.layout.activity_main_chrome);
        } else {
            setContentView(R.layout.activity_main);
        }

        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);

        setupModeSpinner();

        findViewById(R.id.welcome_zo).setContentDescription(getString(R.string.common_zo_welcome_to_zoho_one, getString(R.string.iam_z_app_name)));
        launchSync = new LaunchSync();
        // Clears the application-level session and initializes the library on the Application
        // before any login state is read.
        DirectoryApplication.clearSession(getApplicationContext());
        DirectoryApplication.initApptics(getApplication());
        // The status bar appearance flag is false in night mode and true otherwise.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isNightMode) {
            AppticsSettings.INSTANCE.setStatusBarAppearance(false);
        } else {
            AppticsSettings.INSTANCE.setStatusBarAppearance(true);

        }
        if (!PreferenceStore.getBoolean(this, "fresh_login", Boolean.FALSE))
            DateRangeManager.Companion.getInstance().applyRangeToWidgets(this, "");
        String fcmToken = PreferenceStore.getString(this, "fcm_token");
        presenter = new LoginPresenter();
        presenter.attachView(this);

        submitButton = findViewById(R.id.submit);

        init();

        ZohoOneUtils.noOp(this);

        // Reads the managed app restrictions and stores whatever getString returns for deviceUDID,
        // which is null when the key is absent.
        RestrictionsManager restrictionsManager = (RestrictionsManager) this.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (restrictionsManager != null) {
            Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
            PreferenceStore.putString(this, "deviceUDID", appRestrictions.getString("deviceUDID"));
        }
    }

    /**
     * This will called when the activity is about to be destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This will called when the org switching dialog is dismissed
     */
    @Override
    public void onDismissed() {
        // Closing the dialog without a choice returns to the main layout with the submit button
        // and shows the org-switch message.
        showMessage(getString(R.string.common_zo_settings_org_switch));
    }

    @Subscribe
    public void onErrorResponseReceived(String s) {
    }

    /**
     * This callback will be returned when the user select a org
     *
     * @param orgId which org is selected
     */
    @Override
    public void onOrgSwitched(String orgId) {
        // Saves the chosen org and syncs with this activity as listener, so the results arrive in
        // syncSuccess or syncFailure.
        AdminRepository.getInstance().setOrgId(this, orgId);
        AdminRepository.getInstance().syncData(getContext(), this);
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /**
     * Only the submit button is handled. Without network a toast is shown. With the sign-in tag,
     * fresh_login_3_0 is set: if r() is false the presenter starts sign-in; otherwise a stored
     * is_user goes to the user handler and anything else to routeAfterLogin. Any other tag, such
     * as retry, re-runs checkLoginState.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {


            case R.id.submit:

                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                    if (R.string.android_sign_in==Integer.parseInt(v.getTag().toString())) {
                        PreferenceStore.putBoolean(getContext(), "fresh_login_3_0", true);
                        if (!IAMOAuth2SDK.h(this).r()) {
                            presenter.init();
                        } else {
                            if (PreferenceStore.getBoolean(getContext(), "is_user", Boolean.FALSE)) {
                                isZohoOneUser();
                            } else
                                routeAfterLogin();
                        }
                    }else{
                        checkLoginState();
                    }
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.android_no_internet_message), Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // paused is only true after onPause, so the first resume after onCreate skips this; init
        // has already checked the state by then.
        if (paused) {
            checkLoginState();
        }
        paused = false;
        super.onResume();

    }


    /**
     * With no saved org_id and more than one org, the user must pick one first. Otherwise
     * logged_in_as selects the handler: 2 expired, 3 inactive, 7 paused, 4 restart message, and 0
     * or any other value opens the next screen. Example: no org_id and one org skips the dialog
     * and dispatches on logged_in_as.
     */
    public void routeAfterLogin() {
        if (PreferenceStore.getString(this, "org_id") == null && AdminRepository.getInstance().getAllOrgs2(this).size() > 1) {
            showOrgSwitchDialog();
        } else {
            switch (PreferenceStore.getInt(this, "logged_in_as", 0)) {
                case 2:
                    isExpired();
                    break;
                case 3:
                    isInactiveUser();
                    break;
                case 7:
                    isSubscriptionPaused();
                    break;
                case 4:
                    isZohoUser();
                    break;
                default:
                    launchNextScreen();

            }
        }

    }

    private void showOrgSwitchDialog() {
        // Checks the org count and paused again, so no dialog is shown while the activity is
        // paused.
        if (AdminRepository.getInstance().getAllOrgs2(this).size() > 1 && !paused) {
            OrgSwitchDialog dialog = OrgSwitchDialog.newInstance(this, this, true);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Runs after a successful reauth and for recreate_db. launchSync starts first, then
     * syncIfNeeded decides between a department resync and routing.
     */
    public void startSync() {

        launchSync.onSync(this);
        syncIfNeeded();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public SyncListener getSyncListener() {
        return this;
    }

    @Subscribe
    public void onErrorResponseReceived(ZohoOneException errorResponse) {
    }

    @Override
    public AppCompatActivity getContext() {
        return this;
    }

    @Override
    public ConstraintLayout getContentLayout(){
        return findViewById(R.id.loader_layout);
    }


    public void showSubmitButton() {
        findViewById(R.id.submit).setVisibility(View.VISIBLE);
    }

    public void showLoginLayout() {
        getMainLayout().setVisibility(View.VISIBLE);
        getContentLayout().setVisibility(View.GONE);
    }

    /**
     * Failures one through three raise the count, switch the button to retry and show an error.
     * After that the SDK's t call runs; its success re-runs init, which restores the sign-in tag
     * and rechecks state, and its failure does nothing. Example: at count 2 a failure gives 3 and
     * a retry prompt; the next failure sees 3, which is not below 3, and calls t.
     */
    @Override
    public void syncFailure(Sync sync, String errorMessage) {
        showSubmitButton();
        if(syncFailureCount < 3) {
            syncFailureCount += 1;
            submitButton.setText(R.string.common_zo_retry);
            submitButton.setTag(R.string.common_zo_retry);
            showMessage(getString(R.string.common_zo_something_went_wrong));
        }else{
            IAMOAuth2SDK.h( getContext()).t(new IAMOAuth2SDK.OnLogoutListener() {
                @Override
                public void onLogoutSuccess() {
                    init();
                }
                @Override
                public void onLogoutFailed() { }

            });
        }
    }

    /**
     * Every result is logged; only ORG and PERSONALIZE move the flow forward, and other Sync
     * values are just logged.
     */
    @Override
    public void syncSuccess(Sync sync, String successMessage) {
        AppticsHelper.logEventWithValue(sync.name(), successMessage);
        if (sync.equals(Sync.ORG)) {
            getLoader().setProgress(50, true);
            // With several orgs and a saved org_id, data syncs at once. With no saved id and the
            // activity not paused, the dialog asks for a choice, which continues through
            // onOrgSwitched. While paused, nothing proceeds from here.
            if (AdminRepository.getInstance().getAllOrgs2(this).size() > 1) {
                if (PreferenceStore.getString(getContext(), "org_id") != null) {
                    AdminRepository.getInstance().syncData(getContext(), this);
                } else if (!paused) {
                    OrgSwitchDialog dialog = OrgSwitchDialog.newInstance(this, this, true);
                    dialog.show(getSupportFragmentManager(), "");
                }
            } else {
                // This path expects the org list to be non-empty, because get(0) throws on an
                // empty list. The single org's id becomes the active org before data syncs.
                AdminRepository.getInstance().setOrgId(this, AdminRepository.getInstance().getAllOrgs2(this).get(0).getOrgId());
                AdminRepository.getInstance().syncData(getContext(), this);
            }


        } else if (sync.equals(Sync.PERSONALIZE)) {
            // App shortcuts are added only on API 25 and later, and only when the org admin
            // permission check passes.
            if (VERSION.SDK_INT >= 25) {
                if (AccessPermissions.isOrgAdminChecked(this))
                    ZohoOneUtils.addAppShortcuts(this);
            }
            PreferenceStore.putBoolean(getContext(), "user_logged_in", true);
            PreferenceStore.putBoolean(this, "refresh_for_app_update", true);
            // Logged with "ADMIN", while the user handler logs "USER" for the same user id.
            AppticsHelper.logEventWithValue(AdminRepository.getInstance().getPersonalizeUser2(getContext()).getUserId(), "ADMIN");
            getLoader().setProgress(90, true);

            launchNextScreen();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
