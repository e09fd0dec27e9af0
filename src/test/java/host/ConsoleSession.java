package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * The host's session (started by Console): starts it in Robolectric from its manifest (the application class, then the
 * launcher activity) and works its screens with commands typed on standard input, one a line.
 * Type "help" for the list. It plays the device's part only: activities are started, stacked and
 * finished as their own intents and flags say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConsoleSession {

    private static final String HELP = String.join("\n",
            "list                      visible views of the screen: id, class, text",
            "tap <id|text>             click a view (or its clickable parent)",
            "type <id|text> <text>     put text into a field",
            "scroll [<id>] [up|down|left|right]   scroll a list, scroll view or pager",
            "back                      press Back",
            "start <class> [--es k v] [--ei k n] [--el k n] [--ez k true|false]   start an activity",
            "wait [ms]                 let time pass (default 1000 ms)",
            "png <file>                save a picture of the screen",
            "screen                    the activity on top and the activity stack",
            "quit");

    private final Deque<ActivityController<? extends Activity>> stack = new LinkedList<>();
    private final PrintStream out = System.out;
    private CharSequence lastToast;

    public static void main(String[] args) throws Exception {
        Request request = Request.method(ConsoleSession.class, "session");
        org.junit.runner.Result result = new JUnitCore().run(request);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            out.println("the manifest names no launcher activity");
        } else {
            run(() -> start(launch));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit") || line.equals("exit")) {
                break;
            }
            String command = line;
            run(() -> execute(command));
        }
        clearStack();
    }

    /** Ends every activity: the one on top was resumed, those below it are stopped. */
    private void clearStack() {
        boolean first = true;
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (first) {
                c.pause().stop();
            }
            c.destroy();
            first = false;
        }
    }

    private interface Action {
        void run() throws Exception;
    }

    /** Runs one command, lets the main thread catch up, and reports where the program now stands. */
    private void run(Action action) {
        try {
            action.run();
            settle(Duration.ofMillis(16));
        } catch (Throwable t) {
            out.println("error: " + t);
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("com.zoho") || e.getClassName().startsWith("app.")) {
                    out.println("    at " + e);
                }
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        Toast latest = ShadowToast.getLatestToast();
        if (toast == null && latest != null && latest.getView() != null) {
            toast = texts(latest.getView());
        }
        if (toast != null && !toast.equals(lastToast)) {
            out.println("toast: " + toast);
        }
        lastToast = toast;
        out.println("screen: " + (stack.isEmpty() ? "(none)" : top().getClass().getName()));
        out.flush();
    }

    private void execute(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "help":
                out.println(HELP);
                break;
            case "list":
                for (View root : roots()) {
                    list(root, 0);
                }
                break;
            case "tap":
                tap(find(arg));
                break;
            case "type": {
                String[] parts = arg.split("\\s+", 2);
                View view = find(parts[0]);
                if (!(view instanceof EditText)) {
                    throw new IllegalArgumentException(parts[0] + " is no text field");
                }
                view.requestFocus();
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
                ((EditText) view).setSelection(((EditText) view).length());
                break;
            }
            case "scroll":
                scroll(arg);
                break;
            case "back":
                back();
                break;
            case "start":
                start(intent(arg));
                break;
            case "wait":
                settle(Duration.ofMillis(arg.isEmpty() ? 1000 : Long.parseLong(arg)));
                break;
            case "png":
                png(new File(arg.isEmpty() ? "screen.png" : arg));
                break;
            case "screen":
                for (ActivityController<? extends Activity> c : stack) {
                    out.println(c.get().getClass().getName() + (c.get().isFinishing() ? " (finishing)" : ""));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command; type help");
        }
    }

    // ---- activities

    private Activity top() {
        return stack.peek().get();
    }

    /** Starts the activity an intent names, as the activity manager does for the app's own screens. */
    private void start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                out.println("started outside the program: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.println("not in the build: " + component.getClassName());
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty() && top().getClass() == type) {
            stack.peek().pause().newIntent(intent).resume();
            return;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            clearStack();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == type)) {
            stack.pop().pause().stop().destroy();
            while (top().getClass() != type) {
                stack.pop().destroy();
            }
            stack.peek().restart().newIntent(intent).resume();
            return;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) {
            below.stop();
        }
        stack.push(controller);
    }

    /** Lets time pass on the main thread, starts what was started and drops what finished. */
    private void settle(Duration time) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                continue;
            }
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    boolean wasTop = stack.peek() == c;
                    stack.remove(c);
                    if (wasTop) {
                        c.pause();
                        if (!stack.isEmpty()) {
                            stack.peek().restart().resume();
                        }
                        c.stop();
                    }
                    c.destroy();
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private Intent intent(String arg) {
        String[] words = arg.split("\\s+");
        Intent intent = new Intent();
        String name = words[0];
        if (name.startsWith(".")) {
            name = RuntimeEnvironment.getApplication().getPackageName() + name;
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        for (int i = 1; i + 2 < words.length; i += 3) {
            String key = words[i + 1];
            String value = words[i + 2];
            switch (words[i]) {
                case "--es": intent.putExtra(key, value); break;
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: throw new IllegalArgumentException("extras are --es, --ei, --el or --ez key value");
            }
        }
        return intent;
    }

    private void back() {
        Activity activity = top();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }

    // ---- views

    /** The top activity's window and what shows above it (dialogs, sheets, popups), bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
        Object global = globalClass.getMethod("getInstance").invoke(null);
        Field views = globalClass.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = new ArrayList<>((List<View>) views.get(global));
        View decor = top().getWindow().getDecorView();
        int from = all.indexOf(decor);
        if (from < 0) {
            roots.add(decor);
            return roots;
        }
        for (View view : all.subList(from, all.size())) {
            if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) {
                roots.add(view);
            }
        }
        return roots;
    }

    private void list(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(id(view)).append(' ').append(view.getClass().getSimpleName());
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0) {
            line.append(" \"").append(text).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            line.append(" desc \"").append(view.getContentDescription()).append('"');
        }
        if (view.isClickable()) {
            line.append(" [click]");
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        boolean boring = view instanceof ViewGroup && view.getId() == View.NO_ID && !view.isClickable()
                && view.getContentDescription() == null;
        if (!boring) {
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), boring ? depth : depth + 1);
            }
        }
    }

    private String id(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** A view by id name, else by its text or description (whole, then part), topmost window first. */
    private View find(String key) throws Exception {
        if (key.isEmpty()) {
            throw new IllegalArgumentException("name a view by id or text");
        }
        String name = key.replaceFirst("^(@\\+?id/|R\\.id\\.)", "");
        List<View> roots = roots();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), name, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    private View find(View view, String key, int pass) {
        if (!view.isShown()) {
            return null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence desc = view.getContentDescription();
        boolean match;
        if (pass == 0) {
            match = id(view).equals(key);
        } else if (pass == 1) {
            match = (text != null && text.toString().equalsIgnoreCase(key)) || (desc != null && desc.toString().equalsIgnoreCase(key));
        } else {
            String lower = key.toLowerCase();
            match = (text != null && text.toString().toLowerCase().contains(lower)) || (desc != null && desc.toString().toLowerCase().contains(lower));
        }
        if (match) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(View view) {
        View target = view;
        while (!target.isClickable()) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            if (!(parent instanceof View)) {
                target = view;
                break;
            }
            target = (View) parent;
        }
        if (!target.isEnabled()) {
            throw new IllegalStateException(id(target) + " is disabled");
        }
        target.performClick();
    }

    private void scroll(String arg) throws Exception {
        String[] words = arg.isEmpty() ? new String[0] : arg.split("\\s+");
        String direction = "down";
        View view = null;
        for (String word : words) {
            if (word.matches("up|down|left|right")) {
                direction = word;
            } else {
                view = find(word);
            }
        }
        if (view == null) {
            for (View root : roots()) {
                View found = scrollable(root);
                if (found != null) {
                    view = found;
                }
            }
        }
        if (view == null) {
            throw new IllegalStateException("nothing scrolls here");
        }
        int sign = direction.equals("down") || direction.equals("right") ? 1 : -1;
        if (view instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) view;
            pager.setCurrentItem(pager.getCurrentItem() + sign, false);
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + sign, false);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(sign * view.getHeight() * 4 / 5);
        } else if (direction.equals("left") || direction.equals("right")) {
            view.scrollBy(sign * view.getWidth() * 4 / 5, 0);
        } else {
            view.scrollBy(0, sign * view.getHeight() * 4 / 5);
        }
    }

    private View scrollable(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof ViewPager || view instanceof ViewPager2) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's window with the windows above it drawn where their gravity puts them. */
    private void png(File file) throws Exception {
        List<View> roots = roots();
        View decor = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots.subList(1, roots.size())) {
            int x = (bitmap.getWidth() - root.getWidth()) / 2;
            int y = (bitmap.getHeight() - root.getHeight()) / 2;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                int gravity = ((WindowManager.LayoutParams) root.getLayoutParams()).gravity;
                if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                    y = bitmap.getHeight() - root.getHeight();
                } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                    y = 0;
                }
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
