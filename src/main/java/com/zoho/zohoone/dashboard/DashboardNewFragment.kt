/*
 * Shows the admin dashboard: sign-in totals with a two-series sign-in line chart, organization
 * counts, four ranked cards (users, locations, apps by sign-ins, utilized apps) and a subscription
 * expiry banner. When the dashboard is allowed, onStart registers the fragment on the Otto bus,
 * seeds any missing date filters in shared preferences, draws whatever the SDK already has cached
 * and, if the network check passes, asks the SDK for fresh data. Each reply arrives in a
 * @Subscribe handler that writes it to the SDK cache and redraws the section. The summary and card
 * sections redraw by reading that cache again, while org stats are drawn from the reply itself.
 * Shimmer placeholders run until each card is drawn. Each card's date range lives under its own
 * preference keys, which both the requests and the detail sheets read, and bus registration lasts
 * from onStart to onStop.
 */
package com.zoho.zohoone.dashboard

import app.util3.FilterKeys
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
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
import com.zoho.welvevel.admin.utils.PrefKeys
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.AppsActivity
import com.zoho.zohoone.dashboard.FilterUtil.FilterUtil
import com.zoho.zohoone.dashboard.reportdetail.DashboardAppBottomSheetFragment
import com.zoho.zohoone.dashboard.reportdetail.LocationDetailBottomSheetFragment
import com.zoho.zohoone.dashboard.showall.MostSignedUserActivity
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.Analytics
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.views.ChartKey
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewDialogFragment

import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Class for Displaying the Dashboard UI
 */
