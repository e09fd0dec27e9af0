/*
 * Exercises the files tab of search results and a file's preview under Robolectric, against the
 * SearchServer index. filesTab runs a search from home and stores the results screen. filesList
 * selects the files page and returns its list only once it holds enough rows, returning null in
 * the meantime so start.await keeps polling. Two tests narrow the tab through the filter dialog,
 * one by type and one by a picked date. Two tests rename a file through its preview's Actions
 * sheet, checking the name offered and the name stored in the index afterwards.
 */
package com.zoho.searchsdk.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.view.filter.WorkDriveFilterDialog;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import searchserver.SearchServer;

/** Files found in search: the file type filter narrows the files tab; a file's preview shows its picture and renames it (Actions, Rename) at the search service. */
@RunWith(RobolectricTestRunner.class)
public class FilesFromSearchJobTest {

    private final ZiaStart start = new ZiaStart();
    /**
     * Set by filesTab and read by filesList, so filesList gives nothing useful until filesTab has
     * run.
     */
    private SearchActivity results;

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** From home, the results of the query with their files tab shown; returns the tab's list once it has items. */
    private RecyclerView filesTab(String query) throws Exception {
        results = start.search(query);
        // filesList(1) returns null until the files page shows at least one row, so this returns a
        // non-empty list.
        return start.await(() -> filesList(1));
    }

