/*
 * Runs the signed-in home screen, which swaps launcher, dashboard, notification and admin-panel
 * fragments inside vpContainer and keeps a bottom bar (phones) or side rail with a tab strip
 * (tablets) highlighting the current section. onCreate only inflates the binding, and onPostCreate
 * does the setup: it starts the SDKs, attaches the presenter, wires views in init, picks the first
 * fragment from saved state and intent extras, starts a background sync and fetches notifications.
 * Most navigation goes through setFragment, which commits a replace and then calls
 * setSelectedIcon. On phones most admin destinations open AppsActivity, while on tablets they open
 * AdminPanelListFragment and then AdminPanelFragment. The fields selectedImageView, selectedLayout
 * and lastSelectedFragment carry the current highlight from one call to the next.
 */
package com.zoho.zohoone.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.apptics.analytics.ZAEvents;
import com.zoho.apptics.appupdates.AppticsAppUpdateAlertData;
import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.welvevel.admin.models.NotificationResponse;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.zohoone.BannerActivities.AnnouncementBanner;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.DirectoryApplication;
import com.zoho.zohoone.OpenFilterAction;
import com.zoho.zohoone.R;
import com.zoho.zohoone.apps.AdminPanelFragment;
import com.zoho.zohoone.apps.AdminPanelListDialogFragment;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment;
import com.zoho.zohoone.databinding.ActivityDashboardBinding;
import com.zoho.zohoone.launcher.CoachMarkDialog;
import com.zoho.zohoone.launcher.LauncherFragment;
import com.zoho.zohoone.launcher.QuickActionBottomSheetFragmentForMobile;
import com.zoho.zohoone.launcher.QuickActionDialogFragmentForTablet;
import com.zoho.zohoone.listener.AdminPanelSetListener;
import com.zoho.zohoone.onboarding.PostSignInOnBoarding;
import com.zoho.zohoone.securitypolicy.SecurityPolicyFragment;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppSync;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.Permissions;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.tabs.TabLayout;
import com.zoho.zohoone.widget.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Takes callbacks from its presenter, from the sync in sync(), from the fragments it hosts and
 * from coach-mark dialogs, so much of the class is handlers that send those events to the
 * navigation methods below.
 */
public class HomeActivity extends AppCompatActivity implements IDashboardView, View.OnClickListener, SyncListener, AdminPanelSetListener, ActivityListener, DashboardNewFragment.FragmentListener, FilterBottomSheetFragment.Listener, FilterDialogSheetFragment.Listener, ResponseListener, AdminPanelListDialogFragment.AdminPanelListListener, CoachMarkDialog.CoachMarkListener {
    private static final String CALLED_FROM_DASHBOARD = "called_from_dashboard";
    static final float MAX_SCALE = 3.0f;

    /**
     * One-element arrays so the lambda posted in init can store the fab's laid-out X and Y; both
     * stay 0.0 until that posted runnable has run.
     */
    final float[] posX = {0.0f};
    final float[] posY = {0.0f};
    /**
     * Quick-action button on phones; getFab and getQuickActionButton both return this same
     * instance.
     */
    public FloatingActionButton fab;
    public AppticsAppUpdateAlertData appUpdateAlert;
    /**
     * Created on the first setSelectedFragment call and reused afterwards, with only its default
     * page changed on later calls.
     */
    AdminPanelFragment fragment;
    /**
     * lastSelectedFragment is set by setSelectedIcon to 0 for the launcher, 1 for the dashboard
     * branch and 2 for admin, and is passed to AppsActivity as "last_selected_fragment";
     * defaultFragment keeps the last type given to setSelectedFragment.
     */
    int lastSelectedFragment, defaultFragment;
    /**
     * FCM token, filled in later by the Firebase listener in getFireBaseToken, so it may still be
     * empty when enhanceTokenForMics runs at the end of onPostCreate.
     */
    String token = "";
    /**
     * Request code for every AppsActivity launch made with startActivityForResult;
     * onActivityResult finishes this activity when any of them returns.
     */
    int request_code_security_policy = 1001;
    /**
     * Arms the tablet double-back exit in onBackPressed; a delayed handler resets it after 3000
     * ms.
     */
    boolean doubleBackToExitPressedOnce = false;
    private IDashboardViewPresenter iMainViewPresenter;
    /**
     * Icon and tablet rail layout that are currently highlighted; changeToUnSelect reads them to
     * restore the plain look before a new entry is highlighted.
     */
    private ImageView selectedImageView;
    private LinearLayout selectedLayout;
    private ActivityDashboardBinding binding;
    private TextView selectedTextView;
    private int defaultaNightMode;
    private WindowInfoTrackerCallbackAdapter windowInfoTracker;

    /**
     * Only inflates and sets the binding, so every findViewById call made later in onPostCreate
     * finds the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /**
     * Runs at most once per fresh login: it needs fresh_login_3_0 to be true and the guide flag to
     * be unset, and it sets the guide flag before launching so a second call does nothing.
     */
    public void showOnBoardingScreen() {
        if (SharedPreferenceHelper.getBoolean(getContext(), "fresh_login_3_0", false) && !SharedPreferenceHelper.getBoolean(getContext(), "POST_SIGNIN_IN_GUIDE_SHOWN", false)) {
            SharedPreferenceHelper.setPref(getContext(), "POST_SIGNIN_IN_GUIDE_SHOWN", true);
            Intent intent = new Intent(this, PostSignInOnBoarding.class);
            intent.putExtra("callingClass", "HomeActivity");
            startActivityForResult(intent, 1);
            SharedPreferenceHelper.setPref(getContext(), "fresh_login_3_0", false);
            // With fresh_login set to true, later onPostCreate calls skip the widget data-range
            // reset.
            SharedPreferenceHelper.setPref(getContext(), "fresh_login", true);
            SharedPreferenceHelper.getBoolean(getContext(), "is_coachmark_shown", true);
        }
    }

    /**
     * Passes the stored FCM token to the scope enhancement; callMicsFunction runs on success and
     * also when the failure code is scope_already_enhanced, while any other failure is only
     * recorded as a non-fatal exception with the code's description.
     */
    public void enhanceTokenForMics() {
        ZohoAuthSDK.getInstance().enhanceToken(getActivity(), token, new ZohoAuthSDK.ScopeEnhanceListener() {
            @Override
            public void onScopeEnhanceSuccess() {
                ZohoAuthSDK.getInstance().callMicsFunction(getActivity());

            }

            @Override
            public void onScopeEnhanceFailure(IAMErrorCodes iamErrorCodes) {
                if (iamErrorCodes == IAMErrorCodes.scope_already_enhanced) {
                    ZohoAuthSDK.getInstance().callMicsFunction(getActivity());
                } else {
                    Analytics.setNonFatalException(new Throwable("MICS_SCOPE_ENHANCEMENT_FAILED ErrorCode:" + iamErrorCodes.getDescription()));
                }
            }
        }, true);
    }

