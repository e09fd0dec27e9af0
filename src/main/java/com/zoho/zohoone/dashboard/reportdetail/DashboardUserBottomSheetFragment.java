/*
 * Shows one user's sign-in history in a bottom sheet: a header from the user JSON in the
 * arguments, a line chart of sign-ins, and a list of that user's sign-in activities. The date
 * range comes from PreferenceStore under the "signed_by_user" keys, not from the filter arguments.
 * onViewCreated fills the header, which also sets mostSigninByUser, then starts two requests. The
 * activity request replies on the Otto bus to onUserSigninActivityResponseReceived, and the
 * sign-in summary replies through an inline listener that updates the chart. A shimmer covers the
 * list from the activity request until a success or error event arrives.
 */
package com.zoho.zohoone.dashboard.reportdetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.UserSigninActivity;
import com.zoho.welvevel.admin.models.response.SignInSummaryListener;
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse;
import com.zoho.welvevel.admin.models.response.UserSigninActivityResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.adapters.SignInChart;
import app.admin.AdminRepository;
import app.ui.popup.ToastUtils;
import app.util3.FilterKeys;
import app.util3.PreferenceStore;

import net.AppBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DashboardUserBottomSheetFragment extends BottomSheetDialogFragment {


    private ShimmerFrameLayout allActivitiesShimmer = null;
    /**
     * Selected user, parsed in setUserDetail. It is read later to pick the request id and to
     * filter the response.
     */
    MostSigninByUser mostSigninByUser;
    /**
     * Range read from preferences in onViewCreated; both values must be non-null for the activity
     * request to be sent.
     */
    private String startDate, endDate;
    private ReportActivityAdapter mostSignedinUserAdapter;
    private View view;
    private LineChart lineChart;

    public DashboardUserBottomSheetFragment() {
    }

    /**
     * Starts the shimmer and requests this user's activities, and the reply comes over the bus.
     * The id is getUserId when set, otherwise getZuid, and it stays empty when no user was parsed.
     * With either date missing, no request is sent and the shimmer is not started.
     */
    private void fetchUserDetailActivity()  {
        try {
            if (startDate != null && endDate != null) {
                String userId = "";
                startActivityShimmer();
                if (mostSigninByUser != null)
                    userId = mostSigninByUser.getUserId() != null ? mostSigninByUser.getUserId() : mostSigninByUser.getZuid();
                AdminRepository.getInstance().fetchSigninActivityByUsers(getContext(), startDate, endDate, userId);
            }
        }
        catch (NullPointerException e){

        }
    }

    /**
     * Keeps only activities whose actor zuid equals the selected user's, in response order. For
     * example, three entries of which one matches yield a one-item list. With no selected user,
     * the result is empty.
     */
    private List<UserSigninActivity> filterResponse(UserSigninActivityResponse userSigninActivityResponse) {

        List<UserSigninActivity> filteredList = new ArrayList<>();

        if (mostSigninByUser != null) {
            for (UserSigninActivity userSigninActivity : userSigninActivityResponse.getSignin()) {
                if (mostSigninByUser.getZuid().equals(userSigninActivity.getActor().getZuid()))
                    filteredList.add(userSigninActivity);

            }
        }
        return filteredList;
    }

    /**
     * Stores the two dates and the MostSigninByUser JSON as arguments and applies the bottom sheet
     * theme.
     */
    public static DashboardUserBottomSheetFragment newInstance(String from, String to, String userDetail) {
        DashboardUserBottomSheetFragment f = new DashboardUserBottomSheetFragment();
        f.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        Bundle args = new Bundle();
        args.putString("filter_from", from);
        args.putString("filter_to", to);
        args.putString("user_detail", userDetail);

        f.setArguments(args);
        return f;
    }

    /**
     * Parses the user JSON into mostSigninByUser, then fills the header. lastLoginTime must be a
     * decimal number string for Long.parseLong. It is converted to relative text before any view
     * is set, so an exception there leaves every header field as inflated. A NullPointerException
     * from absent arguments or views is caught, leaving the header partly filled.
     */
    private void setUserDetail(View view)  {
        try {

            String userDetail = getArguments().getString("user_detail");
            mostSigninByUser = new Gson().fromJson(userDetail, MostSigninByUser.class);

            TextView userName = view.findViewById(R.id.user_name);
            TextView emailId = view.findViewById(R.id.user_email);
            TextView noOfsignin = view.findViewById(R.id.no_of_signin_count);
            TextView lastsignedinCount = view.findViewById(R.id.last_signin_count);
            ImageView userImage = view.findViewById(R.id.user_image);

            //       Set data to views
            String loginTime = ZohoOneUtils.getRelativeTime(Long.parseLong(mostSigninByUser.getLastLoginTime()));

            userName.setText(mostSigninByUser.getFullName());

            emailId.setText(mostSigninByUser.getPrimaryEmail());

            noOfsignin.setText(mostSigninByUser.getTotalSiginCount());

            lastsignedinCount.setText(Util.capitalizeFirst(loginTime));

            ZohoOneUtils.loadUserImage(getContext(), mostSigninByUser.getFullName(), mostSigninByUser, userImage, mostSigninByUser.getZuid(), false);
        }

        catch (NullPointerException e)
        {}
    }

    /**
     * Vertical list bound to a ReportActivityAdapter that starts with no activities. Clicks do
     * nothing and long clicks are not consumed. The adapter exists before onStart, so the bus
     * subscriber finds it.
     */
    private void setupRecyclerView(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        RecyclerView userDetailActivityList = view.findViewById(R.id.rv_user_detail_all_activity);
        userDetailActivityList.setLayoutManager(linearLayoutManager);
        mostSignedinUserAdapter = new ReportActivityAdapter(getContext(), null, new ListClickListener() {
            @Override
            public void onClicked(View view, int position) {

            }

            @Override
            public boolean onLongClicked(View view, int position) {
                return false;
            }
        });
        userDetailActivityList.setAdapter(mostSignedinUserAdapter);

    }

    /**
     * Otto subscriber, active only between onStart and onStop. Only a successful response replaces
     * the list; any response hides the shimmer.
     */
    @Subscribe
    public void onUserSigninActivityResponseReceived(UserSigninActivityResponse userSigninActivityResponse) {

        if (Util.processDefaultResponse(getContext(), "post", userSigninActivityResponse)) {

            mostSignedinUserAdapter.setActivities(filterResponse(userSigninActivityResponse));
            mostSignedinUserAdapter.notifyDataSetChanged();
        }
        stopActivityShimmer();

    }

    /**
     * Error strings from the bus stop the shimmer and show the list.
     */
    @Subscribe
    public void onErrorResponseReceived(String error) {
        stopActivityShimmer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard_detail_tabless_bottomsheet, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppBus.getBus().register(this);
        ZohoOneUtils.expandBottomSheet(getView(), (BottomSheetDialog) getDialog());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getBus().unregister(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ZohoOneUtils.isTabletLayout(getContext()))
            ZohoOneUtils.sizeDialogTabletLandscape(getContext(), getDialog());

        // setUserDetail runs first because fetchUserDetailActivity needs mostSigninByUser for the
        // user id.
        setUserDetail(view);
        this.view = view;
        lineChart = view.findViewById(R.id.signed_in_users_line_chart);
        // The loading text in the accent colour shows until the summary arrives. The height of 500
        // is in pixels.
        lineChart.setNoDataText(getString(R.string.common_zo_chart_loading_content));
        lineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
        params.gravity = Gravity.CENTER;
        lineChart.setLayoutParams(params);
        lineChart.invalidate();

        // The shimmer must be found before fetchUserDetailActivity, which starts it.
        allActivitiesShimmer = view.findViewById(R.id.most_signed_in_user_shimmer_view_container);
        startDate = PreferenceStore.getPreference(getContext().getApplicationContext(), FilterKeys.buildKey("start_date", "signed_by_user"));
        endDate = PreferenceStore.getPreference(getContext().getApplicationContext(), FilterKeys.buildKey("end_date", "signed_by_user"));
        fetchUserDetailActivity();

        // Chart data comes from the sign-in summary for the same range, delivered to this listener
        // instead of the bus. Failures show a short error toast.
        AdminRepository.getInstance().fetchSignInSummary(getContext(), startDate, endDate, false, new SignInSummaryListener() {
            @Override
            public void onErrorRecieved() {

                ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSignInResponseRecieved(SigninSummaryResponse signinSummaryResponse) {
                // Skips the update once the fragment has lost its activity, view or context. A
                // ParseException is ignored.
                if (getActivity() != null && getView() != null && getContext() != null) {

                    try {

                        if (lineChart != null) {
                            SignInChart.Companion.updateChart(
                                    getContext(),
                                    lineChart,
                                    signinSummaryResponse.getSignin().getSignedInLineChartData());

                        }

                    } catch (ParseException e) {
                    }

                }
            }

        });
        setupRecyclerView(view);
    }

    /**
     * Shimmer and list are shown alternately: starting hides the list and stopping shows it. Both
     * methods need the fragment's view to exist.
     */
    private void startActivityShimmer() {
        allActivitiesShimmer.startShimmer();
        allActivitiesShimmer.setVisibility(View.VISIBLE);
        RecyclerView userActivityList = getView().findViewById(R.id.rv_user_detail_all_activity);
        userActivityList.setVisibility(View.GONE);
    }

    private void stopActivityShimmer() {
        allActivitiesShimmer.stopShimmer();
        allActivitiesShimmer.setVisibility(View.GONE);
        RecyclerView userActivityList = getView().findViewById(R.id.rv_user_detail_all_activity);
        userActivityList.setVisibility(View.VISIBLE);
    }
}
