/*
 * Presenter for a user detail screen; it reads everything through an attached view interface and
 * writes results back into that view's widgets. `setUpViewPager` builds a two-page pager, with
 * applications first and groups second, and sizes a bottom sheet once layout has run. The header,
 * status and action views are filled from two user objects the view supplies. Each server action
 * first registers the view's context on `AppBus`, then calls `ZohoOneSDK`, and usually shows a
 * `LoadingDialogFragment`. `attach` must run before any other method, and `setUpViewPager` before
 * anything that touches the adapter or the fragments.
 */
package com.zoho.zohoone.userdetail;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;
import com.google.gson.Gson;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.managemail.ManageEmailActivity;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.List;

/**
 * Serves as its own dialog listener only for the delete-pending-user dialog; the deactivate dialog
 * built in `setAlertDialog` reports to the view's listener instead.
 */
class UserDetailViewPresenter implements IUserDetailViewPresenter, AlertDialogClickListener {
    /**
     * Request code passed to `startActivityForResult` in `manageEmail`; the activity's result
     * handling has to compare against 121 to recognise the return from the email screen.
     */
    private static final int ADD_EMAIL = 121;
    /**
     * Null until `attach` runs, and nearly every method dereferences it without a check.
     */
    IUserDetailView iUserDetailView;
    /**
     * This field and the two fragment fields are created together in `setUpViewPager` and stay
     * null before that call.
     */
    private TabPagerAdapter tabPagerAdapter;
    private AppAccountFragment appAccountFragment;
    private UserGroupFragment userGroupFragment;


    @Override
    public void attach(IUserDetailView iUserDetailView) {
        this.iUserDetailView = iUserDetailView;
    }


    @Override
    public void fetchRoles(List<UserAppAccount> appAccounts) {
        // Registration happens before the requests are sent; an empty list still registers and
        // then issues no request.
        AppBus.getBus().register(iUserDetailView.getContext());

        for (UserAppAccount app : appAccounts) {
            // One roles request per account, keyed by its zaaid, so the number of requests equals
            // the list size.
            ZohoOneSDK.getInstance().getRoles(iUserDetailView.getContext(), app.getZaaid());
        }

    }

    @Override
    public void fetchProfiles(List<UserAppAccount> appAccounts) {
        AppBus.getBus().register(iUserDetailView.getContext());
        for (UserAppAccount app : appAccounts) {
        }
    }

    @Override
    public void updateTabTitles(Fragment fragment, int count) {
        // Only the argument's type is checked; the title is written onto the stored fragment
        // field. Any fragment that is not an `AppAccountFragment` updates the groups tab. The
        // count is turned into a string, so count 3 passes "3" to the format resource.
        if (fragment instanceof AppAccountFragment) {
            tabPagerAdapter.updateTitle(appAccountFragment, iUserDetailView.getContext().getString(R.string.tab_applications, "" + count));
        } else {
            tabPagerAdapter.updateTitle(userGroupFragment, iUserDetailView.getContext().getString(R.string.tab_groups, "" + count));
        }
    }

