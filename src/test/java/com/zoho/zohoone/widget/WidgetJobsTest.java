package com.zoho.zohoone.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen report widgets of a paid org's signed-in admin, added as a launcher adds them, with the server's sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    private SignedInAdmin admin;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        widgets = shadowOf(AppWidgetManager.getInstance(admin.app));
        admin.signIn();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    /** The launcher binds the widget, sends ENABLED to the provider, then opens its configuration screen. */
    private Activity add(int id, Class<?> provider, Class<? extends Activity> configure) throws Exception {
        widgets.bindAppWidgetId(id, new ComponentName(admin.app, provider));
        ((android.appwidget.AppWidgetProvider) provider.getDeclaredConstructor().newInstance())
                .onReceive(admin.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Activity screen = Robolectric.buildActivity(configure,
                new Intent(admin.app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        return screen;
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first row of the widget's list, as the host asks its RemoteViewsService for it once the reply is stored. */
    private android.view.View firstRow(Class<? extends RemoteViewsService> service, int id) throws Exception {
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(service)
                .onGetViewFactory(new Intent(admin.app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onCreate();
        SignedInAdmin.await(() -> {
            rows.onDataSetChanged();
            return rows.getCount() > 0 ? rows : null;
        });
        return rows.getViewAt(0).apply(admin.app, new FrameLayout(admin.app));
    }

    @Test
    public void signInSummaryWidgetShowsTheServersCounts() throws Exception {
        add(7, DashboardMostSignInWidget.class, WidgetConfigurationActivity.class);
        // seed: three sign-ins in the last 7 days, none failed, by two users
        SignedInAdmin.await(() -> "3".equals(text(widgets.getViewFor(7), R.id.success_login_count)) ? true : null);
        android.view.View widget = widgets.getViewFor(7);
        assertEquals("0", text(widget, R.id.failed_login_count));
        assertEquals("2", text(widget, R.id.unique_users_count));
        assertEquals(admin.app.getString(R.string.common_zo_dashboard_last_7_days), text(widget, R.id.signed_in_users_filter_text));
    }

    @Test
    public void locationWidgetListsTheServersLocations() throws Exception {
        int id = widgets.createWidget(DashBoardLocationWidget.class, R.layout.dash_board_location_widget); // onUpdate
        android.view.View row = firstRow(WidgetService.class, id);
        assertEquals("Chennai", text(row, R.id.location_name));
        assertEquals("2", text(row, R.id.number_of_signin_count));
    }

    @Test
    public void appsWidgetListsTheMostSignedInApps() throws Exception {
        add(9, DashboardMostSignedInAppsWidget.class, DashboardMostSignedInAppsConfigurationActivity.class);
        android.view.View row = firstRow(MostSignedInAppWidgetService.class, 9);
        assertEquals("Mail", text(row, R.id.app_name));
        assertEquals("2", text(row, R.id.number_of_signin_count));
    }
}