    /**
     * Posting to the view delays the coach mark until the view has gone through its current layout
     * pass, so the anchor has a size and position; view must be non-null or post throws.
     */
    public void showCoachMark(View view, CoachMarkDialog.CoachMark coachMark) {
        view.post(() -> {
            ZohoOneUtils.showCoachMarkDefault(view, coachMark, HomeActivity.this, HomeActivity.this.getSupportFragmentManager());
        });
    }

    public void showAdminPanelCoachMark() {
        View view = findViewById(R.id.navigation_admin);
        showCoachMark(view, CoachMarkDialog.CoachMark.ADMIN_PANEL);
    }

    /**
     * The order matters: the SDKs start first, then the presenter is attached before showCoachMark
     * and fetchNotifications use it, and init wires the views before any fragment is chosen.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        DirectoryApplication.initSearchSDK(getApplicationContext());
        DirectoryApplication.initApptics(getApplication());
        // Clears choose_org each time the home screen is created.
        SharedPreferenceHelper.setPref(this, "choose_org", false);
        // Resets the widget data range only while fresh_login is false.
        if (!SharedPreferenceHelper.getBoolean(HomeActivity.this, "fresh_login", false)) {
            WidgetUtil.Companion.newInstance().setDataRange(HomeActivity.this, "");
        }
        ZohoOneUtils.configureActivity(this);
        iMainViewPresenter = new DashboardViewPresenter();
        iMainViewPresenter.attach(this);
        init();
        iMainViewPresenter.showCoachMark();
        // On a fresh start the launcher is shown unless a widget launched the screen. After
        // recreation, restored quick-action sheets are dismissed and the icon is re-highlighted
        // for the top restored fragment rather than a new one being added.
        if (savedInstanceState == null) {
            if (getIntent().getStringExtra("app_widget") == null) {
                setDefaultFragment();
            }
        } else {
            removeBottomSheetFragment();
            if (getIntent().getStringExtra("app_widget") == null) {
                setLastAddedFragment();
            }
        }
        // Extras from PostSignInOnBoarding can override the fragment chosen above. LAUNCH_PAGE
        // must be present here, because a switch on a null String throws NullPointerException, and
        // a value other than the three cases changes nothing.
        if (getIntent().hasExtra("callingClass") && getIntent().getStringExtra("callingClass").equals("PostSignInOnBoarding")) {
            String launchPage = getIntent().getStringExtra("LAUNCH_PAGE");
            switch (launchPage) {
                case "LAUNCHER": {
                    setDefaultFragment();
                    break;
                }
                case "SECURITY_POLICY": {
                    // Tablets open the security-policy page in place; phones start AppsActivity on
                    // page 4, and its return finishes this activity through onActivityResult.
                    if (ZohoOneUtils.isTablet(HomeActivity.this)) {
                        callAdminPanelListFragment(launchPage);
                    } else {
                        Intent intent = new Intent(getActivity(), AppsActivity.class);
                        intent.putExtra("default_fragment", 4);
                        intent.putExtra("dashboard_list", 1);
                        startActivityForResult(intent, request_code_security_policy);
                        ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                    }
                    break;
                }
                case "DASHBOARD": {
                    setFragment(DashboardNewFragment.Companion.newInstance(HomeActivity.this), DashboardNewFragment.class.getSimpleName());
                    break;
                }
            }
        }
        // Sync and the notification fetch start after the initial fragment has been chosen, so the
        // screen appears without waiting for them.
        sync();
        iMainViewPresenter.fetchNotifications();

        defaultaNightMode = AppCompatDelegate.getDefaultNightMode();

        // The announcement banner appears only after the dashboard fab coach mark has already been
        // shown.
        if (SharedPreferenceHelper.getBoolean(HomeActivity.this, "dashboard_fab_coach_mark_shown", false)) {
            new AnnouncementBanner((AppCompatActivity) HomeActivity.this, true).showZoholicsBanner();
        }
        getFireBaseToken();

        // Header views that exist only in the tablet layout are wired here; the notification icon
        // is shown only when canShowNotification is true.
        if (ZohoOneUtils.isTablet(getContext())) {
            findViewById(R.id.iv_user_image).setOnClickListener(this);
            findViewById(R.id.iv_quick_action).setOnClickListener(this);
            findViewById(R.id.iv_notification_panel).setOnClickListener(this);
            findViewById(R.id.navigation_zia_search_user).setOnClickListener(this);
            setUserDetails();

            if (canShowNotification()) {
                findViewById(R.id.iv_notification_panel).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_notification_panel).setVisibility(View.GONE);
            }
        }

        // A launch from MainActivity opens the admin-panel list without a preset page.
        if (getIntent().hasExtra("callingClass") && getIntent().getStringExtra("callingClass").equals("MainActivity")) {
            callAdminPanelListFragment(null);
        }
        showINAPPUpdate(savedInstanceState);

        // Widget launches need a signed-in user. Each one logs an analytics event for its widget
        // type, with any type other than the two named ones counted as the apps widget, and then
        // opens the dashboard.
        if (IAMOAuth2SDK.getInstance(this).isUserSignedIn() && getIntent().getStringExtra("app_widget") != null) {
            String widgetType = getIntent().getStringExtra("app_widget");
            if (widgetType.equals("dashboard_location_widget")) {
                Analytics.addZAnalyticsEvent("MOST_SIGN_IN_LOCATION_WIDGET_CLICKED", "DASHBOARD_WIDGET");
            } else if (widgetType.equals("dashboard_signed_in_widget")) {
                Analytics.addZAnalyticsEvent("MOST_SIGN_IN_WIDGET_CLICKED", "DASHBOARD_WIDGET");
            } else {
                Analytics.addZAnalyticsEvent("MOST_SIGN_IN_APPS_WIDGET_CLICKED", "DASHBOARD_WIDGET");
            }
            setFragment(DashboardNewFragment.Companion.newInstance(HomeActivity.this), DashboardNewFragment.class.getSimpleName());
        }

        handleAppActions();
        enhanceTokenForMics();
    }

    /**
     * The bundle is not read, so the version-alert check runs on every onPostCreate, recreation
     * included.
     */
    private void showINAPPUpdate(Bundle savedInstanceState) {
        AppticsInAppUpdates.INSTANCE.checkAndShowVersionAlert(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeTour();
    }

    /**
     * Sends the local "close_pip" broadcast to receivers registered in this process; it is sent on
     * every stop and at the start of every click in onClick.
     */
    private void closeTour() {
        Intent intent = new Intent("close_pip");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Tab strip on tablets; changeToUnSelect removes all its tabs and setSelectedIcon adds the one
     * that names the current section.
     */
    public TabLayout getTabLayout() {
        return (TabLayout) findViewById(R.id.overall_tabs);
    }


    public void init() {
        fab = (FloatingActionButton) findViewById(R.id.add_quick_action);
        // Position is read in a posted runnable because getX and getY are only meaningful after
        // the fab has been laid out.
        fab.post(() -> {
            posX[0] = fab.getX();
            posY[0] = fab.getY();
        });
        fab.setOnClickListener(this);

        // Tablets wire the rail layouts, and phones wire the bottom-bar icons themselves; entries
        // the user's permissions exclude are hidden.
        if (ZohoOneUtils.isTablet(getContext())) {
            findViewById(R.id.navigation_launcher_layout).setOnClickListener(this);
            findViewById(R.id.navigation_dashboard_layout).setOnClickListener(this);
            if (!Permissions.canShowDashboard(HomeActivity.this)) {
                findViewById(R.id.navigation_dashboard_layout).setVisibility(View.GONE);
            }

            if (!Permissions.canShowQuickAction(HomeActivity.this)) {
                findViewById(R.id.iv_quick_action).setVisibility(View.GONE);
                getTabLayout().setTabMode(1);
            } else {
                findViewById(R.id.iv_quick_action).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.navigation_launcher).setOnClickListener(this);
            findViewById(R.id.navigation_dashboard).setOnClickListener(this);
            if (!Permissions.canShowDashboard(getContext())) {
                findViewById(R.id.navigation_dashboard).setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the centre slot's space in the bottom bar, so
                // the remaining items do not shift.
                findViewById(R.id.center_view_layout).setVisibility(View.INVISIBLE);
            }

            if (!Permissions.canShowQuickAction(HomeActivity.this)) {
                fab.setVisibility(View.GONE);
            } else {
                findViewById(R.id.navigation_zia_search_layout).setVisibility(View.INVISIBLE);
            }

            // Runs after the quick-action check and sets the search entry's visibility in both
            // branches, so this check decides its final state on phones.
            if (Permissions.canShowZiaSearchInBottomBar(HomeActivity.this)) {
                findViewById(R.id.navigation_zia_search_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.navigation_zia_search_layout).setVisibility(View.INVISIBLE);
            }

        }

        findViewById(R.id.navigation_admin_layout).setOnClickListener(this);
        findViewById(R.id.navigation_zia_search_layout).setOnClickListener(this);

        // checkAndSetForAdminLayouts runs last, so its hiding wins over the visibility set above;
        // for example, on a tablet without admin home, iv_quick_action ends up GONE even when
        // quick actions are allowed.
        setDashboardIcons();
        checkAndSetForAdminLayouts();
    }

    /**
     * True only when logged_in_as is 5 or 6; a missing key reads as -1 and gives false.
     */
    public boolean canShowNotification() {
        return (SharedPreferenceHelper.getInt(getContext(), "logged_in_as", -1) == 5 || SharedPreferenceHelper.getInt(getContext(), "logged_in_as", -1) == 6);
    }

    /**
     * Without admin-home permission, tablets hide the admin entry and quick action and move search
     * from the rail to the header, while phones hide the fab and the coordinator view. With
     * permission, only the admin entry is made visible and the other views are left unchanged.
     */
    public void checkAndSetForAdminLayouts() {
        if (!Permissions.canShowAdminHome(getContext())) {
            if (ZohoOneUtils.isTablet(getContext())) {
                findViewById(R.id.navigation_admin_layout).setVisibility(View.GONE);
                findViewById(R.id.iv_quick_action).setVisibility(View.GONE);
                findViewById(R.id.navigation_zia_search_user).setVisibility(View.VISIBLE);
                findViewById(R.id.navigation_zia_search_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.add_quick_action).setVisibility(View.GONE);
                findViewById(R.id.coordinator).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.navigation_admin_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on both form factors, so the layout must contain all four image ids; a missing one
     * makes findViewById return null and setImageDrawable throw.
     */
    public void setDashboardIcons() {
        ImageView navigationLauncher = findViewById(R.id.navigation_launcher);
        ImageView navigationDashboard = findViewById(R.id.navigation_dashboard);
        ImageView navigationZiaSearch = findViewById(R.id.navigation_zia_search);
        ImageView navigationAdmin = findViewById(R.id.navigation_admin);
        navigationLauncher.setImageDrawable(getTintedDrawable(R.drawable.ic_apps));
        navigationDashboard.setImageDrawable(getTintedDrawable(R.drawable.ic_report));
        navigationZiaSearch.setImageDrawable(getTintedDrawable(R.drawable.ic_zia_search));
        navigationAdmin.setImageDrawable(getTintedDrawable(R.drawable.ic_admin_panel));
    }

    /**
     * Finds the restored sheet and dialog by the class-name tags that callQuickAction uses when
     * showing them, and dismisses whichever of them exist.
     */
    private void removeBottomSheetFragment() {
        QuickActionBottomSheetFragmentForMobile quickActionBottomSheetFragmentForMobile = (QuickActionBottomSheetFragmentForMobile) getSupportFragmentManager().findFragmentByTag(QuickActionBottomSheetFragmentForMobile.class.getSimpleName());
        if (quickActionBottomSheetFragmentForMobile != null) {
            quickActionBottomSheetFragmentForMobile.dismiss();
        }

        removeDialogSheetFragment();
    }

    private void removeDialogSheetFragment() {
        QuickActionDialogFragmentForTablet quickActionDialogSheetFragmentForMobile = (QuickActionDialogFragmentForTablet) getSupportFragmentManager().findFragmentByTag(QuickActionDialogFragmentForTablet.class.getSimpleName());
        if (quickActionDialogSheetFragmentForMobile != null) {
            quickActionDialogSheetFragmentForMobile.dismiss();
        }
    }

    /**
     * location holds the screen coordinates of the tapped view and is used only by the tablet
     * dialog. The analytics event is logged on both form factors.
     */
    public void callQuickAction(int[] location) {
        if (ZohoOneUtils.isTablet(getContext())) {
            QuickActionDialogFragmentForTablet newInstance = QuickActionDialogFragmentForTablet.newInstance(location);
            newInstance.show(getMyFragmentManager(), QuickActionDialogFragmentForTablet.class.getSimpleName());
        } else {

            // With a tension of 0 the overshoot term drops out and the curve becomes (t-1)^3+1,
            // which decelerates into the end value without passing it.
            final OvershootInterpolator cancelInterpolator = new OvershootInterpolator(0);
            QuickActionBottomSheetFragmentForMobile addQuickActionFragment = QuickActionBottomSheetFragmentForMobile.newInstance(HomeActivity.this, new QuickActionBottomSheetFragmentForMobile.BlurListener() {
                @Override
                public void onDialogDismissed() {
                    findViewById(R.id.blur).setVisibility(View.GONE);
                }
            });
            if (Util.isZohoOne(getContext())) {
                // rotation(360) animates to an absolute angle, so after the first run the fab is
                // already at 360 and later runs show no spin over the 1000 ms, though the end
                // action still makes the fab visible.
                ViewCompat.animate(fab).rotation(360.0f).withLayer().setDuration(1000).setInterpolator(cancelInterpolator).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        addQuickActionFragment.makeFabVisible();
                    }
                }).start();
            } else {
                animFab(addQuickActionFragment);
            }
            // The blur overlay is shown before the sheet opens; the sheet's dismiss callback above
            // hides it again.
            findViewById(R.id.blur).setVisibility(View.VISIBLE);
            addQuickActionFragment.show(getSupportFragmentManager(), QuickActionBottomSheetFragmentForMobile.class.getSimpleName());
        }
        Analytics.addZAnalyticsEvent("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME");
    }

    /**
     * Plays a pulse: 300 ms growing scale and translationZ from 1.0 to 1.3, then 300 ms back to
     * 1.0, one after the other, so makeFabVisible runs after about 600 ms.
     */
    public void animFab(QuickActionBottomSheetFragmentForMobile addQuickActionFragment) {
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(fab, View.SCALE_X, 1.0f, 1.3f);
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(fab, View.SCALE_Y, 1.0f, 1.3f);
        ObjectAnimator translateZAnimation = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 1.0f, 1.3f);

        AnimatorSet scaleUpAnimatorSet = new AnimatorSet();
        scaleUpAnimatorSet.playTogether(scaleXAnimation, scaleYAnimation, translateZAnimation);
        scaleUpAnimatorSet.setDuration(300);

        ObjectAnimator scaleXAnimation2 = ObjectAnimator.ofFloat(fab, View.SCALE_X, 1.3f, 1.0f);
        ObjectAnimator scaleYAnimation2 = ObjectAnimator.ofFloat(fab, View.SCALE_Y, 1.3f, 1.0f);
        ObjectAnimator translateZAnimation2 = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 1.3f, 1.0f);

        AnimatorSet scaleUpAnimatorSet2 = new AnimatorSet();
        scaleUpAnimatorSet2.playTogether(scaleXAnimation2, scaleYAnimation2, translateZAnimation2);
        scaleUpAnimatorSet2.setDuration(300);

        AnimatorSet scaleUpAnimatorSet3 = new AnimatorSet();
        scaleUpAnimatorSet3.playSequentially(scaleUpAnimatorSet, scaleUpAnimatorSet2);

        scaleUpAnimatorSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                addQuickActionFragment.makeFabVisible();
            }
        });
        scaleUpAnimatorSet3.start();
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }


    /**
     * Takes the last entry in the manager's fragment list, which is the most recently added one.
     * Passing true for an AdminPanelFragment keeps the existing highlight and adds no tab. If the
     * list is empty, nothing is highlighted.
     */
    public void setLastAddedFragment() {
        if (getMyFragmentManager().getFragments().size() > 0) {
            Fragment fragment = getMyFragmentManager().getFragments().get(getMyFragmentManager().getFragments().size() - 1);

            if (fragment == null) {
                fragment = new LauncherFragment();
            }
            setSelectedIcon(fragment, fragment instanceof AdminPanelFragment);
        }
    }

    /**
     * When no fragment holds the launcher tag, a fresh LauncherFragment is used. Otherwise the
     * launcher already restored under its tag is reused, so recreation does not stack a second
     * launcher into vpContainer.
     */
    public void setDefaultFragment() {
        Fragment launcherFragment = getMyFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName());
        setFragment(launcherFragment == null ? new LauncherFragment() : launcherFragment, LauncherFragment.class.getSimpleName());
    }

    public void setFragmentForTourScreen(String afterTourScreen) {
        SecurityPolicyFragment securityPolicyFragment = new SecurityPolicyFragment();
        setFragment(securityPolicyFragment, LauncherFragment.class.getSimpleName());
    }

    /**
     * AppSync runs on a background thread. loginSync is used until the sync-complete flag is set,
     * after which refreshSync runs unless refresh_for_app_update is set. The activity is passed as
     * both arguments, and it is also the SyncListener whose syncSuccess sets that flag.
     */
    public void sync() {
        final HomeActivity mContext = HomeActivity.this;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                if (!ZohoOneUtils.isSyncComplete(getContext())) {
                    new AppSync(mContext, mContext).loginSync();
                } else if (!SharedPreferenceHelper.getBoolean(mContext, "refresh_for_app_update", false)) {
                    new AppSync(mContext, mContext).refreshSync();
                }
                return null;
            }
        }.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Looks the tag up first. If a fragment with that tag already exists, it replaces the
     * container with the existing instance and never attaches the fragmentThatSet instance. Only
     * when the tag is absent does the new instance replace what the container shows. Either way
     * the icon is chosen from fragmentThatSet's type, so the caller's tag and instance type must
     * match. The commit is asynchronous, so the fragment is not attached yet when setSelectedIcon
     * runs.
     */
    public void setFragment(Fragment fragmentThatSet, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentToSet = getSupportFragmentManager().findFragmentByTag(tag);
        fragmentTransaction.replace(R.id.vpContainer, fragmentToSet != null ? fragmentToSet : fragmentThatSet, tag);
        fragmentTransaction.commit();
        // Passing false means changeToUnSelect always runs, clearing the previous highlight and
        // all tablet tabs before the new section is highlighted.
        setSelectedIcon(fragmentThatSet, false);
    }

    /**
     * Highlights only the admin entry; it changes neither lastSelectedFragment nor the tablet
     * tabs, which is left to its callers.
     */
    public void setIconForAdmin() {
        selectedImageView = (ImageView) findViewById(R.id.navigation_admin);
        if (ZohoOneUtils.isTablet(getContext())) {
            selectedLayout = (LinearLayout) findViewById(R.id.navigation_admin_layout);
            selectedLayout.setBackgroundResource(R.drawable.rounded_corner_button);
        }
        ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.ic_admin_panel_active));
        setSelectedImageViewBlack(selectedImageView);
    }

    /**
     * Picks the branch from the fragment's runtime type. Notification fragments only add a tablet
     * tab and leave the icon and lastSelectedFragment as they were. Anything matching none of the
     * checks, a null fragment included, falls to the dashboard branch. Example: a LauncherFragment
     * on a tablet clears the old highlight, animates the launcher icon to its active form, adds
     * one launcher tab and sets lastSelectedFragment to 0.
     */
    public void setSelectedIcon(Fragment fragmentToSet, boolean isAdminPanelSetAsDefault) {
        if (!isAdminPanelSetAsDefault) {
            changeToUnSelect();
        }

        if (fragmentToSet instanceof AdminPanelListFragment || fragmentToSet instanceof AdminPanelFragment) {
            setIconForAdmin();
            lastSelectedFragment = 2;
            if (ZohoOneUtils.isTablet(getContext()) && !isAdminPanelSetAsDefault) {
                getTabLayout().addTab(getTabLayout().newTab().setText(R.string.common_zo_admin_panel));
            }
        } else if (fragmentToSet instanceof NotificationFragment) {
            if (ZohoOneUtils.isTablet(getContext())) {
                getTabLayout().addTab(getTabLayout().newTab().setText(R.string.common_zo_notification));
            }
        } else if (fragmentToSet instanceof LauncherFragment) {
            selectedImageView = (ImageView) findViewById(R.id.navigation_launcher);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedLayout = (LinearLayout) findViewById(R.id.navigation_launcher_layout);
                selectedLayout.setBackgroundResource(R.drawable.rounded_corner_button);
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.ic_apps_active));
            if (ZohoOneUtils.isTablet(getContext())) {
                getTabLayout().addTab(getTabLayout().newTab().setText(R.string.common_zo_launcher));
            }
            lastSelectedFragment = 0;
            setSelectedImageViewBlack(selectedImageView);
        } else {
            selectedImageView = (ImageView) findViewById(R.id.navigation_dashboard);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedLayout = (LinearLayout) findViewById(R.id.navigation_dashboard_layout);
                selectedLayout.setBackgroundResource(R.drawable.rounded_corner_button);
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.ic_report_active));
            if (ZohoOneUtils.isTablet(getContext())) {
                getTabLayout().addTab(getTabLayout().newTab().setText(R.string.common_zo_dashboard));
            }
            lastSelectedFragment = 1;
            setSelectedImageViewBlack(selectedImageView);
        }
    }

    /**
     * On tablets this runs after ImageViewAnimatedChange has set image_tint_color on the same
     * view, so the selected icon ends up with the black_87 filter.
     */
    public void setSelectedImageViewBlack(ImageView selectedImageView) {
        if (ZohoOneUtils.isTablet(getContext())) {
            selectedImageView.setColorFilter(getContext().getResources().getColor(R.color.black_87));
        }
    }

    /**
     * The flag is cleared before the restart so that the new HomeActivity's onResume does not
     * restart it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferenceHelper.getBoolean(getContext(), "app_refreshed", false)) {
            SharedPreferenceHelper.setPref(getContext(), "app_refreshed", false);
            finish();
            startActivity(new Intent(HomeActivity.this, HomeActivity.class));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Every click first sends the close_pip broadcast, then is routed by view id; ids with no case
     * do nothing else.
     */
    @Override
    public void onClick(View v) {
        closeTour();
        switch (v.getId()) {
            case R.id.add_quick_action:
            case R.id.iv_quick_action:
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                callQuickAction(location);
                break;
            case R.id.iv_notification_panel:
                Analytics.addZAnalyticsEvent("LAUNCHER", "ADMIN_ACCESS_HOME");

                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                    startActivity(new Intent(getContext(), NotificationActivity.class));
                    if (ZohoOneUtils.isTablet(getContext())) {
                        ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                    } else {
                        ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.stay, 0);
                    }
                }
                break;
            case R.id.iv_user_image:
                startActivityForResult(new Intent(getContext(), SettingsActivity.class).putExtra("callingClass", "LauncherFragment"), Constants.settings_request_code);
                ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_up_fade, R.anim.stay, 0);
                break;
            case R.id.navigation_launcher:
            case R.id.navigation_launcher_layout:
                // A new LauncherFragment is passed, but setFragment shows the one already
                // registered under the launcher tag if there is one.
                setFragment(new LauncherFragment(), LauncherFragment.class.getSimpleName());
                break;
            case R.id.navigation_admin_layout:
                Analytics.addZAnalyticsEvent("CLICKED_MORE", "ADMIN_ACCESS_HOME");
                if (ZohoOneUtils.isTablet(getContext())) {
                    callAdminPanelListFragment(null);
                } else {
                    // Phones open AppsActivity on page 0 only when the network check passes and
                    // sync has completed; otherwise a sync-error toast is shown.
                    if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                        if (ZohoOneUtils.isSyncComplete(getContext())) {
                            Intent i = new Intent(getActivity(), AppsActivity.class);
                            i.putExtra("default_fragment", 0);
                            i.putExtra("last_selected_fragment", lastSelectedFragment);
                            startActivity(i);
                            ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                        } else {
                            CustomToast.showCustomToast(HomeActivity.this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_error_sync), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            case R.id.navigation_dashboard:
            case R.id.navigation_dashboard_layout:
                Analytics.addZAnalyticsEvent("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME");
                setFragment(DashboardNewFragment.Companion.newInstance(HomeActivity.this), DashboardNewFragment.class.getSimpleName());
                break;
            // Both the rail search and the tablet header search start the scope check, which opens
            // search.
            case R.id.navigation_zia_search_layout:
            case R.id.navigation_zia_search_user:
                Analytics.addZAnalyticsEvent("CLICKED_SEARCH", "LAUNCHER");
                enhanceScope();
                break;
        }
    }

    /**
     * Each open method here follows the same pattern. Tablets pass a page name to the admin-panel
     * list, and phones start AppsActivity with a page index: 0 users, 1 groups, 2 apps, 3 admins,
     * 4 security policy, 5 device management. On phones, dashboard_list is 1 and the result code
     * makes this activity finish when that activity returns.
     */
    public void openApps() {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment("APPS");
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 2);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    public void openAdmins() {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment("ADMINS");
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 3);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    /**
     * Unlike the other open methods, the phone path uses startActivity, so returning does not
     * finish this activity, and it is blocked by the network and sync checks.
     */
    public void openAdminPanel() {
        if (ZohoOneUtils.isTablet(getContext())) {
            callAdminPanelListFragment(null);
        } else {
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                if (ZohoOneUtils.isSyncComplete(getContext())) {
                    Intent intent = new Intent(getActivity(), AppsActivity.class);
                    intent.putExtra("default_fragment", 0);
                    intent.putExtra("last_selected_fragment", lastSelectedFragment);
                    startActivity(intent);
                    ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                } else {
                    CustomToast.showCustomToast(HomeActivity.this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_error_sync), Toast.LENGTH_LONG);
                }
            }
        }
    }

    private void openSecurityPolicy(String launchPage) {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment(launchPage);
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 4);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    private void openUsers() {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment("USERS");
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 0);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    private void openGroups() {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment("GROUPS");
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 1);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    private void openDeviceMangement() {
        if (ZohoOneUtils.isTablet(this)) {
            callAdminPanelListFragment("DEVICE_MANAGEMENT");
        } else {
            Intent intent = new Intent(getActivity(), AppsActivity.class);
            intent.putExtra("default_fragment", 5);
            intent.putExtra("dashboard_list", 1);
            startActivityForResult(intent, request_code_security_policy);
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
        }
    }

    /**
     * The activity registers as the list's listener so its choices arrive through user, admin,
     * group and the other callbacks. A null page keeps the list's own default. Because setFragment
     * looks up by tag, an already registered list fragment is shown instead, and the calling class
     * set here is not applied to it.
     */
    public void callAdminPanelListFragment(String defaultFragment) {
        AdminPanelListFragment adminPanelListFragment = AdminPanelListFragment.Companion.newInstance();
        adminPanelListFragment.setListener(this);
        if (defaultFragment != null) {
            adminPanelListFragment.setCallingClass(defaultFragment);
        }
        setFragment(adminPanelListFragment, AdminPanelListFragment.class.getSimpleName());
    }


    public void enhanceScope() {
        final List<String> scopes = new ArrayList<>();
        scopes.add("all");
        String scope = ZohoOneSearchConfig.getRequiredOAuthScopes(scopes);
        String[] scopeList;
        final List<String> scopeL = new ArrayList<>();
        // Removes zohocontacts.userphoto.READ, matched case-insensitively, from the
        // comma-separated scopes; a null scope string throws inside the try and leaves the list
        // empty.
        try {
            scopeList = scope.split(",");
            for (String scopeItem : scopeList) {
                if (!scopeItem.equalsIgnoreCase("zohocontacts.userphoto.READ"))
                    scopeL.add(scopeItem);
            }
        } catch (Exception ignored) {

        }
        UserData userData = ZohoAuthSDK.getInstance().getCurrentUser(getContext());
        // Opens search directly when no enhancement is needed. Otherwise it opens search once the
        // enhanced token arrives, or when the failure status is named scope_already_enhanced, and
        // it records scope_enhanced in both cases; any other failure leaves search closed.
        if (IAMOAuth2SDK.getInstance(getContext()).isEnhanceNeeded(userData)) {
            IAMOAuth2SDK.getInstance(getContext()).enhanceToken(getFCMToken(), userData, new EnhanceTokenCallback() {
                @Override
                public void onTokenFetchComplete(IAMToken iamToken) {
                    openZiaSearch();
                    SharedPreferenceHelper.setPref(getContext(), "scope_enhanced", true);
                    LoadingDialogFragment.newInstance(false).dismiss();
                }

                @Override
                public void onTokenFetchFailed(IAMToken iamToken) {
                    if ("scope_already_enhanced".equalsIgnoreCase(iamToken.getStatus().name())) {
                        openZiaSearch();
                        SharedPreferenceHelper.setPref(getContext(), "scope_enhanced", true);
                    }
                }

                @Override
                public void onTokenFetchInitiated() {
                }
            });
        } else {
            openZiaSearch();
        }
    }

    /**
     * Asks Firebase for the token only when the network is available, storing it on success and
     * reporting any exception from getResult. Offline, it records a non-fatal exception and token
     * stays empty.
     */
    public void getFireBaseToken() {
        if (ZohoOneUtils.isNetworkAvailable(getContext())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> taskken) {
                    try {
                        if (taskken.isSuccessful())
                            token = taskken.getResult();
                    } catch (Exception e) {
                        Analytics.setNonFatalException(e);
                    }
                }
            });
        } else {
            Analytics.setNonFatalException(new Throwable("No internet connection"));
        }
    }

    private String getServerKey() {
        if (Util.isZohoOne(getContext())) {
            return "YOUR_ZOHO_ONE_SENDER_ID";
        } else {
            return "YOUR_SENDER_ID";
        }
    }


    public void openZiaSearch() {
        AppUtils.openZiaSearch(this);
    }

    /**
     * Restores the plain tinted drawable for the currently highlighted entry, chosen by view id,
     * and resets the tablet layout background. It also empties the tab strip so setSelectedIcon
     * can add exactly one tab. selectedImageView is not set to null, so a later call restores the
     * same view again.
     */
    private void changeToUnSelect() {
        if (selectedImageView != null) {
            switch (selectedImageView.getId()) {
                case R.id.navigation_admin:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.ic_admin_panel));
                    break;
                case R.id.navigation_dashboard:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.ic_report));
                    break;
                case R.id.navigation_launcher:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.ic_apps));
                    break;
                case R.id.navigation_zia_search:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.ic_zia_search));
                    break;
            }
        }
        if (selectedLayout != null) selectedLayout.setBackgroundResource(R.drawable.rounded_corner_alert);
        if (ZohoOneUtils.isTablet(getContext())) {
            getTabLayout().removeAllTabs();
        }
    }

    /**
     * Returns null when the resource cannot be loaded, and callers pass that null straight to
     * setImageDrawable.
     */
    public Drawable getTintedDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(this, R.color.drawable_tint_color));
        }
        return drawable;
    }

    /**
     * On Chrome OS the drawable is swapped at once. Elsewhere a 200 ms zoom-out runs, the drawable
     * is swapped when it ends, then a 200 ms zoom-in runs, about 400 ms in total. Every caller
     * passes selectedImageView as v, so the colour filter and the new image land on the same view.
     */
    private void ImageViewAnimatedChange(Context c, ImageView v, Drawable new_image) {

        if (ZohoOneUtils.isChromeOsDevice(getContext())) {
            selectedImageView.setColorFilter(getContext().getResources().getColor(R.color.image_tint_color));
            v.setImageDrawable(new_image);
        } else {
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedImageView.setColorFilter(getContext().getResources().getColor(R.color.image_tint_color));
            }
            final Animation anim_out = AnimationUtils.loadAnimation(c, R.anim.zoom_out);
            anim_out.setDuration(200);
            final Animation anim_in = AnimationUtils.loadAnimation(c, R.anim.zoom_in);
            anim_in.setDuration(200);
            anim_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setImageDrawable(new_image);
                    anim_in.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    v.startAnimation(anim_in);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(anim_out);
        }
    }

    /**
     * Any successful sync except PERSONALIZE sets the sync flags, only if they are not already
     * set; after that, sync() runs refreshSync and the phone admin entries stop showing the
     * sync-error toast.
     */
    @Override
    public void syncSuccess(Sync sync, String data) {
        if (sync != Sync.PERSONALIZE) {
            if (!ZohoOneUtils.isSyncComplete(getContext()))
                ZohoOneUtils.setSyncFlags(getContext(), true);
        }
    }

    /**
     * Failures leave the flags unset, so the next sync() call tries loginSync again.
     */
    @Override
    public void syncFailure(Sync sync, String data) {

    }

    /**
     * Saves both choices from the admin-panel default dialog as preferences.
     */
    @Override
    public void onDialogConfirm(boolean isChecked, boolean isAlwaysChecked) {
        SharedPreferenceHelper.setPref(HomeActivity.this, "default_admin_panel", isChecked);
        SharedPreferenceHelper.setPref(HomeActivity.this, "default_admin_panel_ask_again", isAlwaysChecked);
    }

    @Override
    public BottomAppBar getBottomAppBar() {
        return (BottomAppBar) findViewById(R.id.bottom_appbar);
    }

    @Override
    public CoordinatorLayout getBottomAppBarLayout() {
        return (CoordinatorLayout) findViewById(R.id.bottom_bar_layout);
    }

    /**
     * Phones open AppsActivity on the groups (1) or apps (2) page behind the network and sync
     * checks. Tablets re-highlight the admin entry and show AdminPanelFragment on that page. Keys
     * other than the two cases are ignored.
     */
    @Override
    public void movetoSiblingFragment(String siblingFragment) {
        switch (siblingFragment) {
            case "group_fragment":
                if (!ZohoOneUtils.isTablet(getContext())) {
                    if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                        if (ZohoOneUtils.isSyncComplete(getContext())) {
                            Intent i = new Intent(getActivity(), AppsActivity.class);
                            i.putExtra("default_fragment", 1);
                            i.putExtra("last_selected_fragment", lastSelectedFragment);
                            i.putExtra("dashboard_list", 1);
                            startActivity(i);
                            ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                        } else {
                            CustomToast.showCustomToast(HomeActivity.this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_error_sync), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    changeToUnSelect();
                    setIconForAdmin();
                    group(1);
                }
                break;

            case "apps":
                if (!ZohoOneUtils.isTablet(getContext())) {
                    if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.parent_layout))) {
                        if (ZohoOneUtils.isSyncComplete(getContext())) {
                            Intent i = new Intent(getActivity(), AppsActivity.class);
                            i.putExtra("default_fragment", 2);
                            i.putExtra("last_selected_fragment", lastSelectedFragment);
                            i.putExtra("dashboard_list", 1);
                            startActivity(i);
                            ZohoOneUtils.overrideTransition(HomeActivity.this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                        } else {
                            CustomToast.showCustomToast(HomeActivity.this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_error_sync), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    changeToUnSelect();
                    setIconForAdmin();
                    application(2);
                }
                break;
        }
    }

    /**
     * Returning from settings refreshes the user photo. Any return with
     * request_code_security_policy finishes this activity whatever the result code. Every result
     * is also passed to Apptics for in-app updates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.settings_request_code)
            setUserPhoto();
        else if (requestCode == request_code_security_policy)
            finish();

        AppticsInAppUpdates.INSTANCE.doOnActivityResult(requestCode, resultCode);
    }

    /**
     * The body is cast to NotificationResponse. Pending app access requests show the outline icon;
     * otherwise the plain icon is shown with image_tint_color. A null body or a missing icon view
     * ends in the swallowed NullPointerException.
     */
    @Override
    public void onResponseRecieved(@NonNull Response response) {
        NotificationResponse notificationResponse = (NotificationResponse) response.body();
        try {
            ImageView imageView = (ImageView) findViewById(R.id.iv_notification_panel);
            if (!Util.isListEmpty(notificationResponse.getAppAccountRequestAccesses())) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_notification_outline));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_notification));
                imageView.setColorFilter(getContext().getResources().getColor(R.color.image_tint_color));
            }
        } catch (NullPointerException e) {
            // ignore
        }
    }

    @Override
    public void onErrorRecieved() {

    }

    @Override
    public void isZohoOneUser() {

    }

    @Override
    public void isZohoUser() {

    }

    @Override
    public void isInactiveUser() {

    }

    @Override
    public void isExpired() {

    }

    @Override
    public void isSubscriptionPaused() {

    }

    @Override
    public void isOrgInactive() {

    }

    public void setUserDetails() {
        setUserPhoto();
    }

    /**
     * Shows the text-drawable placeholder when the fetch starts, then replaces it with the bitmap,
     * or keeps the placeholder when the bitmap is null or the fetch fails.
     */
    public void setUserPhoto() {
        ZohoAuthSDK.getInstance().getCurrentUser(getContext()).getPhoto(getContext(), new ImageLoadingLibrary.PhotoFetchCallback() {
            @Override
            public void photoFetchInitiated(Drawable drawable) {
                setUserImage();
            }

            @Override
            public void photoFetchComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    setBitMapImage(bitmap);
                } else {
                    setUserImage();
                }
            }

            @Override
            public void photoFetchFailed(ImageErrorCodes imageErrorCodes) {
                setUserImage();
            }
        });
    }

    /**
     * The null check covers layouts without iv_user_image; a NullPointerException raised inside is
     * reported instead of being thrown.
     */
    public void setBitMapImage(Bitmap bitmap) {
        try {
            if (getUserImageView() != null) {
                getUserImageView().setImageBitmap(bitmap);
            }
        } catch (NullPointerException e) {
            Analytics.setNonFatalException(e);
        }
    }

    /**
     * Builds the placeholder from the current user's display name; a NullPointerException, for
     * example from a missing current user, is reported instead of being thrown.
     */
    public void setUserImage() {
        try {
            if (getUserImageView() != null) {
                getUserImageView().setImageDrawable(ZohoOneUtils.createTextDrawable(getContext(), ZohoAuthSDK.getInstance().getCurrentUser(getContext()).getDisplayName(), IAMOAuth2SDK.getInstance(getContext()).getCurrentUser()));
            }
        } catch (NullPointerException e) {
            Analytics.setNonFatalException(e);
        }
    }

    public ImageView getUserImageView() {
        return (ImageView) findViewById(R.id.iv_user_image);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onItemClicked(int index) {

    }

    /**
     * Clears the tablet tabs, then reuses one AdminPanelFragment, creating it only on the first
     * call, and slides it into vpContainer on the requested page. Example: the tablet
     * "group_fragment" path calls group(1), which lands here with 1.
     */
    public void setSelectedFragment(Integer defaultFragment) {
        if (ZohoOneUtils.isTablet(getContext())) {
            getTabLayout().removeAllTabs();
        }
        this.defaultFragment = defaultFragment;
        if (fragment == null) {
            fragment = AdminPanelFragment.newInstance(defaultFragment, HomeActivity.this);
        } else {
            fragment.setDefaultFragment(defaultFragment);
        }
        ZohoOneUtils.addFragmentSlide(fragment, findViewById(R.id.vpContainer), getSupportFragmentManager());
    }

    /**
     * Maps featureParam to an OpenFilterAction and routes to the matching screen only when the
     * permission check passes, logging an analytics event first; otherwise it shows an error
     * toast. A launch without extras does nothing. OPEN_ADMINS accepts either the admin-role check
     * or the admins permission.
     */
    private void handleAppActions() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String featureParam = bundle.getString("featureParam");
            OpenFilterAction openFilterAction = OpenFilterAction.Companion.fromValue(featureParam);
            switch (openFilterAction) {
                case OPEN_ADMIN_PANEL:
                    if (Permissions.canShowAdminHome(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_ADMIN_PANEL);
                        openAdminPanel();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_DASHBOARD:
                    if (Permissions.canShowDashboard(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_DASHBOARD);
                        setFragment(DashboardNewFragment.Companion.newInstance(HomeActivity.this), DashboardNewFragment.class.getSimpleName());
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_USERS:
                    if (Permissions.canShowUsers(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_USERS);
                        openUsers();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_GROUPS:
                    if (Permissions.canShowGroups(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_GROUPS);
                        openGroups();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_APP:
                    if (Permissions.canShowApps(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_APPS);
                        openApps();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_ADMINS:
                    if (Permissions.isOrgSuperAdminOrAdmin(HomeActivity.this) || Permissions.canShowAdmins(getContext())) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_ADMINS);
                        openAdmins();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_DEVICE_MANAGEMENT:
                    if (Permissions.canShowDeviceManagement(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_DEVICE_MANAGEMENT);
                        openDeviceMangement();
                    } else {
                        CustomToast.showCustomToast(this, R.color.error_container_color, getString(R.string.common_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG);
                    }
                    break;

                case OPEN_SECURITY_POLICY:
                    if (Permissions.canShowSecurityPolicies(HomeActivity.this)) {
                        Analytics.addZAnalyticsEvent(ZAEvents.APP_ACTIONS.OPEN_SECURITY_POLICY);
                        openSecurityPolicy("SECURITY_POLICY");
                    } else {
                        CustomToast.showCustomToast(
                                this,
                                R.color.error_container_color,
                                getString(R.string.common_zo_apps_third_party_app_redirect_url),
                                Toast.LENGTH_LONG);
                    }
                    break;
            }
        }
    }

    /**
     * These AdminPanelSetListener callbacks, like deviceMangement below, all show
     * AdminPanelFragment on the page type passed to them.
     */
    @Override
    public void user(Integer type) {
        setSelectedFragment(type);
    }

    @Override
    public void admin(Integer type) {
        setSelectedFragment(type);
    }

    @Override
    public void application(Integer type) {
        setSelectedFragment(type);
    }

    @Override
    public void securityPolicy(Integer type) {
        setSelectedFragment(type);
    }

    @Override
    public void group(Integer type) {
        setSelectedFragment(type);
    }

    /**
     * On tablets, unless the screen was launched from PostSignInOnBoarding, the first back press
     * shows a toast and arms the flag; a second press within 3000 ms runs the default back
     * behaviour. Phones always go straight to the default.
     */
    @Override
    public void onBackPressed() {
        if (ZohoOneUtils.isTablet(getContext()) && !doubleBackToExitPressedOnce && !PostSignInOnBoarding.class.getSimpleName().equals(getIntent().getStringExtra("callingClass"))) {
            doubleBackToExitPressedOnce = true;
            // Posted on the main looper, so the reset runs on the UI thread, the same thread that
            // reads the flag.
            new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 3000);
            CustomToast.showCustomToast(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_app_back_press), Toast.LENGTH_SHORT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void deviceMangement(Integer type) {
        setSelectedFragment(type);
    }

    @Override
    public Activity getActivity() {
        return HomeActivity.this;
    }

    @Override
    public Context getContext() {
        return HomeActivity.this;
    }

    /**
     * Tapping the admin-panel coach mark chains to the quick-action coach mark, anchored on
     * iv_quick_action on tablets and on the fab on phones, except for service admins. Other coach
     * marks do nothing.
     */
    @Override
    public void onClicked(CoachMarkDialog.CoachMark coachMark) {
        switch (coachMark) {
            case ADMIN_PANEL:
                View quickActionView = findViewById(R.id.add_quick_action);
                if (!Util.isServiceAdmin(getContext())) {
                    if (ZohoOneUtils.isTablet(this)) {
                        showCoachMark(findViewById(R.id.iv_quick_action), CoachMarkDialog.CoachMark.QUICK_ACTION);
                    } else {
                        showCoachMark(quickActionView, CoachMarkDialog.CoachMark.QUICK_ACTION);
                    }
                }
        }
    }

    /**
     * Returns the empty string until the Firebase listener has stored a token.
     */
    public String getFCMToken() {
        return token;
    }

    @Override
    public FloatingActionButton getFab() {
        return fab;
    }

    /**
     * Returns the same fab as getFab.
     */
    @Override
    public FloatingActionButton getQuickActionButton() {
        return fab;
    }

    /**
     * Returns this activity, whose onResponseRecieved and onErrorRecieved handle the response.
     */
    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
