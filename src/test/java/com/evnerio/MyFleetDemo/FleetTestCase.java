package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import fleet.FleetService;

/**
 * Base of the job tests: the fleet service replacement runs in-process, the app reaches it through
 * myfleet.url, and the calls' background threads are waited for before the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetTestCase {

    protected FleetService service;
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final AtomicInteger calls = new AtomicInteger();

    @Before
    public void startService() throws Exception {
        service = FleetService.start(0);
        System.setProperty("myfleet.url", service.url());
        // Every AsyncTask the app starts runs on one worker thread and is counted while it runs,
        // so settle() can wait for calls that run off the main looper. Calls run one at a time, in
        // the order they were started.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(final Runnable call) {
                // The count goes up before the task is queued, so a settle() right after execute()
                // never sees zero while the call is still waiting to start.
                calls.incrementAndGet();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            call.run();
                        } finally {
                            // This is in finally so a call that throws still leaves the count.
                            // Otherwise every later settle() would wait out its full 30 seconds.
                            calls.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    @After
    public void stopService() {
        // ButterKnife's click listeners share one static gate, reopened by a runnable each click
        // posts: run it before the looper is reset, or every later test's clicks are dropped.
        shadowOf(Looper.getMainLooper()).idle();
        service.stop();
        System.clearProperty("myfleet.url");
        // Interrupts any call still running, so it cannot outlive its test.
        pool.shutdownNow();
    }

    /** Waits for the calls in flight, and for those their answers start, idling the main looper between. */
    protected void settle() throws Exception {
        // After 30 seconds settle() returns without failing. The asserts that follow then report
        // what is missing.
        long end = System.currentTimeMillis() + 30000;
        // Waiting and idling alternate because the answers that run on the main looper may start
        // new calls. The do-while idles the looper at least once, even when no call is in flight.
        do {
            while (calls.get() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.get() > 0 && System.currentTimeMillis() < end);
    }

    /** Starts the activity the given one started, with the intent it passed, once its calls are answered. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Logs a driver in through LoginActivity, as the app does, and returns the intent it starts. */
    protected Intent login(String username, String password, String targa) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTarga)).setText(targa);
        ((EditText) login.findViewById(R.id.editNome)).setText(username);
        ((EditText) login.findViewById(R.id.editCogNome)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Taps a view, then idles the main looper: ButterKnife takes no other tap until it has run. Returns the activity. */
    protected static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Puts a finger down on a view (an ACTION_DOWN), as the date and time fields listen for. */
    protected static void touch(Activity activity, int id) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with downTime equal to eventTime. No ACTION_UP follows, so
        // nothing here depends on a complete tap.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** The text of a TextView of the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView below the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The message of the latest alert dialog. */
    protected static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The children of a view group, in order. */
    protected static List<View> children(View group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) children.add(((ViewGroup) group).getChildAt(i));
        return children;
    }

    /** Touches the rating bar of a question at the given number of stars. */
    protected static void rate(ListView questions, int question, int stars) {
        RatingBar bar = questions.getChildAt(question).findViewById(R.id.ratingBarChildServey);
        // This aims 0.3 of a star short of the star's right edge, so the touch lands inside the
        // wanted star. For a 250 px bar with no padding and 5 stars, 3 stars gives x = 250 * 2.7 /
        // 5 = 135, which falls in the third star (100 to 150). The bar must already be laid out,
        // or its width is 0.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.3f) / bar.getNumStars();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The view below root showing exactly this text, or null. */
    protected static View find(View root, String text) {
        // The search is depth-first and checks the view before its children. The first exact match
        // in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Grants the permissions the activity last asked for and answers it as the system does. */
    protected static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The request code the activity asked with is passed back, so its own check on the code
        // matches.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** Whether a progress dialog the screen showed is still up: on a phone it would block every tap. */
    protected static boolean progressShowing(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner != screen && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog instanceof ProgressDialog && dialog.isShowing() && owner == screen) return true;
        }
        return false;
    }
}
