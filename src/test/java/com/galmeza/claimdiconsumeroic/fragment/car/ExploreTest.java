package com.galmeza.claimdiconsumeroic.fragment.car;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class ExploreTest extends AppTestSupport {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v.getClass().getSimpleName();
        try { s += " " + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "' hint='" + ((TextView) v).getHint() + "'";
        System.out.println(ind + s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() {
        Activity main = startSignedIn("a@example.com", "secret1");
        System.out.println("SCREEN " + main);
        dump(main.getWindow().getDecorView(), "");
        click(main, R.id.fab);
        Activity add = next(main);
        System.out.println("SCREEN " + add);
        dump(add.getWindow().getDecorView(), "");
        type(add, R.id.edt_license_plate_xxx, "1กข");
        type(add, R.id.edt_license_plate_xxxx, "1234");
        click(add, R.id.spinner_province_regis);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.lv_search);
        shadowOf(lv).performItemClick(0);
        idle();
        click(add, R.id.bt_next_detail);
        dump(add.getWindow().getDecorView(), "");
        click(add, R.id.spinner_car_policy);
        d = ShadowDialog.getLatestDialog();
        lv = d.findViewById(R.id.lv_search);
        shadowOf(lv).performItemClick(0);
        idle();
        click(add, R.id.bt_save_car);
        System.out.println("ALERT " + alert());
        Activity success = next(add);
        dump(success.getWindow().getDecorView(), "");
        click(success, R.id.btn);
        main = next(success);
        RecyclerView rv = main.findViewById(R.id.rv_choose_car);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        dump(main.getWindow().getDecorView(), "");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity detail = next(main);
        dump(detail.getWindow().getDecorView(), "");
        click(detail, R.id.btn_edit);
        dump(detail.getWindow().getDecorView(), "");
        type(detail, R.id.edt_license_plate_xxxx, "5678");
        click(detail, R.id.bt_next_detail);
        dump(detail.getWindow().getDecorView(), "");
        click(detail, R.id.bt_save_car);
        System.out.println("ALERT " + alert());
        success = next(detail);
        dump(success.getWindow().getDecorView(), "");
        click(success, R.id.btn);
        main = next(success);
        rv = main.findViewById(R.id.rv_choose_car);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        dump(main.getWindow().getDecorView(), "");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        detail = next(main);
        click(detail, R.id.btn_delete);
        Dialog dd = ShadowDialog.getLatestDialog();
        dump(dd.getWindow().getDecorView(), "");
        dd.findViewById(R.id.bt_dialog_right).performClick();
        idle();
        success = next(detail);
        dump(success.getWindow().getDecorView(), "");
        click(success, R.id.btn);
        main = next(success);
        dump(main.getWindow().getDecorView(), "");
    }
}
