package com.galmeza.claimdiconsumeroic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.galmeza.claimdiconsumeroic.activity.SplashScreen;
import com.galmeza.claimdiconsumeroic.fragment.account.UserDetailFragment;
import com.galmeza.claimdiconsumeroic.fragment.car.AddCarDetailFragment;
import com.galmeza.claimdiconsumeroic.fragment.car.AddCarDetailPartTwoFragment;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.common.eventbus.DeletePhotoBus;
import com.galmeza.claimdiconsumeroic.common.eventbus.ScanQRBus;
import com.galmeza.claimdiconsumeroic.example.HelpGuideAppFragment;
import com.galmeza.claimdiconsumeroic.common.eventbus.SendingPercentBus;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.DialogManeger;
import com.galmeza.claimdiconsumeroic.manager.MathchingManeger;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Got;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.request.AccountRequest;
import com.galmeza.consumerlibrary.request.CarRequest;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
    /** One at a time and in order, as AsyncTask.execute runs them on a device. */
    private static final ExecutorService pool = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "app-test-http");
        thread.setDaemon(true);
        return thread;
    });

    protected ApiServer server;
    protected Application app;
    protected SharedPreferences preferences;
    private final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Robolectric keeps the app's static fields from test to test; a new process starts
        // without the singletons of an earlier one.
        for (Class<?> type : new Class<?>[]{LocationSingleton.class, DialogManeger.class, MathchingManeger.class,
                SharedPreferencesModule.class, UserDetailFragment.class, AddCarDetailFragment.class,
                AddCarDetailPartTwoFragment.class, CarAccidentManager.class, ScanQRBus.class, SendingPercentBus.class,
                DeletePhotoBus.class, HelpGuideAppFragment.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && field.getType() != String.class && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The realtime database's tree (the Firebase stand-in's) is the process's too: empty it.
        Object tree = field(Class.forName("com.google.firebase.database.RealtimeTree"), "INSTANCE").get(null);
        field(tree.getClass(), "root").set(tree, null);
        ((List<?>) field(tree.getClass(), "registrations").get(tree)).clear();
        // So are the named Firebase apps ("drt") and FileProvider's roots, which name the old
        // test's folders.
        ((Map<?, ?>) field(FirebaseApp.class, "APPS").get(null)).clear();
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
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

    /** Runs the app's work until done holds, for work that idle() can't see (Glide's loads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        for (idle(); !done.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The field name of type, made accessible. */
    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The device turns: screen is made again from its saved state, as Android does; returns the new one. */
    protected Activity turn(Activity screen) {
        ActivityController<?> controller = controllers.remove(screen).recreate();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Launches the manifest's launcher, SplashScreen, and lets its start run. */
    protected Activity launch() {
        Activity splash = open(SplashScreen.class, null);
        idle();
        return splash;
    }

    /** Launches the manifest's launcher, SplashScreen, and returns the screen its start opens. */
    protected Activity startApp() {
        return next(launch());
    }

    /**
     * Opens the next activity that from started (as Android would, with the intent and its
     * extras) once from's background work is done.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = open(type, intent);
            // As Android does once the next screen shows, a finishing screen is destroyed.
            if (from.isFinishing() && controllers.containsKey(from)) {
                controllers.remove(from).pause().stop().destroy();
            }
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes a library call that answers a Callback and returns its successful reply once it has come back. */
    protected static ClaimDiMessage reply(Consumer<Callback> call) {
        Got got = new Got();
        call.accept(got);
        return got.value();
    }

    /**
     * Registers an account on the API stand-in through the app's library, which then keeps it as
     * the signed-in one. Needs the secret key that the app's start fetches.
     */
    protected String signUp(String username, String password) {
        ClaimDiMessage reply = reply(callback -> new AccountModel(app).signUp(username, password, callback));
        assertEquals(reply.getBodyMessage(), Constants.CODE_SUCCESS, reply.getStatus_code());
        return preferences.getString(ACC, "");
    }

    /** A user who registered before and opens the app again: its start leads to MainActivity. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startSignedIn(String username, String password) {
        startApp();
        signUp(username, password);
        return (T) startApp();
    }

    /** A user who registered before and added a car, 1กข 1234, opens the app again: the home screen. */
    protected Activity startWithCar() {
        startApp();
        signUp("somchai@example.com", "secret1");
        addCar("1กข", "1234");
        return startApp();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets what the tap starts come back. */
    protected static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    /** The text that the TextView (or field) id shows. */
    protected static String textOf(Activity screen, int id) {
        return textOf(screen.getWindow().getDecorView(), id);
    }

    /** The text that the TextView (or field) id under root shows. */
    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under view shows exactly text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The error that the TextInputLayout shows, or null. */
    protected static String error(Activity screen, int id) {
        CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Saves a car of the signed-in account through the app's library (carId 0 adds one): the plate
     * in Bangkok, a Toyota sedan of modelId, insured by insurerId in class 1 under policy POL-1.
     */
    protected void saveCar(long carId, String front, String back, String modelId, String insurerId, String start, String end) {
        CarRequest car = new CarRequest();
        car.setCarId(carId);
        car.setCarRegisFont(front);
        car.setCarRegisBack(back);
        car.setCarRegisProvinceCode("10");
        car.setCarBrandId("B0001");
        car.setCarModelId(modelId);
        car.setCarTypeId("T01");
        GraphPolicy policy = new GraphPolicy();
        policy.setInsId(insurerId);
        policy.setPolicyTypeId("1");
        policy.setCode("POL-1");
        policy.setStartDate(start);
        policy.setEndDate(end);
        car.setPolicy(policy);
        assertEquals(Constants.CODE_SUCCESS, reply(callback -> new CarModel(app).saveCar(car, callback)).getStatus_code());
    }

    /** Adds a Toyota Camry (S0001) of the signed-in account, insured by I01 for 2024. */
    protected void addCar(String front, String back) {
        saveCar(0, front, back, "S0001", "I01", "2024-01-01", "2024-12-31");
    }

    /** The list id, laid out as the screen shows it. */
    protected static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The home screen's car row at position, laid out as the screen shows it. */
    protected static View carRow(Activity home, int position) {
        return list(home, R.id.rv_choose_car).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The device's GPS hands on a fix, accurate to accuracy metres, as the location service would. */
    protected static void locationFix(double latitude, double longitude, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        idle();
    }

    /**
     * A signed-in user (Somchai Jaidee, 0812345678) with one car (1กข 1234) and a location fix
     * taps the car's report button on the home screen: the report opens on its driver screen.
     */
    protected Activity startReport() {
        startApp();
        signUp("driver@example.com", "secret1");
        AccountRequest profile = new AccountRequest();
        profile.setFirstName("Somchai");
        profile.setLastName("Jaidee");
        profile.setMobileNo("0812345678");
        assertEquals(Constants.CODE_SUCCESS, reply(callback -> new AccountModel(app).saveAccountInfo(profile, callback)).getStatus_code());
        addCar("1กข", "1234");
        Activity home = startApp();
        locationFix(13.75, 100.5, 5);
        assertTrue(carRow(home, 0).findViewById(R.id.bt_lert_car).performClick());
        return next(home);
    }

    /** Taps id, which opens the camera, and answers as the camera does: a JPEG in the given file. */
    protected static void takePhoto(Activity screen, int id) throws IOException {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, id);
        answerCamera(screen, jpeg());
    }

    /** Answers the camera that screen opened as the camera does: the picture in the file it was given. */
    protected static void answerCamera(Activity screen, byte[] picture) throws IOException {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()).toPath(), picture);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** A small photo, as a camera's JPEG. */
    protected static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The step that the accident report shows. */
    protected static Fragment screen(Activity report) {
        return ((AppCompatActivity) report).getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    /** Opens the car of the home screen's row at position, as a tap on the row does. */
    protected Activity openCar(Activity home, int position) {
        carRow(home, position).performClick();
        return next(home);
    }

    /** Picks the entry named name from the search list that a tap on the SearchSpinner opens. */
    protected static void pick(Activity screen, int id, String name) {
        click(screen, id);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_search);
        for (int i = 0; i < list.getCount(); i++) {
            if (((BaseLookupGraph) list.getItemAtPosition(i)).getName().equals(name)) {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        fail(name + " is not in the list");
    }

    /** Taps the alert's button (DialogInterface.BUTTON_POSITIVE, ...) and lets what it starts come back. */
    protected static void tapAlert(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** The message of the dialog that shows on top, or null when it shows none. */
    protected static String alert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return message(dialogs.get(i).getWindow().getDecorView());
            }
        }
        return null;
    }

    /** A ProgressDialog holds two message views; the one with text is the message. */
    private static String message(View view) {
        if (view.getId() == android.R.id.message && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String message = message(((ViewGroup) view).getChildAt(i));
            if (message != null) return message;
        }
        return null;
    }
}
