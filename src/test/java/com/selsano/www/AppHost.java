package com.selsano.www;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part of Android, and no more: it runs the main looper in step with real time, fires
 * the alarms that fall due, starts the activity each startActivity asks for, finishes the ones the
 * app finishes, and prints every screen, dialog and toast that shows (class, visible texts, and a
 * PNG under the shots folder).
 * Beside it, the waits and taps the tests share (reach, showing, click, tap, touch, lastToast, pauseTaps, layOut, rowShowing, seen, showsPicture).
 */
public final class AppHost {
    private static final long STEP_MS = 20, SETTLE_MS = 600;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        boolean resumed = true, stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller) {
            this.controller = controller;
            this.caller = caller;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File shots;
    private final Map<Activity, Entry> activities = new LinkedHashMap<>();
    private final Map<Object, Long> unshot = new LinkedHashMap<>();
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<String> log = new ArrayList<>();
    private int toasts, shotCount;
    private long clock, lastChange;

    public AppHost(File shots) {
        this.shots = shots;
        shots.mkdirs();
        last = this;
    }

    /** The newest host of this sandbox, whose screens the test's end closes. */
    private static AppHost last;

    /**
     * The test's end, as the process's end would be: the screens still open are destroyed, so that their
     * timer threads (a live room's, a ringing call's) stop rather than post into the next test.
     */
    static void end() {
        if (last == null) return;
        for (Entry e : last.activities.values()) {
            last.pause(e);
            (e.stopped ? e.controller : e.controller.stop()).destroy();
        }
        last = null;
    }

    /** Starts the app the way the launcher does. */
    void launchApp() {
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity top() {
        Activity top = null;
        for (Activity a : activities.keySet()) if (!a.isFinishing()) top = a;
        return top;
    }

    /** Everything printed so far, one line each. */
    List<String> log() {
        return log;
    }

    /** Runs the app until it has shown nothing new for quietMs, or for maxMs at most. */
    public void runQuiet(long quietMs, long maxMs) {
        long end = clock + maxMs;
        while (clock < end && clock - lastChange < quietMs) step();
        shootAll();
    }

    /** Runs the app until the condition holds; fails with the printout when it does not in time. */
    public void runUntil(BooleanSupplier condition, long maxMs) {
        long end = clock + maxMs;
        while (!condition.getAsBoolean()) {
            if (clock >= end) throw new AssertionError("not reached in " + maxMs + " ms:\n" + String.join("\n", log));
            step();
        }
    }

    /** Runs the app until an activity of that class is on top, for 20 s at most; returns it. */
    public <T extends Activity> T reach(Class<T> cls) {
        return reach(cls, 20_000);
    }

    /**
     * Runs the app until an activity of that class is on top and resumed, for maxMs at most; returns it.
     * One that a finished screen uncovers resumes at the next step, and until then the app's own top is the finished one.
     */
    public <T extends Activity> T reach(Class<T> cls, long maxMs) {
        runUntil(() -> cls.isInstance(top()) && activities.get(top()).resumed, maxMs);
        return cls.cast(top());
    }

    /** Runs the app until the latest dialog is one of that class and showing, for 10 s at most; returns it. */
    public <T extends Dialog> T showing(Class<T> cls) {
        runUntil(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** A user's tap on the view; fails when the view takes no taps. */
    public static void click(View v) {
        assertTrue(v.performClick());
    }

    /** A user's finger put down and lifted on the view, as the screen hands it to the window; fails when nothing takes it. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        assertTrue(v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A user's tap on the view once its screen is laid out (a list laid out alone, as rowShowing does, may sit in
     * parents not yet laid out): it must be seen (see seen) and not scrolled out of sight.
     */
    public void tap(View v) {
        runUntil(() -> v.isLaidOut() && !v.isLayoutRequested() && !v.getRootView().isLayoutRequested(), 5_000);
        seen(v);
        assertTrue(v + " scrolled out of sight", v.getGlobalVisibleRect(new Rect()));
        click(v);
    }

    /** The text of the latest toast, shown in its own view. */
    public static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Lets the app's tap throttle (one tap a second on the same kind of view) pass the next tap, as a user's pause does. */
    public void pauseTaps() {
        long from = SystemClock.uptimeMillis();
        runUntil(() -> SystemClock.uptimeMillis() - from > 1_000, 5_000);
    }

    /** Lays the list out 720 px wide and at most 1520 px high, as on the screen. */
    public static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
    }

    /** The list's row that shows the text, laid out as on the screen; null when none does. */
    public static View rowShowing(RecyclerView rows, String text) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        return null;
    }

    /** Fails unless a user can see the view: shown, of some size, wholly on the screen, with a word or an image. */
    public static void seen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        DisplayMetrics screen = v.getResources().getDisplayMetrics();
        List<String> words = new ArrayList<>();
        collectTexts(v, words);
        boolean image = v.getBackground() != null || v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        assertTrue(v + " unseen: shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight()
                        + " at " + at[0] + "," + at[1] + " on " + screen.widthPixels + "x" + screen.heightPixels + " words=" + words + " image=" + image,
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + v.getWidth() <= screen.widthPixels && at[1] + v.getHeight() <= screen.heightPixels && (!words.isEmpty() || image));
    }

    /** Whether v or a view under it, shown, holds a picture the app fetched and decoded (its Glide request completed). */
    public static boolean showsPicture(View v) {
        if (!v.isShown()) return false;
        if (v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request r && r.isComplete()) return true;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (showsPicture(g.getChildAt(i))) return true;
        return false;
    }

    /** Whether v or a view under it shows exactly the text. */
    /** Whether the view, or one under it, is a text view on the screen that reads exactly this text. */
    public static boolean showsText(View v, String text) {
        if (v instanceof TextView t && v.isShown() && text.contentEquals(t.getText())) return true;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (showsText(g.getChildAt(i), text)) return true;
        return false;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private void step() {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        fireDueAlarms();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        clock += STEP_MS;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) startActivity(next);
        reapFinished();
        look();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) collectTexts(toast.getView(), texts);
            else texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            print("[toast] " + String.join(" | ", texts));
        }
        for (Map.Entry<Object, Long> e : new ArrayList<>(unshot.entrySet()))
            if (clock - e.getValue() >= SETTLE_MS) shoot(e.getKey());
    }

    /** Sends the PendingIntent of each alarm whose time has come, as the alarm service does; a repeating one is set again. */
    private void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
            if (a.triggerAtTime <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) alarms.fireAlarm(a);
        }
    }

    public void startActivity(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (NullPointerException | ClassNotFoundException e) {
            print("[intent] not for an activity of this app: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            for (Activity a : activities.keySet()) a.finish();
        Activity previous = top();
        if (previous != null) pause(activities.get(previous));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        activities.put(controller.get(), new Entry(controller, previous));
        controller.setup();
        notice(controller.get());
        look();
        if (previous != null && !previous.isFinishing() && !activities.get(previous).stopped) activities.get(previous).controller.stop();
        reapFinished();
    }

    /** The user presses the home button: the screen in front goes to the background. */
    public void home() {
        Entry e = activities.get(top());
        pause(e);
        e.controller.stop();
        e.stopped = true;
    }

    private void pause(Entry e) {
        if (e.resumed) e.controller.pause();
        e.resumed = false;
    }

    /** Destroys what the app finished; the activity below comes back to the front. */
    private void reapFinished() {
        boolean reaped = false;
        for (Map.Entry<Activity, Entry> e : new ArrayList<>(activities.entrySet())) {
            if (!e.getKey().isFinishing()) continue;
            if (unshot.containsKey(e.getKey())) shoot(e.getKey());
            pause(e.getValue());
            (e.getValue().stopped ? e.getValue().controller : e.getValue().controller.stop()).destroy();
            activities.remove(e.getKey());
            deliverResult(e.getKey(), e.getValue().caller);
            reaped = true;
        }
        Activity top = top();
        if (reaped && top != null && !activities.get(top).resumed) {
            activities.get(top).controller.restart().resume();
            activities.get(top).resumed = true;
            activities.get(top).stopped = false;
            seen.remove(top);
        }
    }

    /** The result an activity set before finishing goes to the one that started it for a result. */
    private void deliverResult(Activity finished, Activity caller) {
        if (caller == null || caller.isFinishing() || shadowOf(finished).getResultIntent() == null) return;
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // Started with a plain startActivity: Android drops the result too.
        }
    }

    /** Notes the screen in front and every dialog shown since the last look. */
    private void look() {
        Activity top = top();
        if (top != null) notice(top);
        for (Dialog d : ShadowDialog.getShownDialogs()) notice(d);
    }

    private void notice(Object screen) {
        if (seen.add(screen)) {
            unshot.put(screen, clock);
            lastChange = clock;
        }
    }

    private void shootAll() {
        for (Object screen : new ArrayList<>(unshot.keySet())) shoot(screen);
    }

    private void shoot(Object screen) {
        unshot.remove(screen);
        View root = (screen instanceof Activity ? ((Activity) screen).getWindow() : ((Dialog) screen).getWindow()).getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        File png = new File(shots, String.format("%02d-%s.png", ++shotCount, screen.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        print((screen instanceof Activity ? "[screen] " : "[dialog] ") + screen.getClass().getName() + "  -> " + png);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String t : texts) print("    " + t);
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) out.add(text.toString().replace("\n", " "));
            else if (tv.getHint() != null && tv.getHint().length() > 0) out.add("(" + tv.getHint() + ")");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    private void print(String line) {
        log.add(line);
        System.out.println(line);
        lastChange = clock;
    }
}
