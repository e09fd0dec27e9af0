/*
 * Robolectric tests that sign an admin in to a paid org against local admin, search and notes
 * servers, find a note card through the search client, open it in the callout screen and drive its
 * web-based note editor. No JavaScript runs, so a shadow WebView records each script the editor
 * evaluates along with its reply callback, and answer() plays the page's reply. Each test taps a
 * toolbar option, answers the script it caused, then checks the next script, a sheet, a toast or
 * the text the notes server saved. setUp must run first: it clears the recorded scripts, starts
 * the servers, seeds card nb-1/n-1 and rebuilds the notes kit.
 */
package com.zoho.searchsdk.fragments.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zoho.notebook.editorsdk.NoteEditorView;
import com.zoho.notebook.editorsdk.TableBottomSheet;
import com.zoho.notebook.editorsdk.WebEditor;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.editor.toolbar.StringResourceIds;
import app.editor.toolbar.ViewIds;
import notesserver.NotesServer;
import search.SearchClient;
import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;
import searchserver.SearchServer;

/**
 * A paid org's admin signs in, finds a note card in search and opens it: the note card editor
 * shows the card's text from the notes server; a list from the toolbar is saved there on back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoteFromSearchJobTest.RecordingWebView.class)
public class NoteFromSearchJobTest {

    /** The page's scripts as the editor runs them, each with its reply callback (Robolectric runs no JavaScript). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static so answer() can reach it without the shadow instance, and therefore shared across
         * tests, which is why setUp clears it. Keyed by script text, so a script run again with
         * the same text replaces its callback but keeps its first insertion position.
         */
        static final Map<String, ValueCallback<String>> scripts = new LinkedHashMap<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recording before delegating keeps the base shadow's own record of the last script,
            // which the tests read through getLastEvaluatedJavascript.
            scripts.put(script, callback);
            super.evaluateJavascript(script, callback);
        }
    }

    /** Answers the last run of the script that ends so, as the page would. */
    private static void answer(String scriptEnd, String reply) {
        ValueCallback<String> callback = null;
        for (Map.Entry<String, ValueCallback<String>> e : RecordingWebView.scripts.entrySet()) {
            // The loop never breaks, so the match latest in first-insertion order wins; with
            // suffix "isTableAllowed()" only the callback of the script ending that way is kept.
            if (e.getKey().endsWith(scriptEnd)) callback = e.getValue();
        }
        // A clear failure naming the missing script, instead of a NullPointerException on the next
        // line.
        assertNotNull("the editor did not run " + scriptEnd, callback);
        // The reply is written as evaluateJavascript would deliver it, already JSON-encoded: a
        // quoted string, an object, or the bare word null.
        callback.onReceiveValue(reply);
    }

    /**
     * Org whose subscription flags signInToHome sets before sign-in and tearDown sets again
     * afterwards.
     */
    private static final String ORG = "70001";
    /**
     * Note content seeded on the notes server; openNoteFromSearch waits until the editor holds its
     * "Cut travel" text.
     */
    private static final String ZNML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ZNote znmlVersion=\"1\"><ZMeta>"
            + "<ZTitle>Budget ideas</ZTitle></ZMeta><ZContent><content><div>Cut travel, move tools to yearly plans.</div></content></ZContent></ZNote>";

    private Application app;
    private AdminServer admin;
    private NotesServer notes;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RecordingWebView.scripts.clear();
        // Gives the app an empty bundle of application restrictions.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // Port 0 lets the admin server take a free port, so its base URL is handed to the
        // repository; the search and notes servers use the fixed ports 8790 and 8791.
        admin = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, admin.getBaseUrl());
        SearchServer.start(8790);
        notes = NotesServer.start(8791);
        // Card n-1 in notebook nb-1 is the one aBulletedListFromTheToolbarIsSavedOnBack reads back
        // after the save.
        notes.putNoteCard("nb-1", "n-1", ZNML);
        // The notes kit keeps the first set-up it is given, and tests share one sandbox: drop what an
        // earlier test left there and let the search SDK set the kit up again for this app.
        Field context = ZohoOneSearchSDK.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        // Static field, so the receiver is null.
        context.set(null, app);
        // Clears the global Koin context so that initialising the notes SDK again does not meet an
        // already started Koin application.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        Field kit = com.zoho.notebook_api_kit.RepositoryProvider.class.getDeclaredField("instance");
        kit.setAccessible(true);
        // A null instance makes the kit build itself again from the set-up below instead of
        // keeping an earlier test's.
        kit.set(null, null);
        Method setUpNotes = ZohoOneSearchSDK.class.getDeclaredMethod("initialiseNBSDK");
        setUpNotes.setAccessible(true);
        // Static private method, so it is invoked with a null receiver after opening access.
        setUpNotes.invoke(null);
    }

    @After
    public void tearDown() throws InterruptedException {
        // A reply still on its way (the save's) resumes on the main looper, which the next test starts
        // afresh: its dispatch would be dropped, and Compose's main dispatcher would wait for it for good.
        awaitSyncs();
        // Sets the flags back from the false, false that signInToHome uses.
        AdminServer.setSubscription(ORG, true, false);
        admin.stop();
        SearchServer.stop();
        notes.stop();
    }

    /**
     * Polls for up to 60 seconds: it idles the main looper so posted work runs, returns the first
     * non-null value, and otherwise sleeps 20 ms so background threads such as server replies can
     * progress. Times out with an AssertionError.
     */
    private <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    private Intent nextStarted() throws InterruptedException {
        return await(() -> {
            // getNextStartedActivity consumes each intent it returns, so intents without a
            // component are skipped and dropped, not returned later.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    /** Signs in to a paid org (the rooted-device notice approved) and reaches home. */
    private HomeActivity signInToHome() throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rooted-device notice, when it shows, is approved through its positive button.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Waits for the syncs started at home, then drains every activity they started so that a
        // later nextStarted() returns the callout rather than a leftover intent.
        awaitSyncs();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Searches the notes for "budget" and taps the first note card found; returns its editor. */
    private NoteEditorView openNoteFromSearch() throws Exception {
        HomeActivity home = signInToHome();
        SearchQuery query = new SearchQuery();
        query.setQuery("budget ideas");
        // Scope "all" but only the notebook service, at most 25 results, for the query "budget
        // ideas".
        SearchRequest request = new SearchRequest.SearchRequestBuilder().setScope("all").setResultCount(25).addService("notebook").setQuery(query).build();
        AtomicReference<SearchResults2> answer = new AtomicReference<>();
        new SearchClient().search(request, new SearchRequestCallback() {
            @Override
            public void onSearchRequestCompleted(SearchResults2 results) {
                answer.set(results);
            }

            @Override
            public void onSearchRequestError(SearchError error) {
                // Thrown on whatever thread delivers the callback; the await below then times out
                // if the answer never arrives.
                throw error;
            }
        });
        // Blocks until the callback stores results, then takes the first notebook result of portal
        // 1001.
        AbstractSearchResult card = (AbstractSearchResult) await(answer::get).getResults("notebook").getPortalResults("1001").getSearchResults().get(0);
        // Selecting the result is what starts the callout activity picked up by nextStarted().
        ResultUtil.selectResult(home, DataModelToViewModelUtil.getViewModel(card, "notebook"), null, home.getWindow().getDecorView(), false, false);
        Intent callout = nextStarted();
        assertEquals(CalloutActivity.class.getName(), callout.getComponent().getClassName());
        CalloutActivity activity = Robolectric.buildActivity(CalloutActivity.class, callout).setup().get();
        WebEditor page = await(() -> activity.findViewById(ViewIds.editor));
        // Robolectric loads no page, so the page-visible callback is fired by hand with the
        // editor's asset URL.
        shadowOf(page).getWebViewClient().onPageCommitVisible(page, "file:///android_asset/editor.html");
        NoteEditorView editor = find(activity.getWindow().getDecorView(), NoteEditorView.class);
        Field html = NoteEditorView.class.getDeclaredField("html");
        html.setAccessible(true);
        // The private html field is read through reflection until it contains text from ZNML,
        // which shows the server's note reached the editor.
        await(() -> {
            try {
                return ((String) html.get(editor)).contains("Cut travel") ? Boolean.TRUE : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return editor;
    }

    /**
     * Depth-first, parent before children; returns the first view of that type, or null when none
     * is in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the toolbar option at this position, as a finger on its icon. */
    private static void tapOption(NoteEditorView editor, int position) throws InterruptedException {
        RecyclerView toolbar = editor.findViewById(ViewIds.toolbar);
        // the option once the screen lays the toolbar out and shows the option on it
        View item = com.zoho.zohoone.settings.SignedInAdmin.awaitFrames(() -> {
            toolbar.scrollToPosition(position);
            RecyclerView.ViewHolder holder = toolbar.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.getGlobalVisibleRect(new android.graphics.Rect()) ? holder.itemView : null;
        });
        // The holder's item view may not carry the listener itself, so the first view under it
        // that has one receives the click.
        View target = clickable(item);
        assertNotNull(target);
        target.performClick();
    }

    /**
     * Parent before children; null when no view in the tree has a click listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNoteFoundInSearchOpensInTheNoteEditorWithItsText() throws Exception {
        NoteEditorView editor = openNoteFromSearch();
        // The card's colour from search themes the page.
        View container = (View) editor.findViewById(ViewIds.editor).getParent(); // the editor's root
        // await needs a non-null value to stop, hence true or null; the background must be a
        // ColorDrawable of exactly #FFF59D.
        assertNotNull(await(() -> container.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) container.getBackground()).getColor() == android.graphics.Color.parseColor("#FFF59D") ? true : null));
    }

    @Test
    public void aBulletedListFromTheToolbarIsSavedOnBack() throws Exception {
        NoteEditorView editor = openNoteFromSearch();
        ShadowWebView page = shadowOf((WebEditor) editor.findViewById(ViewIds.editor));
        // The toolbar without image and colour: text styles, then the bulleted list.
        tapOption(editor, 1);
        assertTrue(page.getLastEvaluatedJavascript().endsWith("insertUnorderedList()"));

        // Going back makes the editor ask the page for its contents; the reply, a JSON string
        // holding the list HTML, is what gets saved to the notes server.
        activityOf(editor).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        answer("getEditorContents()", "\"<ul><li>Cut travel, move tools to yearly plans.</li></ul>\"");
        String saved = await(() -> {
            String text = notes.noteCardText("nb-1", "n-1");
            return text != null && text.contains("<ul>") ? text : null;
        });
        assertTrue(saved, saved.contains("<li>Cut travel, move tools to yearly plans.</li>"));
    }

    @Test
    public void aQuoteIsRefusedWhenThePageGivesNoAnswer() throws Exception {
        NoteEditorView editor = openNoteFromSearch();
        ShadowWebView page = shadowOf((WebEditor) editor.findViewById(ViewIds.editor));
        // The quote option (sixth on the toolbar): the page's check answers null, so no quote goes in.
        tapOption(editor, 5);
        // Reset before answering, so the toast checked below can only come from handling this
        // reply.
        ShadowToast.reset();
        answer("isImageAllowed()", "null");
        shadowOf(Looper.getMainLooper()).idle();
        // The last script is still the check itself, so no quote script ran after the null answer.
        assertTrue(page.getLastEvaluatedJavascript().endsWith("isImageAllowed()"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(app.getString(StringResourceIds.blockquotes)));
    }

    @Test
    public void aTableFromTheToolbarGoesIntoTheNote() throws Exception {
        NoteEditorView editor = openNoteFromSearch();
        ShadowWebView page = shadowOf((WebEditor) editor.findViewById(ViewIds.editor));
        // The table option (fifth on the toolbar): the page says a table may go here, the size sheet opens.
        tapOption(editor, 4);
        // The JSON reply {"isAllowed":true} lets the editor open the table size sheet.
        answer("isTableAllowed()", "{\"isAllowed\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        TableBottomSheet sheet = null;
        // Keeps the last TableBottomSheet in the manager's list when more than one is present.
        for (Fragment f : activityOf(editor).getSupportFragmentManager().getFragments()) {
            if (f instanceof TableBottomSheet) sheet = (TableBottomSheet) f;
        }
        assertNotNull("the table sheet did not open", sheet);
        // Choosing 2 by 3 and inserting must produce the script insertTable(2,3).
        sheet.select(2, 3);
        sheet.getView().findViewById(ViewIds.insertCaption).performClick();
        assertTrue(page.getLastEvaluatedJavascript().endsWith("insertTable(2,3)"));
    }

    @Test
    public void aLinkFromTheToolbarGoesIntoTheNote() throws Exception {
        NoteEditorView editor = openNoteFromSearch();
        ShadowWebView page = shadowOf((WebEditor) editor.findViewById(ViewIds.editor));
        // The link option (eighth on the toolbar): the page gives the selected text, the link sheet opens.
        tapOption(editor, 7);
        // The reply "travel" stands for the page's selected text, after which the link sheet
        // opens.
        answer("getHTMLOfSelection()", "\"travel\"");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = null;
        // The last DialogFragment in the list is taken as the link sheet.
        for (Fragment f : activityOf(editor).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        }
        assertNotNull("the link sheet did not open", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        // Text fields are counted in semantics order: the first takes the link text, the second
        // the address.
        ComposeTaps.type(root, 0, "Travel policy");
        ComposeTaps.type(root, 1, "example.com/travel");
        shadowOf(Looper.getMainLooper()).idle();
        ComposeTaps.tap(root, app.getString(StringResourceIds.OK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLastEvaluatedJavascript(),
                page.getLastEvaluatedJavascript().endsWith("insertLink('http%3A%2F%2Fexample.com%2Ftravel','Travel+policy')"));
    }

    private static CalloutActivity activityOf(View view) {
        Context c = view.getContext();
        // Unwraps base contexts until it reaches the CalloutActivity; if the chain ends at another
        // context, the cast below throws ClassCastException.
        while (c instanceof ContextWrapper && !(c instanceof CalloutActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (CalloutActivity) c;
    }
}
