/*
 * Runs the admin dashboard screen: a sign-in line chart with success, failed and unique-user
 * counts, user/app/group count tiles, and four ranked lists of top users, locations, signed-in
 * apps and utilized apps. onViewCreated stores the inflated view in root and calls init, which
 * caches the shimmer placeholders and click targets; fetchDashboardStats then starts the shimmers,
 * refreshes the stored date ranges, paints whatever AdminRepository already holds and, when the
 * network is up, requests fresh data. Responses come back over the AppBus as Otto @Subscribe calls
 * while the fragment is registered, between onStart and onStop. Each handler saves or deletes the
 * repository copy and then calls the matching set… method, which reads the repository again, so
 * the screen is drawn from stored data in both the cached and the fresh path. init must run before
 * any set… method, because those methods dereference the shimmer fields with !!.
 */
package com.zoho.zohoone.v4.dashboard

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.models.DashboardStats
import com.zoho.welvevel.admin.models.MostSigninByLocation
import com.zoho.welvevel.admin.models.MostSigninByUser
import com.zoho.welvevel.admin.models.MostUsedAppaccount
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount
import com.zoho.welvevel.admin.models.OrgStatsResponse
import com.zoho.welvevel.admin.models.TfaUsageResponse
import com.zoho.welvevel.admin.models.response.MostSigninByLocationResponse
import com.zoho.welvevel.admin.models.response.MostSigninByUserResponse
import com.zoho.welvevel.admin.models.response.MostUsedAppaccountsResponse
import com.zoho.welvevel.admin.models.response.MostUtilizedAppaccountsResponse
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.ChartDataModel.SIGNIN_TYPES
import com.zoho.zohoone.dashboard.DashboardUserBottomSheetFragment
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment
import com.zoho.zohoone.dashboard.showall.MostSignedUserActivity
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.settings.SettingsActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.LauncherFragment
import com.zoho.zohoone.views.ChartKey.ChartKeyListener
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewDialogFragment
import com.zoho.zohoone.views.tabs.TabLayout

import net.AppBus

import app.admin.AdminRepository
import app.adapters.DateAxisFormatter
import app.adapters.MostSigninLocationAdapter
import app.adapters.MostSigninUserAdapter
import app.adapters.MostUsedAppAdapter
import app.adapters.MostUtilizedAppAdapter
import app.daterange.DateRanges
import app.util3.FilterKeys
import app.util3.PreferenceStore

import com.github.mikephil.charting.formatter.LargeValueFormatter

/**
 * The host gets the fragment from newInstance, which is the only code here that sets
 * fragmentListener. The fragment makes itself the click listener for the count tiles and the
 * announcement close button in init. It also receives repository responses as an Otto subscriber
 * while it is started.
 */
