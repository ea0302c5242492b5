package com.galmeza.claimdiconsumeroic;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.galmeza.claimdiconsumeroic.activity.SplashScreen;
import com.galmeza.claimdiconsumeroic.fragment.account.UserDetailFragment;
import com.galmeza.claimdiconsumeroic.manager.DialogManeger;
import com.galmeza.claimdiconsumeroic.manager.MathchingManeger;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.AccountModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared support of the app's tests: each test gets its own API stand-in, which the app reaches
 * through the claimdi.domain setting, and a fresh process's static state. The app starts as the
 * launcher does (startApp), and idle() runs the main looper until the app's background work (the
 * library's HTTP calls and Realm's async transactions) has come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /** The stored account id, the app's sign-in state. */
    public static final String ACC = "claim_id_sdk_user_id_v2";

    private static final AtomicInteger calls = new AtomicInteger();
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    protected ApiServer server;
    protected Application app;
    protected SharedPreferences preferences;

    @Before
    public void startServer() throws Exception {
        for (Class<?> type : new Class<?>[]{LocationSingleton.class, DialogManeger.class, MathchingManeger.class,
                SharedPreferencesModule.class, UserDetailFragment.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        server = ApiServer.start(0);
        System.setProperty("claimdi.domain", server.getUrl());
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Counts the AsyncTasks (the library's HTTP calls) until each has handed its result on.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            calls.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    calls.decrementAndGet();
                }
            });
        });
    }

    @After
    public void stopServer() {
        System.clearProperty("claimdi.domain");
        server.stop();
    }

    /**
     * Runs the main looper until no HTTP call is on its way, Realm's async transactions are done
     * and a last round ran nothing but Realm's marker. Delayed posts stay for the clock.
     */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        for (int ran = 0; ran != 1; ) {
            final boolean[] marked = {false};
            Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            }, () -> marked[0] = true, null);
            ran = 0;
            while (!marked[0] || calls.get() > 0 || !main.isIdle()) {
                if (main.isIdle()) {
                    if (System.currentTimeMillis() > end) fail("background work did not come back");
                    pause();
                } else {
                    main.runOneTask();
                    ran++;
                }
            }
        }
    }

    private static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the manifest's launcher, SplashScreen, and returns the screen its start opens. */
    protected Activity startApp() {
        return next(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    /**
     * Opens the activity that from started last (as Android would, with the intent's extras) once
     * its background work is done.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers an account on the API stand-in through the app's library, which then keeps it as
     * the signed-in one. Needs the secret key that the app's start fetches.
     */
    protected String signUp(String username, String password) {
        final ClaimDiMessage[] reply = {null};
        new AccountModel(app).signUp(username, password, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                reply[0] = message;
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                reply[0] = message;
            }
        });
        idle();
        assertEquals(reply[0] == null ? "no reply" : reply[0].getBodyMessage(), "200", reply[0].getStatus_code());
        return preferences.getString(ACC, "");
    }

    /** A user who registered before and opens the app again: its start leads to MainActivity. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startSignedIn(String username, String password) {
        startApp();
        signUp(username, password);
        return (T) startApp();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets what the tap starts come back. */
    protected static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    /** The error that the TextInputLayout shows, or null. */
    protected static String error(Activity screen, int id) {
        CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The message of the alert shown last, or null when none shows. */
    protected static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
