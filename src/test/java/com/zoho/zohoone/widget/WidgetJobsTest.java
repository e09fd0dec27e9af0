/*
 * Checks the sign-in, location and apps widgets as a launcher runs them under Robolectric. A
 * widget id is bound through the shadow AppWidgetManager, and then the provider and its
 * configuration activity run. The test then polls until the widget's views, or its list's first
 * row, show the values that the signed-in session's server data yields. Each test starts from a
 * fresh admin, signed in by setUp and closed by tearDown. Waits go through SignedInAdmin.await
 * with a lambda that answers null until the view or value it looks for is there.
 */
package com.zoho.zohoone.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.applock.AppLockActivity;
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.splash.SplashScreenActivity;
import com.zoho.zohoone.v4.dashboard.DashboardNewFragment;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

/** The home-screen report widgets of a paid org's signed-in admin, added as a launcher adds them, with the server's sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    private SignedInAdmin admin;
    /**
     * Shadow of the application's widget manager: it binds ids to providers and renders each
     * widget's current views by id.
     */
    private ShadowAppWidgetManager widgets;
    /**
     * Intent returned by signIn, opened as the home screen in the range test.
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        // Built from admin.app, so admin must exist first.
        widgets = shadowOf(AppWidgetManager.getInstance(admin.app));
        home = admin.signIn();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    /** The launcher binds the widget, sends ENABLED to the provider, then opens its configuration screen. */
    private Activity add(int id, Class<?> provider, Class<? extends Activity> configure) throws Exception {
        // Bound before ENABLED and before the configuration screen, so the id the screen receives
        // already names this provider.
        widgets.bindAppWidgetId(id, new ComponentName(admin.app, provider));
        ((android.appwidget.AppWidgetProvider) provider.getDeclaredConstructor().newInstance())
                .onReceive(admin.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Activity screen = Robolectric.buildActivity(configure,
                new Intent(admin.app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // A launcher keeps a widget only when its configuration screen answers RESULT_OK with the
        // same id, so both are checked.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        return screen;
    }

    private static String text(android.view.View root, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first row of the widget's list as a launcher shows it: the widget's views in an activity's window, the list's
     *  row (marked a collection item) the one the host asks the RemoteViewsService for once the reply is stored. */
    private android.view.View firstRow(int list, Class<? extends RemoteViewsService> service, int id) throws Exception {
        // The factory gets the widget's id in its intent, as the host's binding supplies it.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(service)
                .onGetViewFactory(new Intent(admin.app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onCreate();
        // The list's data comes from the server later, so onDataSetChanged is rerun on each poll
        // until the factory reports a row.
        SignedInAdmin.await(() -> {
            rows.onDataSetChanged();
            return rows.getCount() > 0 ? rows : null;
        });
        RemoteViews row = rows.getViewAt(0);
        // The row is applied as a collection item is, which the tap test's click through the list
        // relies on.
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        android.view.View widget = widgets.getViewFor(id);
        ListView shown = widget.findViewById(list);
        // One-row adapter with no layout resource: getView ignores convertView and applies the
        // stored RemoteViews each time.
        shown.setAdapter(new ArrayAdapter<RemoteViews>(admin.app, 0, new RemoteViews[] {row}) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
                return row.apply(admin.app, parent);
            }
        });
        // The ListView lays out and creates child 0 only once the widget is in a window; until
        // then getChildAt(0) is null, which the await below polls through.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        return SignedInAdmin.shown(SignedInAdmin.await(() -> shown.getChildAt(0)));
    }

    /** The reports home shows (the dashboard, its sign-in count loaded). */
    private static DashboardNewFragment reports(HomeActivity home) throws InterruptedException {
        return SignedInAdmin.await(() -> {
            DashboardNewFragment shown = (DashboardNewFragment) home.getSupportFragmentManager().findFragmentByTag(DashboardNewFragment.class.getSimpleName());
            // "3" is the seeded sign-in count, so a dashboard still loading answers null and the
            // poll goes on.
            return shown != null && shown.getView() != null && "3".equals(text(shown.getView(), R.id.success_login_count)) ? shown : null;
        });
    }

    @Test
    public void signInSummaryWidgetShowsTheServersCounts() throws Exception {
        // Id 7 is fixed here, and the other tests that add this widget reuse it.
        add(7, DashboardMostSignInWidget.class, WidgetConfigurationActivity.class);
        // seed: three sign-ins in the last 7 days, none failed, by two users
        SignedInAdmin.await(() -> "3".equals(text(widgets.getViewFor(7), R.id.success_login_count)) ? true : null);
        android.view.View widget = widgets.getViewFor(7);
        assertEquals("0", text(widget, R.id.failed_login_count));
        assertEquals("2", text(widget, R.id.unique_users_count));
        // The default range that DateRangeManager stores, shown by its label string.
        assertEquals(admin.app.getString(R.string.common_zo_dashboard_last_7_days), text(widget, R.id.signed_in_users_filter_text));
    }

    @Test
    public void locationWidgetListsTheServersLocations() throws Exception {
        // No configuration screen here: the shadow assigns the id, and the provider's onUpdate
        // fills the widget.
        int id = widgets.createWidget(DashBoardLocationWidget.class, R.layout.dash_board_location_widget); // onUpdate
        android.view.View row = firstRow(R.id.most_signedin_user_location_list, WidgetService.class, id);
        assertEquals("Chennai", text(row, R.id.location_name));
        assertEquals("2", text(row, R.id.number_of_signin_count));
    }

    @Test
    public void appsWidgetListsTheMostSignedInApps() throws Exception {
        add(9, DashboardMostSignedInAppsWidget.class, DashboardMostSignedInAppsConfigurationActivity.class);
        android.view.View row = firstRow(R.id.mostSignedInAppList, MostSignedInAppWidgetService.class, 9);
        assertEquals("Mail", text(row, R.id.app_name));
        assertEquals("2", text(row, R.id.number_of_signin_count));
    }

    @Test
    public void tappingTheWidgetsOpensHomeOnTheReports() throws Exception {
        add(7, DashboardMostSignInWidget.class, WidgetConfigurationActivity.class);
        SignedInAdmin.await(() -> "3".equals(text(widgets.getViewFor(7), R.id.success_login_count)) ? true : null);
        add(9, DashboardMostSignedInAppsWidget.class, DashboardMostSignedInAppsConfigurationActivity.class);
        // The row's click goes through its ListView, as a launcher delivers a list item's tap; the
        // extra names the widget that opened the lock screen.
        android.view.View row = firstRow(R.id.mostSignedInAppList, MostSignedInAppWidgetService.class, 9);
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        assertEquals("dashboard_most_signed_in_app_widget", admin.nextStarted(AppLockActivity.class).getStringExtra("app_widget"));

        // the sign-in widget's title, drawn before the apps widget: the lock screen, the splash, then home on the reports
        widgets.getViewFor(7).findViewById(R.id.signedin_users_title).performClick();
        // The title's click also opens the lock screen first, carrying its own widget name.
        Intent lock = admin.nextStarted(AppLockActivity.class);
        assertEquals("dashboard_signed_in_widget", lock.getStringExtra("app_widget"));
        Robolectric.buildActivity(AppLockActivity.class, lock).setup();
        Robolectric.buildActivity(SplashScreenActivity.class, admin.nextStarted(SplashScreenActivity.class)).setup();
        // Moves the main looper's clock on three seconds, so what the splash posted for later runs
        // and home gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent opened = admin.nextStarted(HomeActivity.class);
        // The widget's name is carried from the lock screen through the splash to home.
        assertEquals("dashboard_signed_in_widget", opened.getStringExtra("app_widget"));
        // Passes only once the dashboard shows the seeded count, so home must have opened on the
        // reports.
        reports(admin.home(opened));
    }

    @Test
    public void refreshShowsTheRangeChosenOnTheReports() throws Exception {
        add(7, DashboardMostSignInWidget.class, WidgetConfigurationActivity.class);
        SignedInAdmin.await(() -> "3".equals(text(widgets.getViewFor(7), R.id.success_login_count)) ? true : null);
        DashboardNewFragment reports = reports(admin.home(home));
        reports.getView().findViewById(R.id.signed_in_users_line_chart).performClick();
        FilterBottomSheetFragment filter = SignedInAdmin.await(() -> (FilterBottomSheetFragment) reports.getParentFragmentManager().findFragmentByTag("filter_bottom_sheet"));
        filter.requireView().findViewById(R.id.filter_selector).performClick();
        // Taps row 3 of the date list, which the assertion below expects to be the last-30-days
        // range.
        SignedInAdmin.tap(SignedInAdmin.row(filter.requireView().findViewById(R.id.date_list), () -> 3).findViewById(R.id.filter_element_box));
        SignedInAdmin.awaitSyncs();

        // The widget must now show the range chosen on the reports rather than its own default.
        widgets.getViewFor(7).findViewById(R.id.iv_refresh).performClick();
        SignedInAdmin.idle();
        assertEquals(admin.app.getString(R.string.common_zo_dashboard_last_30_days), text(widgets.getViewFor(7), R.id.signed_in_users_filter_text));
        // Still 3: the seeded sign-ins of the last 7 days fall inside 30 days too.
        assertEquals("3", text(widgets.getViewFor(7), R.id.success_login_count));
    }
}
