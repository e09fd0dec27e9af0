/*
 * Opens the analytics SDK's feedback screen from settings as a signed-in admin and checks several
 * flows. It sends a message with a screenshot, annotates and blurs that screenshot, opens
 * diagnostics and refuses an empty message. The nested Gallery provider, registered for the
 * gallery authority in setUp, answers the image picker with a PNG drawn from the screen itself and
 * reports its name and size. Sent and pending feedback both come from the SDK's feedback manager,
 * so a test counts rows before acting and waits for a new one after. tearDown clears the SDK's
 * logs and diagnostics and closes the session.
 */
package com.zoho.zohoone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.apptics.feedback.AppticsLogs;
import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** Settings' Feedback entry: the feedback screen of the analytics SDK, its screenshot editor and diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
    }

    @After
    public void tearDown() {
        // AppticsLogs is a singleton, so a diagnostic added by one test would otherwise still be
        // listed in the next.
        AppticsLogs.INSTANCE.resetLogsAndDiagnostics();
        admin.close();
    }

    /** Home, its profile picture, then Feedback in settings. */
    private IZAFeedbackActivity openFeedback() throws Exception {
        // settings() drains the activities home started on its own, so the next started activity
        // of the feedback class is the one this tap opens.
        SettingsActivity settings = admin.settings(admin.home(admin.signIn()));
        SignedInAdmin.tap(settings.findViewById(com.zoho.zohoone.R.id.feedback));
        IZAFeedbackActivity screen = Robolectric.buildActivity(IZAFeedbackActivity.class,
                admin.nextStarted(IZAFeedbackActivity.class)).setup().get();
        // The screen is returned only once the mail spinner has an adapter, since the send test
        // selects that spinner's last row.
        SignedInAdmin.await(() -> ((androidx.appcompat.widget.AppCompatSpinner) screen.findViewById(R.id.mailLayout)).getAdapter());
        return screen;
    }

    /** Attach: the device's picker answers with a screenshot from the gallery. */
    private RecyclerView attachScreenshot(IZAFeedbackActivity screen) throws IOException {
        shadowOf(screen).clickMenuItem(R.id.attachmentItem);
        // The attachment item starts a chooser for a result, and the intent it wraps asks for
        // content.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is delivered against the same intent that was started, carrying the Gallery
        // URI as data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Gallery.screenshot(screen)));
        RecyclerView attachments = screen.findViewById(R.id.attachments_list);
        // One pick must give exactly one attachment row.
        assertEquals(1, attachments.getAdapter().getItemCount());
        return attachments;
    }

    private static List<JSONObject> sent() {
        return AppticsCoreGraph.INSTANCE.getAppticsFeedbackManager().sentFeedbacks();
    }

    /** Sent, or stored for WorkManager's send worker (which waits for a network and a charged battery). */
    private static List<JSONObject> sentOrQueued() {
        // The sent rows are copied into a new list, so adding the pending rows does not change the
        // list sentFeedbacks returned.
        List<JSONObject> rows = new java.util.ArrayList<>(sent());
        rows.addAll(AppticsCoreGraph.INSTANCE.getAppticsFeedbackManager().getPendingFeedbacks());
        return rows;
    }

    @Test
    public void feedbackWithAScreenshotIsSent() throws Exception {
        IZAFeedbackActivity screen = openFeedback();
        attachScreenshot(screen);
        ((TextView) screen.findViewById(R.id.feedbackMessage)).setText("The sign-in chart is empty");
        // The count is taken before sending so the new row can be told apart from earlier ones.
        int before = sentOrQueued().size();
        // The mail spinner's last row chooses an account: it starts the system's chooser for a result, and the screen stays.
        androidx.appcompat.widget.AppCompatSpinner mail = screen.findViewById(R.id.mailLayout);
        // getCount() - 1 is the last row; with two entries, say, that is index 1.
        mail.setSelection(mail.getCount() - 1);
        // Idling the main looper delivers the spinner's selection callback, which starts the
        // account chooser.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Choose account", ((TextView) mail.getSelectedView().findViewById(R.id.mailLayoutItemView)).getText().toString());
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The chooser is the platform's account picker, started with request code 502, and the
        // feedback screen stays open behind it.
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.intent.getComponent().getClassName());
        assertEquals(502, chooser.requestCode);
        assertFalse(screen.isFinishing());

        // The screen finishing after send is taken as the sign that the send was accepted.
        shadowOf(screen).clickMenuItem(R.id.sendItem);

        SignedInAdmin.await(() -> screen.isFinishing() ? screen : null);
        // The new row may be already sent or still pending, so both lists are read; size above
        // before means one was added, and the last row is the newest.
        JSONObject row = SignedInAdmin.await(() -> sentOrQueued().size() > before ? sentOrQueued().get(sentOrQueued().size() - 1) : null);
        assertEquals("The sign-in chart is empty", row.getJSONObject("feedback").getString("report"));
        assertEquals(1, row.getJSONArray("attachments").length());
    }

    @Test
    public void theScreenshotIsAnnotatedAndMasked() throws Exception {
        IZAFeedbackActivity screen = openFeedback();
        RecyclerView attachments = attachScreenshot(screen);
        // row waits until the first attachment row is laid out and shows words, including its
        // title.
        View row = SignedInAdmin.row(attachments, () -> 0);
        // The row's title names the copy the screen keeps in its cache directory; await waits
        // until that copy has bytes.
        File copy = new File(screen.getCacheDir(), ((TextView) row.findViewById(R.id.attachmentMainTitle)).getText().toString());
        SignedInAdmin.await(() -> copy.length() > 0 ? copy : null);

        // Tapping the attachment starts the annotation editor for a result, and the editor is
        // built from that intent.
        row.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        IZAImageAnnotationActivity editor = Robolectric.buildActivity(IZAImageAnnotationActivity.class, edit.intent).setup().get();
        // Advancing the main looper's clock by one second runs posts delayed during setup before
        // the canvas is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.blur).performClick();
        View canvas = editor.findViewById(R.id.scribblingView);
        // Down, move and up at rising event times form one stroke, from (10, 10) to (60, 40), with
        // the blur tool chosen.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 40, 0));
        shadowOf(editor).clickMenuItem(R.id.ok);

        SignedInAdmin.await(() -> editor.isFinishing() ? editor : null);
        // The result must name attachmentPosition 0, the row edited. It is then handed back to the
        // feedback screen against the original request intent.
        Intent annotated = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertNotNull(annotated);
        assertEquals(0, annotated.getIntExtra("attachmentPosition", -1));
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, annotated);
        // The list still holds one attachment, so the edited image replaced the row instead of
        // adding one.
        assertEquals(1, attachments.getAdapter().getItemCount());
    }

    @Test
    public void aBlurFromTheScreenshotsLeftEdgeToPastItsRightEdgeIsSaved() throws Exception {
        IZAFeedbackActivity screen = openFeedback();
        SignedInAdmin.row(attachScreenshot(screen), () -> 0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        IZAImageAnnotationActivity editor = Robolectric.buildActivity(IZAImageAnnotationActivity.class, edit.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.blur).performClick();
        View canvas = editor.findViewById(R.id.scribblingView);
        long t = SystemClock.uptimeMillis();
        // The stroke starts at x 0, the left edge, and ends at getWidth() + 100; on a 360 px wide
        // canvas that is 460, outside the view. The editor must still finish with RESULT_OK.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, canvas.getWidth() + 100, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, canvas.getWidth() + 100, 40, 0));
        shadowOf(editor).clickMenuItem(R.id.ok);

        SignedInAdmin.await(() -> editor.isFinishing() ? editor : null);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void diagnosticsAreViewedFromTheFeedbackScreen() throws Exception {
        // The entry is added before the screen opens, so the diagnostics button is visible.
        AppticsLogs.INSTANCE.addDiagnosticsInfo("Organization", "org", SignedInAdmin.ORG);
        IZAFeedbackActivity screen = openFeedback();
        View view = screen.findViewById(R.id.diagnosticViewButton);
        assertEquals(View.VISIBLE, view.getVisibility());

        view.performClick();
        Intent diagnostics = admin.nextStarted(IZAFeedbackDiagnosticsActivity.class);
        // The default of true makes a missing extra fail. false means the screen opens
        // diagnostics, not logs.
        assertFalse(diagnostics.getBooleanExtra("isLogs", true));
        IZAFeedbackDiagnosticsActivity shown = Robolectric.buildActivity(IZAFeedbackDiagnosticsActivity.class, diagnostics).setup().get();
        RecyclerView list = shown.findViewById(R.id.diagnosisActivityListView);
        // The one added entry gives two rows, and the first row's text is the Organization
        // category.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Organization", ((TextView) SignedInAdmin.row(list, () -> 0).findViewById(R.id.log)).getText().toString());
    }

    @Test
    public void anEmptyMessageIsRefused() throws Exception {
        IZAFeedbackActivity screen = openFeedback();
        int before = sentOrQueued().size();

        shadowOf(screen).clickMenuItem(R.id.sendItem);

        // With no message text, send shows a dialog instead; getLatestDialog returns the most
        // recently created dialog.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(screen.getString(R.string.apptics_no_txt_warning),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
        // An unchanged count means nothing was sent or queued.
        assertEquals(before, sentOrQueued().size());
    }

    /** The device's gallery, as the image picker's answer reaches the app: a content URI with its name and size. */
    public static class Gallery extends ContentProvider {

        /**
         * Draws the activity's decor view into a 360 by 640 bitmap and writes it as a PNG to the
         * files directory. The returned URI's last segment names that file, so file() finds it;
         * PNG ignores the quality of 100.
         */
        static Uri screenshot(Activity over) throws IOException {
            Bitmap shot = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            over.getWindow().getDecorView().draw(new android.graphics.Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(new File(over.getFilesDir(), "screenshot.png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.parse("content://gallery/screenshot.png");
        }

        private File file(Uri uri) {
            return new File(getContext().getFilesDir(), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row holds the display name and size, read when the picker's answer is copied.
            // File.length() gives 0 for a missing file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only and throws FileNotFoundException if it is missing.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed image/png; SignedInAdmin.Photos overrides this to return null.
            return "image/png";
        }

        /**
         * insert, delete and update change nothing and report no row, so the provider only serves
         * reads.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
