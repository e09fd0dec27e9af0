package com.zoho.sheet.android.offline;

import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.zoho.sheet.android.data.workbook.sheet.Sheet;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.viewer.R;
import com.zoho.sheet.selectionmenu.ZSContextMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The reader's media jobs on a workbook opened from search's preview: a selected range shared as an image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMediaJobTest {

    @Test
    public void shareFromTheContextMenuHandsAPngOfTheRangeToTheChooser() throws Exception {
        ReaderJobsTest jobs = new ReaderJobsTest();
        OfflineReaderActivity reader = jobs.open("Costs.csv", "Item,Cost\nRent,1200\nFood,300\n".getBytes(StandardCharsets.UTF_8));
        ContextMenuViewModel menu = new ViewModelProvider(reader).get(OfflineViewModelContainer.class).getViewModelComponent().contextMenuViewModel();
        jobs.select(reader, 1, 1, 2);
        // the tap that ends on a selection shows the menu; search's preview offers Share
        menu.showContextMenu();
        ZSContextMenuItem share = awaitFrames(16, () -> menu.getMenuOptions().getValue() == null ? null
                : menu.getMenuOptions().getValue().stream().filter(item -> item.getItemTextResId() == R.string.share_as_label).findFirst().orElse(null));
        menu.onItemClicked(share);
        Intent chooser = awaitFrames(16, () -> {
            Intent next = shadowOf(reader).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        });
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] png;
        try (InputStream in = reader.getContentResolver().openInputStream(stream)) {
            png = in.readAllBytes();
        }
        assertEquals("\u0089PNG", new String(Arrays.copyOf(png, 4), StandardCharsets.ISO_8859_1));
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // B2:B3 at the grid's scale (one column by two rows), its cells drawn on white
        Sheet sheet = reader.workbook.getActiveSheet();
        assertEquals(sheet.getColumnWidth(1) / (sheet.getRowHeight(1) + sheet.getRowHeight(2)), (float) image.getWidth() / image.getHeight(), 0.05f);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel != Color.WHITE));
    }
}