class DashboardNewFragment : Fragment(), ListClickListener, View.OnClickListener, OnChartValueSelectedListener,
    ChartKeyListener {
    /**
     * The view from onCreateView, stored in onViewCreated before init runs. Every lookup goes
     * through root?., so a call made before onViewCreated finds nothing and changes nothing, and
     * does not throw.
     */
    private var root: View? = null

    /**
     * The subscription-expiry banner. setExpiration shows it and the close_announcement button
     * hides it. Both use !!, so both rely on init having assigned it.
     */
    private var announcementView: View? = null
    /**
     * The four shimmer placeholders follow the same cycle. fetchDashboardStats starts each one,
     * and the matching setMost… method stops it and hides it. An empty cached list never reaches
     * its setMost… method until a response arrives, so that shimmer keeps running until then.
     */
    private var mostUserShimmer: ShimmerFrameLayout? = null
    private var mostLocationShimmer: ShimmerFrameLayout? = null
    private var mostUsedAppShimmer: ShimmerFrameLayout? = null
    private var mostUtilizedAppShimmer: ShimmerFrameLayout? = null
    /**
     * Assigned only by newInstance. If the fragment is built any other way, this stays null and
     * the navigation in onClick silently does nothing through ?..
     */
    private var fragmentListener: FragmentListener? = null
    /**
     * The last stats handed to setOrgStats, which is reached only from a successful
     * OrgStatsResponse. It is null until then, so a tap on the user tile before that opens the
     * bottom sheet with null.
     */
    private var dashboardStats: DashboardStats? = null

    /**
     * Implemented by the host to switch screens. onClick passes the route strings "apps" and
     * "group_fragment".
     */
    interface FragmentListener {
        fun navigateTo(callingClass: String)
    }

    companion object {
        /**
         * Builds the fragment and sets the listener directly on the instance rather than through
         * arguments. The listener therefore lives only as long as this object; setRetainInstance
         * in onCreate keeps the object across configuration changes.
         */
        fun newInstance(fragmentListener: FragmentListener): DashboardNewFragment {
            val fragment = DashboardNewFragment()
            fragment.fragmentListener = fragmentListener
            return fragment
        }
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so call this only
     * between onViewCreated and view destruction.
     */
    fun getOverallTabLayout(): TabLayout {
        return requireView().findViewById<TabLayout>(R.id.overall_tabs)
    }

    /**
     * Needs root, so it is called from onViewCreated right after root is assigned. It caches the
     * shimmers and banner, then wires the clickable tiles to onClick.
     */
    fun init() {
        mostUserShimmer = root?.findViewById(R.id.most_user_shimmer_view_container)

        mostLocationShimmer = root?.findViewById(R.id.most_location_shimmer_view_container)

        mostUsedAppShimmer = root?.findViewById(R.id.most_used_app_shimmer_view_container)

        mostUtilizedAppShimmer = root?.findViewById(R.id.most_tilized_app_shimmer_view_container)

        announcementView = root?.findViewById(R.id.announcement_view)

        (root?.findViewById(R.id.close_announcement) as View?)?.setOnClickListener(this)

        // The tablet layout groups users, apps and groups into one container, so the user click
        // target differs by layout. onClick accepts either id.
        if (ZohoOneUtils.isTabletLayout(context)) {
            (root?.findViewById(R.id.user_app_group_layout) as View?)?.setOnClickListener(this)
        } else {
            (root?.findViewById(R.id.user_layout) as View?)?.setOnClickListener(this)
        }
        (root?.findViewById(R.id.app_layout) as View?)?.setOnClickListener(this)
        (root?.findViewById(R.id.groups_layout) as View?)?.setOnClickListener(this)

        // The title uses ZohoOneUtils.isTablet, a different check from the isTabletLayout used for
        // the click target above.
        if (ZohoOneUtils.isTablet(context)) {
            root?.findViewById<TextView>(R.id.fragmentTitle)?.setText(R.string.common_zo_dashboard)
        }
    }

    /**
     * Dispatches on view id for the targets wired in init. Each navigation branch logs an
     * analytics event first and then asks the host to navigate.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.app_layout -> {
                AppticsHelper.logEventWithValue("CLICKED_APP", "DASHBOARD")
                fragmentListener?.navigateTo("apps")
            }

            R.id.close_announcement -> {
                // The !! depends on init having found announcement_view in the inflated layout.
                announcementView!!.setVisibility(View.GONE)
            }

            R.id.groups_layout -> {
                AppticsHelper.logEventWithValue("CLCIKED_GROUP", "DASHBOARD")
                fragmentListener?.navigateTo("group_fragment")
            }

            // On the tablet layout nothing is shown here, because setOrgStats embeds the same
            // breakdown fragment in userContainer.
            R.id.user_app_group_layout, R.id.user_layout -> {
                AppticsHelper.logEventWithValue("CLICKED_USER_BOTTOM_SHEET", "DASHBOARD")
                if (!ZohoOneUtils.isTabletLayout(context)) {
                    // dashboardStats may still be null here if org stats have not arrived yet.
                    DashboardUserBottomSheetFragment.newInstance(dashboardStats).show(childFragmentManager, "")
                }
            }
        }
    }

    /**
     * Renders the top-users card from the repository copy and labels it with the active date
     * range. fetchDashboardStats calls it when the stored list is non-empty, and the user response
     * handler calls it after saving or deleting.
     */
    fun setMostSignedInUser() {
        val filterText = root?.findViewById<AppCompatTextView>(R.id.most_signedin_user_filter_text)
        val mostSignedInUserLayout = root?.findViewById<RelativeLayout>(R.id.most_signin_user_layout)
        // Reading from AdminRepository instead of from the response keeps the cached path and the
        // network path on one code path.
        setMostSigninUser(AdminRepository.getInstance().getMostSignedInUsers2(context) as List<MostSigninByUser>?)
        // The "signed_by_user" key must match the one setFilters refreshes and the one
        // fetchDashboardStats uses to read start and end dates. Otherwise the label would describe
        // a different range from the data.
        val dateRange = ZohoOneUtils.getDateRangeLabel(context, Util.getDateRange(context, "signed_by_user"))
        filterText?.setText(dateRange)
        // The layout's accessibility text gets the same date label, so screen readers announce the
        // filter along with the card.
        mostSignedInUserLayout?.contentDescription =
            String.format(getString(R.string.common_acc_dashboard_most_signed_users_filter), dateRange)
    }

    /**
     * Same pattern as setMostSignedInUser, for the location card and the "signed_by_location" key.
     */
    fun setMostSignedInLocations() {
        val filterText = root?.findViewById<AppCompatTextView>(R.id.most_signed_in_by_location_filter_text)
        val mostSignedInLocationLayout = root?.findViewById<RelativeLayout>(R.id.most_signin_location_layout)
        setMostSigninLocation(AdminRepository.getInstance().getMostSignedInLocations2(context) as List<MostSigninByLocation>?)
        val dateRange = ZohoOneUtils.getDateRangeLabel(context, Util.getDateRange(context, "signed_by_location"))
        filterText?.setText(dateRange)
        mostSignedInLocationLayout?.contentDescription =
            String.format(getString(R.string.common_acc_dashboard_most_signed_locations_filter), dateRange)
    }

    /**
     * Same pattern for the most signed-in apps card, using the "signed_by_app" key.
     */
    fun setMostSignedInApp() {
        val filterText = root?.findViewById<AppCompatTextView>(R.id.most_signedin_app_filter_text)
        val mostSignedInAppLayout = root?.findViewById<RelativeLayout>(R.id.most_signin_app_layout)
        setMostUsedApp(AdminRepository.getInstance().getMostSignedInApps(context) as List<MostUsedAppaccount?>?)
        val dateRange = ZohoOneUtils.getDateRangeLabel(context, Util.getDateRange(context, "signed_by_app"))
        filterText?.setText(dateRange)
        mostSignedInAppLayout?.contentDescription =
            String.format(getString(R.string.common_acc_dashboard_most_signed_apps_filter), dateRange)
    }

    /**
     * Same pattern for the utilized apps card, using the "signed_by_utilized_app" key. The call
     * below resolves to the private list overload.
     */
    fun setMostUtilizedApp() {
        val filterText = root?.findViewById<AppCompatTextView>(R.id.most_utilised_app_filter_text)
        val mostUtilizedAppLayout = root?.findViewById<RelativeLayout>(R.id.most_utilized_app_layout)
        setMostUtilizedApp(AdminRepository.getInstance().getMostUtilizedApps(context) as List<MostUtilizedAppaccount?>?)
        val dateRange = ZohoOneUtils.getDateRangeLabel(context, Util.getDateRange(context, "signed_by_utilized_app"))
        filterText?.setText(dateRange)
        mostUtilizedAppLayout?.contentDescription =
            String.format(getString(R.string.common_acc_dashboard_most_signed_utilized_apps_filter), dateRange)
    }

    /**
     * Fills the three sign-in counts and the line chart from the stored summary. showAnimation is
     * false when painting cached data from fetchDashboardStats and true when the network response
     * handler calls this.
     */
    fun setSignInSummary(showAnimation: Boolean) {
        val signInSummary = AdminRepository.getInstance().getSignInSummary2(context)
        setSigninSummaryCounts(signInSummary?.loginSummaryCounts)
        val data = AdminRepository.getInstance().getSignInSummary2(context)
        // A null summary passes null to the chart, which then takes its empty-state branch.
        drawSignedInUsersLineChart(showAnimation, data?.signedInLineChartData)

        // The empty filter key "" is the one setFilters refreshes for the overall chart.
        root?.findViewById<AppCompatTextView>(R.id.signed_in_users_filter_text)?.setText(
            ZohoOneUtils.getDateRangeLabel(context, Util.getDateRange(context, ""))
        )
    }

    private fun fetchDashboardStats() {

        // The shimmer fields are null until init has run; the null check skips them in that case.
        if (mostUserShimmer != null) {
            mostUserShimmer?.startShimmer()
        }

        if (mostLocationShimmer != null) {
            mostLocationShimmer?.startShimmer()
        }

        if (mostUsedAppShimmer != null) {
            mostUsedAppShimmer?.startShimmer()
        }

        if (mostUtilizedAppShimmer != null) {
            mostUtilizedAppShimmer?.startShimmer()
        }

        // "date_range" is the global label. When it is missing, as on first use, the range
        // defaults to last 7 days: the start and end preferences are written and the label is
        // stored.
        val dateRange = PreferenceStore.getString(context?.applicationContext!!, "date_range")
        if (dateRange == null) {
            DateRanges.Companion.setLast7Days(context?.applicationContext!!, "start_date", "end_date")
            PreferenceStore.putString(context?.applicationContext!!, "date_range", "Last 7 days")
        } else {
            // A known label has its start and end dates recomputed, so the stored range moves with
            // the current day. An unrecognised label matches no branch and leaves the dates
            // untouched.
            when (dateRange) {
                "Last Month" -> {
                    DateRanges.Companion.setSecondLastMonth(context?.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "Last Month")
                }

                "This Month" -> {
                    DateRanges.Companion.setLastMonth(context?.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "This Month")
                }

                "Today" -> {
                    DateRanges.Companion.setYesterday(context?.applicationContext!!, "start_date", "end_date")
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "Today")
                }

                "Yesterday" -> {
                    DateRanges.Companion.setDayBeforeYesterday(
                        context?.applicationContext!!, "start_date", "end_date"
                    )
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "Yesterday")
                }

                "Last 7 days" -> {
                    DateRanges.Companion.setLast7Days(
                        context?.applicationContext!!, "start_date", "end_date"
                    )
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "Last 7 days")
                }

                "Last 30 days" -> {
                    DateRanges.Companion.setLast30Days(
                        context?.applicationContext!!, "start_date", "end_date"
                    )
                    PreferenceStore.putString(context?.applicationContext!!, "date_range", "Last 30 days")
                }
            }
        }
        // The per-card keyed dates must be refreshed before the fetches below read them.
        setFilters()

        // Cached data is painted first so the screen shows something while offline or waiting. An
        // empty or missing cache leaves the matching shimmer running instead.
        if (AdminRepository.getInstance().getSignInSummary2(context) != null) {
            setSignInSummary(false)
        }
        if (!Util.isListEmpty(AdminRepository.getInstance().getMostSignedInUsers2(context) as List<MostSigninByUser>?)) {
            setMostSignedInUser()
        }
        if (!Util.isListEmpty(AdminRepository.getInstance().getMostSignedInLocations2(context) as List<MostSigninByLocation>?)) {
            setMostSignedInLocations()
        }
        if (!Util.isListEmpty(AdminRepository.getInstance().getMostSignedInApps(context) as List<MostUsedAppaccount?>?)) {
            setMostSignedInApp()
        }
        if (!Util.isListEmpty(AdminRepository.getInstance().getMostUtilizedApps(context) as List<MostUtilizedAppaccount?>?)) {
            setMostUtilizedApp()
        }

        // When ZohoOneUtils.checkNetworkAndNotify returns false, no request is sent and the screen
        // keeps the cached content or shimmers.
        val rootView: View? = root?.findViewById(R.id.parent_layout) as View?
        if (ZohoOneUtils.checkNetworkAndNotify(context, rootView)) {
            // The overall sign-in summary reads the start and end keys built with a null filter.
            // Its response returns asynchronously to onSigninSummaryResponseReceived, which only
            // fires while this fragment is registered on the bus.
            AdminRepository.getInstance().fetchSignInSummary(
                context, PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("start_date", null)
                ), PreferenceStore.getString(context?.applicationContext!!, FilterKeys.buildKey("end_date", null)), true, null
            )
            // Org counts take no date range; the response goes to onOrgStatsResponseReceived.
            AdminRepository.getInstance().fetchOrgStats(context)
            // Each ranked list reads its own keyed range, so the four cards can show different
            // periods. Example: the user card reads the keys built from ("start_date",
            // "signed_by_user") and ("end_date", "signed_by_user").
            AdminRepository.getInstance().fetchMostSigninByUser(
                context, PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("start_date", "signed_by_user")
                ), PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("end_date", "signed_by_user")
                ), null
            )
            // Location data uses the "signed_by_location" range; the response is handled by
            // onMostSigninByLocationResponseReceived.
            AdminRepository.getInstance().fetchMostSigninByLocation(
                context, PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("start_date", "signed_by_location")
                ), PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("end_date", "signed_by_location")
                ), null
            )
            // App account data uses the "signed_by_app" range; the response goes to
            // onMostUsedAppaccountsResponseReceived.
            AdminRepository.getInstance().fetchMostUsedAppAccounts(
                context, PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("start_date", "signed_by_app")
                ), PreferenceStore.getString(
                    context?.applicationContext!!, FilterKeys.buildKey("end_date", "signed_by_app")
                ), null
            )
            // Utilized app data uses the "signed_by_utilized_app" range; the response goes to
            // onMostUtilizedAppaccountsResponseReceived.
            AdminRepository.getInstance().fetchMostUtilizedApps(
                context, PreferenceStore.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", "signed_by_utilized_app")
                ), PreferenceStore.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", "signed_by_utilized_app")
                ), null
            )
        }
    }

    /**
     * Shows the what's-new dialog only when the dashboard is supported and the stored flag reads
     * false. Because the default is true, a missing flag means the dialog is not shown.
     */
    private fun setCoachMark() {
        if (Util.isDashboardSupported(context)) {
            if (!PreferenceStore.getBoolean(context, "whats_new_dashboard_coach_mark_shown", true)) {
                WhatsNewDialogFragment.create().show(childFragmentManager, "")
            }
        }
    }

    /**
     * Shows the expiry banner when the subscription is within 10 days of expiring. Any
     * NullPointerException raised while reading the subscription hides the banner instead.
     */
    private fun setExpiration() {

        try {

            val subscriptionDetails = AdminRepository.getInstance().getSubscription2(context)

            // Example: 10 or fewer remaining days makes the banner visible; 11 leaves it as the
            // layout had it.
            if (subscriptionDetails.remaining_days_to_expire <= 10) {
                announcementView!!.setVisibility(View.VISIBLE)
                val announcementTextView: TextView =
                    announcementView!!.findViewById<TextView>(R.id.announcement_text)

                // Zero days uses the "expires today" string. Any other value, such as 3, is
                // inserted into the formatted message as the text "3".
                if (subscriptionDetails.remaining_days_to_expire == 0) {
                    announcementTextView.setText(getString(R.string.common_zo_announcement_appExpiry_today))
                } else {
                    announcementTextView.setText(
                        String.format(
                            getString(R.string.common_zo_announcement_app_expiry),
                            subscriptionDetails.remaining_days_to_expire.toString()
                        )
                    )
                }
            }
        } catch (e: NullPointerException) {
            // announcementView itself must be non-null here, so this also depends on init having
            // run.
            announcementView!!.setVisibility(View.GONE)
        }
    }

    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Stops and hides the location shimmer, wires the card to the full list screen, and shows
     * either the list or the empty animation.
     */
    private fun setMostSigninLocation(mostSigninByLocations: List<MostSigninByLocation>?) {

        mostLocationShimmer!!.stopShimmer()
        mostLocationShimmer!!.setVisibility(View.GONE)

        (root?.findViewById(R.id.most_signin_location_layout) as View?)?.setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_LOCATION_LIST", "DASHBOARD")
            val intent = Intent(activity, MostSignedUserActivity::class.java)
            // The list travels as a JSON string extra; Gson writes the text "null" for a null
            // list. MostSignedUserActivity must parse it back into the same model type.
            intent.putExtra("most_signed_location", Gson().toJson(mostSigninByLocations))
            // callingClass tells the shared list activity which of the four lists it received.
            intent.putExtra("callingClass", "signed_by_location")
            startActivity(intent)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }

        // Util.isListEmpty decides between the list and the empty-state animation, and the two
        // views are toggled as a pair.
        if (!Util.isListEmpty(mostSigninByLocations)) {
            val llSignedInUsers = root?.findViewById(R.id.most_signedin_user_location_list) as View?
            llSignedInUsers?.setVisibility(View.VISIBLE)
            val animatingView = root?.findViewById(R.id.location_animating_view) as View?
            animatingView?.setVisibility(View.GONE)

            // A fresh layout manager and adapter are built on every refresh, replacing whatever
            // the RecyclerView held before.
            val manager = LinearLayoutManager(context)
            manager.setOrientation(LinearLayoutManager.VERTICAL)
            val rvSignedInUsers = root?.findViewById(R.id.most_signedin_user_location_list) as RecyclerView?
            rvSignedInUsers?.setLayoutManager(manager)

            // The click listener gets the same list as the adapter, so a position maps to the
            // entry shown at that row.
            val mostSigninLocationAdapter = MostSigninLocationAdapter(
                context, mostSigninByLocations, LocationListClickListener(mostSigninByLocations, this@DashboardNewFragment)
            )
            rvSignedInUsers?.setAdapter(mostSigninLocationAdapter)
        } else {
            // The empty branch hides the list and shows the animation, undoing an earlier
            // non-empty render.
            root?.findViewById<View>(R.id.most_signedin_user_location_list)?.setVisibility(View.GONE)
            root?.findViewById<View>(R.id.location_animating_view)?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Same flow as setMostSigninLocation, with one extra context check before the adapter is
     * built. The empty branch also sizes the empty view through setImageSize(200, 200).
     */
    private fun setMostSigninUser(mostSigninByUsers: List<MostSigninByUser>?) {

        mostUserShimmer!!.stopShimmer()
        mostUserShimmer!!.setVisibility(View.GONE)

        (root?.findViewById(R.id.most_signin_user_layout) as View?)?.setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_USER_LIST", "DASHBOARD")
            val intent = Intent(activity, MostSignedUserActivity::class.java)
            // The extra key "most_signed_user" differs per list; the receiving activity selects
            // its parse by callingClass.
            intent.putExtra("most_signed_user", Gson().toJson(mostSigninByUsers))
            intent.putExtra("callingClass", "signed_by_user")
            startActivity(intent)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }

        if (!Util.isListEmpty(mostSigninByUsers)) {
            val llSignedInUsers = root?.findViewById(R.id.most_signedin_user_list) as View?
            llSignedInUsers?.setVisibility(View.VISIBLE)
            val animatingView = root?.findViewById(R.id.user_animating_view) as View?
            animatingView?.setVisibility(View.GONE)

            // MostSigninUserAdapter is built inside context?.let, so a detached fragment skips
            // adapter setup and leaves the list visible without new rows.
            if (context != null) {
                val manager = LinearLayoutManager(context)
                manager.setOrientation(LinearLayoutManager.VERTICAL)

                val rvSignedInUsers = root?.findViewById(R.id.most_signedin_user_list) as RecyclerView?
                rvSignedInUsers?.setLayoutManager(manager)

                val mostSigninUserAdapter =
                    context?.let {
                        MostSigninUserAdapter(
                            it, mostSigninByUsers, UserListClickListener(mostSigninByUsers, this@DashboardNewFragment)
                        )
                    }
                rvSignedInUsers?.setAdapter(mostSigninUserAdapter)
            }
        } else {
            root?.findViewById<View>(R.id.most_signedin_user_list)?.setVisibility(View.GONE)
            root?.findViewById<View>(R.id.user_animating_view)?.setVisibility(View.VISIBLE)
            // The empty view's image size is set each time the empty state is shown.
            val emptyView = root?.findViewById<EmptyView>(R.id.most_signed_in_user_empty_view)
            emptyView?.setImageSize(200, 200)

        }
    }

    /**
     * Same flow for the most signed-in apps card. The list type allows null elements, and those
     * are passed to the adapter and listener as they are.
     */
    private fun setMostUsedApp(mostUsedAppaccounts: List<MostUsedAppaccount?>?) {
        mostUsedAppShimmer!!.stopShimmer()
        mostUsedAppShimmer!!.setVisibility(View.GONE)

        (root?.findViewById(R.id.most_signin_app_layout) as View?)?.setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_APP_LIST", "DASHBOARD")
            val intent = Intent(activity, MostSignedUserActivity::class.java)
            // Serialised under "most_used_app", with callingClass "signed_by_app" selecting how
            // the activity reads it.
            intent.putExtra("most_used_app", Gson().toJson(mostUsedAppaccounts))
            intent.putExtra("callingClass", "signed_by_app")
            startActivity(intent)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }

        if (!Util.isListEmpty(mostUsedAppaccounts)) {
            val llSignedInUsers = root?.findViewById(R.id.most_signedin_app_list) as View?
            llSignedInUsers?.setVisibility(View.VISIBLE)
            val animatingView = root?.findViewById(R.id.used_app_animating_view) as View?
            animatingView?.setVisibility(View.GONE)

            val manager = LinearLayoutManager(context)
            manager.setOrientation(LinearLayoutManager.VERTICAL)
            val rvSignedInUsers = root?.findViewById(R.id.most_signedin_app_list) as RecyclerView?
            rvSignedInUsers?.setLayoutManager(manager)

            val mostUsedAdapter = MostUsedAppAdapter(
                context, mostUsedAppaccounts, MostSignedInAppListClickListener(mostUsedAppaccounts, this@DashboardNewFragment)
            )
            rvSignedInUsers?.setAdapter(mostUsedAdapter)
        } else {
            root?.findViewById<View>(R.id.most_signedin_app_list)?.setVisibility(View.GONE)
            root?.findViewById<View>(R.id.used_app_animating_view)?.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Same flow for the utilized apps card, using the most_utilized_app_list and
     * most_utilized_animating_view ids.
     */
    private fun setMostUtilizedApp(mostUtilizedAppaccounts: List<MostUtilizedAppaccount?>?) {

        mostUtilizedAppShimmer!!.stopShimmer()
        mostUtilizedAppShimmer!!.setVisibility(View.GONE)

        (root?.findViewById(R.id.most_utilized_app_layout) as View?)?.setOnClickListener {
            AppticsHelper.logEventWithValue("CLICKED_SHOW_ALL_IN_MOST_UTILIZED_APP_LIST", "DASHBOARD")
            val intent = Intent(activity, MostSignedUserActivity::class.java)
            // Serialised under "most_utilized_app", with callingClass "signed_by_utilized_app".
            intent.putExtra("most_utilized_app", Gson().toJson(mostUtilizedAppaccounts))
            intent.putExtra("callingClass", "signed_by_utilized_app")
            startActivity(intent)
            ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        }

        if (!Util.isListEmpty(mostUtilizedAppaccounts)) {
            val llSignedInUsers = root?.findViewById(R.id.most_utilized_app_list) as View?
            llSignedInUsers?.setVisibility(View.VISIBLE)
            val animatingView = root?.findViewById(R.id.most_utilized_animating_view) as View?
            animatingView?.setVisibility(View.GONE)

            val manager = LinearLayoutManager(context)
            manager.setOrientation(LinearLayoutManager.VERTICAL)
            val rvSignedInUsers = root?.findViewById(R.id.most_utilized_app_list) as RecyclerView?

            rvSignedInUsers?.setLayoutManager(manager)

            val mostUsedAppAdapter = MostUtilizedAppAdapter(
                context, mostUtilizedAppaccounts, MostUtilizedAppListClickListener(
                    mostUtilizedAppaccounts, this@DashboardNewFragment
                )
            )
            rvSignedInUsers?.setAdapter(mostUsedAppAdapter)
        } else {
            root?.findViewById<View>(R.id.most_utilized_app_list)?.setVisibility(View.GONE)
            root?.findViewById<View>(R.id.most_utilized_animating_view)?.setVisibility(View.VISIBLE)

        }
    }

    /**
     * Stores the stats for the user bottom sheet, fades in and fills the three count tiles, and on
     * the tablet layout replaces the embedded user breakdown. It is called only from the org-stats
     * handler after a successful response.
     */
    private fun setOrgStats(dashBoardStats: DashboardStats) {

        dashboardStats = dashBoardStats
        val usersCountTV = root?.findViewById<TextView>(R.id.user_count)
        val appsCountTV = root?.findViewById<TextView>(R.id.app_count)
        val groupsCountTV = root?.findViewById<TextView>(R.id.group_count)
        val userRelativeLayout = root?.findViewById<LinearLayout>(R.id.user_layout)
        val appRelativeLayout = root?.findViewById<LinearLayout>(R.id.app_layout)
        val groupsRelativeLayout = root?.findViewById<LinearLayout>(R.id.groups_layout)


        ZohoOneUtils.fadeIn(context, usersCountTV)
        ZohoOneUtils.fadeIn(context, appsCountTV)
        ZohoOneUtils.fadeIn(context, groupsCountTV)
        // getOrgStats() is dereferenced without a null check, so stats lacking org data would
        // throw here.
        val userCount = dashBoardStats.getOrgStats().getActiveUsersCount().toString()
        val appCount = dashBoardStats.getOrgStats().getAssociatedAppsCount().toString()
        val groupCount = dashBoardStats.getOrgStats().getGroupCount().toString()
        usersCountTV?.setText(userCount)
        // The number and its whole tile get the same accessibility text, so either one reads as,
        // for example, "12 users" in whatever form the string resource gives.
        usersCountTV?.contentDescription = getString(R.string.common_acc_dashboard_users_count, userCount)

        userRelativeLayout?.contentDescription = getString(R.string.common_acc_dashboard_users_count, userCount)

        appsCountTV?.setText(appCount)
        appsCountTV?.contentDescription = getString(R.string.common_acc_dashboard_apps_count, appCount)

        appRelativeLayout?.contentDescription = getString(R.string.common_acc_dashboard_apps_count, appCount)

        groupsCountTV?.setText(groupCount)
        groupsCountTV?.contentDescription = getString(R.string.common_acc_dashboard_groups_count, groupCount)

        groupsRelativeLayout?.contentDescription = getString(R.string.common_acc_dashboard_groups_count, groupCount)

        // On the tablet layout the user breakdown is embedded in userContainer, which is why
        // onClick does not show it as a bottom sheet there. Each time stats arrive a new fragment
        // replaces the previous one.
        if (ZohoOneUtils.isTabletLayout(context)) {
            val dashBoardUserBottomSheetFragment: DashboardUserBottomSheetFragment =
                DashboardUserBottomSheetFragment.newInstance(dashboardStats)

            var childFragmentTransation = childFragmentManager.beginTransaction()
            // The view!! and the container lookup require userContainer to exist in the tablet
            // layout.
            childFragmentTransation.replace(
                view?.findViewById<FrameLayout>(R.id.userContainer)!!.id,
                dashBoardUserBottomSheetFragment,
                ""
            )
            // commit() schedules the replacement rather than performing it immediately.
            childFragmentTransation.commit()
        }
    }

    /**
     * Shows the graph block and writes the three counts when the map has entries. A null or empty
     * map hides the graph and plays the Lottie empty-state animation.
     */
    private fun setSigninSummaryCounts(data: HashMap<String, Int?>?) {
        if (data != null && !data.isEmpty()) {

            (root?.findViewById(R.id.graph_view) as View?)?.setVisibility(View.VISIBLE)
            (root?.findViewById(R.id.graph_animating_view) as View?)?.setVisibility(View.GONE)

            val successLoginTV = root?.findViewById(R.id.success_login_count) as TextView?
            val failedLoginTV = root?.findViewById(R.id.failed_login_count) as TextView?
            val uniqueUserTV = root?.findViewById(R.id.unique_users_count) as TextView?

            successLoginTV?.setText(data.get(SIGNIN_TYPES.SUCCESS_LOGIN.toString()).toString())
            // The keys are the SIGNIN_TYPES enum names as strings, so the repository map must use
            // those exact names.
            failedLoginTV?.setText(data.get(SIGNIN_TYPES.FAILED_LOGIN.toString()).toString())
            uniqueUserTV?.setText(data.get(SIGNIN_TYPES.UNIQUE_USERS.toString()).toString())
        } else {
            (root?.findViewById(R.id.graph_view) as View?)?.setVisibility(View.GONE)
            (root?.findViewById(R.id.graph_animating_view) as View?)?.setVisibility(View.VISIBLE)
            (root?.findViewById(R.id.graph_animation_view) as LottieAnimationView?)?.playAnimation()
        }
    }

    /**
     * setRetainInstance(true) keeps this instance across configuration changes, so
     * fragmentListener and dashboardStats survive rotation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRetainInstance(true)
    }

    /**
     * Only inflates; root is assigned later in onViewCreated, and onViewCreated drives all setup.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dashboard_new_latest, container, false)
    }

    /**
     * The activity check drops responses that arrive while the fragment is detached. On success a
     * non-empty list is saved and an empty one deletes the stored copy. On failure the message is
     * toasted and the stored copy is left as it was.
     */
    @Subscribe
    fun onMostSigninByLocationResponseReceived(mostSigninByLocationResponse: MostSigninByLocationResponse) {
        if (activity != null) {
            if (Util.processDefaultResponse(context, "get", mostSigninByLocationResponse)) {
                if (!Util.isListEmpty(mostSigninByLocationResponse.getMostSigninByLocations())) {
                    AdminRepository.getInstance()
                        .saveMostSignedInLocations(context, mostSigninByLocationResponse.getMostSigninByLocations())
                } else {
                    AdminRepository.getInstance().deleteMostSignedInLocation2(context)
                }
            } else {
                Toast.makeText(context, mostSigninByLocationResponse.getMessage(), Toast.LENGTH_SHORT).show()
            }
            // The refresh runs in both branches, so the shimmer stops even after a failed request
            // and the card shows the last stored data or the empty state.
            setMostSignedInLocations()
        }
    }

    /**
     * Same save, delete or toast flow for the top-users list, then a refresh through
     * setMostSignedInUser.
     */
    @Subscribe
    fun onMostSigninByUserResponseReceived(mostSigninByUserResponse: MostSigninByUserResponse) {
        if (activity != null) {
            if (Util.processDefaultResponse(context, "get", mostSigninByUserResponse)) {
                if (!Util.isListEmpty(mostSigninByUserResponse.getMostSigninByUser())) {
                    AdminRepository.getInstance()
                        .saveMostSignedInUsers(context, mostSigninByUserResponse.getMostSigninByUser())
                } else {
                    AdminRepository.getInstance().deleteMostSignedInUser2(context)
                }
            } else {
                Toast.makeText(context, mostSigninByUserResponse.getMessage(), Toast.LENGTH_LONG).show()
            }
            setMostSignedInUser()
        }
    }

    /**
     * Same flow for app accounts; the refresh goes through setMostSignedInApp.
     */
    @Subscribe
    fun onMostUsedAppaccountsResponseReceived(mostUsedAppaccountsResponse: MostUsedAppaccountsResponse) {
        if (activity != null) {
            if (Util.processDefaultResponse(context, "get", mostUsedAppaccountsResponse)) {
                if (!Util.isListEmpty(mostUsedAppaccountsResponse.getMostUsedAppaccounts())) {
                    AdminRepository.getInstance()
                        .saveMostSignedInApps(context, mostUsedAppaccountsResponse.getMostUsedAppaccounts())
                } else {
                    AdminRepository.getInstance().deleteMostSignedInApp2(context)
                }
            } else {
                Toast.makeText(context, mostUsedAppaccountsResponse.getMessage(), Toast.LENGTH_SHORT).show()
            }
            setMostSignedInApp()
        }
    }

    /**
     * Same flow for utilized apps; the refresh goes through setMostUtilizedApp.
     */
    @Subscribe
    fun onMostUtilizedAppaccountsResponseReceived(mostUtilizedAppaccountsResponse: MostUtilizedAppaccountsResponse) {
        if (activity != null) {
            if (Util.processDefaultResponse(context, "get", mostUtilizedAppaccountsResponse)) {
                if (!Util.isListEmpty(mostUtilizedAppaccountsResponse.getMostUtilizedAppaccounts())) {
                    AdminRepository.getInstance()
                        .saveMostUtilizedApps(context, mostUtilizedAppaccountsResponse.getMostUtilizedAppaccounts())
                } else {
                    AdminRepository.getInstance().deleteMostUtilizedApp2(context)
                }
            } else {
                Toast.makeText(context, mostUtilizedAppaccountsResponse.getMessage(), Toast.LENGTH_SHORT).show()
            }
            setMostUtilizedApp()
        }
    }

    /**
     * Unlike the list handlers, this one checks success before checking activity, and it neither
     * deletes nor refreshes on failure. The tiles keep their previous values in that case.
     */
    @Subscribe
    fun onOrgStatsResponseReceived(orgStatsResponse: OrgStatsResponse) {
        if (Util.processDefaultResponse(context, "get", orgStatsResponse)) {
            if (activity != null) {
                // The UI is updated before the stats are stored. getDashboard()!! throws if a
                // successful response carries no dashboard.
                setOrgStats(orgStatsResponse.getDashboard()!!)
                AdminRepository.getInstance().insertDashboardStats(context, orgStatsResponse.getDashboard())
            }
        } else {
            Toast.makeText(context, orgStatsResponse.getMessage(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The summary is saved on success. The chart and counts are then redrawn with animation in
     * both cases: from the new data after success, or from the previous stored copy after a
     * failure.
     */
    @Subscribe
    fun onSigninSummaryResponseReceived(signinSummaryResponse: SigninSummaryResponse) {
        if (activity != null) {

            if (Util.processDefaultResponse(context, "get", signinSummaryResponse)) {
                AdminRepository.getInstance().saveSignInSummary(context, signinSummaryResponse.getSignin())
            } else {
                Toast.makeText(context, signinSummaryResponse.getMessage(), Toast.LENGTH_SHORT).show()
            }
            setSignInSummary(true)
        }
    }

    /**
     * Gates the screen on Util.isDashboardSupported. When supported it registers for bus events,
     * ignoring any exception from register, and refetches, so each return to the foreground
     * reloads data. When unsupported it shows the access-denied block.
     */
    override fun onStart() {
        super.onStart()
        if (Util.isDashboardSupported(context)) {
            view?.findViewById<RelativeLayout>(R.id.blocking_layout)?.setVisibility(View.GONE)
            view?.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.setVisibility(View.VISIBLE)
            try {
                AppBus.setDebug(true)
                AppBus.getBus().register(this)
            } catch (e: Exception) {
            }
            fetchDashboardStats()
        } else {
            view?.findViewById<RelativeLayout>(R.id.blocking_layout)?.setVisibility(View.VISIBLE)
            // view!! assumes onStart runs after the view exists, which holds in the normal
            // Fragment lifecycle.
            view!!.findViewById<TextView>(R.id.tv_permission_denied).setText(
                getString(R.string.common_zo_access_denied_to_view, getString(R.string.common_zo_dashboard))
            )
            view?.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.setVisibility(View.GONE)
        }
    }

    /**
     * Unregisters under the same support check used for registering. Otto throws
     * IllegalArgumentException when unregistering an object that is not registered, and the catch
     * absorbs it.
     */
    override fun onStop() {
        super.onStop()
        if (Util.isDashboardSupported(context)) {
            AppBus.setDebug(false)
            try {
                AppBus.getBus().unregister(this)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Only the failure path has a visible effect: the response message is shown as a toast.
     */
    @Subscribe
    fun onTfaUsageResponseReceived(tfaUsageResponse: TfaUsageResponse) {
        if (Util.processDefaultResponse(context, "get", tfaUsageResponse)) {
            if (activity != null) {
            }
        } else {
            Toast.makeText(context, tfaUsageResponse.getMessage(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Order matters here. root must be set before init, init before setExpiration and
     * fetchDashboardStats because of the !! field uses, and the chart's loading text must be set
     * before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.root = view
        AppticsHelper.logEventWithValue("VIEWED", "DASHBOARD")
        init()

        val lineChart = view.findViewById<LineChart>(R.id.signed_in_users_line_chart)
        // While the chart has no data, this loading text is drawn. drawSignedInUsersLineChart
        // replaces it once the data arrives.
        lineChart.setNoDataText(context?.getString(R.string.common_zo_chart_loading_content))
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))


        setExpiration()
        fetchDashboardStats()

        setUserPhoto()

    }

    /**
     * Wires the avatar to open settings for a result, then loads the current user's photo
     * asynchronously. It falls back to the default avatar when there is no user and to a text
     * drawable when no photo comes back.
     */
    fun setUserPhoto() {

        if (getUserImageView() != null) {
            getUserImageView()!!.setOnClickListener {
                // The request code is ERROR_CODE_PRIMARY, and callingClass names LauncherFragment
                // so settings knows where it was opened from.
                startActivityForResult(
                    Intent(context, SettingsActivity::class.java).putExtra(
                        "callingClass", LauncherFragment::class.java.simpleName
                    ), com.zoho.welvevel.admin.utils.Constants.ERROR_CODE_PRIMARY
                )

                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_out_down, R.anim.stay, 1)
            }
        }

        val userData = ZohoAuthSDK.getInstance().getCurrentUser(context)

        if (userData == null) {
            if (getUserImageView() != null) {
                getUserImageView()!!.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.profile_avatar)
                )
            }
        } else {

            // The callback can run after the view is gone. setBitMapImage and setUserImage look
            // the ImageView up again through getUserImageView, which returns null when there is no
            // view, so a late callback changes nothing.
            userData.getPhoto(context, object : ImageLoadingLibrary.PhotoFetchCallback {
                override fun photoFetchComplete(bitmap: Bitmap?, isFromCache: Boolean) {
                    if (bitmap != null) {
                        setBitMapImage(bitmap)
                    } else {
                        setUserImage()
                    }
                }

                override fun photoFetchFailed(imageErrorCodes: ImageErrorCodes) {
                    setUserImage()
                }
            })
        }
    }

    /**
     * A NullPointerException while setting the image is recorded through AppticsHelper rather than
     * crashing the screen.
     */
    fun setBitMapImage(bitmap: Bitmap?) {
        try {
            if (getUserImageView() != null) {
                getUserImageView()!!.setImageBitmap(bitmap)
            }
        } catch (e: NullPointerException) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Looks the image view up each time instead of caching it, so a destroyed view yields null
     * rather than a stale reference.
     */
    private fun getUserImageView(): ImageView? {
        return if (view != null) {
            view!!.findViewById<View>(R.id.iv_user_image) as ImageView?
        } else {
            null
        }
    }

    /**
     * Builds a text drawable from the current user's display name. If there is no current user,
     * the NullPointerException is recorded and the image is left unchanged.
     */
    fun setUserImage() {
        try {
            if (getUserImageView() != null) {
                getUserImageView()!!.setImageDrawable(
                    ZohoOneUtils.createTextDrawable(
                        context, ZohoAuthSDK.getInstance().getCurrentUser(context).getDisplayName(),
                        IAMOAuth2SDK.getInstance(context).getCurrentUser()
                    )
                )
            }
        } catch (e: NullPointerException) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Refreshes one card's keyed date range. With no stored start date, it writes last 7 days and
     * that label. Otherwise it recomputes the dates for the stored label; a null or unknown label
     * leaves the dates as they are. Example: filterItem "signed_by_app" with the label "Last 30
     * days" rewrites the keys built from ("start_date", "signed_by_app") and ("end_date",
     * "signed_by_app") to a fresh 30-day span.
     */
    fun setFilterData(filterItem: String) {
        val filterText = PreferenceStore.getString(context?.applicationContext!!, FilterKeys.buildKey("date_range", filterItem))
        val startDate = PreferenceStore.getString(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem))
        if (startDate == null || startDate.isEmpty()) {
            DateRanges.Companion.setLast7Days(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
            setData(filterItem, "Last 7 days")

        } else {
            if (filterText != null) {
                when (filterText) {
                    "Last Month" -> {
                        DateRanges.Companion.setSecondLastMonth(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "Last Month")

                    }

                    "This Month" -> {
                        DateRanges.Companion.setLastMonth(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "This Month")

                    }

                    "Today" -> {
                        DateRanges.Companion.setYesterday(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "Today")

                    }

                    "Yesterday" -> {
                        DateRanges.Companion.setDayBeforeYesterday(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "Yesterday")

                    }

                    "Last 7 days" -> {
                        DateRanges.Companion.setLast7Days(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "Last 7 days")

                    }

                    "Last 30 days" -> {
                        DateRanges.Companion.setLast30Days(context?.applicationContext!!, FilterKeys.buildKey("start_date", filterItem), FilterKeys.buildKey("end_date", filterItem))
                        setData(filterItem, "Last 30 days")

                    }
                }
            }

        }
    }

    /**
     * Writes only the keyed label. The matching start and end dates are set by the DateRanges call
     * that comes before it.
     */
    fun setData(filterType: String, dateFilterItem: String) {
        PreferenceStore.putString(context?.applicationContext!!, FilterKeys.buildKey("date_range", filterType), dateFilterItem)
    }

    /**
     * Resets a card to a last-7-days range and stores the given label. The label is written as
     * passed, even if it names another range.
     */
    fun setDefaultData(filterType: String, dateFilterItem: String) {
        DateRanges.Companion.setLast7Days(
            context?.applicationContext!!,
            FilterKeys.buildKey("start_date", filterType),
            FilterKeys.buildKey("end_date", filterType)
        )
        PreferenceStore.putString(context?.applicationContext!!, FilterKeys.buildKey("date_range", filterType), dateFilterItem)
    }

    /**
     * Refreshes the four card keys plus "", which is the key setSignInSummary uses for the overall
     * chart label.
     */
    fun setFilters() {
        setFilterData("signed_by_user")
        setFilterData("signed_by_location")
        setFilterData("signed_by_app")
        setFilterData("signed_by_utilized_app")
        setFilterData("")
    }

    /**
     * Builds the sign-in line chart from a map of entry lists keyed by SIGNIN_TYPES names. Only
     * the success and failed series are plotted. When the map is null or empty it clears the
     * chart, shows a no-data message and makes the surrounding layout open the date filter.
     */
    private fun drawSignedInUsersLineChart(
        isAnimationEnabled: Boolean, data: Map<String, ArrayList<Entry>>?
    ) {
        // context is checked once here, which is what the later context!! and getColor!! calls
        // depend on.
        if (context != null && data != null && !data.isEmpty()) {
            var lineChart: LineChart? = null

            lineChart = root?.findViewById(R.id.signed_in_users_line_chart) as LineChart?
            if (lineChart != null) {
                lineChart.setNoDataTextColor(
                    ContextCompat.getColor(
                        context!!, R.color.colorAccent
                    )
                )
            }

            // A tap on the chart opens the date-range filter sheet; the callback reloads data for
            // the range the user picks.
            root?.findViewById<LineChart?>(R.id.signed_in_users_line_chart)?.setOnClickListener {
                AppticsHelper.logEventWithValue(
                    "CLICKED_SIGNED_IN_USER_CHART",
                    "DASHBOARD"
                )
                val dateRangeFilterBottomSheet: DialogFragment = FilterBottomSheetFragment.Companion.newInstance(
                    DateRangeFilterCallback(this@DashboardNewFragment)
                )

                // The tag lookup stops repeated taps from stacking several filter sheets.
                if (this@DashboardNewFragment.fragmentManager!!.findFragmentByTag("filter_bottom_sheet") == null) {
                    dateRangeFilterBottomSheet.setCancelable(true)
                    dateRangeFilterBottomSheet.show(fragmentManager!!, "filter_bottom_sheet")
                }
            }


            // Holds zero, one or two series, depending on which entry lists are non-empty.
            val dataSets: ArrayList<ILineDataSet?> = ArrayList<ILineDataSet?>()

            // An empty entry list leaves the data set out of the chart
            val successLoginEntries = data.get(SIGNIN_TYPES.SUCCESS_LOGIN.toString())
            val lineDataSetSuccessLogin = if (successLoginEntries != null && successLoginEntries.size == 0) {
                null
            } else {
                LineDataSet(successLoginEntries, "Success Login")
            }
            if (lineDataSetSuccessLogin != null) {
                lineDataSetSuccessLogin.setColor(context?.getColor(R.color.chart_legend1_color)!!)
                // The success line uses cubic bezier smoothing at intensity 0.2, while the failed
                // line below uses horizontal bezier, so the two series curve differently.
                lineDataSetSuccessLogin.mode = LineDataSet.Mode.CUBIC_BEZIER

                lineDataSetSuccessLogin.setCubicIntensity(0.2f)
                lineDataSetSuccessLogin.setDrawFilled(false)
                lineDataSetSuccessLogin.setDrawCircles(true)
                lineDataSetSuccessLogin.setCircleRadius(3f)
                lineDataSetSuccessLogin.setCircleHoleRadius(1f)
                lineDataSetSuccessLogin.setDrawCircleHole(true)
                lineDataSetSuccessLogin.setCircleColor(context?.getColor(R.color.chart_legend1_color)!!)
                lineDataSetSuccessLogin.setLineWidth(3f)
                // Values are not drawn (see setDrawValues below), but LargeValueFormatter would
                // render, for example, 1500 as "1.5k".
                lineDataSetSuccessLogin.valueFormatter = LargeValueFormatter()
                lineDataSetSuccessLogin.setDrawVerticalHighlightIndicator(false)
                lineDataSetSuccessLogin.setDrawHorizontalHighlightIndicator(false)
                lineDataSetSuccessLogin.setFillFormatter { _, _ ->
                    lineChart?.axisLeft?.axisMinimum!!
                }

                dataSets.add(lineDataSetSuccessLogin)
            }

            val failedLoginEntries = data.get(SIGNIN_TYPES.FAILED_LOGIN.toString())
            val lineDataSetFailedLogin = if (failedLoginEntries != null && failedLoginEntries.size == 0) {
                null
            } else {
                LineDataSet(failedLoginEntries, "Failed Login")
            }
            if (lineDataSetFailedLogin != null) {
                lineDataSetFailedLogin.setColor(context?.getColor(R.color.chart_legend2_color)!!)
                lineDataSetFailedLogin.setDrawCircles(true)
                lineDataSetFailedLogin.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

                lineDataSetFailedLogin.setCubicIntensity(0.2f)
                lineDataSetFailedLogin.setDrawFilled(false)
                lineDataSetFailedLogin.setDrawCircles(true)
                lineDataSetFailedLogin.setCircleRadius(3f)
                lineDataSetFailedLogin.setCircleHoleRadius(1f)
                lineDataSetFailedLogin.setDrawCircleHole(true)
                lineDataSetFailedLogin.setCircleColor(context?.getColor(R.color.chart_legend2_color)!!)
                lineDataSetFailedLogin.setLineWidth(3f)
                lineDataSetFailedLogin.valueFormatter = LargeValueFormatter()
                lineDataSetFailedLogin.setDrawVerticalHighlightIndicator(false)
                lineDataSetFailedLogin.setDrawHorizontalHighlightIndicator(false)
                lineDataSetFailedLogin.setFillFormatter { _, _ ->
                    lineChart?.axisLeft?.axisMinimum!!
                }
                dataSets.add(lineDataSetFailedLogin)
            }

            // Both series are given to the chart in one LineData, so they share the same x and y
            // axes.
            val lineData = LineData(dataSets)
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            lineData.setValueFormatter(LargeValueFormatter())

            lineChart?.description?.setEnabled(false)
            lineChart?.setTouchEnabled(true)
            lineChart?.xAxis?.setDrawGridLines(true)
            lineChart?.setDragEnabled(true)
            lineChart?.setPinchZoom(false)
            lineChart?.setDrawGridBackground(false)
            // Distance in dp within which a touch highlights a point.
            lineChart?.maxHighlightDistance = 300f

            val xAxis: XAxis? = lineChart?.xAxis
            xAxis?.setEnabled(true)
            context?.let { xAxis?.setTextColor(ContextCompat.getColor(it, R.color.on_surface_color)) }
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setGridColor(context?.getColor(R.color.chart_legend_text_color)!!)
            // The x values are timestamps in milliseconds, matching the one-day padding below, so
            // a granularity of 1 does not constrain the labels in practice.
            xAxis?.setGranularity(1f)

            // 4 labels in portrait and 5 in landscape; passing false lets the library adjust the
            // count instead of forcing it.
            xAxis?.setLabelCount((if (ZohoOneUtils.isPortrait(context)) 4 else 5), false)
            xAxis?.setAvoidFirstLastClipping(true)
            // DateAxisFormatter turns the millisecond x values into date labels.
            xAxis?.valueFormatter = DateAxisFormatter()



            // Pad the x axis by one day on each side of the success login entries
            if (data.get(SIGNIN_TYPES.SUCCESS_LOGIN.toString())?.isNotEmpty() == true) {
                // Example: with the first success entry at day D and the last at D plus 6 days,
                // the axis runs from D minus 1 day to D plus 7 days. Without this, the end points
                // would sit on the chart edges.
                val start = data.getValue(SIGNIN_TYPES.SUCCESS_LOGIN.toString()).get(0).x
                xAxis?.setAxisMinimum(start - Constants.ONE_DAY_MILLIS.toFloat())
                xAxis?.setAxisMaximum(
                    data.getValue(SIGNIN_TYPES.SUCCESS_LOGIN.toString())
                        .get(data.getValue(SIGNIN_TYPES.SUCCESS_LOGIN.toString()).size - 1).x + Constants.ONE_DAY_MILLIS.toFloat()
                )
            }

            val leftAxis: YAxis? = lineChart?.axisLeft
            context?.let { leftAxis?.setTextColor(ContextCompat.getColor(it, R.color.on_surface_color)) }
            // The y axis always starts at 0, so small counts are not exaggerated by auto-scaling.
            leftAxis?.setAxisMinimum(0f)
            xAxis?.setGridColor(context?.getColor(R.color.on_surface_color_variant)!!)
            leftAxis?.setGridColor(context?.getColor(R.color.on_surface_color_variant)!!)
            lineChart?.setGridBackgroundColor(context?.getColor(R.color.on_surface_color_variant)!!)
            lineChart?.axisRight?.setEnabled(false)
            lineChart?.xAxis?.setEnabled(true)
            lineChart?.legend?.setEnabled(false)
            // Animation runs only for fresh network data; cached redraws appear without it.
            if (isAnimationEnabled) {
                lineChart?.animateXY(1000, 1000)
            }
            // Data is set after the axes are configured, so the first render uses these settings.
            lineChart?.data = lineData
            lineChart?.setExtraOffsets(60f, 50f, 50f, 60f)
            lineChart?.setScaleEnabled(false)
            // This text shows only if the chart later ends up with no data.
            lineChart?.setNoDataText("No user login data found")
        } else {
            // Empty state: clears values, removes the x formatter and redraws the chart, so it
            // shows the no-data message and none of the earlier series.
            if (context != null) {
                val lineChartLayout =
                    root?.findViewById(R.id.signed_in_users_line_chart_layout) as LinearLayout?
                val lineChart =
                    root?.findViewById(R.id.signed_in_users_line_chart) as LineChart?
                lineChart?.clear()
                val data = lineChart?.data as LineData?
                data?.clearValues()
                // The date formatter is removed along with the data and is set again the next time
                // data is drawn.
                lineChart?.xAxis?.setValueFormatter(null)
                lineChart?.notifyDataSetChanged()
                lineChart?.clearValues()
                lineChart?.setScaleEnabled(false)

                lineChart?.invalidate()

                lineChart?.setNoDataText(context?.getString(R.string.android_zo_dashboard_no_chart_data))

                // In the empty state the tap goes on the wrapping layout, using
                // DateRangeFilterCallbackAlt and the tag "signed_in_users_line_chart". This path
                // has no duplicate-sheet check.
                lineChartLayout?.setOnClickListener {
                    val dateRangeBottomSheetDialogFragment = FilterBottomSheetFragment.Companion.newInstance(
                        DateRangeFilterCallbackAlt(this@DashboardNewFragment)
                    )
                    dateRangeBottomSheetDialogFragment.setCancelable(true)
                    dateRangeBottomSheetDialogFragment.show(fragmentManager!!, "signed_in_users_line_chart")
                }
            }
        }
    }


    override fun onClicked(v: View, position: Int) {

    }

    /**
     * Returning false reports the long press as not consumed.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }

    override fun onKeyClicked(selectedKey: String) {

    }
}
