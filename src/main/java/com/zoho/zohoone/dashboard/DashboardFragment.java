/*
 * Shows an admin dashboard of three charts: a donut of user counts by status, a bar chart of
 * organization totals, and a pie of users with and without two-factor setup, plus a notice when
 * the subscription is near expiry. onViewCreated binds the views, registers on the Otto bus and
 * sends both stats requests, styles the charts, then draws any stats the SDK has cached. The bus
 * delivers OrgStatsResponse and TfaUsageResponse to the two @Subscribe handlers, which redraw the
 * charts and store the new data in the SDK cache for the next visit. Chart keys beside each pie
 * repeat the counts in their slice colours.
 */
package com.zoho.zohoone.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.OrgStats;
import com.zoho.welvevel.admin.models.OrgStatsResponse;
import com.zoho.welvevel.admin.models.TfaSummary;
import com.zoho.welvevel.admin.models.TfaUsageResponse;
import com.zoho.welvevel.admin.models.UserStats;
import com.zoho.welvevel.admin.models.response.Subscription;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.securitypolicy.SecurityPolicyActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.views.ChartKey;

import java.util.ArrayList;

/**
 * Acts as its own view-click, chart-selection and chart-key listener; only view clicks and pie
 * selections do any work.
 */
public class DashboardFragment extends Fragment implements ListClickListener, View.OnClickListener, OnChartValueSelectedListener, ChartKey.ChartKeyListener {


    /**
     * Root view from onViewCreated; init and every find-view call read it, so it must be set
     * first.
     */
    private View view;
    private View noConfiguredUserView;
    private CoordinatorLayout parentLayout;
    private View announcementView;
    private Context context;
    private PieChart userChart;
    private PieChart configuredUserChart;
    private RelativeLayout userChartDescriptionLayout;

    private LinearLayout userChartLayout;
    private LinearLayout configuredUserChartDescriptionLayout;
    private AppCompatActivity activity;
    private ChartKey key_allUsers;
    private ChartKey key_pendingUsers;
    private ChartKey key_inactiveUsers;
    private ChartKey key_externalUsers;

    private ChartKey key_configuredUsers;
    private ChartKey key_unconfiguredUsers;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before init, which looks up all child views through this field.
        this.view = view;
        Analytics.addZAnalyticsEvent("VIEWED", "DASHBOARD");

        init();

        // Registers for bus responses and fires the org-stats and two-factor requests; their
        // results are drawn by the @Subscribe handlers further down.
        fetchDashboardStats();
        setUsersChart();
        setOrgStatsChart();
        setConfiguredUsersChart();
        setExpiration();

        // Cached stats from an earlier response are drawn at once so the charts are not empty
        // while the requests are pending; a later response redraws over them.
        if (ZohoOneSDK.getInstance().getDashboardStats(context) != null) {
            setUsersData(ZohoOneSDK.getInstance().getDashboardStats(context).getUserStats());
            setOrgStatsData(ZohoOneSDK.getInstance().getDashboardStats(context));
        }

