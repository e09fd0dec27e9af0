package com.zoho.sheet.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.PreviewActivity;
import com.zoho.sheet.android.data.workbook.range.Range;
import com.zoho.sheet.android.offline.OfflineReaderActivity;
import com.zoho.sheet.android.offline.OfflineViewModelContainer;
import com.zoho.sheet.android.reader.feature.search.SearchViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.AppbarMenu;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A signed-in admin opens a spreadsheet from search and finds a value in it with the reader's find bar. */
@RunWith(RobolectricTestRunner.class)
public class FindJobTest {
    /** The reader's grid fetches 100 ms after it asks, on the main looper: awaits move the clock a frame a round. */
    private static final long FRAME_MILLIS = 16;

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        // A device runs one process per start: the search SDK, and with it the reader, is set up by this run's application.
        ZohoOneSearchSDK.setSdkInitialized(false);
        admin.app.onCreate();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    @Test
    public void findNextSelectsTheCellHoldingTheText() throws Exception {
        admin.home(admin.signIn());
        Application app = admin.app;
        // Search's preview opens the cached file in the offline reader.
        Files.write(new File(app.getCacheDir(), "Budget.csv").toPath(), "Item,Cost\nRent,1200\nFood,300\n".getBytes(StandardCharsets.UTF_8));
        // the loading spinner animates without end: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        // A file not cached yet shows the preview's loading fragment while it downloads.
        PreviewActivity loading = Robolectric.buildActivity(PreviewActivity.class, new Intent(app, PreviewActivity.class).putExtra("name", "Rates.csv")
                .putExtra("extension", "csv").putExtra("previewurl", "http://127.0.0.1:9/none")).setup().get();
        assertTrue(loading.getSupportFragmentManager().findFragmentById(R.id.callout_container).getView().isShown());
        Intent preview = new Intent(app, PreviewActivity.class).putExtra("name", "Budget.csv").putExtra("extension", "csv")
                .putExtra("previewurl", "http://127.0.0.1:9/none");
        PreviewActivity search = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        OfflineReaderActivity reader = Robolectric.buildActivity(OfflineReaderActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        // the spinner goes when the first sheet's cells are in
        awaitFrames(FRAME_MILLIS, () -> reader.workbook.getActiveSheet() != null && reader.workbook.getActiveSheet().getCellContent(2, 1) != null
                && reader.docLoadViewModel.getGridViewViewModel().getZsProgressIndicatorState().isSheetLoadProgressBarVisible().getValue() == Boolean.FALSE ? reader : null);

        // The toolbar menu's Find opens the find bar; the text typed there is found with the bar's next button.
        reader.docLoadViewModel.getZsToolbarViewModel().dismissVisibleBottomViews(AppbarMenu.FINDANDREPLACE, true);
        reader.docLoadViewModel.getZsToolbarViewModel().setFindAndReplaceVisibility(true);
        SearchViewModel find = new ViewModelProvider(reader).get(OfflineViewModelContainer.class).getViewModelComponent().offlineSearchViewModel();
        // the text field's value (Kotlin's constructor with its default selection and composition)
        find.onFindTextStateChange(TextFieldValue.class.getConstructor(String.class, long.class, TextRange.class, int.class,
                DefaultConstructorMarker.class).newInstance("300", 0L, null, 6, null));
        find.findAction(true);
        awaitFrames(FRAME_MILLIS, () -> find.getSearchIndexLiveData().getValue() != null && find.getSearchIndexLiveData().getValue() > 0 ? find : null);

        Range<?> active = reader.workbook.getActiveSheet().getActiveInfo().getActiveCellRange();
        assertNotNull("no cell is selected", active);
        assertEquals(2, active.getStartRow());
        assertEquals(1, active.getStartCol());
        assertEquals(Integer.valueOf(1), find.getNoOfMatchTextStateLiveData().getValue());
    }
}
