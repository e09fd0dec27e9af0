/*
 * Drives a note editor view inside a Robolectric activity. It fakes the page commit, loads a note
 * document, steps through the table flow and requests the content. Each script the view evaluates
 * is answered by calling the shadow WebView's most recent callback, so each answer must follow the
 * call that evaluated its script. The listener stores the fetched note and its modified flag in
 * fields. The test then writes that note back to XML and parses it again.
 */
package com.zoho.notebook.editorsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.notebook.editorsdk.interfaces.EditorListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.editor.toolbar.ViewIds;
import app.html.NoteSerializer;
import note.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Opens a note card in the note editor, inserts a table from the toolbar and fetches the edited
 * note for saving. Robolectric runs no JavaScript, so the test answers the editor page's scripts.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorJobTest {

    /**
     * The title Groceries and the body text milk are checked later, once after loading and once
     * after the round trip.
     */
    private static final String ZNML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ZNote znmlVersion=\"1\"><ZMeta>"
            + "<ZTitle>Groceries</ZTitle><ZNoteColor>#FFF59D</ZNoteColor>"
            + "<ZNoteType typeVersion=\"1\" exportVersion=\"\" type=\"note/mixed\"/></ZMeta>"
            + "<ZContent><content><div>milk</div></content></ZContent></ZNote>";

    /**
     * This is set only by onNoteFetched, and stays null until the content request at the save step
     * is answered.
     */
    private Note fetched;
    private boolean modified;

    @Test
    public void openEditInsertTableAndFetchForSave() {
        // get is called before setup so the theme can be set before the activity is created and
        // its views are inflated.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        controller.setup();
        NoteEditorView editor = new NoteEditorView(activity);
        activity.setContentView(editor);
        editor.setActivity(activity);
        // The listener hands the view the activity's support fragment manager, which is where the
        // table sheet is looked up later.
        editor.setEditorListener(listener(activity.getSupportFragmentManager()));

        WebEditor page = editor.findViewById(ViewIds.editor);
        ShadowWebView shadow = shadowOf(page);
        // Robolectric never loads the page, so the test calls the client's commit callback itself
        // before any contents are set.
        shadow.getWebViewClient().onPageCommitVisible(page, "file:///android_asset/editor.html");

        editor.setZNML(ZNML);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("setEditorContents("));
        assertTrue(shadow.getLastEvaluatedJavascript().contains("milk"));

        // Table on the toolbar: the page says a table may go here, the size sheet opens
        editor.onOptionStateChanged(32, 1);
        // The answer allows the table. Idling the main looper then commits the fragment
        // transaction that shows the sheet.
        answer(shadow, "{\"isAllowed\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) assumes the sheet is the only fragment the activity holds.
        TableBottomSheet sheet = (TableBottomSheet) activity.getSupportFragmentManager().getFragments().get(0);
        // The rows and columns chosen here, 2 and 3, must appear in the insertTable script checked
        // below.
        sheet.select(2, 3);
        sheet.getView().findViewById(ViewIds.insertCaption).performClick();
        assertTrue(shadow.getLastEvaluatedJavascript().endsWith("insertTable(2,3)"));

        // Save: the editor asks the page for its contents and hands the note to the host
        editor.requestContent(false);
        // The answer is a JSON-encoded string with escaped quotes. It adds a table holding eggs to
        // the loaded milk content, so the fetched note is expected to be marked modified.
        answer(shadow, "\"<div>milk</div><div class=\\\"ztablewrapper\\\"><table><tbody><tr><td>eggs</td></tr></tbody></table></div>\"");
        assertNotNull(fetched);
        assertTrue(modified);
        // Writing the note to XML and parsing it again shows that both the new content and the
        // original title survive.
        String saved = NoteSerializer.toXml(fetched);
        assertTrue(saved, saved.contains("eggs"));
        assertEquals("Groceries", NoteSerializer.parseNote(saved).getMeta().getTitle());
    }

    private static void answer(ShadowWebView shadow, String result) {
        // Only the callback of the last evaluated script is reached, so an answer given out of
        // order would go to the wrong script.
        ValueCallback<String> callback = shadow.getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(result);
    }

    private EditorListener listener(FragmentManager fragmentManager) {
        return new EditorListener() {
            @Override public FragmentManager getFragmentManager() { return fragmentManager; }
            @Override public Bitmap getBitmapFromURL(String url) { return null; }
            @Override public void onSetColor(String hexColor) { }
            @Override public void onNoteFetched(Note note, ArrayList<String> added, ArrayList<String> removed, boolean isModified) {
                fetched = note;
                modified = isModified;
            }
            // A new mutable list is built on each call.
            @Override public ArrayList<Integer> toolbarOptionsToBeHide() { return new ArrayList<>(Arrays.asList(11, 37)); }
            @Override public void onAddImage() { }
            // The three id lookups all return their argument unchanged.
            @Override public String getImagePathForLocalId(String localId) { return localId; }
            @Override public String getLocalIdForRemoteId(String remoteId) { return remoteId; }
            @Override public String getRemoteIdForLocalId(String localId) { return localId; }
            @Override public void onDatePicker() { }
            @Override public void onWriteModeEnabled() { }
            @Override public void getHtmlFromEditor(String html) { }
            @Override public void onImageClicked(String localId) { }
        };
    }
}