        if (ZohoOneSDK.getInstance().getTFAUsage(context) != null) {
            setConfiguredUsersData(ZohoOneSDK.getInstance().getTFAUsage(context).getSummary());
        }
    }

    public void init() {
        // Context and activity are captured once here for the bus handlers; the cast throws
        // ClassCastException if the host is not an AppCompatActivity.
        this.context = getContext();
        this.activity = (AppCompatActivity) getActivity();
        this.parentLayout = (CoordinatorLayout) this.view.findViewById(R.id.coordinator_layout_dashboard);

        this.announcementView = this.view.findViewById(R.id.announcement_view);
        // Both buttons go to onClick, which tells them apart by view id.
        this.view.findViewById(R.id.close_announcement).setOnClickListener(this);
        this.view.findViewById(R.id.configure).setOnClickListener(this);
        initOrgChart();
        initUserChart();
        initConfiguredUserChart();
    }

    public void initOrgChart() {
        this.orgStatsBarChart = (BarChart) this.view.findViewById(R.id.bar_chart);
    }

    public void initUserChart() {
        this.userChart = (PieChart) this.view.findViewById(R.id.users_chart);
        this.userChartLayout = (LinearLayout) this.view.findViewById(R.id.user_chart_layout);
        userChartDescriptionLayout = (RelativeLayout) this.view.findViewById(R.id.user_chart_description_layout);
        this.key_allUsers = view.findViewById(R.id.allUsers);
        this.key_pendingUsers = view.findViewById(R.id.pendingUsers);
        this.key_inactiveUsers = view.findViewById(R.id.inactiveUser);
        this.key_externalUsers = view.findViewById(R.id.externalUsers);
        // Each user key reports taps to this fragment's onKeyClicked.
        key_allUsers.setChartKeyListener(this);
        key_pendingUsers.setChartKeyListener(this);
        key_inactiveUsers.setChartKeyListener(this);
        key_externalUsers.setChartKeyListener(this);
    }

    public void initConfiguredUserChart() {
        // Shown in place of the pie when no user has two-factor configured; see
        // setConfiguredUsersData.
        this.noConfiguredUserView = this.view.findViewById(R.id.no_configuration_layout);
        this.configuredUserChartDescriptionLayout = (LinearLayout) this.view.findViewById(R.id.configured_user_chart_description_layout);
        this.configuredUserChart = (PieChart) this.view.findViewById(R.id.chart_configured_users);
        this.key_configuredUsers = view.findViewById(R.id.configured_users);
        this.key_unconfiguredUsers = view.findViewById(R.id.un_configured_users);
    }

    /**
     * Registration must come before the requests so responses posted to the bus reach this
     * fragment. onPause only unregisters when AppBus reports a registration.
     */
    public void fetchDashboardStats() {
        AppBus.getBus().register(this);
        ZohoOneSDK.getInstance().getOrgStats(getContext());
        ZohoOneSDK.getInstance().getTfaUsage(getContext());
    }

    /**
     * Shows the announcement bar when ten or fewer days remain: zero uses the expires-today text,
     * otherwise the count is formatted in, so 7 days puts "7" into the message. A null
     * subscription throws NullPointerException on the first getter, which is caught to keep the
     * bar hidden.
     */
    private void setExpiration() {
        try {
            Subscription subscription = ZohoOneSDK.getInstance().getPersonalizeSubscription(getContext());
            if (subscription.getRemaining_days_to_expire() <= 10) {
                this.announcementView.setVisibility(View.VISIBLE);
                TextView message = this.announcementView.findViewById(R.id.announcement_text);
                if (subscription.getRemaining_days_to_expire() == 0) {
                    message.setText(getString(R.string.announcement_app_expiry_today));
                } else {
                    message.setText(String.format(getString(R.string.announcement_app_expiry), String.valueOf(subscription.getRemaining_days_to_expire())));
                }
            }
        } catch (NullPointerException e) {
            this.announcementView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering happens only while AppBus.isDebug() is true, and the flag is cleared on
        // the way, so a later pause skips the unregister.
        if (AppBus.isDebug()) {
            AppBus.setDebug(false);
            AppBus.getBus().unregister(this);
        }

    }

    private void setConfiguredUsersChart() {
        // Flips entry labels relative to the chart's current setting, so calling this twice
        // restores the original.
        this.configuredUserChart.setDrawEntryLabels(!this.configuredUserChart.isDrawEntryLabelsEnabled());
        // No hole, so this chart draws as a full pie rather than a donut.
        this.configuredUserChart.setDrawHoleEnabled(false);
        this.configuredUserChart.getDescription().setEnabled(false);
        this.configuredUserChart.setNoDataText(getString(R.string.no_configuration_stats));
        // Selections here also reach onValueSelected, which ignores entries that are not in the
        // user chart.
        this.configuredUserChart.setOnChartValueSelectedListener(this);
        this.configuredUserChart.setUsePercentValues(true);
        this.configuredUserChart.getLegend().setEnabled(false);
        this.configuredUserChart.setEntryLabelColor(Color.WHITE);
    }

    /**
     * Declared here but bound in initOrgChart; setOrgStatsChart and setOrgStatsData both need init
     * to have run.
     */
    private BarChart orgStatsBarChart;

    private void setOrgStatsChart() {

        this.orgStatsBarChart.setDrawBarShadow(false);
        this.orgStatsBarChart.getDescription().setEnabled(false);
        this.orgStatsBarChart.setNoDataText(getString(R.string.no_organization_stats));
        this.orgStatsBarChart.setDrawGridBackground(false);

        // Turns bar x positions 1 to 4 into category names.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter();

        XAxis xAxis = this.orgStatsBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps label spacing at least one unit, so labels fall on the integer bar
        // positions.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);


        IAxisValueFormatter custom = new MyYAxisValueFormatter();

        YAxis leftAxis = this.orgStatsBarChart.getAxisLeft();
        leftAxis.setValueFormatter(custom);
        // Both value axes are hidden, leaving the value text above each bar as the only numbers
        // shown.
        leftAxis.setEnabled(false);

        YAxis rightAxis = this.orgStatsBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        this.orgStatsBarChart.setDrawGridBackground(false);

        XAxis xAxis1 = this.orgStatsBarChart.getXAxis();
        xAxis1.setDrawAxisLine(false);

        this.orgStatsBarChart.getLegend().setEnabled(false);


    }

    private void setUsersChart() {

        // This toggle is overridden by setDrawEntryLabels(false) further down, so slice labels
        // stay off and names appear in the centre text on selection instead.
        this.userChart.setDrawEntryLabels(!this.userChart.isDrawEntryLabelsEnabled());
        // Default centre text, restored by onNothingSelected.
        this.userChart.setCenterText(getString(R.string.user_c));
        this.userChart.setCenterTextSize(14);
        this.userChart.setDrawCenterText(true);
        this.userChart.setDrawHoleEnabled(true);
        this.userChart.setHoleColor(Color.WHITE);
        // Hole radius is a percent of the pie radius, so 68 leaves a ring of slices around the
        // centre text.
        this.userChart.setHoleRadius(68);
        this.userChart.setNoDataText(getString(R.string.no_user_stats));
        this.userChart.getDescription().setEnabled(false);
        this.userChart.setOnChartValueSelectedListener(this);
        this.userChart.setDrawEntryLabels(false);
        this.userChart.setDrawSlicesUnderHole(false);
        this.userChart.setDrawMarkers(false);
        this.userChart.getLegend().setEnabled(false);

    }

    @Override
    public void onKeyClicked(String key) {
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.close_announcement:
                this.announcementView.setVisibility(View.GONE);
                break;
            case R.id.configure:
                Intent intent = new Intent(getActivity(), SecurityPolicyActivity.class);
                // The started activity receives a true boolean under the key "Not Configured".
                intent.putExtra("Not Configured", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Otto calls this for each posted OrgStatsResponse while the fragment is registered on the
     * bus.
     */
    @Subscribe
    public void onOrgStatsResponseReceived(OrgStatsResponse response) {
        // processDefaultResponse decides success; on failure a generic toast is shown and the
        // charts keep their current data.
        if (Util.processDefaultResponse(this.context, "get", response)) {
            // No activity means the fragment is detached, so nothing is drawn or cached for that
            // response.
            if (getActivity() != null) {
                setUsersData(response.getDashboard().getUserStats());
                setOrgStatsData(response.getDashboard());
                // Caching after drawing lets onViewCreated show these numbers on the next visit
                // before a fresh response arrives.
                ZohoOneSDK.getInstance().insertDashboardStats(this.context, response.getDashboard());
            }
        } else {
            Toast.makeText(this.context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void onTfaUsageResponseReceived(TfaUsageResponse response) {
        if (Util.processDefaultResponse(this.context, "get", response)) {
            // Same detach check as the org-stats handler; only an attached fragment draws and
            // caches the two-factor summary.
            if (getActivity() != null) {
                setConfiguredUsersData(response.getTfa().getSummary());
                ZohoOneSDK.getInstance().insertTFAUsage(this.context, response.getTfa());
            }
        } else {
            Toast.makeText(this.context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one bar data set at x = 1 to 4: all users (active plus inactive), groups, associated
     * apps and admins; 40 active and 5 inactive give a first bar of 45. These positions must match
     * the label order in DayAxisValueFormatter.
     */
    private void setOrgStatsData(DashboardStats dashboardStats) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        OrgStats orgStats = dashboardStats.getOrgStats();
        yVals1.add(new BarEntry(1f, dashboardStats.getUserStats().getTotalActiveUsersCount() + dashboardStats.getUserStats().getTotalInactiveUsersCount()));
        yVals1.add(new BarEntry(2f, orgStats.getGroupCount()));
        yVals1.add(new BarEntry(3f, orgStats.getAssociatedAppsCount()));
        yVals1.add(new BarEntry(4f, orgStats.getAdminsCount()));


        BarDataSet set1 = new BarDataSet(yVals1, "");

        set1.setColor(getResources().getColor(R.color.org_user));
        set1.setDrawIcons(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Width 0.4 of the one-unit spacing leaves a gap between neighbouring bars.
        data.setBarWidth(0.4f);
        this.orgStatsBarChart.setData(data);
        this.orgStatsBarChart.invalidate();
    }

    private void setUsersData(UserStats userStats) {
        // The sum leaves out inactive users, yet every slice, inactive included, is scaled by the
        // same sum/100 factor, so slice sizes stay in proportion to the raw counts. For example 10
        // external, 80 confirmed, 10 pending and 5 inactive give sum 100 and slices 10, 80, 10 and
        // 5. A sum of zero makes every slice zero.
        float sum = userStats.getExternalUsersCount() + userStats.getConfirmedUsersCount() + userStats.getPendingUsersCount();

        float externalUsersCountPer = (sum * userStats.getExternalUsersCount()) / 100;
        float pendingUsersPer = (sum * userStats.getPendingUsersCount()) / 100;
        float confirmedUsersPer = (sum * userStats.getConfirmedUsersCount()) / 100;
        float inactiveUsersPer = (sum * userStats.getTotalInactiveUsersCount()) / 100;


        // Entry order pending, external, confirmed, inactive must match the colour order below;
        // onValueSelected splits these labels on "=" to build the centre text.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(pendingUsersPer, String.format(getString(R.string.pending_user_chart_center_text), String.valueOf(userStats.getPendingUsersCount()))));
        pieEntries.add(new PieEntry(externalUsersCountPer, String.format(getString(R.string.external_user_chart_center_text), String.valueOf(userStats.getExternalUsersCount()))));
        pieEntries.add(new PieEntry(confirmedUsersPer, String.format(getString(R.string.org_user_chart_center_text), String.valueOf(userStats.getConfirmedUsersCount()))));
        pieEntries.add(new PieEntry(inactiveUsersPer, String.format(getString(R.string.inactive_user_chart_center_text), String.valueOf(userStats.getTotalInactiveUsersCount()))));

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pending_user));
        colors.add(getResources().getColor(R.color.external_user));
        colors.add(getResources().getColor(R.color.org_user));
        colors.add(getResources().getColor(R.color.inactive_color));
        dataSet.setColors(colors);

        // The description layout with the keys is revealed only once user data exists.
        this.userChartDescriptionLayout.setVisibility(View.VISIBLE);
        this.key_allUsers.addData(getResources().getColor(R.color.org_user), String.format(getString(R.string.org_users_count), String.valueOf(userStats.getConfirmedUsersCount())));
        this.key_pendingUsers.addData(getResources().getColor(R.color.pending_user), String.format(getString(R.string.pending_users_count), String.valueOf(userStats.getPendingUsersCount())));
        this.key_externalUsers.addData(getResources().getColor(R.color.external_user), String.format(getString(R.string.external_users_count), String.valueOf(userStats.getExternalUsersCount())));
        this.key_inactiveUsers.addData(getResources().getColor(R.color.inactive_color), String.format(getString(R.string.inactive_users_count), String.valueOf(userStats.getTotalInactiveUsersCount())));


        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());

        this.userChart.setData(data);
        // Clearing highlights drops any selection left over from the earlier data.
        this.userChart.highlightValues(null);
        this.userChart.invalidate();
    }

    private void setConfiguredUsersData(TfaSummary summary) {
        // Zero configured users hides the pie and shows the empty layout, even when unconfigured
        // users exist.
        if (summary.getStatus().getConfigured() == 0) {
            this.configuredUserChart.setVisibility(View.GONE);
            this.noConfiguredUserView.setVisibility(View.VISIBLE);
        } else {
            this.configuredUserChart.setVisibility(View.VISIBLE);
            this.noConfiguredUserView.setVisibility(View.GONE);

            // Same scaling as setUsersData: both slices get the factor sum/100, so 30 configured
            // and 70 not give slices 30 and 70, which setUsePercentValues turns into 30% and 70%
            // of the pie.
            float sum = summary.getStatus().getConfigured() + summary.getStatus().getNotConfigured();

            float enabledPer = (sum * summary.getStatus().getConfigured()) / 100;
            float nonEnabledPer = (sum * summary.getStatus().getNotConfigured()) / 100;
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            // Unconfigured first, configured second, matching the colour list below.
            pieEntries.add(new PieEntry(nonEnabledPer, getString(R.string.unconfigured)));
            pieEntries.add(new PieEntry(enabledPer, getString(R.string.configured)));

            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setDrawValues(false);
            dataSet.setSliceSpace(3f);

            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.logout_color));
            colors.add(getResources().getColor(R.color.org_user));
            dataSet.setColors(colors);


            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);

            this.configuredUserChart.setData(data);
            this.configuredUserChart.highlightValues(null);
            this.configuredUserChart.invalidate();
            this.configuredUserChartDescriptionLayout.setVisibility(View.VISIBLE);

            // Here the count is passed to getString as a format argument, unlike the slice labels
            // above, which use the plain strings.
            this.key_unconfiguredUsers.addData(getResources().getColor(R.color.logout_color), getString(R.string.unconfigured, String.valueOf(summary.getStatus().getNotConfigured())));
            this.key_configuredUsers.addData(getResources().getColor(R.color.org_user), getString(R.string.configured, String.valueOf(summary.getStatus().getConfigured())));
        }
    }

    @Override
    public void onClicked(View view, int position) {
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Both pie charts report here; the guard passes only when the entry belongs to the user
        // chart's data set, so selections on the two-factor chart leave the centre text alone.
        if (h != null && e instanceof PieEntry && this.userChart.getData() != null
                && this.userChart.getData().getDataSet().getEntryIndex((PieEntry) e) >= 0) {
            // In a pie chart the highlight's x is the slice index, so the entry is read back from
            // the data set by that index.
            PieEntry entry = (PieEntry) this.userChart.getData().getDataSet().getEntryForIndex((int) h.getX());
            // Labels are "<name>=<count>"; show the count in bold above the name
            String[] elements = entry.getLabel().split("=");
            Spanned centerText = Html.fromHtml("<B>" + elements[1] + "</B> <Br>" + elements[0]);
            this.userChart.setCenterText(centerText);
            // The size is set again after the text is replaced.
            userChart.setCenterTextSize(14);
        }
    }

    @Override
    public void onNothingSelected() {
        // Runs on a deselect in either pie and restores the default user centre text.
        this.userChart.setCenterText(getString(R.string.user_c));
    }

}
