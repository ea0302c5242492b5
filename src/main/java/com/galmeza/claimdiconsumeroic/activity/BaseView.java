/*
 * Binds ButterKnife views from an activity or a layout and validates required text fields, marking
 * an empty field with a red background drawable and focus. After a field fails once, a text
 * watcher reruns the same check on each change, so the mark clears as soon as the user types.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;

import com.galmeza.claimdiconsumeroic.R;

public class BaseView extends Activity{
    /**
     * Drawable resource ids used as field backgrounds: colorRequire for an empty field,
     * colorNormal otherwise.
     */
    public int colorRequire = R.drawable.bt_red;
    public int colorNormal = R.drawable.bd_t_gray;
    /**
     * Regex source of the platform's email address pattern.
     */
    public String emailPattern = Patterns.EMAIL_ADDRESS.pattern();

    protected Activity activity;
    /** Fields that already have the re-validating watcher of checkTextRealTime. */
    private final Set<EditText> watchedEditTexts = new HashSet<>();

    /**
     * The context is not stored. Only the Activity constructor sets activity, so it stays null for
     * both view constructors.
     */
    public BaseView(Context applicationContext,View layout) {
        ButterKnife.bind(this, layout);
    }
    public BaseView(View view){
        ButterKnife.bind(this, view);
    }
    public BaseView(Activity activity) {
        ButterKnife.bind(this, activity);
        this.activity = activity;
    }

    public boolean validateEditText(EditText editText) {
        // Only text that is exactly empty fails; spaces count as input.
        if (editText.getText().toString().equals("")) {
            editText.setBackgroundResource(colorRequire);
            editText.requestFocus();
            // After a failure, the field revalidates on every text change and drops the red
            // background once it is non-empty. A field gets this watcher once, however often it fails.
            checkTextRealTime(editText, null);
            return false;
        } else {
            editText.setBackgroundResource(colorNormal);
            return true;
        }
    }

    public boolean validateEditTextAndAlert(EditText editText, TextView alert) {
        if (editText.getText().toString().equals("")) {
            editText.setBackgroundResource(colorRequire);
            editText.requestFocus();
            // INVISIBLE on success keeps the alert's space in the layout, so the fields below do
            // not shift.
            alert.setVisibility(View.VISIBLE);
            checkTextRealTime(editText, alert);
            return false;
        } else {
            editText.setBackgroundResource(colorNormal);
            alert.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    public void requestFocus(EditText editText) {
        editText.setBackgroundResource(colorRequire);
        editText.requestFocus();
    }


    private void checkTextRealTime(final EditText edtInputCheck, final TextView tvAlertCheck) {
        // Set.add returns false for a field that is already watched, so each field gets one
        // watcher, which keeps the alert chosen at its first failure.
        if (!watchedEditTexts.add(edtInputCheck)) {
            return;
        }
        edtInputCheck.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reruns the check, which also resets the background and alert
                // once the field is non-empty.
                if(tvAlertCheck == null){
                    validateEditText(edtInputCheck);
                }else {
                    validateEditTextAndAlert(edtInputCheck,tvAlertCheck);
                }
            }
        });

    }

}
