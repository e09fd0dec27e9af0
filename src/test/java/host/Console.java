package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import adminserver.AdminServer;
import searchserver.SearchServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final List<View> listed = new ArrayList<>();
        private long lastCommand = System.currentTimeMillis();

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // A device without managed-app restrictions answers an empty bundle (Robolectric's answers none).
            shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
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
                settle();
                System.out.println("screen: " + (top() == null ? "(none)" : top().getClass().getName()));
            }
        }

        private boolean command(String line) throws Exception {
            String[] w = line.split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "help":
                    System.out.println("views | tap <@N, id or text> | type <id or text> = <text> | scroll <id or text> <dy>"
                            + " | back | start <activity class> [--es|--ei|--el|--ez key value]... | wait <ms>"
                            + " | png <file> | quit");
                    return true;
                case "views":
                    listed.clear();
                    for (View root : roots()) print(root, 0);
                    return true;
                case "tap": {
                    View v = find(rest);
                    while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    if (v == null) throw new IllegalArgumentException("no view " + rest);
                    v.performClick();
                    return true;
                }
                case "type": {
                    int eq = rest.indexOf(" = ");
                    View v = find(eq < 0 ? rest : rest.substring(0, eq));
                    if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + rest);
                    v.requestFocus();
                    ((EditText) v).setText(eq < 0 ? "" : rest.substring(eq + 3));
                    return true;
                }
                case "scroll": {
                    int sp = rest.lastIndexOf(' ');
                    View v = find(rest.substring(0, sp));
                    if (v == null) throw new IllegalArgumentException("no view " + rest);
                    v.scrollBy(0, Integer.parseInt(rest.substring(sp + 1)));
                    return true;
                }
                case "back": {
                    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
                    Dialog shown = dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
                    if (shown != null && shown.isShowing()) shown.onBackPressed();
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
                case "kit":
                    Servers.share(RuntimeEnvironment.getApplication(), rest.trim());
                    return true;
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
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    try {
                        launch(next);
                    } catch (IllegalArgumentException e) {
                        // Another app's screen (permission dialog, browser, store): this host has none.
                        System.out.println("not started here: " + e.getMessage());
                    }
                    continue;
                }
                boolean closed = false;
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    if (c.get().isFinishing()) {
                        boolean wasTop = c == stack.peek();
                        stack.remove(c);
                        c.pause().stop().destroy();
                        if (wasTop && stack.peek() != null) stack.peek().restart().resume();
                        closed = true;
                    }
                }
                if (!closed) return;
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
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
            }
            return roots;
        }

        private void print(View v, int depth) {
            if (v.getVisibility() != View.VISIBLE) return;
            listed.add(v);
            StringBuilder s = new StringBuilder("@" + listed.size() + " ").append("  ".repeat(depth))
                    .append(v.getClass().getSimpleName());
            String id = idName(v);
            if (id != null) s.append(" #").append(id);
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                s.append(" \"").append(((TextView) v).getText()).append('"');
            } else if (v.getContentDescription() != null) {
                s.append(" [").append(v.getContentDescription()).append(']');
            }
            if (v.isClickable()) s.append(" (clickable)");
            System.out.println(s);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
            }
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
        private View find(String key) {
            if (key.matches("@\\d+")) {
                int n = Integer.parseInt(key.substring(1));
                return n >= 1 && n <= listed.size() ? listed.get(n - 1) : null;
            }
            List<View> roots = roots();
            for (int pass = 0; pass < 3; pass++) {
                for (int r = roots.size() - 1; r >= 0; r--) {
                    View v = find(roots.get(r), key.trim(), pass);
                    if (v != null) return v;
                }
            }
            return null;
        }

        private View find(View v, String key, int pass) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = g.getChildCount() - 1; i >= 0; i--) {
                    View found = find(g.getChildAt(i), key, pass);
                    if (found != null) return found;
                }
            }
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (pass == 0 && key.equals(idName(v))) return v;
            if (pass == 1 && text != null && key.contentEquals(text)) return v;
            if (pass == 2 && text != null && text.toString().toLowerCase().contains(key.toLowerCase())) return v;
            return null;
        }

        private void png(String file) throws Exception {
            View root = top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View v : roots()) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                v.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
    }
}
