/*
 * Shows the detail screen for one app account: a header, tabbed lists of admins and members, and
 * actions to open, add members, change owner, edit, hide, delete and activate or deactivate the
 * app. init parses the account from the "app_account" argument, creates and attaches the
 * presenter, and lets it build the view pager. The presenter and the tab fragments then call back
 * through the getters and listener interfaces this fragment implements. Network work is
 * asynchronous: SDK calls post their results on the event bus, and the @Subscribe handlers here
 * update the tabs, local storage and the host screen. Paging state (page, hasMore) is shared
 * between fetchAppMembers, loadMore, refreshAppMembers and the member response handler.
 */
package com.zoho.zohoone.apps.appdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.ActivateUserResponse;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.DeactivateUserResponse;
import com.zoho.welvevel.admin.models.RoleResponse;
import com.zoho.welvevel.admin.models.request.HideApplicationRequest;
import com.zoho.welvevel.admin.models.response.HideApplicationResponse;
import com.zoho.welvevel.admin.models.response.UtilityTokenResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.apps.ApplicationFragment;
import com.zoho.zohoone.apps.ChangeOwnerActivity;
import com.zoho.zohoone.apps.ChangeOwnerDialogFragment;
import com.zoho.zohoone.apps.EditApplicationActivity;
import com.zoho.zohoone.apps.EditApplicationDialogFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.LauncherBottomSheetFragment;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.TabTitleListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Implements several listener interfaces so that the presenter, tab fragments, bottom sheets and
 * dialogs can all report back to this one object, which the getXxxListener methods return.
 */
public class AppDetailFragment extends Fragment implements IAppDetailView, View.OnClickListener, AlertDialogClickListener, AppUserFragment.AppMemberListener, LauncherBottomSheetFragment.BottomSheetFragmentListner, TabTitleListener, AppUserFragment.EmptyStateListener, AppsMoreFragment.AppsMoreBottomSheetListener {

    /**
     * Created and attached in init, so every method that uses it relies on onViewCreated having
     * already run.
     */
    private IAppDetailViewPresenter iAppDetailViewPresenter;
    /**
     * Parsed from the JSON string in the "app_account" argument. init and the click and response
     * handlers dereference it without null checks, so that argument must be present.
     */
    private AppAccount appAccount;
    /**
     * Passed to the fragment's own startActivityForResult when the edit screen is opened on a
     * phone.
     */
    public static final int EDIT_APP_REQ_CODE = 124;
    /**
     * Used with the host activity's startActivityForResult, so the result of adding a member goes
     * to the activity, not to this fragment's onActivityResult.
     */
    public static final int REQ_ADD_MEMBER = 101;
    /**
     * The only request code that onActivityResult acts on; it triggers a reload of the members
     * from page 1.
     */
    public static final int REQ_EDIT_MEMBER = 107;
    /**
     * 1-based page of members last requested (loadMore advances it before fetching); page 1
     * means the tab lists are rebuilt rather than extended.
     */
    private int page = 1;
    /**
     * Set only from the last member response's isHasMore flag; it is read at the start of the next
     * response before being overwritten.
     */
    private boolean hasMore = false;
    /**
     * Users who are not admins or moderators, as split from the latest response. getAppUsers hands
     * out this same object, which is cleared and refilled on every response.
     */
    List<AppMember> memberList = new ArrayList<>();
    /**
     * Members whose role id is exactly "admin" or matches "Moderator" ignoring case. getAppAdmins
     * hands out this same object.
     */
    List<AppMember> adminList = new ArrayList<>();
    /**
     * The parent fragment, used on tablets to refresh the application list after a delete or hide;
     * it stays null when there is no parent fragment.
     */
    private ApplicationFragment fragmentListener;
    /**
     * Transition name given to the header name view, so a shared-element transition can match it
     * across screens.
     */
    public static final String VIEW_NAME_HEADER_NAME = "view:header:name";
    private SwitchCompat toggleButton;
    /**
     * Set through the isAdmin callback and forwarded as the "add_admin" extra when the add-member
     * screen is opened.
     */
    public boolean isAdmin;
    private TabTitleListener tabListener;

    @Override
    public void onStart() {
        super.onStart();
        // Bus handlers are live only between onStart and onStop, so responses posted while the
        // fragment is stopped are not delivered here.
        AppBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getBus().unregister(this);
    }