    @Override
    public void setUpViewPager() {
        // Uses the activity's support fragment manager, so the pages belong to the activity rather
        // than to a fragment.
        tabPagerAdapter = new TabPagerAdapter(iUserDetailView.getActivity().getSupportFragmentManager());

        appAccountFragment = AppAccountFragment.newInstance(iUserDetailView.getZuid(), iUserDetailView.isPendingUser(), iUserDetailView.getUser_2());

        // The group fragment gets its input as arguments: the zuid under "zuid" and the user
        // serialized by Gson under "user".
        Bundle bundle = new Bundle();
        bundle.putString("zuid", iUserDetailView.getZuid());
        String userJson = new Gson().toJson(iUserDetailView.getUser_2());
        bundle.putString("user", userJson);
        userGroupFragment = new UserGroupFragment();
        userGroupFragment.setArguments(bundle);
        // Both pages report to the same tab listener taken from the view.
        userGroupFragment.setTabListener(iUserDetailView.getTabListener());

        appAccountFragment.setTabTitleListener(iUserDetailView.getTabListener());

        // Order of `addFragment` fixes page indices: applications is page 0 and groups is page 1,
        // which `onPageSelected` relies on.
        tabPagerAdapter.addFragment(appAccountFragment, iUserDetailView.getContext().getString(R.string.applications_c));
        tabPagerAdapter.addFragment(userGroupFragment, iUserDetailView.getContext().getString(R.string.group_c));

        iUserDetailView.getViewPager().setAdapter(tabPagerAdapter);
        iUserDetailView.getTabLayout().setupWithViewPager(iUserDetailView.getViewPager());

        // The cast needs the view with id bottom to carry a `ViewPagerBottomSheetBehavior`; a
        // plain `BottomSheetBehavior` there would throw `ClassCastException`.
        ViewPagerBottomSheetBehavior<View> bottomSheetBehavior = (ViewPagerBottomSheetBehavior) BottomSheetBehavior.from(iUserDetailView.getActivity().findViewById(R.id.bottom));

        iUserDetailView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 always shows the add-app button. Any other page shows the add-group
                // button only when the viewed user may be assigned to groups, and hides it
                // otherwise.
                if (i == 0) {

                    iUserDetailView.fab().setImageResource(R.drawable.fab_add_app);
                    iUserDetailView.fab().show();
                } else {
                    if (!Permissions.canAssignUserToGroup(iUserDetailView.getContext(),
                            iUserDetailView.getUser_2())) {
                        iUserDetailView.fab().hide();
                    } else {
                        iUserDetailView.fab().show();
                    }
                    // The icon is set even when the button is hidden, so it has the right image if
                    // it is shown again later.
                    iUserDetailView.fab().setImageResource(R.drawable.fab_add_group);
                }
                // Let the bottom sheet pick up the newly selected page's scrolling child
                iUserDetailView.getViewPager().post(() -> bottomSheetBehavior.updateScrollingChild());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        TabLayout mTabs = iUserDetailView.getActivity().findViewById(R.id.tab_layout);
        mTabs.setupWithViewPager(iUserDetailView.getViewPager());

        LinearLayout appBarLayout = iUserDetailView.getActivity().findViewById(R.id.app_bar_layout);

        CoordinatorLayout coordinatorLayout = iUserDetailView.getActivity().findViewById(R.id.coordinatorLayout);
        // Both measurements are posted so they run after layout. Reading the visible rects earlier
        // would yield empty sizes and a zero peek height.
        coordinatorLayout.post(() -> {
            Rect rect = new Rect();
            coordinatorLayout.getLocalVisibleRect(rect);

            appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    Rect appbarRect = new Rect();
                    appBarLayout.getLocalVisibleRect(appbarRect);
                    // The sheet cannot be dragged fully out of view; it rests at its peek height.
                    bottomSheetBehavior.setHideable(false);
                    if (iUserDetailView.getSecurityPolicyLayout().getVisibility() == View.GONE) {
                        // Peek height is the coordinator's visible height minus the app bar's. For
                        // example, 1800 px minus 600 px gives 1200 px. With the security policy
                        // layout visible, 160 px is added, giving 1360 px.
                        bottomSheetBehavior.setPeekHeight(rect.height() - appbarRect.height());
                    } else {
                        bottomSheetBehavior.setPeekHeight(rect.height() - appbarRect.height() + 160);
                    }

                    // Collapsed is applied last so the sheet starts at the peek height just
                    // computed.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
        });

    }

    @Override
    public void setUserDetailInAppAccountFragment() {
        // Requires `setUpViewPager` to have created `appAccountFragment`; otherwise this throws
        // `NullPointerException`.
        appAccountFragment.setUserDetail(iUserDetailView.getUserDetail());
    }

