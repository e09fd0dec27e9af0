/*
 * Fills a "show all" screen for one dashboard report: users, signed-in apps, utilized apps or
 * locations. Each show method reads a JSON array from an extra of the launching intent and parses
 * it with Gson. It then fills the shared list with the matching adapter, or shows an empty state
 * with a report-specific image and text. On tablet layouts the first item's detail fragment is
 * placed in the side container at once, and taps replace it there. On phones a tap opens the same
 * fragment as a bottom sheet. Detail fragments receive the item as JSON plus a start and end date
 * read from PreferenceStore, under keys built from a per-report tag.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.reportdetail.DashboardAppBottomSheetFragment;
import com.zoho.zohoone.dashboard.reportdetail.DashboardUserBottomSheetFragment;
import com.zoho.zohoone.dashboard.reportdetail.LocationDetailBottomSheetFragment;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.lang.reflect.Type;
import java.util.List;

import app.util3.FilterKeys;
import app.util3.PreferenceStore;

class MostSignedUserPresenter implements IMostSignedUserViewPresenter {

    /**
     * Set only by attachView; every method dereferences it, so attachView must run before any
     * other call.
     */
    IMostSignedUserView view;

    /**
     * Looks the toolbar title up in the activity layout each time rather than holding a reference
     * to it.
     */
    private void setToolbarTitle(String title) {
        TextView textView = view.getActivity().findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    /**
     * This and the next two helpers show a detail fragment as a dialog through the activity's
     * support FragmentManager, with an empty tag; they serve the phone branch of row taps.
     */
    private void showAppSheet(DashboardAppBottomSheetFragment appSheetFrag) {
        appSheetFrag.show(view.getActivity().getSupportFragmentManager(), "");
    }

    private void showLocationSheet(LocationDetailBottomSheetFragment locationSheetFrag) {
        locationSheetFrag.show(view.getActivity().getSupportFragmentManager(), "");
    }

    private void showUserSheet(DashboardUserBottomSheetFragment userSheetFrag) {
        userSheetFrag.show(view.getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Used only for the first item on tablet layouts. The user is serialized to JSON so the
     * fragment factory can take it as a string, and the date range comes from the "signed_by_user"
     * preference keys. The fragment goes into the side container through showLoading, not into a
     * sheet, and a null user shows nothing.
     */
    private void showUserDetails(MostSigninByUser selectedUser) {

        if (selectedUser != null) {
            Gson gson = new Gson();
            String user = gson.toJson(selectedUser);
            String startDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("start_date", "signed_by_user"));
            String endDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("end_date", "signed_by_user"));
            DashboardUserBottomSheetFragment userSheetFragment = DashboardUserBottomSheetFragment.newInstance(startDate, endDate, user);
            showLoading(userSheetFragment);
        }
    }

    /**
     * Location counterpart of showUserDetails, reading its dates under the "signed_by_location"
     * tag.
     */
    private void showLocationDetails(MostSigninByLocation selectedLocation) {

        if (selectedLocation != null) {
            Gson gson = new Gson();
            String location = gson.toJson(selectedLocation);
            String startDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("start_date", "signed_by_location"));
            String endDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("end_date", "signed_by_location"));
            LocationDetailBottomSheetFragment locationDetailBottomSheetFragment = LocationDetailBottomSheetFragment.newInstance(startDate, endDate, location);
            showLoading(locationDetailBottomSheetFragment);

        }
    }

    /**
     * Uses "signed_by_app" both for the preference keys and as the last factory argument, which
     * tells the shared app fragment which report opened it.
     */
    private void showAppDetails(MostUsedAppaccount selectedApplication) {

        if (selectedApplication != null) {
            Gson gson = new Gson();
            String app = gson.toJson(selectedApplication);
            String startDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("start_date", "signed_by_app"));
            String endDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("end_date", "signed_by_app"));
            DashboardAppBottomSheetFragment appDetailBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(startDate, endDate, app, "signed_by_app");
            showLoading(appDetailBottomSheetFragment);

        }
    }

    /**
     * Same app fragment as showAppDetails, but with the "signed_by_utilized_app" tag for both the
     * dates and the factory argument.
     */
    private void showUtilizedAppDetails(MostUtilizedAppaccount selectedApplication) {

        if (selectedApplication != null) {
            Gson gson = new Gson();
            String app = gson.toJson(selectedApplication);
            String startDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("start_date", "signed_by_utilized_app"));
            String endDate = PreferenceStore.getString(view.getContext(), FilterKeys.buildKey("end_date", "signed_by_utilized_app"));
            DashboardAppBottomSheetFragment appDetailBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(startDate, endDate, app, "signed_by_utilized_app");
            showLoading(appDetailBottomSheetFragment);
        }
    }

    @Override
    public void showSignedByUser() {
        setToolbarTitle(view.getActivity().getString(R.string.common_zo_dashboard_mostSignedin_users));
        // The extra holds a JSON array. The TypeToken keeps the generic element type, so Gson
        // builds MostSigninByUser objects instead of generic maps.
        String mostSignedUsers = view.getActivity().getIntent().getStringExtra("most_signed_user");
        Type listType = new TypeToken<List<MostSigninByUser>>() {
        }.getType();
        final List<MostSigninByUser> signedUsersList = new Gson().fromJson(mostSignedUsers, listType);
        // Only a non-empty list is handed to the adapter, whose constructor reads element 0;
        // otherwise the empty state is shown.
        if (!Util.isListEmpty(signedUsersList)) {

            showContent();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);

            final RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.setVisibility(View.VISIBLE);
            // Clears child views left from an earlier fill of the same RecyclerView before the new
            // layout manager and adapter are set.
            recyclerView.removeAllViews();
            recyclerView.setLayoutManager(mLayoutManager);
            // Opens the first user's detail straight away on tablets, matching the adapter's
            // preselection of item 0 so the highlight and the detail pane agree.
            if (ZohoOneUtils.isTabletLayout(view.getContext())) {
                showUserDetails(signedUsersList.get(0));
            }
            MostSignedUserAdapter mostSignedUserAdapter = new MostSignedUserAdapter(view.getContext(), signedUsersList, new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {
                    // Builds the same fragment as showUserDetails for the tapped row. The outer
                    // field is reached through MostSignedUserPresenter.this.view because the
                    // parameter named view shadows it here.
                    MostSigninByUser selectedUser = signedUsersList.get(position);
                    Gson gson = new Gson();
                    String user = gson.toJson(selectedUser);
                    String startDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("start_date", "signed_by_user"));
                    String endDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("end_date", "signed_by_user"));
                    DashboardUserBottomSheetFragment userSheetFrag = DashboardUserBottomSheetFragment.newInstance(startDate, endDate, user);
                    // Tablet layouts swap the detail into the side container; phones open it as a
                    // bottom sheet over the list.
                    if (ZohoOneUtils.isTabletLayout(MostSignedUserPresenter.this.view.getContext())) {
                        showLoading(userSheetFrag);
                    } else {
                        showUserSheet(userSheetFrag);
                    }

                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    return false;
                }
            });

            recyclerView.setAdapter(mostSignedUserAdapter);
        } else {
            // Empty or unparsable-to-items input ends here with the user-specific image and text.
            showEmptyMessage(ContextCompat.getDrawable(view.getContext(), R.drawable.signed__in_user), view.getContext().getString(R.string.common_zo_no_users_found));
        }
    }

    @Override
    public void showSignedByApp() {
        setToolbarTitle(view.getActivity().getString(R.string.common_zo_dashboard_most_signedin_apps));
        // The same RecyclerView, most_signedin_user_list, hosts every report; only the adapter and
        // the intent extra change.
        String mostSignedApps = view.getActivity().getIntent().getStringExtra("most_used_app");
        Type listType = new TypeToken<List<MostUsedAppaccount>>() {
        }.getType();
        final List<MostUsedAppaccount> signedAppList = new Gson().fromJson(mostSignedApps, listType);
        if (!Util.isListEmpty(signedAppList)) {

            showContent();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
            RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setVisibility(View.VISIBLE);

            // First app's detail is shown at once on tablets, as for users.
            if (ZohoOneUtils.isTabletLayout(view.getContext())) {
                showAppDetails(signedAppList.get(0));
            }

            MostUsedAppAccountAdapter mostUsedAppAccountAdapter = new MostUsedAppAccountAdapter(view.getContext(), signedAppList, new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {

                    // Rebuilds the detail fragment for the tapped app with the "signed_by_app"
                    // dates and tag, then chooses container or sheet by layout.
                    MostUsedAppaccount selectedApp = signedAppList.get(position);
                    Gson gson = new Gson();
                    String app = gson.toJson(selectedApp);
                    String startDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("start_date", "signed_by_app"));
                    String endDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("end_date", "signed_by_app"));
                    DashboardAppBottomSheetFragment appDetailBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(startDate, endDate, app, "signed_by_app");
                    if (ZohoOneUtils.isTabletLayout(MostSignedUserPresenter.this.view.getContext())) {
                        showLoading(appDetailBottomSheetFragment);
                    } else {
                        showAppSheet(appDetailBottomSheetFragment);
                    }
                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mostUsedAppAccountAdapter);
            // Forces a full rebind of the adapter just attached.
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            showEmptyMessage(ContextCompat.getDrawable(view.getContext(), R.drawable.signed_in_application), view.getContext().getString(R.string.common_zo_applications_found));
        }
    }

    @Override
    public void showUtilizedApps() {
        setToolbarTitle(view.getActivity().getString(R.string.common_zo_dashboard_most_utilized_apps));
        // Utilized apps arrive under the "most_utilized_app" extra but are shown in the same list
        // view as the other reports.
        String mostSignedApps = view.getActivity().getIntent().getStringExtra("most_utilized_app");
        Type listType = new TypeToken<List<MostUtilizedAppaccount>>() {
        }.getType();
        final List<MostUtilizedAppaccount> signedAppList = new Gson().fromJson(mostSignedApps, listType);
        if (!Util.isListEmpty(signedAppList)) {
            showContent();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
            RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.removeAllViews();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(mLayoutManager);

            // Tablet layouts open the first utilized app's detail immediately.
            if (ZohoOneUtils.isTabletLayout(view.getContext())) {
                showUtilizedAppDetails(signedAppList.get(0));
            }

            MostUtilizedAppAccountAdapter mostUsedAppAccountAdapter = new MostUtilizedAppAccountAdapter(view.getContext(), signedAppList, new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {

                    // Uses the "signed_by_utilized_app" tag, so the date range and fragment mode
                    // differ from the signed-in apps report even though the fragment class is the
                    // same.
                    MostUtilizedAppaccount selectedApp = signedAppList.get(position);
                    Gson gson = new Gson();
                    String app = gson.toJson(selectedApp);
                    String startDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("start_date", "signed_by_utilized_app"));
                    String endDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("end_date", "signed_by_utilized_app"));
                    DashboardAppBottomSheetFragment appDetailBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(startDate, endDate, app, "signed_by_utilized_app");
                    if (ZohoOneUtils.isTabletLayout(MostSignedUserPresenter.this.view.getContext())) {
                        showLoading(appDetailBottomSheetFragment);
                    } else {
                        showAppSheet(appDetailBottomSheetFragment);
                    }

                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mostUsedAppAccountAdapter);
        } else {
            // Reuses the application empty-state image and text of the signed-in apps report.
            showEmptyMessage(ContextCompat.getDrawable(view.getContext(), R.drawable.signed_in_application), view.getContext().getString(R.string.common_zo_applications_found));
        }
    }

    @Override
    public void showLocations() {
        setToolbarTitle(view.getActivity().getString(R.string.common_zo_dashboard_mostSignedin_locations));
        // Locations come from the "most_signed_location" extra and use the location adapter and
        // detail fragment.
        String mostSignedLocations = view.getActivity().getIntent().getStringExtra("most_signed_location");
        Type listType = new TypeToken<List<MostSigninByLocation>>() {
        }.getType();
        final List<MostSigninByLocation> locationList = new Gson().fromJson(mostSignedLocations, listType);
        if (!Util.isListEmpty(locationList)) {
            showContent();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
            final RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.removeAllViews();
            recyclerView.setLayoutManager(mLayoutManager);

            // On tablets the first location's detail is shown immediately, matching the adapter's
            // preselected row.
            if (ZohoOneUtils.isTabletLayout(view.getContext())) {
                showLocationDetails(locationList.get(0));
            }

            MostSignedLocationAdapter mostSignedLocationAdapter = new MostSignedLocationAdapter(view.getContext(), locationList, new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {
                    // Builds the location detail with the "signed_by_location" dates and shows it
                    // in the container on tablets or as a sheet on phones.
                    MostSigninByLocation selectedLocation = locationList.get(position);
                    Gson gson = new Gson();
                    String location = gson.toJson(selectedLocation);
                    String startDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("start_date", "signed_by_location"));
                    String endDate = PreferenceStore.getString(MostSignedUserPresenter.this.view.getContext(), FilterKeys.buildKey("end_date", "signed_by_location"));
                    LocationDetailBottomSheetFragment locationDetailBottomSheetFragment = LocationDetailBottomSheetFragment.newInstance(startDate, endDate, location);
                    if (ZohoOneUtils.isTabletLayout(MostSignedUserPresenter.this.view.getContext())) {
                        showLoading(locationDetailBottomSheetFragment);
                    } else {

                        showLocationSheet(locationDetailBottomSheetFragment);
                    }

                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mostSignedLocationAdapter);
        } else {
            showEmptyMessage(ContextCompat.getDrawable(view.getContext(), R.drawable.signed_in_location), view.getContext().getString(R.string.common_zo__no_locations_found));
        }
    }

    // Replaces the fragment in the side container; hides the container when there is no fragment.
    @Override
    public void showLoading(Fragment fragment) {
        // The transaction is begun before the null check but committed only when a fragment is
        // given. commit schedules the replace instead of running it at once.
        FragmentTransaction fragmentManager = view.getActivity().getSupportFragmentManager().beginTransaction();
        FrameLayout contentLayout = view.getActivity().findViewById(R.id.container);

        if (fragment == null) {
            // INVISIBLE, not GONE, so the empty container keeps its space in the layout.
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            fragmentManager.replace(contentLayout.getId(), fragment, "");
            fragmentManager.commit();
        }
    }

    /**
     * Tablet layouts reveal content_layout, while phones reveal the list itself; in both cases the
     * empty state is hidden so it cannot overlap the rows.
     */
    public void showContent() {
        if (ZohoOneUtils.isTabletLayout(view.getContext())) {
            LinearLayout contentlayout = view.getActivity().findViewById(R.id.content_layout);
            contentlayout.setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.setVisibility(View.VISIBLE);
        }
        view.getEmptyStateLayout().setVisibility(View.GONE);
    }

    /**
     * Replaces the list area with the empty state, hiding content_layout on tablets or the shimmer
     * and list on phones, then sets the centred image, title and a 300 by 300 image size.
     */
    public void showEmptyMessage(Drawable drawable, String text) {
        if (ZohoOneUtils.isTabletLayout(view.getContext())) {
            LinearLayout layout = view.getActivity().findViewById(R.id.content_layout);
            layout.setVisibility(View.GONE);
        } else {
            view.getShimmerView().setVisibility(View.GONE);
            RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
            recyclerView.setVisibility(View.GONE);
        }
        view.getEmptyStateView().setGravity(Gravity.CENTER);
        view.getEmptyStateLayout().setVisibility(View.VISIBLE);
        view.getEmptyStateView().setImage(drawable);
        view.getEmptyStateView().setTitle(text);
        view.getEmptyStateView().setImageSize(300, 300);
    }


    @Override
    public void attachView(IMostSignedUserView view) {
        this.view = view;
    }


    @Override
    public void refresh() {
        // Hides the empty state and the list and starts the shimmer; no data is reloaded here, and
        // a later show call makes the list visible again.
        view.getEmptyStateLayout().setVisibility(View.GONE);
        RecyclerView recyclerView = view.getActivity().findViewById(R.id.most_signedin_user_list);
        recyclerView.setVisibility(View.GONE);
        view.getShimmerView().setVisibility(View.VISIBLE);
        view.getShimmerView().startShimmer();

    }

    @Override
    public void setCallingClass(String selectedFilterType) {
        TextView filterName = view.getActivity().findViewById(R.id.filter_name);
        // Turns selectedFilterType into a date range with Util.getDateRange, formats it with
        // ZohoOneUtils.getDateRangeLabel, and writes the label into the filter_name view.
        filterName.setText(ZohoOneUtils.getDateRangeLabel(view.getContext(), Util.getDateRange(view.getContext(), selectedFilterType)));
    }

    @Override
    public void setLaunchIntent(Intent intent) {
        // Replaces the activity's intent, so later show calls read their JSON extras from this new
        // intent.
        view.getActivity().setIntent(intent);
    }
}
