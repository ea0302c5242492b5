/*
 * Sets up an account with two cars and reopens home, then covers a car's detail screen. The tests
 * check the stored values shown, the delete confirmation's cancel and confirm buttons, a car
 * deleted on the server before its detail loads, and that an activity result returns to the
 * fragment that asked for it. AsksForAResult is a minimal fragment that only records the result
 * code it receives.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;
import com.galmeza.consumerlibrary.model.CarModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car's detail from the home list, and deleting it from there. */
public class CarDetailTest extends AppTestSupport {
    private Activity home;

    @Before
    public void openHomeWithTwoCars() {
        startApp();
        signUp("somchai@example.com", "secret1");
        addCar("1กข", "1234");
        addCar("2คง", "5678");
        home = startApp();
    }

    /** A part of a car screen that asks another screen for a result. */
    public static class AsksForAResult extends Fragment {
        /**
         * Stays null until onActivityResult runs, so the check can tell a delivered result from
         * none.
         */
        Integer result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = resultCode;
        }
    }

    @Test
    public void aCarGoneBeforeItLoadsSaysSoAndCannotBeEditedOrDeleted() {
        carRow(home, 0).performClick();
        long carId = shadowOf(home).peekNextStartedActivity().getLongExtra("car_id", 0);
        reply(callback -> new CarModel(app).deleteCar(carId, callback));
        Activity detail = next(home);
        assertEquals("ไม่พบข้อมูลรถ", alert());
        tapAlert(DialogInterface.BUTTON_POSITIVE);
        click(detail, R.id.btn_edit);
        assertTrue(((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof CarDetailFragment);
        click(detail, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_right).performClick();
        idle();
        assertEquals("ไม่พบข้อมูลรถ", alert());
    }

    @Test
    public void aResultComesBackToThePartThatAskedForIt() {
        AppCompatActivity detail = (AppCompatActivity) openCar(home, 0);
        AsksForAResult part = new AsksForAResult();
        detail.getSupportFragmentManager().beginTransaction().add(part, "part").commitNow();
        Intent success = new Intent(detail, SuccessActivity.class);
        part.startActivityForResult(success, BaseActivity.REQUEST_DELETE_SUCCESS);
        shadowOf(detail).receiveResult(success, Activity.RESULT_OK, null);
        assertEquals(Integer.valueOf(Activity.RESULT_OK), part.result);
    }

    @Test
    public void theDetailShowsWhatWasSaved() {
        Activity detail = openCar(home, 1);
        assertEquals("2คง 5678", textOf(detail, R.id.tv_car_licend));
        assertEquals("กรุงเทพมหานคร", textOf(detail, R.id.tv_car_province));
        assertEquals("ประกันภัยตัวอย่าง เอ", textOf(detail, R.id.tv_right));
        assertEquals("Toyota", textOf(detail, R.id.tv_car_brand));
        assertEquals("Camry", textOf(detail, R.id.tv_car_model));
        assertEquals("รถเก๋ง", textOf(detail, R.id.tv_car_type));
        assertEquals("ชั้น 1", textOf(detail, R.id.tv_car_policy_type));
        assertEquals("POL-1", textOf(detail, R.id.tv_policy_code));
        assertEquals("2024-01-01", textOf(detail, R.id.tv_start_policy));
        assertEquals("2024-12-31", textOf(detail, R.id.tv_end_policy));
    }

    @Test
    public void aConfirmedDeleteRemovesTheCarFromTheList() {
        Activity detail = openCar(home, 0);
        click(detail, R.id.btn_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.msg_delete), ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm.findViewById(R.id.bt_dialog_left).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        click(detail, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_right).performClick();
        Activity success = next(detail);
        assertEquals("ลบข้อมูลรถเรียบร้อย", textOf(success, R.id.tv_result_title));
        click(success, R.id.btn);
        home = next(success);
        assertEquals("รถของคุณ 1 คัน", textOf(home, R.id.tv_car_have));
        assertEquals("2คง 5678", textOf(carRow(home, 0), R.id.tv_car_licend));
    }
}
