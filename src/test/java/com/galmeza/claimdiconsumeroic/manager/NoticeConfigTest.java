/*
 * Checks that the notice the console writes to config_commingsoon/config appears before an
 * accident report while its flag is active, and on the add-car success screen. The setup opens
 * home with one car and a location fix. A test writes the config into the realtime database, taps
 * the first car's report button, and then checks the dialog and the next activity. A final case
 * sets the stored notice state in preferences directly to reach the built-in text.
 */
package com.galmeza.claimdiconsumeroic.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notice that the console writes to config_commingsoon/config in the realtime
 * database shows, while it is active, before an accident report and on the success screen.
 */
public class NoticeConfigTest extends AppTestSupport {
    private Activity home;

    @Before
    public void openHomeWithACarAndAFix() {
        // Each test starts on home with one car listed.
        home = startWithCar();
        locationFix(13.75, 100.5, 5);
    }

    private static Map<String, Object> message(String title, String message) {
        // Builds the title and message child node used for both popup and screenAddCarSuccess.
        Map<String, Object> node = new HashMap<>();
        node.put("title", title);
        node.put("message", message);
        return node;
    }

    private static void writeNotice(boolean active) {
        Map<String, Object> config = new HashMap<>();
        config.put("isActive", active);
        config.put("popup", message("ประกาศ", "ระบบแจ้งเหตุปิดปรับปรุง"));
        config.put("screenAddCarSuccess", message("ข่าวสาร", "แจ้งเหตุได้ตั้งแต่พรุ่งนี้"));
        // updateChildren merges these keys into the config node, and idle() lets the app's
        // listener receive them.
        FirebaseDatabase.getInstance().getReference().child("config_commingsoon/config").updateChildren(config);
        idle();
    }

    private void tapReport() {
        // Row 0 is the only car, and bt_lert_car is its report button.
        carRow(home, 0).findViewById(R.id.bt_lert_car).performClick();
        idle();
    }

    private void assertReportOpened() {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(CarAcidentActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.hasExtra("car_id"));
    }

    @Test
    public void anActiveNoticeShowsBeforeTheReportAndOnTheSuccessScreen() {
        writeNotice(true);
        tapReport();
        Dialog notice = ShadowDialog.getLatestDialog();
        View window = notice.getWindow().getDecorView();
        assertEquals("ประกาศ", textOf(window, R.id.tv_dialog_title));
        assertEquals("ระบบแจ้งเหตุปิดปรับปรุง", textOf(window, R.id.tv_dialog_message));
        // While the notice shows, the report hasn't started yet.
        assertNull(shadowOf(home).getNextStartedActivity());
        notice.findViewById(R.id.bt_dialog_right).performClick();
        idle();
        assertFalse(notice.isShowing());
        // Dismissing the notice with its right button is what opens the report.
        assertReportOpened();

        // Editing and saving the same car leads to the success screen, which shows the
        // screenAddCarSuccess message inline rather than as a dialog.
        Activity detail = openCar(home, 0);
        click(detail, R.id.btn_edit);
        click(detail, R.id.bt_next_detail);
        click(detail, R.id.bt_save_car);
        Activity success = next(detail);
        View screen = success.findViewById(R.id.ln_dialog);
        assertEquals(View.VISIBLE, screen.getVisibility());
        assertEquals("ข่าวสาร", textOf(screen, R.id.tv_title));
        assertEquals("แจ้งเหตุได้ตั้งแต่พรุ่งนี้", textOf(screen, R.id.tv_message));
    }

    @Test
    public void aNoticeTurnedOffLetsTheReportStartAtOnce() {
        writeNotice(true);
        // The second write replaces isActive, so the app acts on false.
        writeNotice(false);
        tapReport();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No DialogConfirmCustom, which is the notice dialog, may have been shown at all.
            assertFalse(dialog instanceof DialogConfirmCustom);
        }
        assertReportOpened();
    }

    @Test
    public void anActiveNoticeThatCannotBeReadShowsTheBuiltInOne() {
        // An empty stored config with the active flag set can't be parsed, so the notice uses the
        // app's own strings.
        SharedPreferencesModule.getInstance().saveDilogConfig("");
        SharedPreferencesModule.getInstance().saveIsActiveDialog(true);
        tapReport();
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(home.getString(R.string.msg_popup_temp_title), textOf(window, R.id.tv_dialog_title));
        assertEquals(home.getString(R.string.msg_popup_temp), textOf(window, R.id.tv_dialog_message));
    }
}
