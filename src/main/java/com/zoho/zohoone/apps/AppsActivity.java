/*
 * Lists app accounts in a searchable list with pull-to-refresh, using one list of AppAccount that
 * it shares with AppsAdapter. A "callingClass" extra equal to QuickActionBottomSheetFragment
 * switches to a mode that shows only apps the user self-service administers, with refresh turned
 * off. In the other mode, a refresh calls syncAppAccounts, and the syncSuccess callback reloads
 * the list from ZohoOneSDK, sometimes after first running a department sync. Search text goes to
 * the presenter, which can replace the list through updateList. Tapping a row opens
 * AppDetailActivity with the account passed as JSON.
 */
package com.zoho.zohoone.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.apps.appdetail.AppDetailActivity;
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MyRecyclerViewScrollListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a AppsActivity class that manges the activity for apps
 */
public class AppsActivity extends AppCompatActivity implements IAppsView, ListClickListener, View.OnClickListener, SyncListener, EmptyStateListener {

	/**
	 * The adapter holds this same list object, so it is only ever changed in place with clear and
	 * addAll, never reassigned.
	 */
	private List<AppAccount> appAccounts;
	private SearchView searchView;
	private IAppsPresenter iAppsPresenter;
	private AppsAdapter appAdapter;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * This constant and EVENT_PAGE are logged as the analytics event when a row is tapped.
	 */
	public static final String ACTION_APP_DETAIL = "APP DETAIL";
	public static final String EVENT_PAGE = "APPS LIST";

	/**
	 * This method is an lifecycle callback when activity is created for the first time
	 * @param icicle
	 * @see android.app.Activity #onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_apps);

		appAccounts = new ArrayList<>();
		appAdapter = new AppsAdapter(getContext(), appAccounts, this, this);

		getRecyclerView().setAdapter(appAdapter);

		searchView = (SearchView) findViewById(R.id.search_apps);
		searchView.setOnClickListener(this);
		// Both calls keep the search field expanded and ready for typing instead of collapsing to
		// an icon.
		searchView.setIconified(false);
		searchView.setIconifiedByDefault(false);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				iAppsPresenter.setSearchApps(s);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				iAppsPresenter.setSearchApps(s);
				return true;
			}
		});

		ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), this, true, false);

		iAppsPresenter = new AppsPresenter();
		iAppsPresenter.attach(this);

		setUpRecyclerView();
		ZohoOneUtils.configureActivity(this);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	private void setUpRecyclerView() {
		getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

		// Fills the still-empty list before the refresh layout is set up.
		setAppAccountData();

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.app_swipe_refresh);
		ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, getContext());
		// Refresh is disabled in self-service mode because that list is not rebuilt by
		// syncAppAccounts.
		if (showOnlyUserAppAccount()) {
			mSwipeRefreshLayout.setEnabled(false);
		} else {
			mSwipeRefreshLayout.setEnabled(true);
		}
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (ZohoOneUtils.checkNetworkAndNotify(getContext(), findViewById(R.id.container))) {
					if (!showOnlyUserAppAccount()) {
						ZohoOneSDK.getInstance().syncAppAccounts(getApplicationContext(), AppsActivity.this);
					}
				} else {
					// When offline no sync starts, so no callback would stop the spinner; it is
					// stopped here.
					mSwipeRefreshLayout.setRefreshing(false);
				}
			}
		});

		getRecyclerView().addOnScrollListener(new MyRecyclerViewScrollListener() {
			@Override
			public void show() {
			}

			@Override
			public void hide() {
				searchView.clearFocus();
				ZohoOneUtils.hideKeyboard(getRecyclerView(), getContext());
			}
		});
	}

	/**
	 * For example, if the user's app accounts are crm (self-service admin) and mail (not admin),
	 * the result holds only crm's AppAccount, looked up by app name.
	 */
	private List<AppAccount> getAppAccountsToBeUpdated() {
		if (showOnlyUserAppAccount()) {
			List<AppAccount> updatedAppAccounts = new ArrayList<>();
			List<UserAppAccount> userAppAccounts = ZohoOneSDK.getInstance().getUserAppAccount(getContext());
			for (UserAppAccount userAppAccount : userAppAccounts) {
				if (userAppAccount.isSelfServiceAdmin(getContext())) {
					updatedAppAccounts.add(ZohoOneSDK.getInstance().getAppAccount(getContext(), userAppAccount.getAppName()));
				}
			}
			return updatedAppAccounts;
		} else {
			return ZohoOneSDK.getInstance().getAppAccounts(getContext());
		}
	}

	private boolean showOnlyUserAppAccount() {
		// hasExtra is checked first so that equals is never called on a missing extra.
		return getIntent().hasExtra("callingClass") && getIntent().getStringExtra("callingClass").equals(QuickActionBottomSheetFragment.class.getSimpleName());
	}

