/*
 * Shows one app's sign-in usage in a bottom sheet: a header built from the app JSON passed in the
 * arguments, two tabs that swap child fragments into one container, and a line chart of logins
 * over the chosen date range. newInstance packs the dates, the app JSON and a report key into
 * arguments. onViewCreated reads them to build the tabs and header, prepares the chart and asks
 * AdminRepository for the usage summary. The result comes back as an AppUsageSummaryResponse on
 * the Otto bus, which reaches this fragment only while it is registered between onStart and
 * onStop; the subscriber then draws the chart.
 */
package com.zoho.zohoone.dashboard.reportdetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.response.AppUsageSummaryResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.adapters.SignInChart;
import app.admin.AdminRepository;

import net.AppBus;

import java.text.ParseException;

public class DashboardAppBottomSheetFragment extends BottomSheetDialogFragment {

    private FrameLayout vp_container = null;
    private ShimmerFrameLayout allActivitiesShimmer = null;

    public DashboardAppBottomSheetFragment() {
    }

    /**
     * Requests the app's usage summary for the argument date range, and the reply arrives later
     * through onApplicationLoginResponseReceived rather than as a return value. If either date is
     * absent, nothing is sent. A missing arguments bundle, or a null app_detail (Gson returns null
     * for null input, so getAppId throws), ends in the catch, and no request is made then either.
     */
    private void fetchAppLoginsSummary() {
        try {
            String from = getArguments().getString("filter_from");
            String appdetail = getArguments().getString("app_detail");
            MostUsedAppaccount mostUsedAppaccount = new Gson().fromJson(appdetail, MostUsedAppaccount.class);
            String to = getArguments().getString("filter_to");
            if (from != null && to != null) {
                AdminRepository.getInstance().fetchAppUsageSummary(getContext(), from, to, mostUsedAppaccount.getAppId());
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Applies the CustomBottomSheetDialogTheme style and stores all four strings as arguments so
     * they survive fragment recreation. appdetail is Gson JSON of MostUsedAppaccount or
     * MostUtilizedAppaccount. callingClass must be "signed_by_app" or "signed_by_utilized_app" for
     * setAppDetail to fill the header; any other value leaves the header as inflated.
     */
    public static DashboardAppBottomSheetFragment newInstance(String from, String to, String appdetail, String callingClass) {
        DashboardAppBottomSheetFragment f = new DashboardAppBottomSheetFragment();
        f.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        Bundle args = new Bundle();
        args.putString("filter_from", from);
        args.putString("filter_to", to);
        args.putString("app_detail", appdetail);
        args.putString("callingClass", callingClass);
        f.setArguments(args);
        return f;
    }

    // Fills the header with the app's details, depending on which report opened the sheet
    private void setAppDetail(View view) {

        String callingClass = getArguments().getString("callingClass");
        if ("signed_by_app".equals(callingClass)) {
            String appdetail = getArguments().getString("app_detail");
            MostUsedAppaccount mostUsedAppaccount = new Gson().fromJson(appdetail, MostUsedAppaccount.class);

            TextView appName = view.findViewById(R.id.app_name);
            TextView noOfSignedinCount = view.findViewById(R.id.no_of_signin_count);
            TextView uniqueCount = view.findViewById(R.id.unique_users_count);
            ImageView appImage = view.findViewById(R.id.user_image);
            ImageView circularImage = view.findViewById(R.id.circular_image);
            appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(getContext(), mostUsedAppaccount.getAppName())));
            noOfSignedinCount.setText(mostUsedAppaccount.getTotalSigninCount());
            uniqueCount.setText(mostUsedAppaccount.getUniqueUserAccount());

            // The stored AppAccount, looked up by app name, lets setImage choose the icon by
            // account type. Without one, the icon comes from the mapped app name and the circular
            // view is hidden.
            AppAccount appAccount = AdminRepository.getInstance().getAppAccount(getContext(), mostUsedAppaccount.getAppName());
            if (appAccount != null) {
                setImage(appAccount, appImage, circularImage);
            } else {
                circularImage.setVisibility(View.GONE);
                ZohoOneUtils.setAppIcon(appImage, getContext(),
                        Util.mapAppName(mostUsedAppaccount.getAppName()));
                ZohoOneUtils.setAppIcon(appImage, getContext(),
                        Util.mapAppName(mostUsedAppaccount.getAppName()));
            }
        } else if ("signed_by_utilized_app".equals(callingClass)) {
            // * Remove Signed in count for this report
            view.findViewById(R.id.signin_layout).setVisibility(View.GONE);
            String appdetail = getArguments().getString("app_detail");
            // Same header as the branch above, but the JSON is parsed as MostUtilizedAppaccount.
            MostUtilizedAppaccount mostUsedAppaccount = new Gson().fromJson(appdetail, MostUtilizedAppaccount.class);

            TextView appName = view.findViewById(R.id.app_name);
            TextView noOfSignedinCount = view.findViewById(R.id.no_of_signin_count);
            TextView uniqueCount = view.findViewById(R.id.unique_users_count);
            ImageView appImage = view.findViewById(R.id.user_image);
            ImageView circularImage = view.findViewById(R.id.circular_image);

            appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(getContext(), mostUsedAppaccount.getAppName())));
            noOfSignedinCount.setText(mostUsedAppaccount.getTotalSigninCount());

            uniqueCount.setText(mostUsedAppaccount.getUniqueUserAccount());

            view.findViewById(R.id.signin_layout).setVisibility(View.GONE);

            AppAccount appAccount = AdminRepository.getInstance().getAppAccount(getContext(), mostUsedAppaccount.getAppName());

            if (appAccount != null) {
                setImage(appAccount, appImage, circularImage);
            } else {
                circularImage.setVisibility(View.GONE);
                ZohoOneUtils.setAppIcon(appImage, getContext(),
                        Util.mapAppName(mostUsedAppaccount.getAppName()));
            }

        }
    }


    /**
     * Types 0 and 2 load an icon by image name and hide the circular view. For any other type, the
     * avatar_apps drawable is set first when a logo exists, and the circular view is visible only
     * when no logo exists; AppIconLoader then shows the icon using both views.
     */
    private void setImage(AppAccount appAccount, ImageView appImage, View circularImage) {

        if (appAccount.getAppAccountType() == 0 || 2 == appAccount.getAppAccountType()) {
            circularImage.setVisibility(View.GONE);
            ZohoOneUtils.loadAppIcon(getContext(), appAccount.getAppAccountType(), appAccount.getAppNameForImage(), appImage);
        } else {
            if (appAccount.getLogoExists()) {
                appImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.avatar_apps));
                circularImage.setVisibility(View.GONE);
            } else {
                circularImage.setVisibility(View.VISIBLE);
            }
            AppIconLoader.Companion.getInstance().showAppIcon(getContext(), appAccount, appImage, circularImage);


        }
    }

    /**
     * Both tab fragments are created once from the same arguments. The activity list is shown
     * directly because the listener is attached afterwards and only reacts to later selections.
     */
    private void setupViewPager(View view) {
        UserActivityFragment userActivityFragment = UserActivityFragment.newInstance(getArguments());
        UserActivityCountFragment userActivityCountFragment = UserActivityCountFragment.newInstance(getArguments());
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        setFragment(userActivityFragment, getString(R.string.common_zo_all_activity));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the activity list and position 1 the per-user counts. For
                // example, tapping the second tab calls setFragment with userActivityCountFragment
                // under the activity-by-user title as its tag. Any other position is ignored.
                switch (tab.getPosition()) {
                    case 0:
                        setFragment(userActivityFragment, getString(R.string.common_zo_all_activity));
                        break;

                    case 1:
                        setFragment(userActivityCountFragment, getString(R.string.common_zo_dashboard_activity_by_user));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    /**
     * Otto subscriber for the summary requested in fetchAppLoginsSummary. processDefaultResponse
     * decides success for a "get" call, and a failed response shows a long toast instead of
     * touching the chart.
     */
    @Subscribe
    public void onApplicationLoginResponseReceived(AppUsageSummaryResponse appUsageResponse) {

        if (Util.processDefaultResponse(getContext(), "get", appUsageResponse)) {
            LineChart lineChart = getView().findViewById(R.id.signed_in_users_line_chart);

            // The chart is drawn only while the fragment is added and the chart view is attached,
            // so a response landing during teardown changes nothing.
            if (isAdded() && null != lineChart && lineChart.isAttachedToWindow() && (getActivity() != null && getView() != null && getContext() != null)) {

                try {

                    // Gives the chart an empty LineData before updateChart runs, when none has
                    // been set yet.
                    if (lineChart.getData() == null) {
                        lineChart.setData(new LineData());
                    }

                    SignInChart.Companion.updateChart(
                            getContext(),
                            lineChart,
                            appUsageResponse.getAppUsageRoot().getApplicationLoginsLineChartData());
                } catch (ParseException e) {
                    // Parse failures are recorded through AppticsHelper and not shown to the user.
                    AppticsHelper.recordException(e);
                }

            }

        } else {
            Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
        }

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

        View v = inflater.inflate(
                R.layout.fragment_dashboard_detail_bottomsheet,
                container,
                false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits bus delivery to the started period.
        // getView is already set here because onStart follows onViewCreated.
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

        // Tabs come first, then the header; both read the arguments supplied by newInstance.
        setupViewPager(view);
        setAppDetail(view);
        vp_container = view.findViewById(R.id.dashboard_detail_view_pager);

        // The chart shows the loading text in the accent colour until data arrives. The height of
        // 500 is in pixels, since LayoutParams takes raw pixels, and the width fills the parent.
        LineChart lineChart = getView().findViewById(R.id.signed_in_users_line_chart);
        lineChart.setNoDataText(getString(R.string.common_zo_chart_loading_content));
        lineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
        params.gravity = Gravity.CENTER;
        lineChart.setLayoutParams(params);

        // Sent last, so the chart is already configured by the time a response can be drawn.
        fetchAppLoginsSummary();
    }

    /**
     * Shows a child fragment in the dashboard_detail_view_pager container. When a fragment with
     * this tag already exists in the child manager, that instance is used in place of the passed
     * one, so each tab keeps the fragment first added for it. Otherwise, the passed fragment is
     * added under the tag. commit only schedules the swap, which runs later on the main thread.
     */
    public void setFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(tag);

        if (fragmentByTag == null) {
            fragmentTransaction.replace(R.id.dashboard_detail_view_pager, fragment, tag);
        } else {
            fragmentTransaction.replace(R.id.dashboard_detail_view_pager, fragmentByTag);
        }

        fragmentTransaction.commit();
    }


}
