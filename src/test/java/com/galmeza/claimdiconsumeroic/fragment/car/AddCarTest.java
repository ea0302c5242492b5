/*
 * Drives the two-part car form. Part one takes the plate, province, brand, model and type; part
 * two takes the insurer, policy type, policy number and start and end dates. The tests check local
 * errors in each part, and that going back from part two keeps part one's values. They follow a
 * saved car into the home list and its detail, and edit a car from its detail. They also check
 * that the form still works after recreation and that a save the server refuses keeps the screen
 * open. pick and date fill spinners and date fields through their own dialogs.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AddCarActivity;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.consumerlibrary.model.CarModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Add a car from home through both parts; edit it from its detail. */
public class AddCarTest extends AppTestSupport {

    /**
     * Opens the field's date picker, sets the date and presses its positive button, then idles so
     * the field updates. The month is zero-based as in DatePickerDialog, so (2024, 0, 15) shows as
     * "15/01/2024".
     */
    private static void date(Activity screen, int id, int year, int month, int day) {
        click(screen, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addsACarThroughBothPartsAndItIsListed() {
        Activity home = startSignedIn("somchai@example.com", "secret1");
        click(home, R.id.fab);
        Activity add = next(home);
        // With every field empty, next reports the front plate first, before any other part-one
        // error.
        click(add, R.id.bt_next_detail);
        assertEquals(add.getString(R.string.msg_error_car_front), error(add, R.id.til_car_front));
        type(add, R.id.edt_license_plate_xxx, "1กข");
        type(add, R.id.edt_license_plate_xxxx, "1234");
        pick(add, R.id.spinner_province_regis, "ชลบุรี");
        pick(add, R.id.spinner_car_brand, "Honda");
        pick(add, R.id.spinner_car_model, "Civic");
        ((Spinner) add.findViewById(R.id.spinner_car_type)).setSelection(2);
        click(add, R.id.bt_next_detail);
        // iv_menu_left returns from part two to part one, which must still show the plate,
        // province and model entered before.
        click(add, R.id.iv_menu_left);
        assertEquals("1234", textOf(add, R.id.edt_license_plate_xxxx));
        assertEquals("ชลบุรี", textOf(add, R.id.spinner_province_regis));
        assertEquals("Civic", textOf(add, R.id.spinner_car_model));
        click(add, R.id.bt_next_detail);

        // Saving with no insurer chosen leaves the insurer spinner showing its hint rather than a
        // value.
        click(add, R.id.bt_save_car);
        assertEquals(add.getString(R.string.txt_car_policy), ((TextView) add.findViewById(R.id.spinner_car_policy)).getHint());
        pick(add, R.id.spinner_car_policy, "ประกันภัยตัวอย่าง บี");
        ((Spinner) add.findViewById(R.id.spinner_car_policy_type)).setSelection(3);
        type(add, R.id.et_policy, "POL-9");
        date(add, R.id.edt_start_policy_date, 2024, 0, 15);
        date(add, R.id.edt_end_policy_date, 2099, 0, 14);
        // The form shows dates as day/month/year, while the detail later shows the same dates as
        // year-month-day.
        assertEquals("15/01/2024", textOf(add, R.id.edt_start_policy_date));
        click(add, R.id.bt_save_car);
        Activity success = next(add);
        assertEquals("เพิ่มข้อมูลรถเรียบร้อย", textOf(success, R.id.tv_result_title));

        click(success, R.id.btn);
        home = next(success);
        // Returning home through the success button shows a count of one car and a row joining
        // brand and model with "/".
        assertEquals("รถของคุณ 1 คัน", textOf(home, R.id.tv_car_have));
        assertEquals("Honda/Civic", textOf(carRow(home, 0), R.id.tv_bot));
        Activity detail = openCar(home, 0);
        assertEquals("1กข 1234", textOf(detail, R.id.tv_car_licend));
        assertEquals("ชลบุรี", textOf(detail, R.id.tv_car_province));
        // The type and policy type were chosen by index (2 and 3); the detail shows the labels
        // those positions hold.
        assertEquals("รถกระบะ", textOf(detail, R.id.tv_car_type));
        assertEquals("ประกันภัยตัวอย่าง บี", textOf(detail, R.id.tv_right));
        assertEquals("ชั้น 3", textOf(detail, R.id.tv_car_policy_type));
        assertEquals("POL-9", textOf(detail, R.id.tv_policy_code));
        assertEquals("2024-01-15", textOf(detail, R.id.tv_start_policy));
        assertEquals("2099-01-14", textOf(detail, R.id.tv_end_policy));
    }

    @Test
    public void anEditFromTheDetailIsSavedAndShown() {
        Activity detail = openCar(startWithCar(), 0);
        click(detail, R.id.btn_edit);
        assertEquals("1กข", textOf(detail, R.id.edt_license_plate_xxx));
        assertEquals("Camry", textOf(detail, R.id.spinner_car_model));
        type(detail, R.id.edt_license_plate_xxxx, "5678");
        click(detail, R.id.bt_next_detail);
        assertEquals("ประกันภัยตัวอย่าง เอ", textOf(detail, R.id.spinner_car_policy));
        assertEquals("2024-01-01", textOf(detail, R.id.edt_start_policy_date));
        type(detail, R.id.et_policy, "POL-2");
        click(detail, R.id.bt_save_car);
        Activity success = next(detail);
        assertEquals("เเก้ไขข้อมูลรถเรียบร้อย", textOf(success, R.id.tv_result_title));

        click(success, R.id.btn);
        Activity home = next(success);
        assertEquals("รถของคุณ 1 คัน", textOf(home, R.id.tv_car_have));
        detail = openCar(home, 0);
        assertEquals("1กข 5678", textOf(detail, R.id.tv_car_licend));
        assertEquals("POL-2", textOf(detail, R.id.tv_policy_code));
        assertEquals("Camry", textOf(detail, R.id.tv_car_model));
    }

    @Test
    public void aTurnedFormStillChecksAndGoesOn() {
        startSignedIn("somchai@example.com", "secret1");
        ActivityController<AddCarActivity> controller = Robolectric.buildActivity(AddCarActivity.class,
                new Intent(app, AddCarActivity.class).putExtra(Constant.REQUEST_CODE, AddCarActivity.ADD_CAR)).setup();
        controller.recreate();
        idle();
        Activity add = controller.get();
        click(add, R.id.bt_next_detail);
        assertEquals(add.getString(R.string.msg_error_car_front), error(add, R.id.til_car_front));
        type(add, R.id.edt_license_plate_xxx, "1กข");
        type(add, R.id.edt_license_plate_xxxx, "1234");
        pick(add, R.id.spinner_province_regis, "ชลบุรี");
        click(add, R.id.bt_next_detail);
        assertNotNull(add.findViewById(R.id.bt_save_car));
    }

    @Test
    public void partOneChecksThePlateTheProvinceAndAnOtherModel() {
        Activity home = startSignedIn("somchai@example.com", "secret1");
        click(home, R.id.fab);
        Activity add = next(home);
        type(add, R.id.edt_license_plate_xxx, "AB!");
        assertEquals("AB", textOf(add, R.id.edt_license_plate_xxx));
        assertEquals("AB", textOf(add, R.id.tv_preview_license_plate_front));
        click(add, R.id.bt_next_detail);
        assertEquals(add.getString(R.string.msg_error_car_back), error(add, R.id.til_car_back));
        type(add, R.id.edt_license_plate_xxxx, "12");
        click(add, R.id.bt_next_detail);
        assertNull(error(add, R.id.til_car_back));
        assertEquals(add.getString(R.string.txt_car_regis), ((TextView) add.findViewById(R.id.spinner_province_regis)).getHint());

        pick(add, R.id.spinner_province_regis, "เชียงใหม่");
        pick(add, R.id.spinner_car_brand, "Etc.");
        pick(add, R.id.spinner_car_model, "อื่นๆ");
        click(add, R.id.bt_next_detail);
        assertEquals(add.getString(R.string.msg_error_car_other), error(add, R.id.til_other));
        pick(add, R.id.spinner_car_brand, "Toyota");
        assertEquals("", textOf(add, R.id.spinner_car_model));
        assertEquals(View.GONE, add.findViewById(R.id.til_other).getVisibility());
        click(add, R.id.spinner_car_model);
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_search)).getCount());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() {
        Activity detail = openCar(startWithCar(), 0);
        click(detail, R.id.btn_edit);
        click(detail, R.id.bt_next_detail);
        reply(callback -> new CarModel(app).deleteCar(detail.getIntent().getLongExtra("car_id", 0), callback));
        click(detail, R.id.bt_save_car);
        assertEquals("ไม่พบข้อมูลรถ", alert());
        assertFalse(detail.isFinishing());
    }
}
