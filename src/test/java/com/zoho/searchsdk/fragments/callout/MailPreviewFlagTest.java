package com.zoho.searchsdk.fragments.callout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import searchserver.SearchServer;

/** A mail found in search opens in its preview, and a flag chosen there is set on the mail by the search service. */
@RunWith(RobolectricTestRunner.class)
public class MailPreviewFlagTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    @Test
    public void aMailOpenedFromTheResultsIsFlaggedFromItsPreview() throws Exception {
        start.signInToHome().findViewById(R.id.navigation_zia_search_layout).performClick();
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, start.nextStarted()).setup().get();
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText("budget approved");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, start.nextStarted()).setup().get();
        // The first search syncs the user's services (the device runs the service it starts).
        Intent sync = start.await(() -> {
            Intent started = shadowOf(start.app).getNextStartedService();
            return started != null && WidgetDataService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        Robolectric.buildIntentService(WidgetDataService.class, sync).create().handleIntent();
        // The mail tab, chosen on the pages the results screen shows once the sync is in (it builds them anew then).
        ViewPager pager = results.findViewById(R.id.viewpager);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        RecyclerView list = start.await(() -> {
            ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) pager.getAdapter();
            int mails = pages == null ? -1 : pages.getPosition("mails");
            if (mails < 0 || tabs.getTabCount() <= mails) return null;
            if (pager.getCurrentItem() != mails) tabs.getTabAt(mails).select();
            Fragment page = pages.getFragment(mails);
            RecyclerView found = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
        start.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();

        // The preview loads the mail from the search service; its loading view gives way to the mail.
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        start.await(() -> preview.findViewById(R.id.progress_bar_layout) != null
                && preview.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE ? Boolean.TRUE : null);
        assertEquals("Budget approved", ((TextView) preview.findViewById(R.id.title)).getText().toString());

        // Flag, then "Important" from the account's flags.
        shadowOf(preview).clickMenuItem(R.id.flag);
        View important = start.await(() -> {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            DialogFragment sheet = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog");
            if (sheet == null || sheet.getDialog() == null) return null;
            sheet.getDialog().getWindow().getDecorView().findViewsWithText(found, "Important", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found.get(0);
        });
        while (!important.isClickable()) important = (View) important.getParent();
        important.performClick();
        start.await(() -> SearchServer.index().get("mails", "5003").optInt("flag_info") == 2 ? Boolean.TRUE : null);
        start.await(() -> start.app.getString(R.string.searchsdk_service_flag_is_updated).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
    }
}