    /** The files tab's list (selecting the tab), once it shows at least that many files; null before. */
    private RecyclerView filesList(int atLeast) {
        ViewPager pager = results.findViewById(R.id.viewpager);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) pager.getAdapter();
        // The files page is keyed "workdrive"; the index is -1 when the adapter is not set yet or
        // has no such page.
        int files = pages == null ? -1 : pages.getPosition("workdrive");
        if (files < 0 || tabs.getTabCount() <= files) return null;
        if (pager.getCurrentItem() != files) {
            // After selecting the tab, null is returned, so the list is read on a later poll once
            // the pager has actually moved to the page.
            tabs.getTabAt(files).select();
            return null;
        }
        Fragment page = pages.getFragment(files);
        RecyclerView found = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
        // atLeast sets the row threshold: with one row, filesList(2) gives null and filesList(1)
        // gives the list.
        return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() >= atLeast ? found : null;
    }

    @Test
    public void theFileTypeChosenInTheFilterNarrowsTheFilesTab() throws Exception {
        filesTab("priya");
        // Waiting for two files first means the later drop to one row shows the filter took
        // effect.
        start.await(() -> filesList(2));
        results.findViewById(R.id.filter_icon).performClick();
        DialogFragment filter = start.await(() -> (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("filter dialog"));
        assertTrue(filter instanceof WorkDriveFilterDialog);
        View dialog = filter.getDialog().getWindow().getDecorView();
        ZiaStart.tap(start.shown(dialog, "All types"));
        ZiaStart.tap(start.shown(dialog, "Spreadsheets"));
        // shown1 returns true while the "All types" label is still shown, so the wait ends once
        // Spreadsheets has replaced it.
        start.await(() -> shown1(dialog, "All types") ? null : Boolean.TRUE);
        filter.getDialog().findViewById(R.id.apply_button).performClick();
        // Only the budget sheet is left.
        start.await(() -> filesList(1) != null && filesList(1).getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
        start.shown(filesList(1), "Budget 2025.xlsx");
    }

    @Test
    public void aSpecificDateChosenInTheFilterNarrowsTheFilesTab() throws Exception {
        filesTab("priya");
        start.await(() -> filesList(2));
        results.findViewById(R.id.filter_icon).performClick();
        DialogFragment filter = start.await(() -> (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("filter dialog"));
        View dialog = filter.getDialog().getWindow().getDecorView();
        ZiaStart.tap(start.shown(dialog, "All days"));
        ZiaStart.tap(start.shown(dialog, "Specific date"));
        // The date picker opens (another dialog may show after it): 7 December 2024, the day the welcome deck was made.
        DatePickerDialog picker = start.await(() -> (DatePickerDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DatePickerDialog && d.isShowing()).findFirst().orElse(null));
        // DatePicker months count from zero, so 11 is the twelfth month.
        picker.updateDate(2024, 11, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close makes sure the positive button has taken the date before
        // Apply is pressed.
        start.await(() -> picker.isShowing() ? null : Boolean.TRUE);
        filter.getDialog().findViewById(R.id.apply_button).performClick();
        start.await(() -> filesList(1) != null && filesList(1).getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
        start.shown(filesList(1), "Welcome deck");
    }

    /**
     * True only if the first match is shown. FIND_VIEWS_WITH_TEXT matches case-insensitively on
     * contained text, and any later matches are ignored.
     */
    private static boolean shown1(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void aFileRenamedFromItsPreviewTakesTheNewName() throws Exception {
        RecyclerView list = filesTab("logo");
        start.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        // The preview shows the picture (its bytes from the download server) on the screen.
        PhotoView picture = preview.findViewById(R.id.photoview);
        // A drawable, a non-zero height and a visible rectangle together show the picture reached
        // the screen, not just that the view exists.
        start.await(() -> picture.isShown() && picture.getDrawable() != null && picture.getHeight() > 0
                && picture.getGlobalVisibleRect(new android.graphics.Rect()) ? Boolean.TRUE : null);

        // Actions, then Rename: the name is offered without its extension.
        // Clicked again only while no sheet opened (each click that reaches the preview opens one).
        DialogFragment sheet = start.await(() -> {
            // The menu item is clicked again on each poll until a sheet is found; running pending
            // transactions first lets that same poll find a sheet the click has just opened.
            shadowOf(preview).clickMenuItem(R.id.action);
            preview.getSupportFragmentManager().executePendingTransactions();
            return (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog");
        });
        // The Rename label comes from the app's strings, so the tap matches the sheet's text in
        // any locale.
        ZiaStart.tap(start.shown(start.await(() -> sheet.getDialog()).getWindow().getDecorView(), start.app.getString(R.string.searchsdk_action_rename)));
        // The rename dialog is found as the showing dialog that contains the name field.
        Dialog named = start.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.saved_search_name) != null).findFirst().orElse(null));
        EditText name = named.findViewById(R.id.saved_search_name);
        // The extension is dropped from the offered name: Logo.png is offered as Logo.
        assertEquals("Logo", name.getText().toString());
        name.setText("Brand logo");
        // android.R.id.button1 is the positive button of a platform alert dialog.
        named.findViewById(android.R.id.button1).performClick();
        // The index keeps the extension the user never saw: the typed "Brand logo" plus .png is
        // stored as "Brand logo.png" under wd-103.
        start.await(() -> "Brand logo.png".equals(SearchServer.index().get("workdrive", "wd-103").optString("documentName")) ? Boolean.TRUE : null);
        start.await(() -> start.app.getString(R.string.searchsdk_action_renamed_successfully).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
    }

    @Test
    public void aFileWhoseNameHoldsItsExtensionTwiceKeepsTheFirstOnRename() throws Exception {
        // A copy of the logo, named "Logo.png copy.png".
        JSONObject copy = new JSONObject(SearchServer.index().get("workdrive", "wd-103").toString());
        // The copy goes into the index under its own id before the search runs, so the "copy"
        // query can find it.
        SearchServer.index().add("workdrive", copy.put("documentId", "wd-104").put("documentName", "Logo.png copy.png"));
        RecyclerView list = filesTab("copy");
        start.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent open = start.nextStarted();
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();

        // Actions, then Rename: only the last extension is left out of the name offered.
        DialogFragment sheet = start.await(() -> {
            shadowOf(preview).clickMenuItem(R.id.action);
            preview.getSupportFragmentManager().executePendingTransactions();
            return (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog");
        });
        ZiaStart.tap(start.shown(start.await(() -> sheet.getDialog()).getWindow().getDecorView(), start.app.getString(R.string.searchsdk_action_rename)));
        Dialog named = start.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.saved_search_name) != null).findFirst().orElse(null));
        EditText name = named.findViewById(R.id.saved_search_name);
        // Only the text from the last dot on is cut: "Logo.png copy.png" is offered as "Logo.png
        // copy".
        assertEquals("Logo.png copy", name.getText().toString());
        // Saved unchanged, the file keeps its name.
        named.findViewById(android.R.id.button1).performClick();
        // The success toast shows the rename has finished before the stored name is read.
        start.await(() -> start.app.getString(R.string.searchsdk_action_renamed_successfully).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        // Saved with the offered name unchanged, the last extension is added back, so the stored
        // name is the same as before.
        assertEquals("Logo.png copy.png", SearchServer.index().get("workdrive", "wd-104").optString("documentName"));
    }
}