class DashboardNewFragment: Fragment(), ListClickListener, OnClickListener,
    OnChartValueSelectedListener, ChartKey.ChartKeyListener {

    companion object {
        /**
         * The listener is kept in a field rather than in the arguments Bundle, so an instance
         * created any other way has a null listener, and the groups tile then does nothing because
         * it calls the listener through ?.
         */
        fun newInstance(fragmentListener: FragmentListener): DashboardNewFragment {
            val dashboardNewFragment = DashboardNewFragment()
            dashboardNewFragment.fragmentListener = fragmentListener
            return dashboardNewFragment
        }
    }

    /**
     * Inflated layout, set in onViewCreated; most lookups in this class go through it with ?., so
     * a lookup made before onViewCreated quietly yields null instead of failing.
     */
    private var root: View? = null
    private var fragmentListener: FragmentListener? = null
    /**
     * Loading placeholders for the four ranked cards, looked up in init; the private methods that
     * draw those cards dereference them with !!, so those methods must not run before init.
     */
    private var mostUserShimmer: ShimmerFrameLayout? = null
    private var mostLocationShimmer: ShimmerFrameLayout? = null
    private var mostUsedAppShimmer: ShimmerFrameLayout? = null
    private var mostUtilizedAppShimmer: ShimmerFrameLayout? = null
    /**
     * Expiry banner container; setExpiration shows it, and both the close button and missing
     * subscription data hide it.
     */
    private var announcementView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only inflates the layout; all lookups and wiring wait for onViewCreated, when the view
        // exists.
        return inflater.inflate(R.layout.fragment_dashboard_new, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // root must be set before init and setExpiration because both find views through it, and
        // init must run before setExpiration, which dereferences announcementView with !! even in
        // its catch block.
        root = view
        Analytics.addZAnalyticsEvent("VIEWED", "DASHBOARD")
        init()
        // Placeholder text shown until drawSignedInUsersLineChart gives the chart data; the
        // drawing path later replaces it with a no-data message.
        view.findViewById<LineChart>(R.id.signed_in_users_line_chart).setNoDataText("Loading...")
        setCoachMark()
        setExpiration()
    }

    private fun setCoachMark() {
        // The what's-new dialog opens only when the dashboard is allowed and the stored flag is
        // still false, with false as the default when the key is missing; nothing in this class
        // ever sets that flag.
        if(Util.isDashboardSupported(context) && !SharedPreferenceHelper.getBoolean(context,"whats_new_dashboard_coach_mark_shown",false)){
            val fragment = WhatsNewDialogFragment.create()
            fragment.show(childFragmentManager,"")
        }
    }

    /**
     * Last organization stats received. It stays null until the first org-stats reply, and the
     * phone user tile passes whatever it holds, null included, to the user bottom sheet.
     */
    private var dashboardStats: DashboardStats?=null
    fun init(){
        // Caches the shimmer and banner views and makes the fragment the click handler for the
        // banner close button and the three count tiles; onClick tells them apart by view id.
        mostUserShimmer = root?.findViewById(R.id.most_user_shimmer_view_container)
        mostLocationShimmer = root?.findViewById(R.id.most_location_shimmer_view_container)
        mostUsedAppShimmer = root?.findViewById(R.id.most_used_app_shimmer_view_container)
        mostUtilizedAppShimmer = root?.findViewById(R.id.most_tilized_app_shimmer_view_container)
        announcementView = root?.findViewById(R.id.announcement_view)
        root?.findViewById<View>(R.id.close_announcement)?.setOnClickListener(this)
        root?.findViewById<View>(R.id.user_layout)?.setOnClickListener(this)
        root?.findViewById<View>(R.id.app_layout)?.setOnClickListener(this)
        root?.findViewById<View>(R.id.groups_layout)?.setOnClickListener(this)
    }

    private fun fetchDashboardStats(){
        // Starts all four placeholders; each stops only when its own card is drawn, either from
        // the cache below or from a later reply.
        mostUserShimmer?.startShimmer()
        mostLocationShimmer?.startShimmer()
        mostUsedAppShimmer?.startShimmer()
        mostUtilizedAppShimmer?.startShimmer()
        // On first use this seeds the dashboard-wide range with the last seven days, detected by
        // the stored date_range being null. The saved label is the localized text of the
        // LAST_7_DAYS entry.
        if (SharedPreferenceHelper.getString(context?.applicationContext!!, "date_range") == null) {
            FilterUtil.setLast7DaysFilter(context?.applicationContext!!, "start_date", "end_date")
            SharedPreferenceHelper.setPref(
                context?.applicationContext!!,
                "date_range",
                getString(FilterDataModel.DateFilter.LAST_7_DAYS.resourceId)
            )
        }
        // Each card keeps its own range under keys built from its section name. A card whose
        // stored start date is null or empty gets the last seven days plus the matching label,
        // while a card that already has a range keeps it; the location, app and utilized-app
        // blocks below repeat this with their own section names.
        if (SharedPreferenceHelper.getString(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_user")
            )
                .isNullOrEmpty()
        ) {
            FilterUtil.setLast7DaysFilter(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_user"),
                FilterKeys.buildKey("end_date", "signed_by_user")
            )
            SharedPreferenceHelper.setPref(
                context?.applicationContext!!,
                FilterKeys.buildKey("date_range", "signed_by_user"),
                getString(FilterDataModel.DateFilter.LAST_7_DAYS.resourceId)
            )
        }
        if (SharedPreferenceHelper.getString(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_location")
            )
                .isNullOrEmpty()
        ) {
            FilterUtil.setLast7DaysFilter(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_location"),
                FilterKeys.buildKey("end_date", "signed_by_location")
            )
            SharedPreferenceHelper.setPref(
                context?.applicationContext!!,
                FilterKeys.buildKey("date_range", "signed_by_location"),
                getString(FilterDataModel.DateFilter.LAST_7_DAYS.resourceId)
            )
        }
        if (SharedPreferenceHelper.getString(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_app")
            )
                .isNullOrEmpty()
        ) {
            FilterUtil.setLast7DaysFilter(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_app"),
                FilterKeys.buildKey("end_date", "signed_by_app")
            )
            SharedPreferenceHelper.setPref(
                context?.applicationContext!!,
                FilterKeys.buildKey("date_range", "signed_by_app"),
                getString(FilterDataModel.DateFilter.LAST_7_DAYS.resourceId)
            )
        }
        if (SharedPreferenceHelper.getString(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_utilized_app")
            )
                .isNullOrEmpty()
        ) {
            FilterUtil.setLast7DaysFilter(
                context?.applicationContext!!,
                FilterKeys.buildKey("start_date", "signed_by_utilized_app"),
                FilterKeys.buildKey("end_date", "signed_by_utilized_app")
            )
            SharedPreferenceHelper.setPref(
                context?.applicationContext!!,
                FilterKeys.buildKey("date_range", "signed_by_utilized_app"),
                getString(FilterDataModel.DateFilter.LAST_7_DAYS.resourceId)
            )
        }
        // Cached data is drawn at once and without animation, so the screen is filled before any
        // reply arrives.
        if (ZohoOneSDK.getInstance()
                .getSignInSummary(context) != null
        ) setSignInSummary(false)
        // A cached list is drawn only when it is non-empty. With an empty cache the card keeps its
        // shimmer running until its reply arrives and the card is drawn from the refreshed cache.
        if (!Util.isListEmpty(
                ZohoOneSDK.getInstance().getMostSignedInUserList(context)
            )
        ) setMostSignedInUser()
        if (!Util.isListEmpty(
                ZohoOneSDK.getInstance().getMostSignedInLocation(context)
            )
        ) setMostSignedInLocations()
        if (!Util.isListEmpty(
                ZohoOneSDK.getInstance().getMostSignedInApp(context)
            )
        ) setMostSignedInApp()
        if (!Util.isListEmpty(
                ZohoOneSDK.getInstance().getMostUtilizedAppList(context)
            )
        ) setMostUtilizedApp()
        // Requests go out only when the network check passes; offline, the screen shows just the
        // cached data drawn above. Every request reads its stored range at call time, so a range
        // saved to preferences takes effect on the next fetch, and replies come back through the
        // @Subscribe handlers below.
        if (ZohoOneUtils.checkNetworkAndNotify(context, root?.findViewById<View>(R.id.viewPager))) {
            // The summary request reads the range stored under the key built with no section name,
            // and it is the only request given true as its fourth argument.
            ZohoOneSDK.getInstance().getSigninSummary(
                context, SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", null)
                )
                , SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", null)
                ), true, null
            )
            // Org stats have no cached draw here, so the user, app and group counts fill in only
            // when onOrgStatsResponseReceived runs.
            ZohoOneSDK.getInstance().getOrgStats(context)
            // Each card request passes null as its last argument and reads only its own start and
            // end keys, so changing one card's range leaves the other cards' requests unchanged.
            ZohoOneSDK.getInstance().getMostSigninByUser(
                context, SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", "signed_by_user")
                )
                , SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", "signed_by_user")
                ), null
            )
            ZohoOneSDK.getInstance().getMostSigninByLocation(
                context, SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", "signed_by_location")
                )
                , SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", "signed_by_location")
                ), null
            )
            ZohoOneSDK.getInstance().getMostUsedApps(
                context, SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", "signed_by_app")
                )
                , SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", "signed_by_app")
                ), null
            )
            ZohoOneSDK.getInstance().getMostUtilizedApps(
                context, SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("start_date", "signed_by_utilized_app")
                )
                , SharedPreferenceHelper.getString(
                    context?.applicationContext!!,
                    FilterKeys.buildKey("end_date", "signed_by_utilized_app")
                ), null
            )
        }
    }

    fun setSignInSummary(showAnimation: Boolean){
        // Reads the summary from the SDK cache twice: the counts map fills the three totals, and
        // the chart map, keyed by sign-in type, feeds the line chart. The cache must already hold
        // a summary, which fetchDashboardStats checks before calling and which the reply handler
        // writes just before calling.
        val signinSummaryCounts=ZohoOneSDK.getInstance().getSignInSummary(context).loginSummaryCounts
        setSigninSummaryCounts(signinSummaryCounts)
        val  signedInLineChartData=ZohoOneSDK.getInstance().getSignInSummary(context).signedInLineChartData
        // showAnimation is false for the cached draw and true after a reply, so the chart animates
        // only when fresh data arrives.
        drawSignedInUsersLineChart(showAnimation,signedInLineChartData)
        // An empty section name asks for the dashboard-wide filter label, while the card methods
        // below pass their own section names.
        root?.findViewById<AppCompatTextView>(R.id.signed_in_users_filter_text)?.text = Util.getChartFilterString(context, "")
    }

    /**
     * All four public card methods follow one pattern: read the card's list back from the SDK
     * cache, draw it through the private overload, then set the card's filter label from its
     * section name.
     */
    fun setMostSignedInUser(){
        setMostSigninUser(ZohoOneSDK.getInstance().getMostSignedInUserList(context))

        root?.findViewById<AppCompatTextView>(R.id.most_signedin_user_filter_text)?.text = Util.getChartFilterString(context, "signed_by_user")
    }

    fun setMostSignedInLocations(){
        val userLocations=ZohoOneSDK.getInstance().getMostSignedInLocation(context)
        setMostSigninLocation(userLocations)
        root?.findViewById<AppCompatTextView>(R.id.most_signed_in_by_location_filter_text)?.setText(
            Util.getChartFilterString(context,
                "signed_by_location"
            )
        )

    }

    fun setMostSignedInApp(){
        setMostUsedApp(ZohoOneSDK.getInstance().getMostSignedInApp(context))
        root?.findViewById<AppCompatTextView>(R.id.most_signedin_app_filter_text)?.setText(
            Util.getChartFilterString(context,
                "signed_by_app"
            )
        )
    }

    fun setMostUtilizedApp(){
        // This calls the private overload that takes a list; Kotlin chooses it by the argument, so
        // it is not a recursive call.
        setMostUtilizedApp(ZohoOneSDK.getInstance().getMostUtilizedAppList(context))
        root?.findViewById<AppCompatTextView>(R.id.most_utilised_app_filter_text)?.setText(
            Util.getChartFilterString(context,
                "signed_by_utilized_app"
            )
        )
    }

    /**
     * The banner shows when 10 or fewer days remain. A value of exactly 0 uses the fixed
     * expiring-today text; any other value up to 10 is formatted into the template as a string, so
     * 3 becomes "3" inside announcement_app_expiry. With more than 10 days the banner keeps the
     * visibility the layout gives it.
     */
    private fun setExpiration() {
        try {
            val personalizedSubscription = ZohoOneSDK.getInstance().getPersonalizeSubscription(context)
            if (personalizedSubscription.remaining_days_to_expire <= 10) {
                announcementView!!.visibility=View.VISIBLE
                val announcement = announcementView!!.findViewById<TextView>(R.id.announcement_text)
                if (personalizedSubscription.remaining_days_to_expire == 0) announcement.text = getString(R.string.announcement_app_expiry_today) else {
                    val announcementStringFormat = getString(R.string.announcement_app_expiry)
                    val announcementString = String.format(announcementStringFormat, personalizedSubscription.remaining_days_to_expire.toString())
                    announcement.text = announcementString
                }
            }
        } catch (e: NullPointerException) {
            // A null subscription or a null field lookup inside the try throws
            // NullPointerException, and the banner is hidden instead; this relies on init having
            // already set announcementView.
            announcementView!!.visibility=View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // When access is allowed, the content scroll view replaces the blocking layout. The
        // fragment joins the bus before any request is sent, so the @Subscribe handlers are in
        // place before a reply can be posted.
        if(Util.isDashboardSupported(context)) {
            view?.findViewById<RelativeLayout>(R.id.blocking_layout)?.visibility = View.GONE
            view?.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.visibility = View.VISIBLE
            AppBus.setDebug(true)
            AppBus.getBus().register(this)
            fetchDashboardStats()
        }else{
            //show blocking layout
            view?.findViewById<RelativeLayout>(R.id.blocking_layout)?.visibility=View.VISIBLE
            // Without access, the blocking layout shows an access-denied message built from the
            // dashboard title, and nothing is registered or fetched.
            view!!.findViewById<TextView>(R.id.tv_permission_denied).text = getString(R.string.access_denied_to_view, getString(R.string.title_dashboard))
            view?.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        if(Util.isDashboardSupported(context)) {
            // Leaving the bus here stops replies from touching the views once the fragment is no
            // longer visible. It uses the same access check as the registration in onStart.
            AppBus.setDebug(false)
            AppBus.getBus().unregister(this)
        }
    }

    /**
     * Routes the clicks wired in init by view id; any id not matched falls to the empty else
     * branch.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.user_layout-> {
                Analytics.addZAnalyticsEvent("CLICKED_USER_BOTTOM_SHEET", "DASHBOARD")
                // On tablets the user tile opens nothing, because setOrgStats embeds the same user
                // sheet in userContainer instead.
                if(!ZohoOneUtils.isTablet(context)){
                    val fragment=DashboardUserBottomSheetFragment.newInstance(dashboardStats)
                    fragment.show(childFragmentManager,"")
                }
            }
            R.id.app_layout-> {
                Analytics.addZAnalyticsEvent("CLICKED_APP", "DASHBOARD")
                startActivity(Intent(context, AppsActivity::class.java))
            }
            R.id.groups_layout-> {
                Analytics.addZAnalyticsEvent("CLCIKED_GROUP", "DASHBOARD")
                // Asks the host to switch to its group fragment by name; with a null listener the
                // tap does nothing.
                fragmentListener?.movetoSiblingFragment("group_fragment")
            }
            R.id.configure->{
                // The admin panel's security policy list (module 4), as the v4 home opens it.
                val intent=Intent(activity,com.zoho.zohoone.v4.admin.AppsActivity::class.java).putExtra("default_fragment", 4).putExtra("dashboard_list", 1)
                intent.putExtra("Not Configured", true)
                startActivity(intent)
            }
            R.id.close_announcement->{
                // The banner stays hidden until setExpiration runs again, which happens only on
                // the next onViewCreated.
                announcementView!!.visibility=View.GONE
            }
            else->{}
        }
    }

    /**
     * Stores the stats for the user sheet and fills the active-user and group counts from the
     * reply. The app count comes instead from the size of the SDK's cached app-account list.
     */
    private fun setOrgStats(orgStats: DashboardStats) {
        dashboardStats=orgStats
        val userCount=root?.findViewById<TextView>(R.id.user_count)
        val appCount=root?.findViewById<TextView>(R.id.app_count)
        val group_count=root?.findViewById<TextView>(R.id.group_count)
        //set active users count
        userCount?.text = orgStats.orgStats.activeUsersCount.toString()
        //set app count
        appCount?.text = ZohoOneSDK.getInstance().getUserAppAccount(context).size.toString()
        //set group count
        group_count?.text = orgStats.orgStats.groupCount.toString()
        // On tablets the user sheet is embedded in the page. Each call replaces whatever fragment
        // is in userContainer with a new one built from the latest stats, so repeated replies do
        // not stack sheets.
        if(ZohoOneUtils.isTablet(context)){
            val transaction=childFragmentManager.beginTransaction()
            val fragment=DashboardUserBottomSheetFragment.newInstance(dashboardStats)
            transaction.replace(view?.findViewById<FrameLayout>(R.id.userContainer)!!.id,fragment,"")
            transaction.commit()
        }
    }

    @Subscribe
    fun onOrgStatsResponseReceived(orgStatsResponse: OrgStatsResponse) {
        // Only a reply that processDefaultResponse accepts is drawn and cached; any other reply
        // shows the generic error toast. The activity check skips all work once the fragment is
        // detached, and the reply's dashboard must be non-null because of the !!.
        if (Util.processDefaultResponse(context,"get", orgStatsResponse)) {
            if (activity != null) {
                setOrgStats(orgStatsResponse.dashboard!!)
                // The stats are drawn first and cached second; nothing in this class reads the
                // cached copy back.
                ZohoOneSDK.getInstance().insertDashboardStats(context,orgStatsResponse.dashboard)
            }
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    private fun setMostSigninUser(mostSigninByUsers: List<MostSigninByUser>?) {
        // The placeholder is stopped and hidden first, so it goes away whether the list turns out
        // full or empty.
        mostUserShimmer!!.stopShimmer()
        mostUserShimmer!!.visibility=View.GONE
        // The show-all handler captures this call's list and sends it as JSON under
        // most_signed_user, with callingClass set to the section name. All four cards open
        // MostSignedUserActivity this way, each under its own extra key.
        root?.findViewById<View>(R.id.most_signin_user_layout)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    Analytics.addZAnalyticsEvent("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_USER_LIST", "DASHBOARD")
                    val intent = Intent(activity, MostSignedUserActivity::class.java)
                    val mostSignedinUsersList = Gson().toJson(mostSigninByUsers)
                    intent.putExtra("most_signed_user", mostSignedinUsersList)
                    intent.putExtra("callingClass", "signed_by_user")
                    startActivity(intent)
                }
            })
        // A non-empty list shows the RecyclerView and hides the empty animation, and a null or
        // empty list does the reverse and plays the Lottie animation. Each call builds a fresh
        // layout manager and adapter for the new list.
        if (!Util.isListEmpty(mostSigninByUsers)) {
            root?.findViewById<View>(R.id.most_signedin_user_list)?.visibility = View.VISIBLE
            root?.findViewById<View>(R.id.user_animating_view)?.visibility = View.GONE
            if (context != null) {
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = RecyclerView.VERTICAL
                root?.findViewById<RecyclerView>(R.id.most_signedin_user_list)?.layoutManager = layoutManager
                // Row taps index into the same list the adapter was given. The tapped row goes to
                // the detail sheet as JSON, together with this card's start and end dates, which
                // are read at tap time.
                val adapter = MostSignedinUserAdapter(context, mostSigninByUsers, object : ListClickListener {
                    override fun onClicked(view: View, position: Int) {
                        Analytics.addZAnalyticsEvent("CLICKED_MOST_SIGNED_IN_USER_LIST", "DASHBOARD")
                        var mostSignedinByUser: MostSigninByUser? = null
                        mostSignedinByUser = mostSigninByUsers!![position]
                        val mostSignedinByUserJson = Gson().toJson(mostSignedinByUser)
                        val userBottomSheetFragment = com.zoho.zohoone.dashboard.reportdetail.DashboardUserBottomSheetFragment.newInstance(
                            SharedPreferenceHelper.getString(
                                context?.applicationContext!!,
                                FilterKeys.buildKey("start_date", "signed_by_user")
                            ),
                            SharedPreferenceHelper.getString(
                                context?.applicationContext!!,
                                FilterKeys.buildKey("end_date", "signed_by_user")
                            ),
                            mostSignedinByUserJson
                        )
                        userBottomSheetFragment.show(childFragmentManager, "")
                    }

                    // Long presses on rows are not acted on, here or in the other three cards.
                    override fun onLongClicked(view: View, position: Int): Boolean {
                        return false
                    }
                })
                root?.findViewById<RecyclerView>(R.id.most_signedin_user_list)?.adapter = adapter
            }
        } else {
            root?.findViewById<View>(R.id.most_signedin_user_list)?.visibility = View.GONE
            root?.findViewById<View>(R.id.user_animating_view)?.visibility = View.VISIBLE
            root?.findViewById<LottieAnimationView>(R.id.user_animation_view)?.playAnimation()
        }
    }

    private fun setMostSigninLocation(mostSigninLocations: List<MostSigninByLocation>?) {
        // Same flow as the user card: the placeholder is turned off, the show-all list goes under
        // most_signed_location, and then either the list or the empty animation appears, with row
        // taps opening LocationDetailBottomSheetFragment for this card's dates.
        mostLocationShimmer!!.stopShimmer()
        mostLocationShimmer!!.visibility= View.GONE
        root?.findViewById<View>(R.id.most_signin_location_layout)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    Analytics.addZAnalyticsEvent("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_LOCATION_LIST", "DASHBOARD")
                    val intent = Intent(activity, MostSignedUserActivity::class.java)
                    val mostSignedinLocationList = Gson().toJson(mostSigninLocations)
                    intent.putExtra("most_signed_location", mostSignedinLocationList)
                    intent.putExtra("callingClass", "signed_by_location")
                    startActivity(intent)
                }
            })
        if (!Util.isListEmpty(mostSigninLocations)) {
            root?.findViewById<View>(R.id.most_signedin_user_location_list)?.visibility = View.VISIBLE
            root?.findViewById<View>(R.id.location_animating_view)?.visibility = View.GONE
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            root?.findViewById<RecyclerView>(R.id.most_signedin_user_location_list)?.layoutManager =
                layoutManager
            val mostSignedInLocationAdapter =
                MostSignedinLocationAdapter(context, mostSigninLocations, object : ListClickListener {
                    override fun onClicked(view: View, position: Int) {
                        Analytics.addZAnalyticsEvent("CLICKED_MOST_SIGNED_IN_LOCATION_LIST", "DASHBOARD")
                        var mostSignedinByLocation: MostSigninByLocation? = null
                        mostSignedinByLocation = mostSigninLocations!![position]
                        val mostSignedinByLocationJson = Gson().toJson(mostSignedinByLocation)
                        val locationDetailBottomSheetFragment =
                            LocationDetailBottomSheetFragment.newInstance(        SharedPreferenceHelper.getString(
                                context?.applicationContext!!,
                                FilterKeys.buildKey("start_date", "signed_by_location")
                            ),
                                SharedPreferenceHelper.getString(
                                    context?.applicationContext!!,
                                    FilterKeys.buildKey("end_date", "signed_by_location")
                                ), mostSignedinByLocationJson
                            )
                        locationDetailBottomSheetFragment.show(childFragmentManager, "")
                    }

                    override fun onLongClicked(view: View, position: Int): Boolean {
                        return false
                    }
                })
            root?.findViewById<RecyclerView>(R.id.most_signedin_user_location_list)?.adapter =
                mostSignedInLocationAdapter
        } else {
            root?.findViewById<View>(R.id.most_signedin_user_location_list)?.visibility = View.GONE
            root?.findViewById<View>(R.id.location_animating_view)?.visibility = View.VISIBLE
            root?.findViewById<LottieAnimationView>(R.id.location_animation_view)?.playAnimation()
        }
    }

    private fun setMostUsedApp(mostUsedAppaccounts: List<MostUsedAppaccount>?) {
        // Same flow for the signed-in app card, with most_used_app as the show-all extra.
        mostUsedAppShimmer!!.stopShimmer()
        mostUsedAppShimmer!!.visibility=View.GONE
        root?.findViewById<View>(R.id.most_signin_app_layout)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    Analytics.addZAnalyticsEvent("CLICKED_SHOW_ALL_IN_MOST_SIGNED_IN_APP_LIST", "DASHBOARD")
                    val intent = Intent(activity, MostSignedUserActivity::class.java)
                    val mostSignedinAppList = Gson().toJson(mostUsedAppaccounts)
                    intent.putExtra("most_used_app", mostSignedinAppList)
                    intent.putExtra("callingClass", "signed_by_app")
                    startActivity(intent)
                }
            })
        if (!Util.isListEmpty(mostUsedAppaccounts)) {
            root?.findViewById<View>(R.id.most_signedin_app_list)?.visibility = View.VISIBLE
            root?.findViewById<View>(R.id.used_app_animating_view)?.visibility = View.GONE
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            root?.findViewById<RecyclerView>(R.id.most_signedin_app_list)?.layoutManager = layoutManager
            val mostSignedInAppAdapter =
                MostUsedAppAdapter(context, mostUsedAppaccounts, object : ListClickListener {
                    override fun onClicked(view: View, position: Int) {
                        Analytics.addZAnalyticsEvent("CLICKED_MOST_SIGNED_IN_APP_LIST", "DASHBOARD")
                        var mostSignedinByApp: MostUsedAppaccount? = null
                        mostSignedinByApp = mostUsedAppaccounts!![position]
                        val mostSignedinByAppJson = Gson().toJson(mostSignedinByApp)
                        // App sheets take a fourth argument, the section name, because the same
                        // DashboardAppBottomSheetFragment serves both the signed-in app card and
                        // the utilized app card.
                        val appDetailBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(
                            SharedPreferenceHelper.getString(
                                context?.applicationContext!!,
                                FilterKeys.buildKey("start_date", "signed_by_app")
                            ),
                                SharedPreferenceHelper.getString(
                                    context?.applicationContext!!,
                                    FilterKeys.buildKey("end_date", "signed_by_app")
                                ), mostSignedinByAppJson, "signed_by_app"
                            )
                        appDetailBottomSheetFragment.show(childFragmentManager, "")
                    }

                    override fun onLongClicked(view: View, position: Int): Boolean {
                        return false
                    }
                })
            root?.findViewById<RecyclerView>(R.id.most_signedin_app_list)?.adapter = mostSignedInAppAdapter
        } else {
            root?.findViewById<View>(R.id.most_signedin_app_list)?.visibility = View.GONE
            root?.findViewById<View>(R.id.used_app_animating_view)?.visibility = View.VISIBLE
            root?.findViewById<LottieAnimationView>(R.id.used_app_animation_view)?.playAnimation()
        }
    }

    private fun setMostUtilizedApp(mostUtilizedAppaccounts: List<MostUtilizedAppaccount>?) {
        // Same flow for the utilized app card, with most_utilized_app as the show-all extra and
        // signed_by_utilized_app passed to the shared app sheet.
        mostUtilizedAppShimmer!!.stopShimmer()
        mostUtilizedAppShimmer!!.visibility=View.GONE
        root?.findViewById<View>(R.id.most_utilized_app_layout)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    Analytics.addZAnalyticsEvent("CLICKED_SHOW_ALL_IN_MOST_UTILIZED_APP_LIST", "DASHBOARD")
                    val intent = Intent(activity, MostSignedUserActivity::class.java)
                    val mostUtilizedAppList = Gson().toJson(mostUtilizedAppaccounts)
                    intent.putExtra("most_utilized_app", mostUtilizedAppList)
                    intent.putExtra("callingClass", "signed_by_utilized_app")
                    startActivity(intent)
                }
            })
        if (!Util.isListEmpty(mostUtilizedAppaccounts)) {
            root?.findViewById<View>(R.id.most_utilized_app_list)?.visibility = View.VISIBLE
            root?.findViewById<View>(R.id.most_utilized_animating_view)?.visibility = View.GONE
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            root?.findViewById<RecyclerView>(R.id.most_utilized_app_list)?.layoutManager = layoutManager
            val mostUtilizedAppAdapter =
                MostUtilizedAppAdapter(context, mostUtilizedAppaccounts, object : ListClickListener {
                    override fun onClicked(view: View, position: Int) {
                        Analytics.addZAnalyticsEvent("CLICKED_MOST_UTILIZED_APP_LIST", "DASHBOARD")
                        var mostUtilizedApp: MostUtilizedAppaccount? = null
                        mostUtilizedApp = mostUtilizedAppaccounts!![position]
                        val mostUtilizedAppJson: String = Gson().toJson(mostUtilizedApp)
                        val mostUtilizedAppBottomSheetFragment = DashboardAppBottomSheetFragment.newInstance(
                            SharedPreferenceHelper.getString(
                                context?.applicationContext!!,
                                FilterKeys.buildKey("start_date", "signed_by_utilized_app")
                            ),
                                SharedPreferenceHelper.getString(
                                    context?.applicationContext!!,
                                    FilterKeys.buildKey("end_date", "signed_by_utilized_app")
                                ), mostUtilizedAppJson, "signed_by_utilized_app"
                            )
                        mostUtilizedAppBottomSheetFragment.show(childFragmentManager, "")
                    }

                    override fun onLongClicked(view: View, position: Int): Boolean {
                        return false
                    }
                })
            root?.findViewById<RecyclerView>(R.id.most_utilized_app_list)?.adapter = mostUtilizedAppAdapter
        } else {
            root?.findViewById<View>(R.id.most_utilized_app_list)?.visibility = View.GONE
            root?.findViewById<View>(R.id.most_utilized_animating_view)?.visibility = View.VISIBLE
            root?.findViewById<LottieAnimationView>(R.id.most_utilized_animation_view)?.playAnimation()
        }
    }

    /**
     * Each total is looked up by its SIGNIN_TYPES name; a key missing from the map yields null,
     * which toString turns into the text "null".
     */
    private fun setSigninSummaryCounts(data: HashMap<String,Int>){

        val success_login_count= root?.findViewById<TextView>(R.id.success_login_count)
        val failed_login_count =root?.findViewById<TextView>(R.id.failed_login_count)
        val unique_users_count = root?.findViewById<TextView>(R.id.unique_users_count)

        success_login_count?.text=data[ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()].toString()
        failed_login_count?.text=data[ChartDataModel.SIGNIN_TYPES.FAILED_LOGIN.toString()].toString()
        unique_users_count?.text=data[ChartDataModel.SIGNIN_TYPES.UNIQUE_USERS.toString()].toString()
    }

    private fun drawSignedInUsersLineChart(
        showAnim: Boolean,
        data: Map<String, ArrayList<Entry>>) {

        // A non-empty map draws the series. An empty map clears the chart when there is a context,
        // and with no context nothing happens at all.
        if (context != null && !data.isEmpty()) {
            // The chart is kept in a reference holder so the fill formatters below can read its
            // left-axis minimum whenever the library asks for the fill line, falling back to 0
            // when the lookup found no chart.
            val chart=   Ref.ObjectRef<LineChart?>().apply {
                element =  root?.findViewById<LineChart>(R.id.signed_in_users_line_chart)
            }
                // An empty click listener makes the chart take taps without doing anything.
                root?.findViewById<LineChart>(R.id.signed_in_users_line_chart)?.setOnClickListener(
                OnClickListener { }
            )
            // create a dataset and give it a type
            val dataSets: MutableList<ILineDataSet> = ArrayList()

            // draw succes login data
            var set1: LineDataSet? = null
            val successLoginEntries = data[ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()]
            if (successLoginEntries == null || successLoginEntries!!.size != 0) {
                set1 = LineDataSet(successLoginEntries, "Success Login")
            }
            if (set1 != null) {
                // Context.getColor needs API 23, so older devices get a fixed RGB color instead of
                // the legend color resource.
                val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context?.getColor(R.color.chart_legend1_color)  else Color.rgb(192,255,140)
                set1.color = color!!
                // The success and failed series share all styling except the curve mode: cubic
                // Bezier here, horizontal Bezier for failures.
                set1.mode = LineDataSet.Mode.CUBIC_BEZIER
                set1.cubicIntensity = 0.2f
                set1.setDrawFilled(false)
                set1.setDrawCircles(true)
                set1.circleRadius = 3f
                set1.circleHoleRadius = 1f
                set1.setDrawCircleHole(true)
                set1.setCircleColor(color)
                set1.lineWidth = 3f
                set1.valueFormatter = LargeValueFormatter()
                set1.setDrawVerticalHighlightIndicator(false)
                set1.setDrawHorizontalHighlightIndicator(false)

                // fill down to the bottom of the left axis
                set1.fillFormatter = IFillFormatter { _, _ -> chart.element?.axisLeft?.axisMinimum ?: 0f }

                dataSets.add(set1)
            }

            // draw failed login data
            var set2: LineDataSet? = null
            val failedLoginEntries = data[ChartDataModel.SIGNIN_TYPES.FAILED_LOGIN.toString()]
            if (failedLoginEntries == null || failedLoginEntries!!.size != 0) {
                set2 = LineDataSet(failedLoginEntries, "Failed Login")
            }
            if (set2 != null) {
                // Same API-23 color choice as the success series, with its own legend color
                // resource and fallback value.
                val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context?.getColor(R.color.chart_legend2_color)  else Color.rgb(12,255,140)
                set2.color = color!!
                set2.setDrawCircles(true)
                set2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                set2.cubicIntensity = 0.2f
                set2.setDrawFilled(false)
                set2.setDrawCircles(true)
                set2.circleRadius = 3f
                set2.circleHoleRadius = 1f
                set2.setDrawCircleHole(true)
                set2.setCircleColor(color)
                set2.lineWidth = 3f
                set2.valueFormatter = LargeValueFormatter()
                set2.setDrawVerticalHighlightIndicator(false)
                set2.setDrawHorizontalHighlightIndicator(false)

                // fill down to the bottom of the left axis
                set2.fillFormatter = IFillFormatter { _, _ -> chart.element?.axisLeft?.axisMinimum ?: 0f }
                dataSets.add(set2)
            }


            // create a data object with the data sets
            val lineData = LineData(dataSets)
            // Point values are hidden, so the text size and formatter matter only if value drawing
            // is turned back on.
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            lineData.setValueFormatter(LargeValueFormatter())

            //Chart setup
            //No description label for the chart
            chart.element?.description?.isEnabled=false
            // Touch and drag stay on while pinch zoom and, further down, scaling are off, so the
            // user can pan and tap but cannot zoom.
            chart.element?.setTouchEnabled(true)
            chart.element?.isDragEnabled=true
            chart.element?.xAxis?.setDrawLabels(true)
            chart.element?.setPinchZoom(false)
            chart.element?.setDrawGridBackground(false)
            // Taps within 300 dp of a point can highlight it, though each series turns off both of
            // its highlight lines.
            chart.element?.maxHighlightDistance = 300f

            //Setting up X Axis
            val chartXAxis = chart.element?.xAxis
            chartXAxis?.isEnabled = true
            if (chartXAxis != null) {
                // ContextCompat resolves the text color on every API level, unlike the getColor
                // calls that are guarded by the SDK check.
                chartXAxis.textColor = ContextCompat.getColor(context ?: throw NullPointerException(), R.color.text_color)
            }
            chartXAxis?.position = XAxis.XAxisPosition.BOTTOM

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later this X grid color is overwritten further down by
                // chart_grid_color, so that later color is the one that remains.
                chartXAxis?.gridColor = context?.getColor(R.color.chart_legend_text_color)!!
            }

            //Render x axis level wise and set up x axis values
            chartXAxis?.granularity = 1f // minimum axis-step (interval) is 1
            chartXAxis?.valueFormatter = DateValueFormatter()
            // Pads the X range by ONE_DAY_MILLIS on each side, taking the first success entry as
            // the lowest x and the last as the highest, so those entries must be in ascending x
            // order. For example, a first x of 100 and a last x of 400 with padding p gives an
            // axis from 100 − p to 400 + p; with no success entries the library picks the bounds.
            if (!data.getValue(ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()).isEmpty()){
                val chartXLowestValue = data.getValue(ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString())[0]
                            .x - Constants.ONE_DAY_MILLIS
                val highestChartXValue = data.getValue(ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString())[data.getValue(ChartDataModel.SIGNIN_TYPES.SUCCESS_LOGIN.toString()).size -1
                            ]
                            .x + Constants.ONE_DAY_MILLIS
                chartXAxis?.axisMinimum = chartXLowestValue
                chartXAxis?.axisMaximum = highestChartXValue
            }
            //Set up Y axis
            val chartYAxis = chart.element?.axisLeft
            if (chartYAxis != null) {
                chartYAxis.textColor = ContextCompat.getColor(context ?: throw NullPointerException(), R.color.text_color)
            }
            // The Y axis starts at 0, which is also the value the fill formatters read back as the
            // baseline of the fill.
            chartYAxis?.axisMinimum = 0f
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (chartXAxis != null) {
                    chartXAxis.gridColor = context?.getColor(R.color.chart_grid_color)!!
                }
                if (chartYAxis != null) {
                    chartYAxis.gridColor = context?.getColor(R.color.chart_grid_color)!!
                }
                // A grid background color is set, but setDrawGridBackground(false) above keeps it
                // from being drawn.
                chart.element?.setGridBackgroundColor(context?.getColor(R.color.chart_grid_color)!!)
            }

            //Disable right axis
            chart.element?.axisRight?.isEnabled=false
            //Show XAxis
            chart.element?.xAxis?.isEnabled=true

            //Hide the legend
            chart.element?.legend?.isEnabled=false

            //Chart render animation
            if (showAnim) chart.element?.animateXY(1000, 1000)

            // set data
            chart.element?.setData(lineData)
            // Fixed offsets of 0 left, 0 top, 50 right and 60 bottom replace the library's
            // automatic padding around the plot.
            chart.element?.setViewPortOffsets(0f, 0f, 50f, 60f)
            chart.element?.setScaleEnabled(false)
            // This replaces the Loading text set in onViewCreated, so after a first draw, an
            // emptied chart shows this message instead.
            chart.element?.setNoDataText("No user login data found")
            chart.element?.invalidate()
        } else if (context != null) {

            // The empty branch looks the chart up again because the reference holder exists only
            // in the drawing branch.
            val emptyView = root?.findViewById<LinearLayout>(R.id.signed_in_users_line_chart_layout)
            val chart = root?.findViewById<LineChart>(R.id.signed_in_users_line_chart)

            //Clear the chart data
            chart?.fitScreen()
            chart?.data?.clearValues()
            chart?.xAxis?.valueFormatter = null
            chart?.notifyDataSetChanged()
            chart?.clear()
            chart?.setScaleEnabled(false)
            chart?.invalidate()
            // An empty listener makes taps on the emptied chart area do nothing.
            emptyView?.setOnClickListener(
                OnClickListener { }
            )
        }
    }

    /**
     * Required by OnChartValueSelectedListener; deselecting has no effect, and onValueSelected
     * below is empty as well.
     */
    override fun onNothingSelected() {}


    @Subscribe
    fun onMostSigninByUserResponseReceived(mostSigninByUserResponse: MostSigninByUserResponse) {

        if (Util.processDefaultResponse(context, "get", mostSigninByUserResponse)) {
            // A non-empty reply replaces the cached user list and an empty reply deletes it;
            // either way the card is redrawn from the cache. For example, a reply with 5 users
            // stores 5 and the card lists them, while a reply with 0 clears the cache and the card
            // shows the empty animation.
            if (!Util.isListEmpty(mostSigninByUserResponse.mostSigninByUser)) ZohoOneSDK.getInstance().insertMostSignedInUser(
                    context,mostSigninByUserResponse.mostSigninByUser) else ZohoOneSDK.getInstance().deleteMostSignedInUser(context)
            setMostSignedInUser()
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe
    fun onMostSigninByLocationResponseReceived(mostSigninByLocationResponse: MostSigninByLocationResponse) {

        if (Util.processDefaultResponse(context, "get", mostSigninByLocationResponse)) {
            // Unlike the user handler, this one checks for an attached activity before touching
            // the cache as well as the views.
            if (activity != null) {
                if (!Util.isListEmpty(mostSigninByLocationResponse.mostSigninByLocations)) ZohoOneSDK.getInstance().insertMostSignedInLocation(
                    context,mostSigninByLocationResponse.mostSigninByLocations) else ZohoOneSDK.getInstance().deleteMostSignedInLocation(context)
                setMostSignedInLocations()
            }
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe
    fun onSigninSummaryResponseReceived(signinSummaryResponse: SigninSummaryResponse) {
        if (Util.processDefaultResponse(context, "get", signinSummaryResponse)) {
            // The summary is cached before the activity check, so a reply that arrives while
            // detached still updates the cache. The redraw animates because the data is fresh.
            ZohoOneSDK.getInstance().insertSignInSummary(context,signinSummaryResponse.signin)
            if (activity != null) setSignInSummary(true)
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    override fun onValueSelected(e: Entry, h: Highlight) {}


    @Subscribe
    fun onMostUsedAppaccountsResponseReceived(mostUsedAppaccountsResponse: MostUsedAppaccountsResponse) {
        if (Util.processDefaultResponse(context, "get", mostUsedAppaccountsResponse)) {
            // A non-empty reply list is passed to the two-argument getMostSignedInApp, and an
            // empty reply deletes the cached list. setMostSignedInApp then redraws from the cache
            // if the fragment is still attached.
            if (!Util.isListEmpty(mostUsedAppaccountsResponse.mostUsedAppaccounts)) ZohoOneSDK.getInstance().getMostSignedInApp(context,mostUsedAppaccountsResponse.mostUsedAppaccounts) else ZohoOneSDK.getInstance().deleteMostUsedApp(context)
            if (activity != null) setMostSignedInApp()
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe
    fun onMostUtilizedAppaccountsResponseReceived(mostUtilizedAppaccountsResponse: MostUtilizedAppaccountsResponse) {
        if (Util.processDefaultResponse(context, "get", mostUtilizedAppaccountsResponse)) {
            if (!Util.isListEmpty(mostUtilizedAppaccountsResponse.mostUtilizedAppaccounts)) ZohoOneSDK.getInstance().insertMostUtilizedApp(
                    context,mostUtilizedAppaccountsResponse.mostUtilizedAppaccounts) else ZohoOneSDK.getInstance().deleteMostUtilizedApp(context)
            // As with the app card, the cache is updated even when detached, and only the redraw
            // waits for an attached activity.
            if (activity != null) setMostUtilizedApp()
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe
    fun onTfaUsageResponseReceived(tfaUsageResponse: TfaUsageResponse) {
        if (Util.processDefaultResponse(context, "get", tfaUsageResponse)) {
            if (activity != null) {
            }
        } else {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The fragment's own ListClickListener methods are empty; each card's adapter gets its own
     * anonymous listener instead.
     */
    override fun onClicked(view: View, position: Int) {}
    override fun onLongClicked(view: View, position: Int): Boolean {
        return false
    }

    /**
     * ChartKey callback; selecting a key has no effect here.
     */
    override fun onKeyClicked(selectedKey: String) {}


    /**
     * Supplied through newInstance; the only call in this class passes group_fragment as the
     * target name.
     */
    interface FragmentListener{
        fun movetoSiblingFragment(fragment: String?)
    }
}
