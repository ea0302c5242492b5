/*
 * Drives MainActivity through the shared AppTestSupport helpers: sign-up, adding cars, launching
 * the app, reading text and tapping alerts. Drawer items are reached by clicking the menu icon and
 * then firing the NavigationView item. Each step is followed by idle() so that queued requests and
 * their replies finish before the asserts run. The tests cover listing the account's cars after
 * the screen is recreated, the coming-soon items, the sign-out confirmation, and the alerts shown
 * when the connectivity service reports no network.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.realm.database.AccountDB;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.request.AccountRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen (drawer, header, the account's cars) and signing out. */
public class MainActivityTest extends AppTestSupport {

    /** Taps the drawer's item, as its menu does once the drawer is open. */
    private static void drawer(Activity home, int item) {
        // Opens the drawer first, as a user would. The menu action is then performed directly
        // rather than by tapping a view.
        click(home, R.id.iv_menu_left);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** How many screens the home shows in its content area. */
    private static int homes(Activity home) {
        // Counts only fragments placed in main_layout, so fragments in other containers do not
        // count. A home screen added twice would give 2.
        int homes = 0;
        for (Fragment fragment : ((AppCompatActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_layout) homes++;
        }
        return homes;
    }

    @Test
    public void aHomeTurnedWhileItsCarsLoadListsThemOnceAndHomeInTheDrawerKeepsOne() throws Exception {
        startWithCar();
        // The home's requests wait until it has been turned.
        Executor requests = (Executor) field(ShadowPausedAsyncTask.class, "executorOverride").get(null);
        List<Runnable> held = new ArrayList<>();
        // From here on, each AsyncTask is added to held instead of running, so the home's requests
        // stay pending while the activity is recreated.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreates the activity, as a rotation does, while its requests are still pending.
        controller.recreate();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        // Runs the held requests only after recreation, on the restored executor. Their replies
        // therefore reach the new activity, and the test checks that the cars are listed once.
        held.forEach(requests::execute);
        idle();
        Activity home = controller.get();
        assertEquals(1, homes(home));
        assertEquals("รถของคุณ 1 คัน", textOf(home, R.id.tv_car_have));
        assertEquals("1กข 1234", textOf(carRow(home, 0), R.id.tv_car_licend));
        drawer(home, R.id.nav_home);
        assertEquals(1, homes(home));
        assertEquals("1กข 1234", textOf(carRow(home, 0), R.id.tv_car_licend));
    }

    @Test
    public void homeListsTheAccountsOwnCarsWithTheirCountAndTheUsersName() {
        startApp();
        // A second account with its own car. The home later shows only the signed-in account's two
        // cars, so the third car must be left out.
        signUp("other@example.com", "secret1");
        addCar("9ฮฮ", "9999");
        String id = signUp("somchai@example.com", "secret1");
        addCar("1กข", "1234");
        addCar("2คง", "5678");
        AccountRequest names = new AccountRequest();
        names.setAccountId(id);
        names.setFirstName("Somchai");
        names.setLastName("Jaidee");
        // Saves the first and last name through AccountModel, with AppTestSupport's reply helper
        // waiting for the callback. The header later shows both names joined by two spaces.
        reply(callback -> new AccountModel(app).saveAccountInfo(names, callback));

        // The account id from the last signUp is still stored, so starting again opens
        // MainActivity rather than the account screen.
        Activity home = startApp();
        assertTrue(home instanceof MainActivity);
        assertEquals("รถของคุณ 2 คัน", textOf(home, R.id.tv_car_have));
        assertEquals("1กข 1234", textOf(carRow(home, 0), R.id.tv_car_licend));
        assertEquals("Toyota/Camry", textOf(carRow(home, 1), R.id.tv_bot));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_choose_car)).getAdapter().getItemCount());
        assertEquals("Somchai  Jaidee", textOf(home, R.id.tv_user));
    }

    @Test
    public void drawerItemsBesideHomeAreComingSoon() {
        Activity home = startSignedIn("somchai@example.com", "secret1");
        // Each of the three items must show the coming-soon alert. The positive button must close
        // it before the next item is tried, which the assertNull checks.
        for (int item : new int[]{R.id.nav_history, R.id.nav_noti, R.id.nav_help}) {
            drawer(home, item);
            assertEquals(home.getString(R.string.msg_coming_soon), alert());
            tapAlert(DialogInterface.BUTTON_POSITIVE);
            assertNull(alert());
        }
    }

    @Test
    public void signOutWipesLocalDataAndReturnsToTheSplash() {
        Activity home = startSignedIn("somchai@example.com", "secret1");
        // Stores a blank account record, so the sign-out wipe can be seen when getCurrentAccount
        // returns null.
        new AccountDB().saveAccount(new GraphAccountInfo());
        drawer(home, R.id.nav_logout);
        assertEquals(home.getString(R.string.msg_confirm_logout), alert());
        // Cancelling the confirmation must leave the stored account id in place.
        tapAlert(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(preferences.getString(ACC, "").isEmpty());

        drawer(home, R.id.nav_logout);
        tapAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", preferences.getString(ACC, ""));
        assertNull(new AccountDB().getCurrentAccount());
        assertTrue(home.isFinishing());
        // With no account id left, the splash screen that opens next leads on to AccountActivity.
        Activity splash = next(home);
        assertTrue(splash instanceof SplashScreen);
        assertTrue(next(splash) instanceof AccountActivity);
    }

    @Test
    public void offlineACarDoesNotOpenAndTheListAndSignOutSaySo() {
        Activity home = startWithCar();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network and the network list makes the app see itself as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();

        carRow(home, 0).performClick();
        idle();
        assertEquals(home.getString(R.string.txt_alert_sorry_connect_internet), alert());
        // Tapping a car offline starts no screen and only shows the alert.
        assertNull(shadowOf(home).getNextStartedActivity());
        drawer(home, R.id.nav_home);
        assertEquals(home.getString(R.string.txt_alert_no_network), alert());
        drawer(home, R.id.nav_logout);
        tapAlert(DialogInterface.BUTTON_POSITIVE);
        // A confirmed sign-out offline shows the no-network alert. It keeps the account id and
        // does not finish the home screen.
        assertEquals(home.getString(R.string.txt_alert_no_network), alert());
        assertFalse(preferences.getString(ACC, "").isEmpty());
        assertFalse(home.isFinishing());
    }
}
