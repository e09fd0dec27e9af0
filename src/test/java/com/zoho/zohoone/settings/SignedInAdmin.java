package com.zoho.zohoone.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import host.AndroidKeyStoreProvider;

/** The program started as StartTest starts it: a paid org's admin signs in through the stand-in (lines copied from StartTest). */
public final class SignedInAdmin {

    public static final String ORG = "70001";

    public final Application app = RuntimeEnvironment.getApplication();
    public final AdminServer server;
    private ActivityController<SettingsActivity> settings;
    private ActivityController<MainActivity> signInScreen;

    public SignedInAdmin() throws java.io.IOException {
        AndroidKeyStoreProvider.install();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        server = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, server.getBaseUrl());
    }

    public void close() {
        if (settings != null) {
            settings.pause().stop().destroy(); // the user leaves settings
        }
        AdminServer.setSubscription(ORG, true, false);
        server.stop();
    }

    /** Taps Sign in (approving the rooted-device notice) for the paid org; returns the home intent it starts. */
    public Intent signIn() throws InterruptedException {
        tapSignIn();
        return nextStarted(HomeActivity.class);
    }

    /** As signIn, the sign-in screen, finished once it routes home, then closed as the activity manager closes it (a theme change recreates only the screens still open). */
    public Intent signInAndClose() throws InterruptedException {
        Intent home = signIn();
        if (signInScreen.get().isFinishing()) signInScreen.pause().stop().destroy();
        return home;
    }

    /** Taps Sign in (approving the rooted-device notice) for the paid org; returns the sign-in screen (an org picker shows there). */
    public MainActivity tapSignIn() {
        AdminServer.setSubscription(ORG, false, false);
        signInScreen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = signInScreen.get();
        main.findViewById(R.id.submit).performClick();
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            idle();
        }
        return main;
    }

    public HomeActivity home(Intent home) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        awaitSyncs();
        return activity;
    }

    /** Settings, as the profile picture on home opens it. */
    public SettingsActivity settings(HomeActivity home) {
        drainStarted();
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(home, SettingsActivity.class).putExtra("callingClass", "LauncherFragment")).setup();
        idle();
        return settings.get();
    }

    /** The analytics SDK's remote configuration holds an announcement banner of template 1 with that subtitle. */
    public void announce(String subtitle) throws org.json.JSONException {
        Apptics.INSTANCE.init(app);
        JSONObject banner = new JSONObject().put("shouldShowPromo", "true").put("template", "1").put("millis", "1")
                .put("banner", new JSONObject().put("subtitle", subtitle).put("description", "Join us"));
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.REMOTE_CONFIG, new JSONObject()
                .put("all_condition", new JSONArray()).put("all_parameter", new JSONArray().put(new JSONObject().put("paramid", 1)
                        .put("paramname", "zoholics_promo").put("defaultvalue", banner.toString()).put("conditions", new JSONArray()))));
    }

    /** Lets go what home started on its own. */
    public void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** The next started activity of that class (REST replies arrive on their own threads). */
    public Intent nextStarted(Class<? extends Activity> cls) throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** What the admin server holds now at that path of the org (read as another admin would). */
    public String serverGet(String path) {
        try {
            java.net.URLConnection get = new java.net.URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/" + path).openConnection();
            get.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
            try (java.io.InputStream in = get.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Waits until the syncs that sign-in starts have ended: each one clears the stored org data before it writes it again. */
    public static void awaitSyncs() throws InterruptedException {
        awaitQueuedTasks();
        long quiet = System.currentTimeMillis();
        long end = quiet + 30_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 500) {
            boolean replies = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (replies || syncing()) quiet = System.currentTimeMillis();
            Thread.sleep(20);
        }
    }

    /** Home's sync waits behind the AsyncTasks queued before it (an earlier screen's may still run): a marker queued after it runs once it has started. */
    public static void awaitQueuedTasks() throws InterruptedException {
        java.util.concurrent.CountDownLatch queued = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        await(() -> queued.getCount() == 0 ? Boolean.TRUE : null);
    }

    /** Whether the app works in the background: a request runs (OkHttp names a thread after the call it runs) or an AsyncTask does (home's sync starts in one). */
    public static boolean syncing() {
        return ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0
                || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    /** As await, the main looper's clock running on meanwhile (frames, delayed posts); false is not there yet. */
    public static <T> T awaitFrames(Supplier<T> found) throws InterruptedException {
        return awaitFrames(50, found);
    }

    /** As awaitFrames, the clock moving stepMillis a round. */
    public static <T> T awaitFrames(long stepMillis, Supplier<T> found) throws InterruptedException {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            T value = found.get();
            return Boolean.FALSE.equals(value) ? null : value;
        });
    }

    /** The view once the activity has laid it out on the screen (scrolled to, as a finger would) showing its word (an image-only control: its art, saying its word as its content description). */
    public static <V extends View> V shown(V view) throws InterruptedException {
        return awaitFrames(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            boolean art = view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null && view.getContentDescription() != null;
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()) && (art || !word(view).isEmpty()) ? view : null;
        });
    }

    /** Taps the control as a finger would: once it shows its word on the screen. */
    public static void tap(View control) throws InterruptedException {
        shown(control).performClick();
    }

    /** Waits until the views show on the screen one below another in the order given, as a user reads them (each begins where the one before ends, or lower). */
    public static void readInOrder(View... views) throws InterruptedException {
        try {
            awaitFrames(() -> outOfOrder(views) == null);
        } catch (AssertionError notReached) {
            throw new AssertionError(outOfOrder(views));
        }
    }

    /** The first view that is not on the screen or begins above where the one before it ends; null: none. */
    private static String outOfOrder(View... views) {
        Rect before = null;
        for (View view : views) {
            Rect shown = new Rect();
            if (!view.isShown() || !view.getGlobalVisibleRect(shown)) return word(view) + " is not on the screen";
            if (before != null && shown.top < before.bottom) return "'" + word(view) + "' at " + shown + " is not below what reads before it, at " + before;
            before = shown;
        }
        return null;
    }

    /**
     * The letters a letter avatar draws once it shows on the screen, drawn as laid out (native graphics): they must lie on
     * an opaque disc of its colour, in white ink.
     */
    public static String avatarLetters(View avatar) throws InterruptedException {
        String[] seen = {"not on the screen"};
        try {
            return awaitFrames(() -> letters(avatar, seen));
        } catch (AssertionError notReached) {
            throw new AssertionError("avatar " + avatar.getWidth() + "x" + avatar.getHeight() + ": " + seen[0]);
        }
    }

    private static String letters(View avatar, String[] seen) {
        if (!avatar.isShown() || avatar.getWidth() == 0 || avatar.getHeight() == 0 || !avatar.getGlobalVisibleRect(new Rect())) return null;
        StringBuilder letters = new StringBuilder();
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new android.graphics.Canvas(drawn) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                letters.append(text);
                super.drawText(text, x, y, paint);
            }
        });
        int disc = drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 6), ink = 0;
        for (int x = 0; x < drawn.getWidth(); x++) for (int y = 0; y < drawn.getHeight(); y++) if (drawn.getPixel(x, y) == android.graphics.Color.WHITE) ink++;
        seen[0] = "letters '" + letters + "' in " + ink + " px of white ink on " + Integer.toHexString(disc);
        boolean shown = android.graphics.Color.alpha(disc) == 255 && disc != android.graphics.Color.WHITE && ink > 20;
        return shown && letters.length() > 0 ? letters.toString() : null;
    }

    /** The words the view shows: its own text or its shown children's. */
    public static String word(View view) {
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim();
        StringBuilder words = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) words.append(word(((ViewGroup) view).getChildAt(i)));
        }
        return words.toString();
    }

    /** The texts shown under root as a reader meets them on the screen: line by line from the top (a view whose top lies above the middle of a line's first view is on that line), each line from the start. */
    public static java.util.List<String> read(View root) {
        java.util.List<TextView> shown = new java.util.ArrayList<>();
        texts(root, shown);
        shown.sort(java.util.Comparator.comparingInt(v -> at(v).top));
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0, j; i < shown.size(); i = j) {
            int middle = at(shown.get(i)).centerY();
            j = i + 1;
            while (j < shown.size() && at(shown.get(j)).top < middle) j++;
            java.util.List<TextView> line = new java.util.ArrayList<>(shown.subList(i, j));
            line.sort(java.util.Comparator.comparingInt(v -> at(v).left));
            for (TextView v : line) words.add(v.getText().toString().trim());
        }
        return words;
    }

    /** Waits (frames running) until the texts shown under root, as read gives them, hold these words in this order; fails with what it read. */
    public static void reads(View root, String... words) throws InterruptedException {
        java.util.List<String>[] shown = new java.util.List[1];
        try {
            awaitFrames(() -> {
                shown[0] = read(root);
                int found = 0;
                for (String word : shown[0]) if (found < words.length && word.equals(words[found])) found++;
                return found == words.length;
            });
        } catch (AssertionError notReached) {
            throw new AssertionError("reads " + shown[0]);
        }
    }

    /** Each tab's label as the strip shows it (scrolled to): its lines joined by " / ", "…" where it is cut short. */
    public static java.util.List<String> tabLabels(com.google.android.material.tabs.TabLayout tabs) throws InterruptedException {
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tab = tabs.getTabAt(i).view;
            TextView label = null;
            for (int c = 0; c < tab.getChildCount(); c++) if (tab.getChildAt(c) instanceof TextView) label = (TextView) tab.getChildAt(c);
            labels.add(drawn(shown(label)));
        }
        return labels;
    }

    /** The text as the laid-out view draws it: its lines joined by " / ", "…" where it is cut short. */
    public static String drawn(TextView text) {
        android.text.Layout lines = text.getLayout();
        StringBuilder read = new StringBuilder();
        for (int l = 0; l < lines.getLineCount(); l++) {
            int start = lines.getLineStart(l), cut = lines.getEllipsisCount(l) > 0 ? start + lines.getEllipsisStart(l) : lines.getLineEnd(l);
            read.append(l > 0 ? " / " : "").append(lines.getText().subSequence(start, cut).toString().trim()).append(cut < lines.getLineEnd(l) ? "…" : "");
        }
        return read.toString();
    }

    private static Rect at(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        return shown;
    }

    private static void texts(View view, java.util.List<TextView> into) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && !((TextView) view).getText().toString().trim().isEmpty()) into.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    /** The row at position, once the activity lays the list out and the row shows its words on the screen. */
    public static View row(RecyclerView list, Supplier<Integer> position) throws InterruptedException {
        return awaitFrames(() -> {
            if (list.getAdapter() == null || position.get() < 0 || list.getAdapter().getItemCount() <= position.get()) return null;
            list.scrollToPosition(position.get());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position.get());
            if (holder != null) holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
            return holder == null || holder.itemView.getHeight() == 0 || !holder.itemView.getGlobalVisibleRect(new Rect()) || word(holder.itemView).isEmpty() ? null : holder.itemView;
        });
    }

    /** The words of the list's first count rows, once the activity lays them out wholly on the screen together (the list at its top). */
    public static java.util.List<String> rowsShown(RecyclerView list, int count) throws InterruptedException {
        return awaitFrames(() -> {
            list.scrollToPosition(0);
            java.util.List<String> words = new java.util.ArrayList<>();
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                Rect shown = new Rect();
                if (holder == null || !holder.itemView.getGlobalVisibleRect(shown) || shown.height() != holder.itemView.getHeight()) return null;
                words.add(word(holder.itemView));
            }
            return words;
        });
    }

    /** A picture of that size in the device's gallery, as a picker hands it back: a content URI (a PNG). */
    public Uri picture(String name, int width, int height) throws java.io.IOException {
        Robolectric.setupContentProvider(Photos.class, "photos");
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), name))) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse("content://photos/" + name);
    }

    /** Answers the picker that the screen starts (the next implicit intent it starts for a result, not a permission request) with the picture. */
    public static void pick(Activity screen, Uri picture) throws InterruptedException {
        answer(screen, new Intent().setData(picture));
    }

    /** Answers the picker or camera that the screen starts (as pick) with that result; returns what it started. */
    public static Intent answer(Activity screen, Intent result) throws InterruptedException {
        ShadowActivity.IntentForResult picker = awaitFrames(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            // Permission requests (action REQUEST_PERMISSIONS, no component) are not the picker.
            return next != null && next.intent.getComponent() == null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction()) ? next : null;
        });
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        return picker.intent;
    }

    /** Taps the Compose screen's button of that label; false: it does not show yet. */
    public static Boolean tapped(Activity screen, String label) {
        try {
            com.zoho.searchsdk.fragments.callout.ComposeTaps.tap(screen.getWindow().getDecorView(), label);
            return true;
        } catch (java.util.NoSuchElementException notYet) {
            return false;
        }
    }

    /** The photo the file service (the image_url setting: the admin server's root) hands out for that id; null: none. */
    public Bitmap photoOf(String id) {
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "?ID=" + id + "&nps=404&fs=original").openConnection();
            get.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
            if (get.getResponseCode() != 200) return null;
            try (java.io.InputStream in = get.getInputStream()) {
                byte[] bytes = in.readAllBytes();
                return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The gallery's provider, streaming its files and naming no type: ImageDecoder then reads a picture as a stream
     * (Robolectric's legacy graphics decode streams; a typed image file descriptor they cannot).
     */
    public static class Photos extends FeedbackTest.Gallery {
        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
