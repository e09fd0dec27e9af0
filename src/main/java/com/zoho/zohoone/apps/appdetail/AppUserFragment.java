/*
 * Shows the members of one app account as a sorted list, either its admins or its users depending
 * on the isAdmin flag, with an add button and an empty state. The host activity fetches members
 * and pushes them in through refreshData; until the first push a loading view stays visible. The
 * fragment reports back through AppMemberListener: fragmentCreated once the views exist, and
 * fetchAppMembers after a bottom-sheet action succeeds. Long-pressing a row opens an action sheet,
 * but only when Permissions allows editing that member. The add button and the empty-state icon
 * both open MemberAddActivity, and its result goes to the host activity.
 */
package com.zoho.zohoone.apps.appdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.userdetail.AppAccountBottomSheetFragment;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppUserFragment extends Fragment implements View.OnClickListener, ListClickListener, CommonListener {

    /**
     * Set directly by newInstance, or rebuilt from the JSON argument in onCreate when the fragment
     * is recreated without it.
     */
    private AppAccount appAccount;
    /**
     * Only assigned by refreshData; the long-press handlers index into it by adapter position.
     */
    private List<AppMember> members;
    private RecyclerView recyclerView;
    private AppUserAdapter memberAdapter;
    private View rootView;
    private FloatingActionButton fab;
    /**
     * The app id used to look up the signed-in user's own account for this app; for custom apps it
     * is the "creator" account's id instead.
     */
    private String zaaid;
    private RelativeLayout emptyView;
    /**
     * The signed-in user's account for this app, looked up by zaaid; when null, the add button
     * stays hidden.
     */
    UserAppAccount userAppAccount;
    /**
     * True when the fragment lists admins rather than users; it chooses the empty-state texts, the
     * button icon and the rule for showing the button.
     */
    private boolean isAdmin;
    // Container Activity must implement this interface
    public interface AppMemberListener {
        void fetchAppMembers();
        void fragmentCreated();
    }
    private AppMemberListener appMemberListener;

    /**
     * Sets the fields directly and also stores the account as JSON plus the flag in the arguments,
     * so onCreate can rebuild them after the system recreates the fragment. The listener passed
     * here is replaced by the host context in onAttach.
     */
    public static AppUserFragment newInstance(AppAccount account, boolean isAdmin, AppMemberListener appMemberListener) {
        AppUserFragment appUserFragment = new AppUserFragment();
        appUserFragment.appAccount = account;
        appUserFragment.isAdmin = isAdmin;
        appUserFragment.appMemberListener = appMemberListener;
        Bundle args = new Bundle();
        args.putString("app_account", new Gson().toJson(account));
        args.putBoolean("isAdmin", isAdmin);
        appUserFragment.setArguments(args);
        return appUserFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        appMemberListener = (AppMemberListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        appMemberListener = null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fields set by newInstance survive a normal creation, so the arguments are read only when
        // appAccount was lost. isAdmin is restored in the same branch.
        if (args != null && appAccount == null) {
            appAccount = new Gson().fromJson(args.getString("app_account"), AppAccount.class);
            isAdmin = args.getBoolean("isAdmin");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called before the views are looked up, so the host learns the fragment exists as soon as
        // the view is created.
        appMemberListener.fragmentCreated();
        rootView = view;
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh is disabled; new data arrives only through refreshData.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = rootView.findViewById(R.id.user_list);
        emptyView = rootView.findViewById(R.id.empty);
        rootView.findViewById(R.id.iv_empty).setOnClickListener(this);
        fab = rootView.findViewById(R.id.add_user);
        TextView textViewEmptyTitle = rootView.findViewById(R.id.tv_empty_title);
        TextView textViewEmpty = rootView.findViewById(R.id.tv_empty);
        zaaid="";
        zaaid = appAccount.getAppId();
        // For a custom app, the creator account's app id replaces the account's own id. For
        // example, an account with app id "x" that is custom is looked up under the creator
        // account's id.
        if(appAccount.isCustomApp()){
            UserAppAccount creatorAccount = ZohoOneSDK.getInstance().getUserAppAccount(getContext(), "creator");
            zaaid = creatorAccount.getAppId();
        }
        userAppAccount = ZohoOneSDK.getInstance().getUserAppAccountFromZaaid(getContext(), zaaid);
        // Admin tab: the button shows only when the user is a self-service admin and AppUtils
        // allows more admins. User tab: being a self-service admin is enough.
        if(isAdmin){
            textViewEmptyTitle.setText(getString(R.string.add_admin));
            textViewEmpty.setText(getString(R.string.tap_the_icon_to_add_admin_to_application));
            fab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fab_add_admin));
            if (userAppAccount != null && userAppAccount.isSelfServiceAdmin(getContext())) {
                if(AppUtils.canAddMultipleAdmins(getContext(), appAccount)){
                    fab.show();
                }else{
                    fab.hide();
                }
            } else {
                fab.hide();
            }
        }else{
            textViewEmptyTitle.setText(getString(R.string.add_user));
            textViewEmpty.setText(getString(R.string.tap_the_icon_to_add_user_to_application));
            if (userAppAccount != null && userAppAccount.isSelfServiceAdmin(getContext())) {
                fab.show();
                fab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fab_add_member_moderator));
            } else {
                fab.hide();
            }
        }

        fab.setOnClickListener(this);
        // The adapter starts with no members; refreshData fills it later.
        memberAdapter = new AppUserAdapter(getContext(),null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(memberAdapter);
        // The loading view stays up until refreshData or setEmptyView calls stopLoading.
        setLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_user:
            case R.id.iv_empty:
                Analytics.addZAnalyticsEvent("CLICKED_ADD_APP_MEMBER", "APP_DETAIL");
                // Without network the helper notifies the user inside the snackbar view and
                // returns false, so nothing is launched.
                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), rootView.findViewById(R.id.snackbar_id))) {
                    final Intent intent = new Intent(getContext(), MemberAddActivity.class);
                    intent.putExtra("callingClass", "app_detail");
                    intent.putExtra("app_account", new Gson().toJson(appAccount));
                    intent.putExtra("isCustomApp", appAccount.isCustomApp());
                    intent.putExtra("add_admin", isAdmin);
                    // Started from the activity rather than the fragment, so request code 101 and
                    // its result reach the host activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 101);
                }
                break;
        }
    }

    /**
     * Refresh recycler view data
     *
     * @param appMemberList
     */
    public void refreshData(List<AppMember> appMemberList) {
        // Keeps the caller's list itself, so the sort below reorders that list in place.
        this.members = appMemberList;
        Collections.sort(this.members, new Comparator<AppMember>() {
            @Override
            public int compare(final AppMember object1, final AppMember object2) {
                // Names are trimmed and compared ignoring case. For example, " bob" and "Alice"
                // compare as "bob" and "Alice", so Alice sorts first.
                return object1.getFirstName().trim().compareToIgnoreCase(object2.getFirstName().trim());
            }
        });
        // An empty list shows the empty state and leaves the button as it was set in
        // onViewCreated.
        if (members.isEmpty()) setEmptyView();
        else {
            // Applies the same button rules as onViewCreated each time new data arrives.
            if(isAdmin){
                if (userAppAccount!=null && userAppAccount.isSelfServiceAdmin(getContext())) {
                    if(AppUtils.canAddMultipleAdmins(getContext(), appAccount)){
                        if (fab != null)
                            fab.show();
                    }else{
                        if (fab != null)
                            fab.hide();
                    }
                }else{
                    fab.hide();
                }
            }else {
                if (userAppAccount!=null && userAppAccount.isSelfServiceAdmin(getContext())) {
                    fab.show();
                }else{
                    fab.hide();
                }
            }
            stopLoading();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The sorted list is handed to the adapter by reference and redrawn in full.
            memberAdapter.setGroupMembers(members);
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set Empty View
     */
    public void setEmptyView() {
        // Hides only the loading view; the flipper started in setLoading is not stopped here.
        stopLoading();
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Set Loading View
     */
    private void setLoading() {
        rootView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ViewFlipper simpleViewFlipper = rootView.findViewById(R.id.flipper_id);
        simpleViewFlipper.startFlipping();
    }

    /**
     * Stop Loading View
     */
    private void stopLoading() {
        rootView.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Taps on a row do nothing.
     */
    @Override
    public void onClicked(View view, int position) {

    }

    @Override
    public boolean onLongClicked(View view, int position) {
        Analytics.addZAnalyticsEvent("LONG CLICKED", "APP_DETAIL");
        // The sheet opens only when Permissions allows editing this member of this app.
        if(Permissions.isPermittedToDeleteAndEditApp(getContext(), members.get(position), appAccount)) {
            showBottomSheet(position);
        }
        // Returning false leaves the long press unconsumed, so the click that follows goes to
        // onClicked, which does nothing.
        return false;
    }

    /**
     * Show bottom sheet with actions for the member
     * @param position
     */
    private void showBottomSheet(int position) {
        // This fragment is passed as the CommonListener, so a successful action in the sheet calls
        // back into onSuccess.
        AppAccountBottomSheetFragment appAccountBottomSheetFragment = AppAccountBottomSheetFragment.newInstance(
                appAccount, members.get(position).isActive(),  members.get(position), AppDetailActivity.class.getSimpleName(), this);
        appAccountBottomSheetFragment.show(getActivity().getSupportFragmentManager(), appAccountBottomSheetFragment.getTag());
    }

    @Override
    public void onSuccess(boolean status, String message) {
        // The message is shown whatever the status value, and the member list is then requested
        // again from the host.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        appMemberListener.fetchAppMembers();
    }
}
