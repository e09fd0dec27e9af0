package com.zoho.searchsdk.fragments.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.search.parse.CalloutParser;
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

    /** The results' mail tab, chosen on the pages the results screen shows once the sync is in (it builds them anew then). */
    private RecyclerView mails(SearchActivity results) throws InterruptedException {
        ViewPager pager = results.findViewById(R.id.viewpager);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        return start.await(() -> {
            ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) pager.getAdapter();
            int mails = pages == null ? -1 : pages.getPosition("mails");
            if (mails < 0 || tabs.getTabCount() <= mails) return null;
            if (pager.getCurrentItem() != mails) tabs.getTabAt(mails).select();
            Fragment page = pages.getFragment(mails);
            RecyclerView found = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
    }

    /** The first mail of the list tapped: its preview, once it has loaded the mail from the search service. */
    private CalloutActivity openFirst(RecyclerView list) throws InterruptedException {
        start.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        start.await(() -> preview.findViewById(R.id.progress_bar_layout) != null
                && preview.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE ? Boolean.TRUE : null);
        return preview;
    }

    @Test
    public void aMailOpenedFromTheResultsIsFlaggedFromItsPreview() throws Exception {
        CalloutActivity preview = openFirst(mails(start.search("budget approved")));
        assertEquals("Budget approved", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        // The preview reads its subject first, From and the sender, To and the recipient beside their labels, then the folder.
        SignedInAdmin.reads(preview.findViewById(R.id.scroll_view), "Budget approved", "From", "finance@example.com", "To", "admin@example.com", "Finance");

        // Flag, then "Important" from the account's flags.
        shadowOf(preview).clickMenuItem(R.id.flag);
        DialogFragment sheet = start.await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog"));
        ZiaStart.tap(start.shown(start.await(() -> sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView()), "Important"));
        start.await(() -> SearchServer.index().get("mails", "5003").optInt("flag_info") == 2 ? Boolean.TRUE : null);
        start.await(() -> start.app.getString(R.string.searchsdk_service_flag_is_updated).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
    }

    /** A mail opened from its callout alone (as a dashboard's preview card opens it, with no result) is flagged from its preview: the sheet says so and closes, and the callout shows the flag. */
    @Test
    public void aMailOpenedFromItsCalloutAloneIsFlaggedFromItsPreview() throws Exception {
        SearchActivity results = start.search("budget approved");
        AbstractCalloutResult callout = new CalloutParser(new JSONObject(SearchServer.index().get("mails", "5003").toString()).put("entity_id", "5003")).parseCallout("mails");
        callout.setServiceName("mails");
        MailCalloutViewModel mail = (MailCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(callout, "mails");
        ResultUtil.selectResult(results, mail, results.getWindow().getDecorView(), false, false, false);
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, start.nextStarted()).setup().get();
        shadowOf(preview).clickMenuItem(R.id.flag);
        DialogFragment sheet = start.await(() -> (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog"));
        ZiaStart.tap(start.shown(start.await(() -> sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView()), "Important"));
        start.await(() -> SearchServer.index().get("mails", "5003").optInt("flag_info") == 2 ? Boolean.TRUE : null);
        start.await(() -> start.app.getString(R.string.searchsdk_service_flag_is_updated).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        start.await(() -> sheet.isAdded() ? null : Boolean.TRUE);
        assertEquals(2, mail.getFlagid());
    }

    /** The preview's read/unread action, once its title is that. */
    private void awaitReadAction(CalloutActivity preview, int title) throws InterruptedException {
        start.await(() -> preview.getString(title).equals(String.valueOf(shadowOf(preview).getOptionsMenu().findItem(R.id.read_unread_action).getTitle())) ? Boolean.TRUE : null);
    }

    /** The first mail's title in the results' mail tab, once the results, shown again, have drawn it bold (unread) or not. */
    private void awaitTitleBold(ActivityController<SearchActivity> results, boolean bold) throws InterruptedException {
        results.pause().resume();
        RecyclerView list = mails(results.get());
        start.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && (((TextView) row.itemView.findViewById(R.id.title)).getTypeface().getStyle() == Typeface.BOLD) == bold ? Boolean.TRUE : null;
        });
    }

    /** An unread mail opened is marked read (no error shown, drawn read in the results); its preview's menu marks it unread again. */
    @Test
    public void anUnreadMailOpensReadAndItsMenuMarksItUnread() throws Exception {
        ActivityController<SearchActivity> results = start.searchScreen("quarterly");
        CalloutActivity preview = openFirst(mails(results.get()));
        assertEquals("Quarterly budget review", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        awaitReadAction(preview, R.string.searchsdk_actions_mark_as_unread);
        assertEquals(false, SearchServer.index().get("mails", "5001").getBoolean("is_mail_unread"));
        assertNotEquals(start.app.getString(R.string.searchsdk_error_sorry_something_went_wrong), ShadowToast.getTextOfLatestToast());
        awaitTitleBold(results, false);

        preview = openFirst(mails(results.get()));
        shadowOf(preview).clickMenuItem(R.id.read_unread_action);
        awaitReadAction(preview, R.string.searchsdk_actions_mark_as_read);
        assertEquals(true, SearchServer.index().get("mails", "5001").getBoolean("is_mail_unread"));
        awaitTitleBold(results, true);
    }

    /** The mail view inside a preview's view tree; null when there is none. */
    private static MailMessageDetailsView mailView(View root) {
        if (root instanceof MailMessageDetailsView) return (MailMessageDetailsView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                MailMessageDetailsView found = mailView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page a mail's body is shown in sets the text direction and the other body styles, each a declaration of its own. */
    @Test
    public void aMailPreviewPageSetsItsBodyDirection() throws Exception {
        CalloutActivity preview = openFirst(mails(start.search("budget approved")));
        String page = start.await(() -> {
            MailMessageDetailsView view = mailView(preview.getWindow().getDecorView());
            return view == null || shadowOf(view).getLastLoadDataWithBaseURL() == null ? null : shadowOf(view).getLastLoadDataWithBaseURL().data;
        });
        int at = page.indexOf("<body style='") + "<body style='".length();
        java.util.List<String> styles = new java.util.ArrayList<>();
        for (String declaration : page.substring(at, page.indexOf('\'', at)).split(";")) {
            styles.add(declaration.trim());
        }
        assertTrue(styles.toString(), styles.contains("direction:ltr"));
        assertTrue(styles.toString(), styles.contains("position: relative"));
    }

    /** A chat held only as a preview that cannot fit, the app previewing chats itself: Open hands the chat to the app. */
    @Test
    public void openOnAChatThatCannotFitHandsItToTheApp() throws Exception {
        com.zoho.search.android.client.model.callout.ChatCallout chat = new com.zoho.search.android.client.model.callout.ChatCallout();
        chat.setServiceName("cliq");
        chat.setPortalID("1001");
        chat.setEntityID("c1");
        com.zoho.searchsdk.cache.SearchResultsHolder.getInstance().setCurrentResultViewModel(null, null);
        com.zoho.searchsdk.cache.SearchResultsHolder.getInstance().setCurrentCalloutViewModel(new com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel(chat));
        java.util.concurrent.atomic.AtomicReference<com.zoho.searchsdk.ServicePreviewObject> handed = new java.util.concurrent.atomic.AtomicReference<>();
        com.zoho.searchsdk.ServicePreviewClientImpl.registerAdapter(handed::set);
        NoResultsFragment open = new NoResultsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("message", "Too big");
        open.setArguments(args);
        ActivityController<androidx.appcompat.app.AppCompatActivity> host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, open).commitNow();
        open.getView().findViewById(R.id.open).performClick();
        assertEquals("1001 cliq c1", handed.get().getPortalId() + " " + handed.get().getServiceName() + " " + handed.get().getEntityId());
    }
}
