package com.evnerio.MyFleetDemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import fleet.FleetService;

/**
 * Base of the job tests: the fleet service replacement runs in-process, the app reaches it through
 * myfleet.url, and the calls' background threads are waited for before the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetTestCase {

    protected FleetService service;
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    @Before
    public void startService() throws Exception {
        service = FleetService.start(0);
        System.setProperty("myfleet.url", service.url());
        ShadowPausedAsyncTask.overrideExecutor(pool);
    }

    @After
    public void stopService() {
        // ButterKnife's click listeners share one static gate, reopened by a runnable each click
        // posts: run it before the looper is reset, or every later test's clicks are dropped.
        shadowOf(Looper.getMainLooper()).idle();
        service.stop();
        System.clearProperty("myfleet.url");
        pool.shutdownNow();
    }

    /** Waits for the calls in flight, and for those their answers start, idling the main looper between. */
    protected void settle() throws Exception {
        do {
            pool.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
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
}