    @Override
    public void setUserDetail(boolean resumedCreated) {
        String myZuid = ZohoAuthSDK.getInstance().getCurrentUser(iUserDetailView.getContext()).getZuid();
        // Controls are shown when viewing someone else, or when the viewed user is a super admin.
        // Viewing oneself as a non-super-admin leaves all of them untouched. The `resumedCreated`
        // flag is not consulted.
        if (!myZuid.equals(iUserDetailView.getZuid()) || iUserDetailView.getUserDetail().isSuperAdmin()) {
            setUserStatus();
            // At most one action view is revealed, checked in priority order: resend invitation,
            // then convert to org, then reset password.
            if (Permissions.canShowResendInvitation(iUserDetailView.getContext(), iUserDetailView.getUserDetail())) {
                // The fade starts before the view is made visible; `showAnimation` itself never
                // changes visibility.
                showAnimation(iUserDetailView.getResendInvitationView());
                iUserDetailView.getResendInvitationView().setVisibility(View.VISIBLE);
            } else if (Permissions.canShowConvertToOrg(iUserDetailView.getContext(), iUserDetailView.getUserDetail())) {
                showAnimation(iUserDetailView.getConvertToOrgView());
                iUserDetailView.getConvertToOrgView().setVisibility(View.VISIBLE);
            } else if (Permissions.canResetPassword(iUserDetailView.getContext(), iUserDetailView.getUserDetail())) {
                showAnimation(iUserDetailView.getResetPasswordView());
                iUserDetailView.getResetPasswordView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setLayout() {
        // The security policy layout and the status label are mutually exclusive; exactly one is
        // visible after this method.
        if(AppUtils.canShowSecurityPolicyForUser(iUserDetailView.getContext(), iUserDetailView.getUser_2())) {
            iUserDetailView.getUserStatusView().setVisibility(View.GONE);
            iUserDetailView.getSecurityPolicyLayout().setVisibility(View.VISIBLE);
        } else {
            iUserDetailView.getSecurityPolicyLayout().setVisibility(View.GONE);
            iUserDetailView.getUserStatusView().setVisibility(View.VISIBLE);
            @ColorInt int color;
            // Defaults to an empty label, so a state that matches no case shows blank text in the
            // inactive color.
            String userStatus= "";
            // The user type must be non-null; "external" takes priority over the user state.
            if (iUserDetailView.getUser_2().getUserType().equals("external")) {
                iUserDetailView.getUserStatusView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_external, 0, 0, 0);
                color = ContextCompat.getColor(iUserDetailView.getContext(), R.color.external_user);
                userStatus = iUserDetailView.getContext().getString(R.string.external);
            } else {
                color = ContextCompat.getColor(iUserDetailView.getContext(), R.color.inactive_color);
                // A null state skips the switch and keeps the defaults. Only the string codes "1"
                // and "2" change the icon, color and text.
                if (iUserDetailView.getUser_2().getUserState() != null) {
                    switch (iUserDetailView.getUser_2().getUserState()) {
                        case "1":
                            color = ContextCompat.getColor(iUserDetailView.getContext(), R.color.ic_user_not_invited_color);
                            iUserDetailView.getUserStatusView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_not_invited, 0, 0, 0);
                            userStatus = iUserDetailView.getContext().getString(R.string.not_invited);
                            break;

                        case "2":
                            color = ContextCompat.getColor(iUserDetailView.getContext(), R.color.ic_user_invited_color);
                            iUserDetailView.getUserStatusView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_invited, 0, 0, 0);
                            userStatus = iUserDetailView.getContext().getString(R.string.invited);
                            break;
                    }
                }

            }
            iUserDetailView.getUserStatusView().setTextColor(color);
            iUserDetailView.getUserStatusView().setText(userStatus);
        }
    }