    public void setTabListener(TabTitleListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            // The cast assumes the parent is always an ApplicationFragment; any other parent type
            // throws ClassCastException during attach.
            fragmentListener = (ApplicationFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_detail, container, false);
    }

    @Override
    public void onTabTitleUpdated(Fragment fragment, int pageIndex) {
        // Tab fragments report title changes here, and the presenter updates the tab titles; the
        // cast requires the sender to be an AppUserFragment.
        this.iAppDetailViewPresenter.updateTabTitles((AppUserFragment)fragment, pageIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads views through getView(), so it can only run once the layout has been
        // inflated.
        init();
    }

    /**
     * The presenter is attached and the account parsed before the view pager is set up, so any
     * presenter callback into getAppAccount already sees the parsed account.
     */
    public void init() {
        Analytics.addZAnalyticsEvent("VIEWED", "APP_DETAIL");
        iAppDetailViewPresenter = new AppDetailViewPresenter();
        iAppDetailViewPresenter.attach(this);
        toggleButton = getView().findViewById(R.id.app_state_toggle);
        if (getArguments() != null) {
            if (getArguments().containsKey("app_account")) {
                appAccount = new Gson().fromJson(getArguments().getString("app_account"), AppAccount.class);
            }
        }
        // Tags the header name view so the transition name constant can match it.
        ViewCompat.setTransitionName(getUserNameTextView(), VIEW_NAME_HEADER_NAME);
        iAppDetailViewPresenter.setAppDetail(true);
        iAppDetailViewPresenter.setUpViewPager();
        // The more and edit buttons are wired only on tablets. Edit is offered only for account
        // type 2 and is hidden otherwise.
        if(ZohoOneUtils.isTablet(getContext())) {
            ((TextView) getView().findViewById(R.id.more)).setOnClickListener(this);
            TextView editApp = (TextView) getView().findViewById(R.id.edit_app);
            if (appAccount != null && appAccount.getAppAccountType() == 2) {
                editApp.setOnClickListener(this);
            } else {
                editApp.setVisibility(View.GONE);
            }
        }
        TextView open_app = getView().findViewById(R.id.open_app);
        TextView change_owner = getView().findViewById(R.id.change_owner);
        // Change owner is hidden unless the permission check passes for this account.
        if (Permissions.canChangeOwner(getContext(), this.appAccount)) {
            change_owner.setOnClickListener(this);
        } else {
            change_owner.setVisibility(View.GONE);
        }
        // The action row appears only for active accounts.
        if (appAccount.isActive()) {
            getView().findViewById(R.id.actions_layout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.actions_layout).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.add).setOnClickListener(this);
        open_app.setOnClickListener(this);
        ImageView hiddenApp = getView().findViewById(R.id.hidden_app);
        // The hidden badge is shown when the account's visibility flag is false.
        if (appAccount.getAppVisibility()) {
            hiddenApp.setVisibility(View.GONE);
        } else {
            hiddenApp.setVisibility(View.VISIBLE);
        }
        // The activation toggle is kept only for account type 2 and only when the utility check
        // allows activation changes; every other case hides it.
        if (appAccount.getAppAccountType() == 2) {
            if (Util.canActivateAndDeactivateApp(getContext(), appAccount)) {
                setToggleSlider();
            } else {
                toggleButton.setVisibility(View.GONE);
            }
        } else {
            toggleButton.setVisibility(View.GONE);
        }
    }

    public void setToggleSlider() {
        // The isPressed check lets only user taps reach the presenter. A programmatic setChecked,
        // such as reverting the toggle, does not trigger another activate or deactivate call.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()){
               iAppDetailViewPresenter.activateOrDeactivateUser(toggleButton);
            }
        });
    }

    @Override
    public void showAlert(String message, int icon, int color) {
        CustomToast.showCustomToast(getContext(), icon, color, message, Toast.LENGTH_SHORT);
    }

    /**
     * If the package is installed, it starts the package's launch intent; if it has none, nothing
     * happens. Otherwise it tries a market details URI with tracking parameters, then an alternate
     * market scheme, and does nothing when neither resolves.
     */
    private void openApp(String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (ZohoOneUtils.isPackageInstalled(getContext(), data)) {
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(data);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            }
        } else {
            intent.setData(Uri.parse("market://details?id=" + data + "&" +
                    "utm_source=zohoone_mobile&utm_medium=mobile&utm_campaign=zohoone"));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                intent.setData(Uri.parse("appmarket://details?id=" + data));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        }
    }

    //sync the app's roles if none are stored
    public void syncAppRole(){
        List<AppRoles> roles = ZohoOneSDK.getInstance().getAppRoles(getContext(), appAccount.getZaaid());
        if(roles.isEmpty()){
            ZohoOneSDK.getInstance().syncRoles(getContext(), appAccount.getZaaid());
        }
    }

    @Subscribe
    public void onRoleResponseReceived(RoleResponse roleResponse) {
        if (Util.processDefaultResponse(getContext(), "get", roleResponse)) {
            try{
                String id = roleResponse.getRoles().get(0).getAppId();
                boolean isExists = ZohoOneSDK.getInstance().isRoleAvailable(getContext(), id);
                if (!isExists) {
                    ZohoOneSDK.getInstance().insertRole(getContext(), Util.getRoleInstance(id, roleResponse.getRoles()));
                }
            } catch (NullPointerException | IndexOutOfBoundsException ignored) {
            }
        }
    }

    @Override
    public void fetchAppMembers() {
        // When offline, the network check shows a notice on the coordinator layout and no request
        // is made. Otherwise the current page is requested, and the result arrives as an
        // AppMemberResponse.
        if(ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout)))
            ZohoOneSDK.getInstance().getAppMembers(getContext(), appAccount.getZaaid(), null, true, page);
    }

    @Override
    public void refreshAppMembers() {
        // Resetting to page 1 makes the next response replace the tab lists instead of appending
        // to them.
        page = 1;
        fetchAppMembers();
    }

    public void loadMore() {
        // page is advanced before the request so that the response handler sees a page other than
        // 1 and appends the results.
        page++;
        fetchAppMembers();
    }

    //on fragment created fetch app members
    @Override
    public void fragmentCreated() {
        fetchAppMembers();
    }

    /**
     * Stores the new name in the presenter, then reloads members from page 1 and asks the parent,
     * if any, to refresh its list.
     */
    public void refreshPage(String appName){
        iAppDetailViewPresenter.setAppName(appName);
        refreshAppPage();
    }

    public void refreshAppPage() {
        refreshAppMembers();
        if (fragmentListener != null) {
            fragmentListener.refreshApplication(false);
        }
    }

    @Override
    public AppCompatActivity getFragmentActivity() {
        return (AppCompatActivity) super.getActivity();
    }

    @Override
    public ViewPager getViewPager() {
        // Each view getter looks the view up again on every call and needs a live view; calling it
        // after onDestroyView would dereference a null getView().
        return getView().findViewById(R.id.view_pager);
    }

    @Override
    public TabLayout getTabLayout() {
        return getView().findViewById(R.id.tab_layout);
    }

    @Override
    public ImageView getUserImageView() {
        return getView().findViewById(R.id.app_image);
    }

    @Override
    public TextView getUserNameTextView() {
        return getView().findViewById(R.id.app_name);
    }

    @Override
    public TextView getUserEmailTextView() {
        return getView().findViewById(R.id.app_desc);
    }

    @Override
    public TextView getUserDescTextView() {
        return getView().findViewById(R.id.app_desc);
    }

    @Override
    public AppAccount getAppAccount() {
        return appAccount;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showAlert(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the clicked view's id: add, change owner, edit, open, and the tablet-only more
     * menu.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                Analytics.addZAnalyticsEvent("CLICKED_ADD_APP_MEMBER", "APP_DETAIL");
                // Nothing opens when offline. The account is passed as JSON along with the
                // custom-app and admin flags.
                if(ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
                    Intent intent = new Intent(getContext(), MemberAddActivity.class);
                    intent.putExtra("callingClass", "app_detail");
                    intent.putExtra("app_account", new Gson().toJson(appAccount));
                    intent.putExtra("isCustomApp", appAccount.isCustomApp());
                    intent.putExtra("add_admin", isAdmin);
                    getActivity().startActivityForResult(intent, REQ_ADD_MEMBER);
                }
                break;
            case R.id.change_owner:
                // Phones get a full activity, and tablets get a cancelable dialog in the child
                // fragment manager.
                if(!ZohoOneUtils.isTablet(getContext())){
                    Intent intent = new Intent(getActivity(), ChangeOwnerActivity.class);
                    intent.putExtra("app", appAccount.getAppName());
                    startActivity(intent);
                }else {
                    ChangeOwnerDialogFragment fragment = ChangeOwnerDialogFragment.newInstance(appAccount.getAppName());
                    fragment.setCancelable(true);
                    fragment.show(getChildFragmentManager(), "ChangeOwner");
                }
                break;
            case R.id.edit_app:
                if(!ZohoOneUtils.isTablet(getContext())){
                    Intent intent = new Intent(getActivity(), EditApplicationActivity.class);
                    intent.putExtra("app", new Gson().toJson(appAccount));
                    startActivityForResult(intent, EDIT_APP_REQ_CODE);
                }else{
                    EditApplicationDialogFragment fragment = EditApplicationDialogFragment.newInstance(appAccount, new Gson().toJson(appAccount));
                    fragment.setCancelable(true);
                    fragment.show(getChildFragmentManager(), "EditApplication");
                }
                break;
            case R.id.open_app:
                App app;
                // Account type 0 looks up the app by name and opens its bundle, or shows a failure
                // toast when there is no bundle name. Type 1 opens the custom app URI. Types 2 and
                // 3 ask the SDK for a utility token, which comes back as a UtilityTokenResponse,
                // and show a loading dialog meanwhile.
                switch (appAccount.getAppAccountType()){
                    case 0:
                        app = ZohoOneSDK.getInstance().getApp(getContext(), appAccount.getAppName());
                        if (app != null) {
                            String key = app.getZohoOneProperties().getBundleName();
                            if (key != null) {
                                Analytics.addZAnalyticsEvent("LAUNCH_APP/" + key, "LAUNCHER");
                                openApp(key);
                            } else {
                                CustomToast.showCustomToast(getContext(), R.drawable.toast_sad, R.color.failure_toast_bg, getString(R.string.open_app_failure), Toast.LENGTH_SHORT);
                            }
                        }
                        break;
                    case 1:
                        Analytics.addZAnalyticsEvent("LAUNCH_CUSTOM_APP", "LAUNCHER");
                        launchCustomApp(appAccount.getCustomAppUri());
                        break;
                    case 2:
                    case 3:
                        Analytics.addZAnalyticsEvent("LAUNCH_THIRD_PARTY_APP", "LAUNCHER");
                        ZohoOneSDK.getInstance().launchThirdPartyApps(getContext(), appAccount.getZaaid());
                        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                        break;
                    default: break;
                }
                break;
            case R.id.more:
                // The button's screen position is passed so the more dialog can be placed relative
                // to it.
                int []location = new int[2];
                view.getLocationOnScreen(location);
                AppsMoreDialogFragment moreFragment = AppsMoreDialogFragment.Companion.newInstance(location);
                Bundle bundle = new Bundle();
                bundle.putString("from", "more");
                bundle.putString("app_account", appAccount.getAppName());
                moreFragment.setArguments(bundle);
                moreFragment.setListener(this);
                moreFragment.show(getChildFragmentManager(), "");
                break;
        }
    }

    @Subscribe
    public void onUtitlityTokenResponseRecieved(UtilityTokenResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (response != null && response.getUtilityToken()!= null) {
                LoadingDialogFragment.newInstance(false).dismiss();
            String url = response.getRedirectUrl();
                if(response.getUtilityToken() != null && !response.getUtilityToken().equals("")) {
                    url = url.concat("?digest="+response.getUtilityToken());
                }
                launchThirdPartyApp(url);
            } else {
                CustomToast.show(getContext(), getContext().getString(R.string.something_went_wrong));
            }
    }

    public void launchThirdPartyApp(String url) {
        // Opens the URL with whichever activity handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Subscribe
    public void onErrorResponseRecieved(String message) {
        CustomToast.show(getContext(), message);
        LoadingDialogFragment.newInstance(false).dismiss();
    }

    /**
     * Rebuilds the URI as the custom scheme plus host plus path and drops the original scheme,
     * query and fragment; for example, host h and path /a/b become "<scheme>://h/a/b". If nothing
     * handles that URI, it opens the app stored under the "creator" name, or offers to install it
     * through the launcher bottom sheet.
     */
    private void launchCustomApp(String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(data);
        String host = uri.getHost();
        String path = uri.getPath();
        String url = host + path;
        url = "zohocreator://" + url;
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            App app = ZohoOneSDK.getInstance().getApp(getContext(), "creator");
            if (app != null) {
                String key = app.getZohoOneProperties().getBundleName();
                if (ZohoOneUtils.isPackageInstalled(getContext(), app.getZohoOneProperties().getBundleName())) {
                    openApp(key);
                } else {
                    showLauncherBottomSheet(app, appAccount);
                }
            }
        }
    }

    /**
     * Shows the install sheet only after the local sync has completed; before that, it shows a
     * sync error toast. The sheet reports back through installApp.
     */
    public void showLauncherBottomSheet(App app, AppAccount appAccount) {
        if (ZohoOneUtils.isSyncComplete(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", app.getAppName());
            bundle.putString("display_name", ZohoOneUtils.getAppDisplayName(getContext(), appAccount));
            bundle.putString("app_id", appAccount.getAppId());
            bundle.putString("app", new Gson().toJson(app));
            LauncherBottomSheetFragment frag = new LauncherBottomSheetFragment();
            frag.setArguments(bundle);
            frag.setBottomSheetFragmentListner(this);
            frag.show(getChildFragmentManager(), "");
        } else {
            CustomToast.show(getContext(), getString(R.string.error_sync));
        }
    }

    @Override
    public TextView getTabTitleTextView() {
        return getView().findViewById(R.id.tab_title);
    }

    @Override
    public List<AppMember> getAppUsers() {
        return memberList;
    }

    @Override
    public List<AppMember> getAppAdmins() {
        return adminList;
    }

    @Override
    public FloatingActionButton getFab() {
        return getView().findViewById(R.id.add);
    }

    @Override
    public void assignUser(AppAccount appAccount) {

    }

    @Override
    public AlertDialogClickListener getAlertDialogClickListener() {
        return this;
    }

    @Override
    public void onAlertDialogDoneClicked(int itemPosition, String result) {

    }

    @Override
    public void onAlertDialogCancelClicked(int itemPosition) {

    }

    @Override
    public AppUserFragment.AppMemberListener getAppMemberListener() {
        return this;
    }

    @Override
    public AppUserFragment.EmptyStateListener getEmptyStateListener() {
        return this;
    }

    @Override
    public TabTitleListener getTabListener() {
        return this;
    }

    @Subscribe
    public void onActivateUserResponseRecieved(ActivateUserResponse activateUserResponse) {
    }

    @Subscribe
    public void onDeactivateUserResponseRecieved(DeactivateUserResponse deactivateUserResponse) {
    }

    @Subscribe
    public void onAppMemberResponseReceived(AppMemberResponse appMemberResponse) {
        // On success it triggers a role sync, splits the members into admins and users, and pushes
        // both lists to the tab fragments. On failure, or when the member list is null, it shows
        // empty states.
        if (Util.processDefaultResponse(getContext(), "get", appMemberResponse)) {
            syncAppRole();
            List<AppMember> list = appMemberResponse.getMembers();
            if (list != null) {
                // At this point hasMore still holds the previous response's value. When it is set,
                // the presenter first removes the trailing placeholder and sets the loader before
                // the new rows are added.
                iAppDetailViewPresenter.setHasMoreToFragment(hasMore);
                if (hasMore) {
                    iAppDetailViewPresenter.removeNull();
                    iAppDetailViewPresenter.setLoader();
                }
                memberList.clear();
                adminList.clear();
                for (AppMember appMember : list) {
                    // The two role checks differ: "admin" must match exactly, while "Moderator"
                    // matches in any case. For roles "admin", "MODERATOR" and "user", the first
                    // two go to adminList and the third to memberList.
                    if("admin".equals(appMember.getZarid()) || "Moderator".equalsIgnoreCase(appMember.getZarid())){
                        adminList.add(appMember);
                    }else {
                        memberList.add(appMember);
                    }
                }
                if(iAppDetailViewPresenter.getAdminFragment() != null) {
                    // The admin tab may not exist, hence the null check. page == 1 tells
                    // refreshData to replace its rows; later pages append them.
                    iAppDetailViewPresenter.getAdminFragment().refreshData(adminList, page == 1);
                }
                iAppDetailViewPresenter.getUserFragment().refreshData(memberList, page == 1);
            } else {
                if(iAppDetailViewPresenter.getAdminFragment() != null) {
                    iAppDetailViewPresenter.getAdminFragment().setEmptyView();
                }
                iAppDetailViewPresenter.getUserFragment().setEmptyView();
            }
            // hasMore is read after the tabs are updated; loadMore advances page for the next
            // fetch.
            hasMore = appMemberResponse.isHasMore();
            iAppDetailViewPresenter.setHasMoreToFragment(hasMore);
        } else {
            if(iAppDetailViewPresenter.getAdminFragment() != null) {
                iAppDetailViewPresenter.getAdminFragment().setEmptyView();
            }
            iAppDetailViewPresenter.getUserFragment().setEmptyView();
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String message) {
        showAlert(message);
        if(iAppDetailViewPresenter.getAdminFragment() != null) {
            iAppDetailViewPresenter.getAdminFragment().setEmptyView();
        }
        iAppDetailViewPresenter.getUserFragment().setEmptyView();
    }

    @Override
    public void copyAppLink(AppAccount appAccount) {
        // Copies the account's URL to the clipboard and confirms with a toast.
        ZohoOneUtils.copyToClipboard(getContext(), getAppUrl(appAccount));
        CustomToast.showCustomToast(getContext(), R.drawable.ic_copy_app_link_white, R.color.success_toast_bg, getContext().getString(R.string.link_copied), Toast.LENGTH_SHORT);
    }

    @Override
    public void delete(AppAccount appAccount) {
        // Asks for confirmation first. On confirm it deletes on the server, and only a successful
        // response removes the local record and closes the screen. Errors and failed responses
        // just show a toast.
        if(ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
            NewAlertDialog alertDialog = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.delete_app, appAccount.getAppDisplayName(getContext())), getContext().getString(R.string.cancel), getString(R.string.delete), getString(R.string.desc_delete_app), null);
            alertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                @Override
                public void onAlertDialogDoneClicked(int position, String value) {
                    LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                    ZohoOneSDK.getInstance().deleteAppAccount(getContext(), appAccount.getAppId(), new ResponseListener() {
                        @Override
                        public void onResponseRecieved(Response response) {
                            LoadingDialogFragment.newInstance(false).dismiss();
                            // The response body is cast to CommonResponse, so the delete call must
                            // deliver that type.
                            CommonResponse commonResponse = (CommonResponse) response.body();
                            if (Util.processDefaultResponse(getContext(), "post", commonResponse)) {
                                CustomToast.showCustomToast(getContext(), R.drawable.ic_toast_delete_outline, R.color.success_toast_bg, commonResponse.getMessage(), Toast.LENGTH_SHORT);
                                ZohoOneSDK.getInstance().deleteAppAccount(getContext(), appAccount);
                                closeAndDelete();
                            } else {
                                CustomToast.showCustomToast(getContext(), R.drawable.ic_toast_delete_outline, R.color.failure_toast_bg, commonResponse.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onErrorRecieved() {
                            LoadingDialogFragment.newInstance(false).dismiss();
                            CustomToast.show(getContext(), getString(R.string.something_went_wrong));
                        }
                    });
                }

                @Override
                public void onAlertDialogCancelClicked(int itemPosition) {

                }
            });
            alertDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Tablets reload the parent's list from the database, which needs fragmentListener to be set.
     * Phones finish the activity with RESULT_OK so the caller can refresh.
     */
    private void closeAndDelete(){
        if(ZohoOneUtils.isTablet(getContext())){
            fragmentListener.refreshApplicationFromDB();
        }else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Subscribe
    public void onHideResponseReceived(HideApplicationResponse hideApplicationResponse){
        boolean currentVisibility = !appAccount.getAppVisibility();
        if (Util.processDefaultResponse(getContext(), "post", hideApplicationResponse)) {
            appAccount.setAppVisibility(currentVisibility);
            String message = currentVisibility ? getString(R.string.unhide_app_success): getString(R.string.hide_app_success);
            CustomToast.showCustomToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, message, Toast.LENGTH_SHORT);
            ZohoOneSDK.getInstance().insertAppAccount(getContext(), appAccount);
            if(ZohoOneUtils.isTablet(getContext())) {
                if(fragmentListener != null)
                    fragmentListener.refreshApplicationFromDB();
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                LoadingDialogFragment.newInstance(false).dismiss();
            }
        } else {
            String message = currentVisibility ? getString(R.string.unhide_app_failure): getString(R.string.hide_app_failure);
            CustomToast.showCustomToast(getContext(), R.drawable.toast_sad, R.color.failure_toast_bg, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void hideApp(AppAccount appAccount, boolean currentVisibilty) {
        if(ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
            NewAlertDialog hideAppAlert;
            if(currentVisibilty){
                hideAppAlert = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.alert_un_hide_title, appAccount.getAppDisplayName(getContext())), getContext().getString(R.string.cancel), getString(R.string.un_hide), null, null);
            }else{
                hideAppAlert = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.alert_hide_title), getContext().getString(R.string.cancel), getString(R.string.hide), null, null);
            }
            hideAppAlert.setAlertDialogClickListener(new AlertDialogClickListener() {
                @Override
                public void onAlertDialogCancelClicked(int itemPosition) {
                }

                @Override
                public void onAlertDialogDoneClicked(int itemPosition, String result) {
                    HideApplicationRequest hideRequest = new HideApplicationRequest();
                    HideApplicationRequest.AppAccountRequest appAccountRequest = new HideApplicationRequest.AppAccountRequest();
                    appAccountRequest.setAppVisibility(currentVisibilty);
                    hideRequest.appAccount = appAccountRequest;
                    // The loading dialog is shown in the parent fragment manager, unlike the other
                    // dialogs here, which use the child manager.
                    LoadingDialogFragment.newInstance(false).show(getParentFragmentManager(), "");
                    ZohoOneSDK.getInstance().hideApplication(getContext(), appAccount.getZaaid(), hideRequest);
                }
            });
            hideAppAlert.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void activateAndDeactivate(AppAccount appAccount, boolean isActive) {

    }

    public String getAppUrl(AppAccount appAccount) {
        ZohoOneSDK.getInstance().getApp(getContext(), appAccount.getAppName());
        // The returned link comes from the account's own getAppURL.
        return appAccount.getAppURL(getContext());
    }

    @Override
    public void unAssign() {
        if(ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
            // The dialog title is built by joining the unassign label, the presenter's app name
            // and the title string, separated by spaces.
            NewAlertDialog unassignedDialog = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.unassign) + " " + iAppDetailViewPresenter.getAppName() + " " + getString(R.string.alert_unassign_title), getContext().getString(R.string.cancel_c), getString(R.string.unassign), null, null);
            unassignedDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                @Override
                public void onAlertDialogCancelClicked(int itemPosition) {

                }

                @Override
                public void onAlertDialogDoneClicked(int itemPosition, String result) {

                }
            });
            unassignedDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void editPermission() {

    }

    private void openInBrowser(String url){
        // Opens the URL in a Custom Tab rather than in a separate browser task.
        new CustomTabsIntent.Builder().build().launchUrl(getContext(), Uri.parse(url));
    }


    @Override
    public void installApp(String bundlename, String weburl) {
        // Prefers opening or installing the package by bundle name, and falls back to the web URL
        // only when there is no bundle name.
        if (bundlename != null) {
            openApp(bundlename);
        } else {
            openInBrowser(weburl);
        }
    }

    @Override
    public void changeOwner(AppAccount appAccount) {
    }

    @Override
    public void onAddMemberClicked() {
    }

    @Override
    public void isAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setFab(AppUserFragment fragment){
        this.iAppDetailViewPresenter.setFab(fragment);
    }

    @Override
    public void setFabVisible(boolean isVisible) {
        // Does nothing once the view is gone. It looks up the fragment for the pager's current
        // page through the presenter's adapter and changes the button only when that fragment has
        // a tag.
        if(getView() != null) {
            FloatingActionButton fab  = getView().findViewById(R.id.add);
            int position = getViewPager().getCurrentItem();
            Fragment usersFragment = iAppDetailViewPresenter.getAdapter().getItem(position);
            if(usersFragment.getTag() != null){
                fab.show();
                if(isVisible){
                    fab.show();
                }else{
                    fab.hide();
                }
            }
        }
    }

    @Override
    public LinearLayout getAppBarLayout() {
        return getView().findViewById(R.id.app_bar_layout);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return getView().findViewById(R.id.coordinatorLayout);
    }

    @Override
    public LinearLayout getBottomSheet() {
        return getView().findViewById(R.id.bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from member editing triggers a reload, which starts again from page 1.
        if(requestCode == REQ_EDIT_MEMBER) {
            refreshAppMembers();
        }
    }

}
