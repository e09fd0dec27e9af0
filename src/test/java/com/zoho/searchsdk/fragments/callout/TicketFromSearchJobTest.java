package com.zoho.searchsdk.fragments.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.searchsdk.zia.ZiaStart.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.desk.commenteditor.CommentEditorIds;
import com.zoho.desk.commenteditor.ZDCommentFragment;
import com.zoho.desk.replyeditor.ReplyIds;
import com.zoho.desk.replyeditor.ZDReplyFragment;
import com.zoho.desk.richtexteditor.ZDRichTextEditor;
import com.zoho.desk.ticket.ticketdetail.ZDTicketDataSource;
import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment;
import com.zoho.desksdkui.StringResources;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.callout.DeskReplyActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.desk.util.DeskUtilsKt;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import deskserver.DeskServer;

/**
 * A paid org's admin signs in, searches from home and opens a help-desk ticket found there: the
 * ticket screen shows it with its conversation from the desk server (a file the customer sent comes
 * down with its thread), and a reply with a snippet or with a file picked on the device, a comment
 * from its comment action and an edit of a comment that mentions an agent land there.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketFromSearchJobTest {

    /** The ticket that the search index holds for "budget". */
    private static final String TICKET = "7001";

    private final ZiaStart start = new ZiaStart();
    private DeskServer desk;

    @Before
    public void setUp() throws Exception {
        // The search SDK (and the help desk it sets up) is set up by this run's application.
        start.start();
        // These screens are read right after idle(), as written for frames that come at once.
        ShadowChoreographer.setPaused(false);
        // The desk server on the port of the search settings' desk URL, holding the ticket that search finds.
        desk = new DeskServer().start(8793);
        desk.addTicket(TICKET, "Cannot open the budget report", "<p>The report page stays blank.</p>");
    }

    @After
    public void tearDown() {
        start.stop();
        desk.stop();
    }

    /** Signs in to a paid org, reaches home and searches there; returns the results once their tabs show. */
    private SearchActivity searchFromHome(String query) throws InterruptedException {
        SearchActivity results = start.search(query);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        start.await(() -> tabs.getTabCount() > 1 ? tabs : null);
        return results;
    }

    /** Taps the first result of the service's tab, once it shows. */
    private void tapFirstResult(SearchActivity results, String service) throws InterruptedException {
        RecyclerView.ViewHolder row = start.await(() -> {
            // The tabs follow the services that the sync finds, so the tab is looked up again each time.
            ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) ((ViewPager) results.findViewById(R.id.viewpager)).getAdapter();
            TabLayout.Tab tab = ((TabLayout) results.findViewById(R.id.tablayout)).getTabAt(pages.getPosition(service));
            if (tab == null) return null;
            if (!tab.isSelected()) tab.select();
            Fragment page = pages.getFragment(pages.getPosition(service));
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            return list == null ? null : list.findViewHolderForAdapterPosition(0);
        });
        row.itemView.performClick();
    }

    /** Opens the help-desk result found for "budget"; returns the ticket screen once it shows the ticket and its conversation. */
    private ZDTicketDetailFragment openTicketFromSearch() throws InterruptedException {
        tapFirstResult(searchFromHome("budget"), "support");
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity callout = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        ZDTicketDetailFragment ticket = start.await(() -> {
            Fragment host = callout.getSupportFragmentManager().findFragmentById(R.id.callout_container);
            return host == null ? null : (ZDTicketDetailFragment) host.getChildFragmentManager().findFragmentById(R.id.desk_sdk_container);
        });
        start.await(() -> ticket.getView() != null && "Cannot open the budget report".equals(
                ((TextView) ticket.getView().findViewById(ViewIds.subject)).getText().toString()) ? Boolean.TRUE : null);
        // The conversation: the customer's thread, then the loader row.
        RecyclerView conversation = ticket.getView().findViewById(com.zoho.desk.ticket.R.id.conversation_list);
        start.await(() -> conversation.getAdapter() != null && conversation.getAdapter().getItemCount() >= 2 ? Boolean.TRUE : null);
        return ticket;
    }

    /** The page of a rich-text editor hands its HTML to the editor, as on Send. */
    private static void submit(ZDRichTextEditor page, String html) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("ZDMobileInteractForZDRichTextEditor");
        Method onSubmit = bridge.getClass().getDeclaredMethod("onSubmit", String.class);
        onSubmit.setAccessible(true);
        onSubmit.invoke(bridge, html);
    }

    /** Reply from the ticket's reply sheet: the reply editor opens on the ticket; returns it once loaded. */
    private DeskReplyActivity openReply(ZDTicketDetailFragment ticket) throws InterruptedException {
        SignedInAdmin.tap(ticket.getView().findViewById(ViewIds.reply));
        tap(start.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), start.app.getString(R.string.zd_reply)));
        Intent reply = start.nextStarted();
        assertEquals(DeskReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(TICKET, reply.getStringExtra("ticketId"));
        DeskReplyActivity editorScreen = Robolectric.buildActivity(DeskReplyActivity.class, reply).setup().get();
        ZDReplyFragment editor = (ZDReplyFragment) editorScreen.getSupportFragmentManager().getFragments().get(0);
        start.await(() -> Boolean.TRUE.equals(editor.getViewModel().isReady().getValue()) ? Boolean.TRUE : null);
        return editorScreen;
    }

    @Test
    public void aTicketFoundInSearchOpensWithItsConversationAndAReplyWithASnippetIsSent() throws Exception {
        desk.addSnippet("Report fix", "<p>Hello ${Contacts.First Name}, clear the cache and reload the report.</p>");
        DeskReplyActivity editorScreen = openReply(openTicketFromSearch());
        ZDReplyFragment editor = (ZDReplyFragment) editorScreen.getSupportFragmentManager().getFragments().get(0);
        ZDRichTextEditor page = editor.requireView().findViewById(ReplyIds.zdReplyRichTextEditor);
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/zd_rich_text_editor.html");

        // The snippet from the editor's quick actions goes into the page, filled for the ticket's contact.
        tap(start.shown(editor.requireView().findViewById(ReplyIds.zdReplyQuickActionWrapper), "Snippets"));
        RecyclerView.ViewHolder snippet = start.await(() -> {
            List<Fragment> pickers = editor.getChildFragmentManager().getFragments();
            RecyclerView list = pickers.isEmpty() || pickers.get(0).getView() == null ? null : pickers.get(0).getView().findViewById(ReplyIds.rvSnippet);
            return list == null ? null : list.findViewHolderForAdapterPosition(0);
        });
        View row = snippet.itemView.findViewById(ReplyIds.snippetLayout);
        (row != null ? row : snippet.itemView).performClick();
        String inserted = start.await(() -> {
            String script = shadowOf(page).getLastEvaluatedJavascript();
            return script != null && script.contains("setSnippetOrTemplate") ? script : null;
        });
        assertTrue(inserted, inserted.contains("Hello Casey, clear the cache"));

        // Send: the editor sends the page's HTML to the ticket's contact.
        editor.requireView().findViewById(ReplyIds.zdReplySubmit).performClick();
        submit(page, "<div>Hello Casey, clear the cache and reload the report.</div>");
        start.await(() -> editorScreen.isFinishing() ? Boolean.TRUE : null);
        JsonObject sent = desk.threadsOf(TICKET).get(desk.threadsOf(TICKET).size() - 1);
        assertEquals("<div>Hello Casey, clear the cache and reload the report.</div>", sent.get("content").getAsString());
        assertEquals("out", sent.get("direction").getAsString());
        assertEquals("casey@example.com", sent.get("to").getAsString());
    }

    @Test
    public void theTicketReadsInOrderAndAStatusPickedFromItsSheetIsKeptAndShown() throws Exception {
        View screen = openTicketFromSearch().getView();
        // As laid out: the app bar names the ticket, then each value below its label, then the actions with their art.
        assertEquals("#101 Cannot open the budget report", SignedInAdmin.word(SignedInAdmin.shown(screen.findViewById(ViewIds.appbar))));
        String read = SignedInAdmin.word(screen);
        assertTrue(read, read.startsWith("#101 Cannot open the budget report" + "Subject" + "Cannot open the budget report" + "Ticket number" + "#101"));
        assertTrue(read, read.contains("Status" + "Open" + "Contact" + "Casey Customer" + "Due date" + "No due date"));
        for (int action : new int[]{ViewIds.reply, ViewIds.comment, ViewIds.more_action, ViewIds.property}) SignedInAdmin.shown(screen.findViewById(action));
        // The customer's thread: "Mail to" opens its addresses, each after its label.
        View thread = SignedInAdmin.row(screen.findViewById(com.zoho.desk.ticket.R.id.conversation_list), () -> 0);
        SignedInAdmin.tap(thread.findViewById(ViewIds.mail_layout));
        assertEquals("From" + "casey@example.com" + "To" + "casey@example.com", SignedInAdmin.word(SignedInAdmin.shown(thread.findViewById(ViewIds.address_layout))));

        // The status sheet shows the layout's statuses and nothing besides them.
        SignedInAdmin.tap(screen.findViewById(ViewIds.status_value_layout));
        RecyclerView statuses = ShadowDialog.getLatestDialog().findViewById(ViewIds.scroll_view);
        assertEquals(List.of("Open", "On Hold", "Closed"), SignedInAdmin.rowsShown(statuses, 3));
        List<View> besides = shownBesides((View) statuses.getParent(), statuses);
        assertTrue(besides.toString(), besides.isEmpty());
        SignedInAdmin.tap(SignedInAdmin.row(statuses, () -> 1));
        // The ticket screen reads the ticket again from the desk server once the change is kept there.
        TextView status = screen.findViewById(ViewIds.status_value);
        start.await(() -> "On Hold".equals(status.getText().toString()) ? Boolean.TRUE : null);
    }

    @Test
    public void aTicketCreatedOnTodaysDateAYearAgoShowsThatDate() throws Exception {
        Calendar created = Calendar.getInstance();
        created.add(Calendar.YEAR, -1);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        desk.addTicket(TICKET, "Cannot open the budget report", "<p>The report page stays blank.</p>")
                .addProperty("createdTime", iso.format(created.getTime()));
        View screen = openTicketFromSearch().getView();
        assertEquals(DateFormat.format("dd MMM yyyy", created).toString(),
                ((TextView) screen.findViewById(ViewIds.created_time)).getText().toString());
    }

    /** The views under view that show on the screen, list left out. */
    private static List<View> shownBesides(View view, View list) {
        List<View> shown = new ArrayList<>();
        if (view == list || !view.isShown()) return shown;
        if (!(view instanceof ViewGroup)) {
            if (view.getGlobalVisibleRect(new Rect())) shown.add(view);
            return shown;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown.addAll(shownBesides(((ViewGroup) view).getChildAt(i), list));
        return shown;
    }

    @Test
    public void aCommentFromTheTicketsCommentActionIsAddedToTheTicket() throws Exception {
        ZDTicketDetailFragment ticket = openTicketFromSearch();

        SignedInAdmin.tap(ticket.getView().findViewById(ViewIds.comment));
        Intent comment = start.nextStarted();
        assertEquals(DeskReplyActivity.class.getName(), comment.getComponent().getClassName());
        DeskReplyActivity editorScreen = Robolectric.buildActivity(DeskReplyActivity.class, comment).setup().get();
        Fragment editor = editorScreen.getSupportFragmentManager().getFragments().get(0);
        editor.requireView().findViewById(CommentEditorIds.send).performClick();
        submit(editor.requireView().findViewById(CommentEditorIds.comment_editor), "<div>Asked the customer for a screenshot.</div>");

        start.await(() -> editorScreen.isFinishing() ? Boolean.TRUE : null);
        assertEquals("<div>Asked the customer for a screenshot.</div>", desk.commentsOf(TICKET).get(0).get("content").getAsString());
    }

    @Test
    public void aFilePickedForAReplyIsUploadedAndSentWithIt() throws Exception {
        File log = new File(start.app.getCacheDir(), "report-log.txt");
        Files.write(log.toPath(), "blank page at 10:02".getBytes(StandardCharsets.UTF_8));
        DeskReplyActivity editorScreen = openReply(openTicketFromSearch());
        ZDReplyFragment editor = (ZDReplyFragment) editorScreen.getSupportFragmentManager().getFragments().get(0);

        // The attachment action opens the device's file picker; the file picked is uploaded.
        tap(start.shown(editor.requireView().findViewById(ReplyIds.zdReplyQuickActionWrapper), "Attachments"));
        Intent pick = shadowOf(start.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editorScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(log)));
        start.shown(editor.requireView(), start.app.getString(StringResources.zd_attachment_count, "1"));

        editor.requireView().findViewById(ReplyIds.zdReplySubmit).performClick();
        submit(editor.requireView().findViewById(ReplyIds.zdReplyRichTextEditor), "<div>The log is attached.</div>");
        start.await(() -> editorScreen.isFinishing() ? Boolean.TRUE : null);
        JsonObject file = desk.attachmentsOf(TICKET).get(0);
        assertEquals("report-log.txt", file.get("name").getAsString());
        URLConnection download = new java.net.URL(file.get("href").getAsString()).openConnection();
        download.setRequestProperty("Authorization", "Zoho-oauthtoken x");
        assertEquals("blank page at 10:02", new String(download.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void aPictureTheCustomerSentShowsInTheTicketsConversation() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        desk.addAttachment(TICKET, "blank-page.png", png.toByteArray());
        ZDTicketDetailFragment ticket = openTicketFromSearch();

        // The customer's thread lists the picture, downloads it and shows it in place of the file-type icon.
        View row = (View) start.shown(ticket.getView(), "blank-page.png").getParent();
        File saved = start.await(() -> {
            File[] found = new File(start.app.getFilesDir(), DeskUtilsKt.getAttachmentFolder()).listFiles((dir, name) -> name.endsWith("blank-page.png"));
            return found == null || found.length == 0 ? null : found[0];
        });
        assertTrue(java.util.Arrays.equals(png.toByteArray(), Files.readAllBytes(saved.toPath())));
        start.await(() -> row.findViewById(ViewIds.file_type).getVisibility() == View.GONE ? Boolean.TRUE : null);
    }

    @Test
    public void aCommentEditedToMentionAnAgentIsUpdated() throws Exception {
        String dana = desk.addAgent("Dana", "Reyes", "dana@example.com").get("zuid").getAsString();
        desk.addComment(TICKET, "<div>Asked the customer for a screenshot.</div>");
        ZDTicketDetailFragment ticket = openTicketFromSearch();

        // The comment's actions: Edit opens the comment editor on it.
        RecyclerView conversation = ticket.getView().findViewById(com.zoho.desk.ticket.R.id.conversation_list);
        View comment = start.await(() -> {
            for (int i = 0; i < conversation.getChildCount(); i++) {
                RecyclerView.ViewHolder row = conversation.getChildViewHolder(conversation.getChildAt(i));
                if (row.getItemViewType() == LayoutIds.zd_conversation_comment_item) return row.itemView;
            }
            return null;
        });
        SignedInAdmin.tap(comment.findViewById(ViewIds.more_option));
        tap(start.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), start.app.getString(R.string.zd_edit)));
        DeskReplyActivity editorScreen = Robolectric.buildActivity(DeskReplyActivity.class, start.nextStarted()).setup().get();
        ZDCommentFragment editor = (ZDCommentFragment) editorScreen.getSupportFragmentManager().getFragments().get(0);
        ZDRichTextEditor page = editor.requireView().findViewById(CommentEditorIds.comment_editor);
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/zd_rich_text_editor.html");

        // Typing "@Da" in the page lists the matching agent; picking her puts the mention in the page.
        Object bridge = shadowOf(page).getJavascriptInterface("ZDMobileInteractForZDRichTextEditor");
        Method atMention = bridge.getClass().getDeclaredMethod("atMention", String.class, boolean.class);
        atMention.setAccessible(true);
        atMention.invoke(bridge, "@Da", true);
        View agent = start.shown(editor.requireView().findViewById(CommentEditorIds.at_mention_list), "Dana Reyes");
        tap(agent);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("setMentionedData(\"Dana Reyes\",\"" + dana + "\""));

        // Once the page's content holds her mention, typing "@" again offers the other agents only.
        Method changed = bridge.getClass().getDeclaredMethod("onContentChanged", String.class);
        changed.setAccessible(true);
        changed.invoke(bridge, "<div>Asked the customer for a screenshot. zsu[@user:" + dana + "]zsu</div>");
        atMention.invoke(bridge, "@", true);
        View offered = editor.requireView().findViewById(CommentEditorIds.at_mention_list);
        start.shown(offered, "Alex Agent");
        ArrayList<View> again = new ArrayList<>();
        offered.findViewsWithText(again, "Dana Reyes", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(again.isEmpty());

        editor.requireView().findViewById(CommentEditorIds.send).performClick();
        String edited = "<div>Asked the customer for a screenshot. zsu[@user:" + dana + "]zsu will call.</div>";
        submit(page, edited);
        start.await(() -> editorScreen.isFinishing() ? Boolean.TRUE : null);
        assertEquals(1, desk.commentsOf(TICKET).size());
        assertEquals(edited, desk.commentsOf(TICKET).get(0).get("content").getAsString());
    }

    @Test
    public void theTicketsContactsInCopyAreKeptInTheScreensSavedState() throws Exception {
        // The ticket as the desk server sends it, with a second contact in copy.
        JsonArray copied = new JsonArray();
        copied.add("c-2");
        desk.addTicket(TICKET, "Cannot open the budget report", "<p>The report page stays blank.</p>").add("secondaryContacts", copied);
        ZDTicketDetailFragment ticket = openTicketFromSearch();

        // The screen's state as a device keeps it while the activity is recreated: written to a parcel and read back.
        Bundle saved = new Bundle();
        ticket.onSaveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        restored.setClassLoader(ZDTicketDataSource.class.getClassLoader());
        ZDTicketDataSource source = restored.getParcelable("dataSource");
        assertEquals(List.of("c-2"), source.getTicketDetail().getSecondaryContacts());
    }
}
