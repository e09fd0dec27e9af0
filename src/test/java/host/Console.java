package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The program's host: starts the app in Robolectric from its manifest (its application, then its
 * launcher activity) and takes typed commands on standard input, doing what a device's activity
 * manager and touch screen would do. Type "help" for the commands.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        // The device's key store, which the app's start uses (Robolectric's JVM has none).
        AndroidKeyStoreProvider.install();
        Servers.start();
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A WebView's page as a device's WebView loads it: the client hears each load start, show and finish
     * (Robolectric runs no page); it shows the HTML the app handed it last, loaded or as a script's string.
     */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        private static final Pattern STRING = Pattern.compile("'([^']*)'|\"([^\"]*)\"");
        private String html;

        public Page() {
            performSuccessfulPageLoadClientCallbacks();
        }

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            html = data;
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            html = data;
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // (a string the page takes URL-encoded, as pages decode what scripts hand them)
            for (Matcher m = STRING.matcher(script); m.find(); ) {
                String s = m.group(1) != null ? m.group(1) : m.group(2);
                try {
                    s = URLDecoder.decode(s, StandardCharsets.UTF_8);
                } catch (IllegalArgumentException notEncoded) {
                }
                if (s.contains("<")) html = s;
            }
            super.evaluateJavascript(script, callback);
        }

        /** The text the page shows. */
        String text() {
            return html == null ? "" : org.jsoup.Jsoup.parse(html).text();
        }
    }

    /**
     * An activity asked to be recreated (on a theme change AppCompat asks it of each of its activities) is recreated by
     * the session between commands, one after another, as the device's activity manager relaunches them. (Robolectric
     * posts each ActivityController.recreate, which gives the new activity's window the focus at once: one ran inside
     * another's, and a window not drawn yet, its frame not come, had no view root to focus.)
     */
    @Implements(Activity.class)
    public static class Relaunch extends ShadowActivity {
        static final List<Activity> asked = new ArrayList<>();
        static boolean relaunching;

        @Implementation
        protected void recreate() {
            asked.add(realActivity);
        }

        /** A relaunched activity's window, shown, gets its first frame before its focus, as on a device (frames come as the clock moves). */
        @Implementation
        protected void makeVisible() {
            org.robolectric.util.reflector.Reflector.reflector(Shown.class, realActivity).makeVisible();
            if (relaunching) org.robolectric.shadows.ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
        }

        @org.robolectric.util.reflector.ForType(Activity.class)
        interface Shown {
            @org.robolectric.util.reflector.Direct
            void makeVisible();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {Page.class, Relaunch.class})
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        /** Views and Compose semantics nodes, as the last "views" numbered them. */
        private final List<Object> listed = new ArrayList<>();
        /** For each activity started for a result: the activity that started it, and the intent it started. */
        private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new IdentityHashMap<>();
        private final Map<ActivityController<? extends Activity>, Intent> requests = new IdentityHashMap<>();
        private int toasts;
        /** The window that has the focus. */
        private View focused;
        private int services;
        private long lastCommand = System.currentTimeMillis();

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Frames come as the clock moves on, as on a device: an endless animation (a spinner, the
            // microphone's transition) would otherwise draw its next frame at once and keep idle() from returning.
            ShadowChoreographer.setPaused(true);
            // Each frame is drawn, as a device draws it: a view's animation ends in a draw (View.onAnimationEnd), which is
            // when a pulled list's spinner tells the list to refresh.
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
            // The window manager gives a window of wrapped size (a dialog, a popup) its own size, placed by its gravity (a
            // dialog in the middle), as a device's does; Robolectric's gave each the whole screen at its x, y (a dialog drawn
            // at the top left, over the screen).
            System.setProperty("robolectric.windowManager.useRequestedSize", "true");
            // A device without managed-app restrictions answers an empty bundle (Robolectric's answers none).
            shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
            // AppCompat gives each activity a context of its own configuration (its night mode), as on a device, only where
            // Build.FINGERPRINT is not Robolectric's; it reads it once. (Robolectric's activities share the application's
            // resources: a dark screen made the application's configuration dark, and "follow device" then read dark.)
            org.robolectric.shadows.ShadowBuild.setFingerprint("host");
            Class.forName("androidx.appcompat.app.AppCompatDelegateImpl");
            org.robolectric.shadows.ShadowBuild.setFingerprint("robolectric");
            Servers.prepare(app);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            try {
                launch(launcher);
                settle();
                System.out.println("started; type help for the commands");
            } catch (Exception | Error e) {
                System.out.println("the launcher activity could not start: " + e + "; type help for the commands");
            }
            // Commands are read on their own thread; between them the main thread keeps running in
            // real time, as a device's does (replies of the app's servers are handled there).
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            BlockingQueue<Optional<String>> commands = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try {
                    for (String l; (l = in.readLine()) != null; ) commands.put(Optional.of(l));
                } catch (Exception ignored) {
                }
                commands.add(Optional.empty());
            });
            reader.setDaemon(true);
            reader.start();
            while (true) {
                Optional<String> next = commands.poll(50, TimeUnit.MILLISECONDS);
                catchUp();
                if (next == null) {
                    try {
                        settle();
                    } catch (Exception | Error e) {
                        System.out.println("error: " + e);
                    }
                    continue;
                }
                if (!next.isPresent()) return;
                String line = next.get().trim();
                if (line.isEmpty()) continue;
                try {
                    if (!command(line)) return;
                } catch (Exception | Error e) {
                    System.out.println("error: " + e);
                    for (Throwable t = e.getCause(); t != null; t = t.getCause()) System.out.println("  cause: " + t);
                }
                // The screen draws its next frames, as a device does before the next touch.
                Thread.sleep(100);
                catchUp();
                settle();
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    String text = ShadowToast.getTextOfLatestToast();
                    // A toast of its own view (an icon and a message) shows the texts in it.
                    View view = ShadowToast.getLatestToast().getView();
                    System.out.println("toast: " + (text != null || view == null ? text : texts(view)));
                }
                System.out.println("screen: " + (top() == null ? "(none)" : top().getClass().getName()));
            }
        }

        private boolean command(String line) throws Exception {
            String[] w = line.split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "help":
                    System.out.println("views | tap <@N, id or text> | type <id or text> = <text> | scroll <id or text> [dx] <dy>"
                            + " | key <@N, id or text> <search|done|go|next|send> | back | start <activity class> [--es|--ei|--el|--ez key value]... | wait <ms>"
                            + " | png <file> | quit");
                    return true;
                case "views":
                    listed.clear();
                    for (View root : roots()) print(root, 0);
                    return true;
                case "tap": {
                    Object found = find(rest);
                    if (found instanceof SemanticsNode) {
                        SemanticsNode n = (SemanticsNode) found;
                        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
                        if (n == null) throw new IllegalArgumentException("nothing clickable at " + rest);
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        return true;
                    }
                    View v = (View) found;
                    // A list's row is clicked through its list (a popup's menu items, list popups).
                    while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                        if (v.getParent() instanceof AdapterView) {
                            AdapterView<?> list = (AdapterView<?>) v.getParent();
                            int position = list.getPositionForView(v);
                            list.performItemClick(v, position, list.getItemIdAtPosition(position));
                            return true;
                        }
                        v = (View) v.getParent();
                    }
                    if (v == null) throw new IllegalArgumentException("no view " + rest);
                    v.performClick();
                    return true;
                }
                case "type": {
                    int eq = rest.indexOf(" = ");
                    Object v = find(eq < 0 ? rest : rest.substring(0, eq));
                    String text = eq < 0 ? "" : rest.substring(eq + 3);
                    if (v instanceof SemanticsNode && ((SemanticsNode) v).getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                        ((SemanticsNode) v).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                        return true;
                    }
                    if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + rest);
                    ((View) v).requestFocus();
                    ((EditText) v).setText(text);
                    return true;
                }
                case "key": {
                    // The soft keyboard's action key: the field's editor action.
                    int sp = rest.lastIndexOf(' ');
                    Object v = sp < 0 ? null : find(rest.substring(0, sp));
                    String action = rest.substring(sp + 1);
                    if (v instanceof SemanticsNode && ((SemanticsNode) v).getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction())) {
                        ((SemanticsNode) v).getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
                        return true;
                    }
                    if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field " + rest);
                    int code;
                    switch (action) {
                        case "search": code = EditorInfo.IME_ACTION_SEARCH; break;
                        case "done": code = EditorInfo.IME_ACTION_DONE; break;
                        case "go": code = EditorInfo.IME_ACTION_GO; break;
                        case "next": code = EditorInfo.IME_ACTION_NEXT; break;
                        case "send": code = EditorInfo.IME_ACTION_SEND; break;
                        default: throw new IllegalArgumentException("no action " + action);
                    }
                    ((TextView) v).onEditorAction(code);
                    return true;
                }
                case "scroll": {
                    String[] a = rest.split("\\s+");
                    boolean swipe = a.length > 2 && a[a.length - 2].matches("-?\\d+");
                    int dy = Integer.parseInt(a[a.length - 1]);
                    int dx = swipe ? Integer.parseInt(a[a.length - 2]) : 0;
                    String key = String.join(" ", java.util.Arrays.copyOf(a, a.length - (swipe ? 2 : 1)));
                    Object found = find(key);
                    if (!(found instanceof View)) throw new IllegalArgumentException("no view " + key);
                    if (swipe) swipe((View) found, dx, dy);
                    else ((View) found).scrollBy(0, dy);
                    return true;
                }
                case "back": {
                    View popup = null;
                    for (View root : roots()) if (isPopup(root)) popup = root;
                    if (popup != null) {
                        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        return true;
                    }
                    // The top dialog still shown (the list keeps dismissed ones too, in the order shown).
                    Dialog shown = null;
                    for (Dialog d : dialogs()) if (d.isShowing()) shown = d;
                    if (shown != null) shown.onBackPressed();
                    else if (top() != null) top().onBackPressed();
                    return true;
                }
                case "start": {
                    String[] a = rest.split("\\s+");
                    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), a[0]);
                    for (int i = 1; i + 2 < a.length; i += 3) {
                        switch (a[i]) {
                            case "--ei": intent.putExtra(a[i + 1], Integer.parseInt(a[i + 2])); break;
                            case "--el": intent.putExtra(a[i + 1], Long.parseLong(a[i + 2])); break;
                            case "--ez": intent.putExtra(a[i + 1], Boolean.parseBoolean(a[i + 2])); break;
                            default: intent.putExtra(a[i + 1], a[i + 2]);
                        }
                    }
                    launch(intent);
                    return true;
                }
                case "wait":
                    // Real time passes too, so replies that the app's servers send on their own threads arrive.
                    for (long end = System.currentTimeMillis() + Long.parseLong(rest.trim()); System.currentTimeMillis() < end; ) {
                        Thread.sleep(50);
                        catchUp();
                        settle();
                    }
                    return true;
                case "png":
                    png(rest.trim());
                    return true;
                case "kit": {
                    // kit <file id>: the share screen; kit attach <file id>...: the attach-files screen for the files.
                    List<String> words = List.of(rest.trim().split("\\s+"));
                    if (words.get(0).equals("attach")) Servers.attach(RuntimeEnvironment.getApplication(), words.subList(1, words.size()));
                    else Servers.share(RuntimeEnvironment.getApplication(), rest.trim());
                    return true;
                }
                case "quit":
                    return false;
                default:
                    System.out.println("unknown command; type help");
                    return true;
            }
        }

        private Activity top() {
            ActivityController<? extends Activity> c = stack.peek();
            return c == null ? null : c.get();
        }

        /** Starts the activity an intent names, as the activity manager does, pausing the one on top. */
        private void launch(Intent intent) throws ClassNotFoundException {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            // Another app's screen (the system's account chooser, in package android): this host has none.
            if (name != null && !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
                throw new IllegalArgumentException("no activity for " + intent);
            if (name == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null) throw new IllegalArgumentException("no activity for " + intent);
                name = info.activityInfo.name;
                intent.setClassName(info.activityInfo.packageName, name);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> previous = stack.peek();
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            c.setup();
            if (previous != null && !previous.get().isFinishing()) previous.stop();
        }

        /** Runs what is due, starts what was started and closes what finished, until nothing changes. */
        private void settle() throws ClassNotFoundException {
            for (int round = 0; round < 100; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                ActivityController<? extends Activity> relaunched = null;
                for (ActivityController<? extends Activity> c : stack) {
                    if (relaunched == null && Relaunch.asked.remove(c.get())) relaunched = c;
                }
                if (relaunched != null) {
                    Relaunch.relaunching = true;
                    try {
                        relaunched.recreate();
                    } finally {
                        Relaunch.relaunching = false;
                    }
                    continue;
                }
                Relaunch.asked.clear(); // (what is left was asked by activities closed since)
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    ActivityController<? extends Activity> caller = stack.peek();
                    try {
                        launch(next);
                    } catch (IllegalArgumentException e) {
                        // Another app's screen (permission dialog, browser, store): this host has none.
                        System.out.println("not started here: " + e.getMessage());
                    } finally {
                        // Each start is kept with its request code too, in the same order; one started
                        // for a result answers the screen that was on top.
                        ActivityController<? extends Activity> started = stack.peek();
                        ShadowActivity.IntentForResult forResult = started == null ? null
                                : shadowOf(started.get()).getNextStartedActivityForResult();
                        if (forResult != null && forResult.requestCode >= 0 && caller != null && started != caller) {
                            callers.put(started, caller);
                            requests.put(started, forResult.intent);
                        }
                    }
                    continue;
                }
                // A started service runs, as the device runs it (an IntentService on its own thread).
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null) {
                    startService(service);
                    continue;
                }
                boolean closed = false;
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    if (c.get().isFinishing()) {
                        boolean wasTop = c == stack.peek();
                        stack.remove(c);
                        c.pause().stop().destroy();
                        if (wasTop && stack.peek() != null) stack.peek().restart();
                        // The activity that started it for a result gets its result code and data.
                        ActivityController<? extends Activity> caller = callers.remove(c);
                        Intent request = requests.remove(c);
                        if (caller != null && stack.contains(caller)) {
                            shadowOf(caller.get()).receiveResult(request, shadowOf(c.get()).getResultCode(),
                                    shadowOf(c.get()).getResultIntent());
                        }
                        if (wasTop && stack.peek() != null) stack.peek().resume();
                        closed = true;
                    }
                }
                if (!closed && !focusTop()) return;
            }
        }

        /**
         * Gives the top window (the last dialog shown, else the top activity's) the focus, taking it from the one that had it,
         * as a device's window manager does; a field shows its suggestions (AutoCompleteTextView's drop-down) only in a focused window.
         */
        private boolean focusTop() {
            View window = null;
            for (View root : roots()) if (!isPopup(root) && root.getViewRootImpl() != null) window = root;
            if (window == focused) return false;
            if (focused != null && focused.getViewRootImpl() != null) ((ShadowViewRootImpl) Shadow.extract(focused.getViewRootImpl())).callWindowFocusChanged(false);
            if (window != null) ((ShadowViewRootImpl) Shadow.extract(window.getViewRootImpl())).callWindowFocusChanged(true);
            focused = window;
            return true;
        }

        private void startService(Intent intent) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            try {
                if (info == null) throw new IllegalArgumentException("no service for " + intent);
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                Robolectric.buildService(cls, intent).create().startCommand(0, ++services);
            } catch (Exception | Error e) {
                System.out.println("service not run: " + e);
            }
        }

        /** Runs the main thread's clock on to the real time now. */
        private void catchUp() {
            long now = System.currentTimeMillis();
            advance(now - lastCommand);
            lastCommand = now;
        }

        private void advance(long millis) {
            if (millis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            if (top() != null) roots.add(top().getWindow().getDecorView());
            for (Dialog d : dialogs()) {
                // (a dialog shown again, as a dialog fragment's is when it starts again, is listed once)
                if (d.isShowing() && d.getWindow() != null && !roots.contains(d.getWindow().getDecorView())) {
                    roots.add(d.getWindow().getDecorView());
                }
            }
            // Shown popup windows (overflow menus, popup menus, list popups), above the screen that shows them, but not
            // one dismissed (a menu's row tapped): it stays through its exit transition, untouchable as on a device.
            for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (isPopup(v) && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE
                        && (((WindowManager.LayoutParams) v.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) roots.add(v);
            }
            return roots;
        }

        /** The shown dialogs but those of the activities under the top one, which it covers. */
        private List<Dialog> dialogs() {
            List<Dialog> dialogs = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
                if (!(c instanceof Activity) || c == top()) dialogs.add(d);
            }
            return dialogs;
        }

        private static boolean isPopup(View root) {
            if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) return false;
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
        }

        private void print(View v, int depth) {
            if (v.getVisibility() != View.VISIBLE) return;
            listed.add(v);
            StringBuilder s = new StringBuilder("@" + listed.size() + " ").append("  ".repeat(depth))
                    .append(v.getClass().getSimpleName());
            String id = idName(v);
            if (id != null) s.append(" #").append(id);
            String page = v instanceof WebView ? ((Page) Shadow.extract(v)).text() : "";
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                s.append(" \"").append(((TextView) v).getText()).append('"');
            } else if (!page.isEmpty()) {
                s.append(" \"").append(page).append('"');
            } else if (v.getContentDescription() != null) {
                s.append(" [").append(v.getContentDescription()).append(']');
            }
            if (v.isClickable()) s.append(" (clickable)");
            System.out.println(s);
            if (v instanceof ViewRootForTest) {
                for (SemanticsNode n : ((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode().getChildren()) {
                    print(n, depth + 1);
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
            }
        }

        /** A Compose node that says something or takes a tap or text; the others only hold their children. */
        private void print(SemanticsNode n, int depth) {
            SemanticsConfiguration c = n.getConfig();
            boolean click = c.contains(SemanticsActions.INSTANCE.getOnClick());
            boolean edit = c.contains(SemanticsActions.INSTANCE.getSetText());
            StringBuilder text = new StringBuilder();
            for (String t : texts(n)) text.append(" \"").append(t).append('"');
            List<String> descriptions = descriptions(n);
            if (!descriptions.isEmpty()) text.append(" [").append(String.join(", ", descriptions)).append(']');
            if (click || edit || text.length() > 0) {
                listed.add(n);
                System.out.println("@" + listed.size() + " " + "  ".repeat(depth) + "Compose" + text
                        + (click ? " (clickable)" : "") + (edit ? " (editable)" : ""));
                depth++;
            }
            for (SemanticsNode child : n.getChildren()) print(child, depth);
        }

        private static String texts(View v) {
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            StringBuilder s = new StringBuilder();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    String t = texts(((ViewGroup) v).getChildAt(i));
                    if (!t.isEmpty()) s.append(s.length() > 0 ? " " : "").append(t);
                }
            }
            return s.toString();
        }

        /** A Compose node's edited text and texts. */
        private static List<String> texts(SemanticsNode n) {
            SemanticsConfiguration c = n.getConfig();
            List<AnnotatedString> texts = new ArrayList<>();
            if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) texts.add(c.get(SemanticsProperties.INSTANCE.getEditableText()));
            if (c.contains(SemanticsProperties.INSTANCE.getText())) texts.addAll(c.get(SemanticsProperties.INSTANCE.getText()));
            List<String> found = new ArrayList<>();
            for (AnnotatedString t : texts) if (t.length() > 0) found.add(t.getText());
            return found;
        }

        private static List<String> descriptions(SemanticsNode n) {
            SemanticsConfiguration c = n.getConfig();
            return c.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    ? c.get(SemanticsProperties.INSTANCE.getContentDescription()) : Collections.emptyList();
        }

        /** Swipes across the view by dx, dy, as a finger does: the content moves as scroll moves it. */
        private void swipe(View v, int dx, int dy) {
            long down = SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - dx * i / 10f, y - dy * i / 10f, 0));
            }
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x - dx, y - dy, 0));
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * The view listed as @N by the last "views", else the topmost visible view whose id name or
         * text is the given one (text: whole, then part).
         */
        private Object find(String key) {
            if (key.matches("@\\d+")) {
                int n = Integer.parseInt(key.substring(1));
                return n >= 1 && n <= listed.size() ? listed.get(n - 1) : null;
            }
            List<View> roots = roots();
            for (int pass = 0; pass < 3; pass++) {
                for (int r = roots.size() - 1; r >= 0; r--) {
                    Object v = find(roots.get(r), key.trim(), pass);
                    if (v != null) return v;
                }
            }
            return null;
        }

        private Object find(View v, String key, int pass) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = g.getChildCount() - 1; i >= 0; i--) {
                    Object found = find(g.getChildAt(i), key, pass);
                    if (found != null) return found;
                }
            }
            if (v instanceof ViewRootForTest && pass > 0) {
                SemanticsNode found = find(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), key, pass);
                if (found != null) return found;
            }
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (pass == 0 && key.equals(idName(v))) return v;
            if (pass == 1 && text != null && key.contentEquals(text)) return v;
            if (pass == 2 && text != null && text.toString().toLowerCase().contains(key.toLowerCase())) return v;
            return null;
        }

        /** The Compose node under n whose text or description is the key (pass 1: whole, pass 2: part). */
        private static SemanticsNode find(SemanticsNode n, String key, int pass) {
            List<SemanticsNode> children = n.getChildren();
            for (int i = children.size() - 1; i >= 0; i--) {
                SemanticsNode found = find(children.get(i), key, pass);
                if (found != null) return found;
            }
            List<String> texts = texts(n);
            texts.addAll(descriptions(n));
            for (String t : texts) {
                if (pass == 1 && key.equals(t)) return n;
                if (pass == 2 && t.toLowerCase().contains(key.toLowerCase())) return n;
            }
            return null;
        }

        private void png(String file) throws Exception {
            View root = top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View v : roots()) {
                // A window that dims behind it (a dialog) is laid over the screen dimmed, as the device composes it.
                ViewGroup.LayoutParams window = v.getLayoutParams();
                if (window instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) window).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(android.graphics.Color.argb(((WindowManager.LayoutParams) window).dimAmount, 0f, 0f, 0f));
                }
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                draw(v, canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }

        /**
         * Draws the view as its frames last drew it. A view on a layer of its own (the reader's grid) draws into a
         * software canvas from a copy made at the first such draw, which its frames mark current without renewing it:
         * each PNG showed the grid as the first one did. The copies go, so each draw is made anew.
         */
        public static void draw(View view, Canvas canvas) {
            if (view.getLayerType() != View.LAYER_TYPE_NONE) view.destroyDrawingCache();
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) draw(((ViewGroup) view).getChildAt(i), null);
            if (canvas != null) view.draw(canvas);
        }
    }
}
