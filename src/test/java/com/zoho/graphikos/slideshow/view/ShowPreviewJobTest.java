/*
 * Opens a presentation through SlideshowPreviewLauncher against a local ShowServer and checks the
 * preview screen it starts. open clears the preview's stored component, initializes the launcher
 * with the server's URL and a token callback, asks it to open the resource, and builds the
 * ShowPreviewActivity that was started. One test polls until the first slide's bitmap is drawn and
 * samples its pixels. The other trashes the document first and waits for the trashed message. Each
 * test starts its own server and stops it in finally.
 */
package com.zoho.graphikos.slideshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zoho.zohoone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;

import app.slideshow.AuthCredentials2;
import app.slideshow.SlideshowPreviewLauncher;
import showserver.ShowServer;

/**
 * Opens a presentation the way search does (SlideshowPreviewLauncher) against the local document
 * service, and reads the first slide's rendered page: the background takes the theme's accent 1
 * through the colour map, the title box its light 1.
 */
@RunWith(RobolectricTestRunner.class)
// The preview configured by this test alone, not by the app's start (which sets it up for search).
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPreviewJobTest {

    @Test
    public void openPresentationAndShowFirstSlide() throws Exception {
        // The port is not fixed: open reads it back through getPort.
        ShowServer server = ShowServer.start(0);
        try {
            ShowPreviewActivity activity = open(server, "welcome");
            RecyclerView slides = activity.findViewById(R.id.preview_slides);
            Bitmap page = null;
            // Runs up to 1200 rounds of a main-looper idle plus a 50 ms sleep, about a minute, and
            // ends once slide 0's image holds a BitmapDrawable.
            for (int i = 0; i < 1200 && page == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder first = slides.findViewHolderForAdapterPosition(0);
                if (first != null) {
                    ImageView image = first.itemView.findViewById(R.id.slide_image);
                    if (image.getDrawable() instanceof BitmapDrawable) {
                        page = ((BitmapDrawable) image.getDrawable()).getBitmap();
                    }
                }
                if (page == null) Thread.sleep(50);
            }
            assertNotNull("slide 1 was not rendered", page);
            assertEquals(2, slides.getAdapter().getItemCount());
            assertEquals("Slide 1 of 2", ((TextView) activity.findViewById(R.id.preview_page_indicator)).getText().toString());

            // Each channel of the pixel near the top-left corner must lie within 8 of the expected
            // value.
            int corner = page.getPixel(2, 2);
            assertClose(68, Color.red(corner));
            assertClose(114, Color.green(corner));
            assertClose(196, Color.blue(corner));
            // Samples the middle column at 200/540 of the page height. Multiplying before dividing
            // keeps integer division from giving 0, so a 1080 px page is read at row 400.
            int titleBox = page.getPixel(page.getWidth() / 2, page.getHeight() * 200 / 540);
            // Forcing the alpha byte to 0xFF means only the colour channels are compared with
            // white.
            assertEquals(Color.WHITE, titleBox | 0xFF000000);
        } finally {
            server.stop();
        }
    }

    @Test
    public void trashedPresentationSaysSo() throws Exception {
        ShowServer server = ShowServer.start(0);
        try {
            // The document is trashed before opening, so the preview's first load meets a trashed
            // document.
            server.trash("welcome");
            ShowPreviewActivity activity = open(server, "welcome");
            TextView status = activity.findViewById(R.id.preview_status);
            String expected = activity.getString(R.string.preview_error_trashed);
            // Uses the same polling budget as above. If the message never comes, the assert shows
            // the text that was actually there.
            for (int i = 0; i < 1200 && !expected.contentEquals(status.getText()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(expected, status.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Opens the presentation the way search does and starts the screen it asks for. */
    private static ShowPreviewActivity open(ShowServer server, String resourceId) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The preview keeps the first component it is given, and tests share one sandbox: drop what
        // an earlier test's app start (search's set-up) left there.
        java.lang.reflect.Field component = privizo.ComponentHolder.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        // The base URL ends in a slash, and the auth callback answers at once with fixed
        // credentials and an empty map.
        SlideshowPreviewLauncher.Companion.initialize(app, "http://127.0.0.1:" + server.getPort() + "/",
                callback -> {
                    callback.invoke(new AuthCredentials2("Zoho-oauthtoken local", new HashMap<>()));
                }, null, true);
        SlideshowPreviewLauncher.Companion.openPresentation(app, resourceId, false, "");
        // Read with no idling, so the Intent must already be queued when openPresentation returns.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShowPreviewActivity.class, started).setup().get();
    }

    private static void assertClose(int expected, int actual) {
        // The bound is inclusive: a difference of 8 passes and 9 fails.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= 8);
    }
}
