/*
 * Hosts the admin dashboard: a bottom navigation bar that swaps four tab fragments into one
 * container, plus a quick-action button that can be tapped or dragged. onCreate attaches the
 * presenter, wires the views in init, picks a starting fragment depending on whether state is
 * being restored, starts a sync, and asks the presenter for notifications, whose response comes
 * back through onResponseRecieved. Every tab switch goes through setFragment, which calls
 * setSelectedIcon; that relies on selectedImageView and selectedTextView remembering the
 * previously highlighted item so changeToUnSelect can restore its plain tinted icon. posX and posY
 * hold the button's laid-out position, and both the swipe-finish handler and onResume put it back
 * there.
 */
package com.zoho.zohoone.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.welvevel.admin.models.NotificationResponse;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.BannerActivities.AnnouncementBanner;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.Notification.NotificationFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment;
import com.zoho.zohoone.dashboard.moreOptions.MoreFragment;
import com.zoho.zohoone.dashboard.user.GroupFragment;
import com.zoho.zohoone.dashboard.user.UserGroupFragment;
import com.zoho.zohoone.launcher.LauncherActivity;
import com.zoho.zohoone.listener.AdminPanelSetListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppSync;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.OnSwipeListener;

import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity implements IDashboardView, View.OnClickListener,
        SyncListener, AdminPanelSetListener, ActivityListener, DashboardNewFragment.FragmentListener, FilterBottomSheetFragment.Listener,
        FilterDialogSheetFragment.Listener, ResponseListener {

    /**
     * Created and attached in onCreate before showCoachMark and fetchNotifications are called on
     * it.
     */
    private IDashboardViewPresenter iMainViewPresenter;
    /**
     * The nav icon and label currently shown as active; both are null until the first
     * setSelectedIcon call, and the label is only ever set on tablets.
     */
    private ImageView selectedImageView;
    private TextView selectedTextView;
    private FloatingActionButton fab;
    /**
     * One-element arrays so the lambda and anonymous listener in init can write into them while
     * the fields stay final; both read 0 until the posted runnable in init has run.
     */
    final float[] posX = {0};
    final float[] posY = {0};
    /**
     * Upper bound in the swipe scale formula: with scaleX 1 and yDiff 1200, scale is 3 - (1 +
     * 1200) / 1000 = 1.799.
     */
    static final float MAX_SCALE = 3f;
    private static final String CALLED_FROM_DASHBOARD = "called_from_dashboard";
    private int defaultaNightMode;

    /**
     * view for dashboard screen
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        iMainViewPresenter = new DashboardViewPresenter();
        iMainViewPresenter.attach(this);
        // init must run before a fragment is chosen: setDashboardIcons paints every nav icon plain
        // first, and setSelectedIcon then overrides just the active one.
        init();
        iMainViewPresenter.showCoachMark();
        // On a fresh start the user/groups tab is shown; after recreation the FragmentManager
        // already holds the restored fragments, so the topmost non-dialog one is put back instead.
        if (savedInstanceState == null) {
            setDefaultFragment();
        } else {
            setLastAddedFragment();
        }
        sync();
        iMainViewPresenter.fetchNotifications();
        defaultaNightMode = AppCompatDelegate.getDefaultNightMode();
        // The banner appears only after the fab coach-mark flag has been stored as true; a missing
        // key reads as false.
        if (SharedPreferenceHelper.getBoolean(this, "dashboard_fab_coach_mark_shown", false)) {
            new AnnouncementBanner(this, true).showZoholicsBanner();
        }
        ZohoOneUtils.configureActivity(this);
    }

    public void init() {
        fab = findViewById(R.id.add_quick_action);
        BottomAppBar bottomAppBar = findViewById(R.id.bottom_appbar);
        // Posting defers the read until after layout, so getX and getY return the placed position
        // rather than 0.
        fab.post(() -> {
            posX[0] = fab.getX();
            posY[0] = fab.getY();
        });
        fab.setOnTouchListener(new OnSwipeListener(this, fab) {

            @Override
            public void onSwipeTop(float yDiff) {
                super.onSwipeTop(yDiff);
                // Moves, shrinks and fades in the button only while yDiff exceeds half of
                // getScreenHeight(); smaller movements leave it untouched.
                if (yDiff > getScreenHeight() / 2) {
                    fab.animate().y(yDiff).setDuration(0).start();
                    float scale = (MAX_SCALE - ((fab.getScaleX() + yDiff) / 1000));
                    fab.setScaleX(scale);
                    fab.setScaleY(scale);
                    // Alpha rises by 0.01 per callback, so the change accumulates over the many
                    // callbacks of one drag.
                    fab.setAlpha(fab.getAlpha() + 0.01f);
                }
            }

            @Override
            public void onSwipeBottom(float yDiff) {
                super.onSwipeBottom(yDiff);
                if (yDiff > getScreenHeight() / 2) {
                    fab.animate().y(yDiff).setDuration(0).start();
                    // Same formula as for an upward swipe: with scaleX 1 and yDiff 2000, scale is
                    // 3 - 2.001 = 0.999.
                    float scale = MAX_SCALE - (fab.getScaleX() + yDiff) / 1000;
                    fab.setScaleY(scale);
                    fab.setScaleX(scale);
                    fab.setAlpha(fab.getAlpha() - 0.01f);

                }
            }

            @Override
            public void onSwipeFinished() {
                super.onSwipeFinished();
                // Animates alpha and scale back to 1, then opens LauncherActivity with the
                // called_from_dashboard extra set to true; FLAG_ACTIVITY_SINGLE_TOP reuses an
                // instance already at the top of the task instead of stacking another.
                fab.animate().alpha(1).scaleX(1).scaleY(1).start();
                ZohoOneUtils.performHapticFeedback(fab);
                startActivity(new Intent(DashboardActivity.this, LauncherActivity.class).putExtra(CALLED_FROM_DASHBOARD, true).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                bottomAppBar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_CENTER);

                // Snaps the button back to the position captured after first layout and resets its
                // scale, undoing the drag offsets.
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) fab.getLayoutParams();
                fab.setX(posX[0]);
                fab.setY(posY[0]);
                fab.setScaleX(1f);
                fab.setScaleY(1f);
                fab.setLayoutParams(param);
            }

            @Override
            public void onClicked() {
                super.onClicked();
                // A plain tap opens the quick-action sheet with an empty tag, exactly as
                // openQuickActionBottomSheet does.
                QuickActionBottomSheetFragment.newInstance().show(getSupportFragmentManager(), "");
                Analytics.addZAnalyticsEvent("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME");
            }

        });
        // Tablet layouts take clicks on the whole nav item (icon plus label), phones on the icon
        // alone; onClick maps both id sets to the same tabs.
        if (ZohoOneUtils.isTablet(getContext())) {
            findViewById(R.id.navigation_dashboard_layout).setOnClickListener(this);
            findViewById(R.id.navigation_notification_layout).setOnClickListener(this);
            findViewById(R.id.navigation_more_layout).setOnClickListener(this);
            findViewById(R.id.navigation_user_layout).setOnClickListener(this);
        } else {
            findViewById(R.id.navigation_dashboard).setOnClickListener(this);
            findViewById(R.id.navigation_notification).setOnClickListener(this);
            findViewById(R.id.navigation_more).setOnClickListener(this);
            findViewById(R.id.navigation_user).setOnClickListener(this);
        }
        setSwipeUpForLauncher(bottomAppBar);
        setDashboardIcons();
    }


    public void setSwipeUpForLauncher(BottomAppBar bottomAppBar) {
    }

    public void setDashboardIcons() {
        ImageView dashboard, settings, notification, more;
        dashboard = findViewById(R.id.navigation_dashboard);
        settings = findViewById(R.id.navigation_user);
        // The notification icon that gets tinted is iv_notification, a different view from
        // navigation_notification, which takes clicks on phones.
        notification = findViewById(R.id.iv_notification);
        more = findViewById(R.id.navigation_more);
        dashboard.setImageDrawable(getTintedDrawable(R.drawable.dashboard));
        settings.setImageDrawable(getTintedDrawable(R.drawable.user_group));
        notification.setImageDrawable(getTintedDrawable(R.drawable.notification));
        more.setImageDrawable(getTintedDrawable(R.drawable.nav_more));
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * set fragment according to the parameter
     */

    public void setLastAddedFragment() {
        Fragment fragment = null;
        // Walks getFragments() from the end and stops at the first fragment that is not a
        // DialogFragment, so a restored dialog is never chosen as the tab; for [tab, dialog] index
        // 1 is skipped and index 0 picked.
        for (int i = getMyFragmentManager().getFragments().size() - 1; i >= 0 && fragment == null; i--) {
            Fragment candidate = getMyFragmentManager().getFragments().get(i);
            if (!(candidate instanceof DialogFragment)) {
                fragment = candidate;
            }
        }
        // An empty list, or one holding only dialogs, falls back to the user/groups tab.
        if (fragment == null) {
            fragment = UserGroupFragment.newInstance(this);
        }
        // The simple class name is the same tag onClick uses, so setFragment finds the already
        // registered instance and reuses it.
        setFragment(fragment, fragment.getClass().getSimpleName());
    }

    public void setDefaultFragment() {
        Fragment fragment;
        // With no fragments registered a new user/groups fragment is created; otherwise the
        // instance registered under its simple class name is looked up and reused.
        if (getMyFragmentManager().getFragments().size() == 0) {
            fragment = UserGroupFragment.newInstance(this);
        } else {
            fragment = getMyFragmentManager().findFragmentByTag(UserGroupFragment.class.getSimpleName());
        }
        setFragment(fragment, UserGroupFragment.class.getSimpleName());
    }

    /**
     * to sync the dashboard screen
     */
    public void sync() {
        //sync api's
        if (!ZohoOneUtils.isSyncComplete(getContext())) {
            // Until the sync-complete flag is set, a full login sync runs; afterwards a refresh
            // sync runs unless the refresh_for_app_update preference is true. syncSuccess is what
            // sets that flag.
            new AppSync(this, this).loginSync();
        } else if (!SharedPreferenceHelper.getBoolean(this, "refresh_for_app_update", false)) {
            new AppSync(this, this).refreshSync();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * set selected fragment according to the user click
     */

    public void setFragment(Fragment fragment, String tag) {
        // The icon changes immediately, while commit() only schedules the transaction, so the
        // highlight can run slightly ahead of the fragment swap.
        setSelectedIcon(fragment);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // When a fragment with this tag already exists it is shown, and the freshly built one
        // passed in is discarded; tapping More twice leaves the second MoreFragment.newInstance()
        // unused.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (mFragment == null) {
            t.replace(R.id.vpContainer, fragment, tag);
        } else {
            t.replace(R.id.vpContainer, mFragment);
        }
        t.commit();
    }

    public void setSelectedIcon(Fragment fragment) {
        // The previous item is reset first; otherwise two nav icons would show as active at once.
        changeToUnSelect();
        // Chooses by runtime type, and anything that is not More, Notification or DashboardNew,
        // including null, takes the user/groups branch.
        if (fragment instanceof MoreFragment) {
            selectedImageView = findViewById(R.id.navigation_more);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedTextView = findViewById(R.id.navigation_more_textView);
                selectedTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.nav_more_active));
        } else if (fragment instanceof NotificationFragment) {
            selectedImageView = findViewById(R.id.iv_notification);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedTextView = findViewById(R.id.navigation_notification_textView);
                selectedTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.notification_active));
        } else if (fragment instanceof DashboardNewFragment) {
            selectedImageView = findViewById(R.id.navigation_dashboard);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedTextView = findViewById(R.id.navigation_dashboard_textView);
                selectedTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.dashboard_active));
        } else {
            selectedImageView = findViewById(R.id.navigation_user);
            if (ZohoOneUtils.isTablet(getContext())) {
                selectedTextView = findViewById(R.id.navigation_user_textView);
                selectedTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            ImageViewAnimatedChange(getApplicationContext(), selectedImageView, ContextCompat.getDrawable(this, R.drawable.user_group_active));
        }
    }

    /**
     * restores the quick action fab to its initial position and scale
     */

    @Override
    protected void onResume() {
        // Puts the quick-action button back at the position captured after first layout, so a drag
        // that ended in opening LauncherActivity does not leave it displaced when the user
        // returns.
        super.onResume();
        if (fab != null)
            if (posX != null && posY != null) {
                fab.setX(posX[0]);
                fab.setY(posY[0]);
                fab.setScaleX(1.0f);
                fab.setScaleX(1.0f);
                fab.setScaleY(1.0f);
            }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * method for on click item in bottom navigation bar
     */

    @Override
    public void onClick(View v) {
        // Each tab has two ids, icon and surrounding layout, sharing one case; each case logs an
        // analytics event and then switches by the fragment's simple class name.
        switch (v.getId()) {
            case R.id.navigation_more:
            case R.id.navigation_more_layout:
                Analytics.addZAnalyticsEvent("CLICKED_MORE", "ADMIN_ACCESS_HOME");
                setFragment(MoreFragment.newInstance(), MoreFragment.class.getSimpleName());
                break;
            case R.id.navigation_notification:
            case R.id.navigation_notification_layout:
                Analytics.addZAnalyticsEvent("CLICKED_NOTIFICATIONS", "ADMIN_ACCESS_HOME");
                setFragment(NotificationFragment.newInstance(), NotificationFragment.class.getSimpleName());
                break;
            case R.id.navigation_user:
            case R.id.navigation_user_layout:
                Analytics.addZAnalyticsEvent("CLICKED_USER_AND_GROUPS", "ADMIN_ACCESS_HOME");
                setFragment(UserGroupFragment.newInstance(this), UserGroupFragment.class.getSimpleName());
                break;
            case R.id.navigation_dashboard:
            case R.id.navigation_dashboard_layout:
                Analytics.addZAnalyticsEvent("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME");
                setFragment(DashboardNewFragment.Companion.newInstance(this), DashboardNewFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Trigger the bottom sheet on add fab click
     *
     * @param view
     */

    public void openQuickActionBottomSheet(View view) {
        QuickActionBottomSheetFragment.newInstance().show(getSupportFragmentManager(), "");
        Analytics.addZAnalyticsEvent("CLICKED_DASHBOARD", "ADMIN_ACCESS_HOME");
    }

    /**
     * color change of bottom navigation icons
     */

    private void changeToUnSelect() {
        //if any of the item is selected then it will be deselected
        if (selectedImageView != null) {
            // Picks the plain drawable that matches the id stored by setSelectedIcon; these four
            // ids are the only ones setSelectedIcon ever stores.
            switch (selectedImageView.getId()) {
                case R.id.navigation_more:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.nav_more));
                    break;
                case R.id.iv_notification:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.notification));
                    break;
                case R.id.navigation_user:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.user_group));
                    break;
                case R.id.navigation_dashboard:
                    ImageViewAnimatedChange(getApplicationContext(), selectedImageView, getTintedDrawable(R.drawable.dashboard));
                    break;
            }
        }
        if (selectedTextView != null) {
            // Only tablets set selectedTextView, so on phones this step does nothing.
            selectedTextView.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * Loads the drawable and tints it with drawable_tint_color, using Drawable.setTint on API 21
     * and above and DrawableCompat below; a null drawable is returned as is.
     */
    public Drawable getTintedDrawable(int res) {
        Drawable drawable = ContextCompat.getDrawable(this, res);
        if (drawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(ContextCompat.getColor(this, R.color.drawable_tint_color));
            } else {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.drawable_tint_color));
            }
        }
        return drawable;

    }


    /**
     * shows the user and groups fragment and switches it to the groups tab
     */

    public void setUserGroupFragment() {
        Analytics.addZAnalyticsEvent("CLICKED_USER_AND_GROUPS", "ADMIN_ACCESS_HOME");
        // Acts only if a user/groups fragment is already registered; otherwise the tab does not
        // change, though the analytics event above has still been logged.
        UserGroupFragment fragment = (UserGroupFragment) getSupportFragmentManager().findFragmentByTag(UserGroupFragment.class.getSimpleName());
        if (fragment != null) {
            setFragment(fragment, UserGroupFragment.class.getSimpleName());
            fragment.setGroupFragment();
        }
    }


    /**
     * Fades the view out over 200 ms, swaps the drawable once the fade-out ends, then fades it
     * back in over 200 ms, so a full change takes about 400 ms.
     */
    private void ImageViewAnimatedChange(Context c, final ImageView imageview, final Drawable new_image) {
        final Animation fade_out_animation = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        fade_out_animation.setDuration(200);
        final Animation fade_in_animation = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        fade_in_animation.setDuration(200);
        fade_out_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                imageview.setImageDrawable(new_image);
                fade_in_animation.setAnimationListener(new Animation.AnimationListener() {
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
                imageview.startAnimation(fade_in_animation);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageview.startAnimation(fade_out_animation);
    }


    /**
     * method will called after getting ActivityResult of user
     * it refresh the groups or required data after changes took place in the group
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 123 triggers a refresh, and it passes GroupFragment's fully
        // qualified name from getName, not the simple name used as fragment tags.
        if (resultCode == 123) {
            if (getMyFragmentManager().getFragments().size() > 0) {
                UserGroupFragment userGroupFragment = (UserGroupFragment) getMyFragmentManager().findFragmentByTag(UserGroupFragment.class.getSimpleName());
                if (userGroupFragment != null) {
                    userGroupFragment.refreshFragment(GroupFragment.class.getName());
                }
            }
        }
    }

    @Subscribe
    public void onNotificationResponseRecieved(NotificationResponse response) {
        // Otto subscriber: on receiving a NotificationResponse it unregisters this activity from
        // AppBus, so it handles at most one such event per registration.
        AppBus.getBus().unregister(this);
    }

    /**
     * callback for admin panel sync
     */

    @Override
    public void syncSuccess(Sync type, String msg) {
        // Every sync type except PERSONALIZE marks the sync as complete, so the next sync() call
        // chooses refreshSync instead of loginSync.
        if (type != Sync.PERSONALIZE) {
            if (!ZohoOneUtils.isSyncComplete(getContext())) {
                ZohoOneUtils.setSyncFlags(getContext(), true);
            }
        }
    }

    @Override
    public void syncFailure(Sync type, String msg) {
    }

    @Override
    public void onDialogConfirm(boolean isHomeLauncer, boolean ask) {
        // Stores the dialog's two choices: whether the admin panel is the default home and whether
        // to ask again.
        SharedPreferenceHelper.setPref(this, "default_admin_panel", isHomeLauncer);
        SharedPreferenceHelper.setPref(this, "default_admin_panel_ask_again", ask);
    }

    @Override
    public FloatingActionButton getQuickActionButton() {
        return fab;
    }

    @Override
    public BottomAppBar getBottomAppBar() {
        // Looked up on every call rather than held in a field like fab.
        return findViewById(R.id.bottom_appbar);
    }

    @Override
    public FloatingActionButton getFab() {
        return fab;
    }

    @Override
    public CoordinatorLayout getBottomAppBarLayout() {
        return findViewById(R.id.bottom_bar_layout);
    }

    @Override
    public void movetoSiblingFragment(String tag) {
        // Only the "group_fragment" tag moves to the groups tab; any other tag is ignored.
        switch (tag) {
            case "group_fragment":
                this.setUserGroupFragment();
                break;
            default:
                break;
        }

    }

    @Override
    public void onErrorRecieved() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public void onItemClicked(int type) {

    }

    @Override
    public void onResponseRecieved(Response response) {
        // A null body makes the getter call throw NullPointerException, which is caught so the
        // badge keeps its current state; the badge is shown when there are pending access requests
        // and is never hidden here.
        NotificationResponse notificationResponse = (NotificationResponse) response.body();
        try {
            if (!Util.isListEmpty(notificationResponse.getAppAccountRequestAccesses()))
                findViewById(R.id.notify).setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {

        }
    }

    /**
     * These account-state callbacks have empty bodies, so they have no effect in this activity.
     */
    @Override
    public void isExpired() {

    }

    @Override
    public void isZohoUser() {

    }

    @Override
    public void isZohoOneUser() {

    }

    @Override
    public void isInactiveUser() {

    }

}