	private void setAppAccountData() {
		// This appends rather than replaces, so the sync callbacks clear appAccounts before
		// calling it.
		appAccounts.addAll(getAppAccountsToBeUpdated());
		getAppsAdapter().notifyDataSetChanged();
	}

	@Override
	public void showAlert(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public SearchView getSearchView() {
		return (SearchView) findViewById(R.id.search_apps);
	}

	@Override
	public AppCompatActivity getActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public List<AppAccount> getAppAccounts() {
		return appAccounts;
	}

	@Override
	public AppsAdapter getAppsAdapter() {
		return appAdapter;
	}

	@Override
	public LinearLayout getEmptyView() {
		return (LinearLayout) findViewById(R.id.apps_empty_list);
	}

	/**
	 * The contents are replaced in place so the adapter keeps reading the same list object.
	 */
	@Override
	public void updateList(List<AppAccount> appAccounts) {
		this.appAccounts.clear();
		this.appAccounts.addAll(appAccounts);
		getAppsAdapter().notifyDataSetChanged();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public RecyclerView getRecyclerView() {
		return (RecyclerView) findViewById(R.id.rv_apps);
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return mSwipeRefreshLayout;
	}

	/**
	 * OnClick implementation of apps
	 * @param view
	 * @param position
	 */
	@Override
	public void onClicked(View view, int position) {
		if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.container))) {
			// The transition names link the row's app image and app name to the views they animate
			// into on the detail screen.
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
					new Pair<View, String>(view.findViewById(R.id.app_image), "view:header:image"),
					new Pair<View, String>(view.findViewById(R.id.app_name), "view:header:name")
			);
			// The account is read from the adapter at the tapped position and passed as JSON in
			// the "app_account" extra.
			String appAccount = new Gson().toJson(appAdapter.getAppAccount(position));

			ActivityCompat.startActivity(this, new Intent(this, AppDetailActivity.class)
					.putExtra("app_account", appAccount), options.toBundle());

			Analytics.addZAnalyticsEvent(EVENT_PAGE, ACTION_APP_DETAIL);
		}
	}

	@Override
	public boolean onLongClicked(View view, int position) {
		return false;
	}

	/**
	 * onClick implementation of apps activity
	 * @param view the view is used to get the id
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.search_apps:
				searchView.setIconified(false);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; the extra finish runs the overridden
		// finish, which applies the slide-out animation.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	/**
	 * This is an implementation when the sync is success
	 * @param sync sync is used to check which sync function is run
	 * @param tag
	 */
	@Override
	public void syncSuccess(Sync sync, String tag) {
		// After an app-account sync, if the "creator" app has departments, a department sync is
		// chained with this activity as its listener. The spinner then keeps going until that
		// second callback arrives and takes the else branch below. Otherwise the spinner stops and
		// the list is rebuilt right away.
		if (sync == Sync.DEPARTMENT_APP_ACCOUNT) {
			AppAccount appAccount = ZohoOneDBHandler.getInstance(getApplicationContext()).getAppAccount("creator");
			if (appAccount != null && !Util.isListEmpty(appAccount.getDepartments())) {
				ZohoOneSDK.getInstance().syncDepartments(getApplicationContext(), appAccount.getAppId(), this);
			} else {
				if (mSwipeRefreshLayout != null) {
					mSwipeRefreshLayout.setRefreshing(false);
				}
				appAccounts.clear();
				setAppAccountData();
			}
		} else {
			if (mSwipeRefreshLayout != null) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			appAccounts.clear();
			setAppAccountData();
		}
	}

	/**
	 * This is an implementation when the sync is a failure
	 * @param sync
	 * @param errorMessage
	 */
	@Override
	public void syncFailure(Sync sync, String errorMessage) {
		// On failure the spinner stops and the error message is shown, and the current list is
		// left as it is.
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		CustomToast.show(this, errorMessage);
	}

	/**
	 * The user-status callbacks from SyncListener are ignored on this screen.
	 */
	@Override
	public void isZohoOneUser() {
	}

	/**
	 * This methos is implementation when the user interface is not a zohoOne user
	 */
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
	public void isOrgInactive() {
	}

	@Override
	public void isSubscriptionPaused() {
	}

	@Override
	public void setEmptyState() {
		// An empty result shows the empty view and hides the refresh layout; removeEmptyState
		// reverses both.
		getEmptyView().setVisibility(View.VISIBLE);
		getSwipeRefreshLayout().setVisibility(View.GONE);
	}

	@Override
	public void removeEmptyState() {
		getEmptyView().setVisibility(View.GONE);
		getSwipeRefreshLayout().setVisibility(View.VISIBLE);
	}
}