    /**
     * Loads a new `Animation` on every call and only starts it; the caller sets visibility.
     */
    public void showAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(iUserDetailView.getContext(), R.anim.fade_in);
        view.startAnimation(animation);
    }

    public void hideAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(iUserDetailView.getContext(), R.anim.fade_out);
        view.startAnimation(animation);
    }

    @Override
    public void setUserStatus() {
        // Without the permission the slider's visibility is left as it was, not hidden.
        if (Permissions.canShowUserDetailActive(iUserDetailView.getContext())) {
            iUserDetailView.getToggleSlider().setVisibility(View.VISIBLE);
            if (iUserDetailView.getUserDetail().isUserActive()) {
                iUserDetailView.getToggleSlider().setChecked(true);
            } else {
                iUserDetailView.getToggleSlider().setChecked(false);
            }
        }
    }

    @Override
    public void setUserBasicInfo() {
        iUserDetailView.getUserNameTextView().setText(Util.capitalizeFirst(iUserDetailView.getUser_2().getFullName()));
        iUserDetailView.getUserEmailTextView().setText(iUserDetailView.getUser_2().getDisplayEmail());
        // The picture is loaded with a newly built Picasso instance on each call. The full name
        // and the user are passed along with the zuid.
        ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(iUserDetailView.getContext()).build(), iUserDetailView.getContext(), iUserDetailView.getUser_2().getFullName(), iUserDetailView.getUser_2(), iUserDetailView.getUserImageView(), iUserDetailView.getZuid());
        // When the user detail is not loaded yet, the department row keeps whatever visibility it
        // already had.
        if (iUserDetailView.getUserDetail() != null) {
            // Both null and empty department names hide the row.
            if (iUserDetailView.getUserDetail().getDepartmentName() != null && !iUserDetailView.getUserDetail().getDepartmentName().isEmpty()) {
                iUserDetailView.getDepartmentLayout().setVisibility(View.VISIBLE);
                iUserDetailView.getDepartmentView().setText(iUserDetailView.getUserDetail().getDepartmentName());
            } else {
                iUserDetailView.getDepartmentLayout().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void activateUser(String zuid) {
        // Registration precedes the SDK call, and the loading dialog is shown after it. Unlike the
        // pending-user variants, this path has no network check.
        AppBus.getBus().register(iUserDetailView.getContext());

        ZohoOneSDK.getInstance().activateUser(iUserDetailView.getContext(), zuid);
        LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void deactivateUser(String zuid) {
        AppBus.getBus().register(iUserDetailView.getContext());
        ZohoOneSDK.getInstance().deactivateUser(iUserDetailView.getContext(), zuid);
        LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void deletePendingUser(int position) {
        // The position is used as the dialog id. Because this presenter is the listener,
        // confirming lands in `onAlertDialogDoneClicked`.
        AlertDialog.newInstance(iUserDetailView.getContext(),
                position,
                iUserDetailView.getContext().getString(R.string.alert_title_delete_user),
                iUserDetailView.getContext().getString(R.string.delete_user_alert),
                iUserDetailView.getContext().getString(R.string.yes_confirm),
                iUserDetailView.getContext().getString(R.string.cancel), this)
                .show(iUserDetailView.getMyFragmentManager(), "");
    }

    @Override
    public void activatePendingUser(String email) {
        // Proceeds only when the network check returns true; otherwise nothing is registered or
        // requested.
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());

            ZohoOneSDK.getInstance().activatePendingUser(iUserDetailView.getContext(), email);
            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void deactivatePendingUser(String email) {
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), 
        		iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());
            ZohoOneSDK.getInstance().deactivatePendingUser(iUserDetailView.getContext(), email);

            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void activateOrDeactivateUser(View v) {
        if (iUserDetailView.getUserDetail() != null) {
            // Status "0" goes straight to `changeUserStatus` with no confirmation. Any other
            // status asks first through a dialog whose confirm label is "Deactivate".
            if ("0".equalsIgnoreCase(iUserDetailView.getUserDetail().getUserStatus())) {
                changeUserStatus();
            } else {
                setAlertDialog(v, "Deactivate");
            }

        } else {
            // With no user detail loaded, nothing is changed and only a generic error toast
            // appears.
            CustomToast.show(iUserDetailView.getContext(), iUserDetailView.getContext().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void manageEmail() {
        // The manage-email screen receives the user detail as Gson JSON under "user_detail", plus
        // this activity's simple class name as "callingClass".
        String userJson = new Gson().toJson(iUserDetailView.getUserDetail());
        Intent intent = new Intent(iUserDetailView.getContext(), ManageEmailActivity.class).putExtra("user_detail", userJson);
        intent.putExtra("callingClass", UserDetailActivity.class.getSimpleName());
        iUserDetailView.getActivity().startActivityForResult(intent, ADD_EMAIL);
    }

    @Override
    public void makeAdmin() {
        // Here the loading dialog is shown before the request is sent. The user detail must be
        // loaded, because its zuid is read without a null check.
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");
            AppBus.getBus().register(iUserDetailView.getContext());
            ZohoOneSDK.getInstance().makeAdmin(iUserDetailView.getContext(), iUserDetailView.getUserDetail().getZuid());

        }
    }

    @Override
    public void unassignAdmin() {
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getActivity().getSupportFragmentManager(), "");

            AppBus.getBus().register(iUserDetailView.getContext());

            // Same sequence as `makeAdmin` but calls `unAssignAdmin`; the detail's zuid must be
            // available.
            ZohoOneSDK.getInstance().unAssignAdmin(iUserDetailView.getContext(), iUserDetailView.getUserDetail().getZuid());
        }
    }

    @Override
    public TabPagerAdapter getAdapter() {
        return tabPagerAdapter;
    }

    private void setAlertDialog(View view, String status) {
        // The confirmation text is formatted with the first name, with its first letter
        // capitalized.
        String userName = Util.capitalizeFirst(iUserDetailView.getUser_2().getFirstName());

        // The clicked view's id becomes the dialog id, and the caller's status string becomes the
        // confirm button label.
        AlertDialog.newInstance(iUserDetailView.getContext(),
                view.getId(),
                iUserDetailView.getContext().getString(R.string.alert_title_deactivate_user),
                iUserDetailView.getContext().getString(R.string.change_user_status_alert, userName),
                status,
                iUserDetailView.getContext().getString(R.string.cancel),
                iUserDetailView.getAlertDialogClickListener())
                .show(iUserDetailView.getMyFragmentManager(), "");
    }

    @Override
    public void closeAlert() {
        // Resets the toggle to the stored active flag, undoing the user's flip when the dialog is
        // dismissed.
        if (iUserDetailView.getUserDetail().isUserActive()) {
            iUserDetailView.getToggleSlider().setChecked(true);
        } else {
            iUserDetailView.getToggleSlider().setChecked(false);
        }
    }

    @Override
    public void convertToOrg() {
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());
            // Uses the view's zuid rather than the user detail's. The dialog here is shown on
            // `getMyFragmentManager` rather than the activity's manager.
            ZohoOneSDK.getInstance().convertToOrg(iUserDetailView.getContext(), iUserDetailView.getZuid());

            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getMyFragmentManager(), "");
        }
    }

    @Override
    public void resendInvitation() {
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());
            // The invitation is resent to the detail's pending email, so the detail must be
            // loaded.
            ZohoOneSDK.getInstance().resendInvitation(iUserDetailView.getContext(), iUserDetailView.getUserDetail().getPendingUserEmail());

            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getMyFragmentManager(), "");
        }
    }

    @Override
    public void fetchUserInfo() {
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());
            // The permission decides which request is made; both are keyed by `getUserId_2`, and
            // both run only after registration.
            if (Permissions.canShowUserInfo(iUserDetailView.getContext())) {
                ZohoOneSDK.getInstance().fetchUserInfo(iUserDetailView.getContext(), iUserDetailView.getUserId_2());
            } else {
                ZohoOneSDK.getInstance().fetchUserDetail(iUserDetailView.getContext(), iUserDetailView.getUserId_2());
            }

        }
    }

    @Override
    public AppAccountFragment getAppAccountFragment() {
        return appAccountFragment;
    }

    @Override
    public void changeUserStatus() {
        // Unboxed in the checks below, so a null from `isPendingUser` would throw.
        Boolean isPendingUser = iUserDetailView.isPendingUser();
        // Active users are deactivated and inactive users activated. Pending users are addressed
        // by pending email, all others by zuid; only the pending paths check the network.
        if (iUserDetailView.getUserDetail().isUserActive()) {
            if (!isPendingUser) {
                deactivateUser(iUserDetailView.getUserDetail().getZuid());
            } else {
                deactivatePendingUser(iUserDetailView.getUserDetail().getPendingUserEmail());
            }
        } else {
            if (!isPendingUser) {
                activateUser(iUserDetailView.getUserDetail().getZuid());
            } else {
                activatePendingUser(iUserDetailView.getUserDetail().getPendingUserEmail());
            }
        }
    }

    @Override
    public void onAlertDialogDoneClicked(int viewId, String btnText) {
        // Every confirmation routed here, whatever the dialog id or button text, deletes the
        // pending user identified by the detail's pending email, after the network check.
        if (ZohoOneUtils.checkNetworkAndNotify(iUserDetailView.getContext(), iUserDetailView.getActivity().findViewById(R.id.root_view))) {
            AppBus.getBus().register(iUserDetailView.getContext());
            ZohoOneSDK.getInstance().deletePendingUser(iUserDetailView.getContext(), iUserDetailView.getUserDetail().getPendingUserEmail());
            LoadingDialogFragment.newInstance(false).show(iUserDetailView.getMyFragmentManager(), "");
        }
    }

    @Override
    public void onAlertDialogCancelClicked(int position) {

    }
}
