package com.misalia.czmath;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.misalia.czmath.login.LoginActivity;
import com.misalia.czmath.source.SourceActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the stand-in backend started once per JVM (the app reaches it through its
 * own platform URLs, mapped to 127.0.0.1 by stubs/hosts), waiting for work done on real threads
 * (RxJava io) while running the main looper, and small find/click helpers.
 */
public final class AppTestSupport {

    /** Longest wait of idleUntil. */
    public static final long WAIT_MILLIS = 10_000;

    private AppTestSupport() {
    }

    /** Starts the stand-in server on 127.0.0.1:6060 if it is not running yet. */
    public static StandInServer server() {
        try {
            return StandInServer.start(StandInServer.PORT);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /**
     * Reports this app as the top process (processState 2, which Robolectric leaves at 0), so
     * BaseActivity.onPause does not toast its "you have left the app" warning. Call in @Before.
     */
    public static void appInForeground() {
        Application app = app();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        try {
            ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState").setInt(info, 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    /** Runs everything due on the main looper once. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper (what observeOn(mainThread()) posted) with short sleeps between, until
     * done holds; fails after WAIT_MILLIS.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + WAIT_MILLIS + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast is shown and returns its text. */
    public static String awaitToast() {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        T view = (T) activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    /** Clicks a view of the activity and runs the main looper. */
    public static void click(Activity activity, int id) {
        click(find(activity, id));
    }

    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("view has no click listener: " + view);
        }
        idle();
    }

    /** The first visible TextView under root whose text equals text, or null. */
    public static TextView findByText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible text (or the nearest clickable parent of it). */
    public static void clickText(Activity activity, String text) {
        TextView view = findByText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no visible text \"" + text + "\"");
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /** Lays the list out and clicks the row at position. */
    public static void clickRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        click(holder.itemView);
    }

    /** Gives a list (or any view) a size so its rows are created. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The intent the app started last (removed from the queue), or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Starts the activity the app asked for last (which must be of the given class) with its
     * intent, as Android would, and returns it after the main looper ran.
     */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected start of " + type.getSimpleName() + " but was " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    // ------------------------------------------------------------------ sign-in from the launcher

    /** The seed's student s1 (三亚平台), signed in from the launcher; returns the StudentMainActivity. */
    public static <T extends Activity> T loginAsStudent() {
        return loginAs("s1", "123456", "student.main.StudentMainActivity");
    }

    /** The seed's teacher t1 (三亚平台), signed in from the launcher; returns the TeacherMainActivity. */
    public static <T extends Activity> T loginAsTeacher() {
        return loginAs("t1", "123456", "teacher.main.TeacherMainActivity");
    }

    /**
     * Starts the launcher, picks 三亚平台, signs in through the login screen and starts the main
     * screen the app opened (its class name below com.misalia.czmath).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T loginAs(String username, String password, String mainClass) {
        Activity login = openLogin();
        submitLogin(login, username, password);
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return (T) startNext((Class<T>) appClass(mainClass));
    }

    /** Starts the launcher (SourceActivity), taps 三亚平台 and returns the LoginActivity it opened. */
    public static LoginActivity openLogin() {
        server();
        appInForeground();
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        idle();
        clickRow(find(source, R.id.mRecyclerView), 0);
        return startNext(LoginActivity.class);
    }

    /** Types the account, ticks the agreement box and taps 登录. */
    public static void submitLogin(Activity login, String username, String password) {
        ((EditText) find(login, R.id.et_username)).setText(username);
        ((EditText) find(login, R.id.et_password)).setText(password);
        ((CheckBox) find(login, R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> appClass(String name) {
        try {
            return (Class<T>) Class.forName("com.misalia.czmath." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
