/*
 * Tests the accident report's driver step. startReport opens a report for a car already filled
 * with the car and driver details. The driver name is required before a token is requested.
 * Choosing a fault party shows a fault title, and next stores my accident token in
 * SharedPreferencesModule and moves to AccidentPhotoFragment. Other tests cover a token the server
 * refuses, GPS being off when the report starts, and recreation in both steps.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.consumerlibrary.model.CarModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report's driver screen, from the car's report button to my accident token. */
public class AccidentDriverTest extends AppTestSupport {

    /**
     * Typed lookup of an input layout, so callers can reach its EditText directly.
     */
    private static TextInputLayout field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void driverGetsToken() {
        Activity report = startReport();
        assertTrue(shows(report.getWindow().getDecorView(), "1กข 1234"));
        assertTrue(shows(report.getWindow().getDecorView(), "Toyota/Camry"));
        assertEquals("Somchai", field(report, R.id.tl_driver_name).getEditText().getText().toString());
        assertEquals("0812345678", field(report, R.id.tl_driver_tell).getEditText().getText().toString());

        field(report, R.id.tl_driver_name).getEditText().setText("");
        click(report, R.id.btn_next);
        assertEquals(report.getString(R.string.msg_driver_name), error(report, R.id.tl_driver_name));
        // After the failed name check no token was stored, and the stored value reads as an empty
        // string.
        assertEquals("", SharedPreferencesModule.getInstance().getCarAccidentMyToken());

        field(report, R.id.tl_driver_name).getEditText().setText("Somsak");
        ((Spinner) report.findViewById(R.id.spinner_party_fault)).setSelection(2);
        // Idling lets the spinner's selection handling run before the fault title's visibility is
        // checked.
        idle();
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_title_fault).getVisibility());
        click(report, R.id.btn_next);
        assertFalse(SharedPreferencesModule.getInstance().getCarAccidentMyToken().isEmpty());
        assertTrue(screen(report) instanceof AccidentPhotoFragment);
    }

    @Test
    public void refusedTokenShowsTheServersMessage() {
        Activity report = startReport();
        // Deleting the report's car on the server makes the token request fail; the server's
        // message is shown and the driver step stays.
        long car = report.getIntent().getLongExtra("car_id", 0);
        reply(callback -> new CarModel(app).deleteCar(car, callback));
        click(report, R.id.btn_next);
        assertEquals("ไม่พบข้อมูลรถ", alert());
        assertTrue(screen(report) instanceof AccidentDriverFragment);
    }

    @Test
    public void withoutFixTheReportAsksForGps() {
        Activity home = startWithCar();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertTrue(carRow(home, 0).findViewById(R.id.bt_lert_car).performClick());
        idle();
        assertEquals(home.getString(R.string.msg_open_gps), alert());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void turnedReportKeepsItsStepAndTheDriver() throws Exception {
        Activity report = startReport();
        field(report, R.id.tl_driver_name).getEditText().setText("Somsak");
        report = turn(report);
        assertNull(alert());
        assertTrue(screen(report) instanceof AccidentDriverFragment);
        assertEquals("Somsak", field(report, R.id.tl_driver_name).getEditText().getText().toString());
        click(report, R.id.btn_next);
        assertTrue(screen(report) instanceof AccidentPhotoFragment);
        report = turn(report);
        assertTrue(screen(report) instanceof AccidentPhotoFragment);
        assertEquals(1, ((AppCompatActivity) report).getSupportFragmentManager().getBackStackEntryCount());
    }
}
