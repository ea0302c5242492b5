/*
 * Base for view holders that bind widgets from a parent view with ButterKnife and check that text
 * fields are filled. An empty field gets the colorRequire background and focus, and a filled one
 * gets colorNormal. The alert variant also toggles a message view, and on first failure it
 * attaches a text watcher that re-runs the check as the user types. watchedEditTexts is the shared
 * state that limits that watcher to one per field.
 */
package com.galmeza.claimdiconsumeroic.fragment.account.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;

import com.galmeza.claimdiconsumeroic.R;

public class BaseViewFragment {

    public int colorRequire = R.drawable.btn_red_20;
    public int colorNormal = R.drawable.bd_b_gray;
    protected Activity activity;
    /** Fields that already have the re-validating watcher of checkTextRealTime. */
    private final Set<EditText> watchedEditTexts = new HashSet<>();

    public BaseViewFragment(Activity context, View parent) {
        // ButterKnife fills the subclass's bound fields here, so a subclass can use them as soon
        // as super returns.
        ButterKnife.bind(this, parent);
        this.activity = context;
    }

    public boolean validateEditText(EditText edtInputCheck) {
        // Only the exact empty string fails; a field holding only spaces passes.
        if (edtInputCheck.getText().toString().equals("")) {
            edtInputCheck.setBackgroundResource(colorRequire);
            edtInputCheck.requestFocus();
            return false;

        } else {
            edtInputCheck.setBackgroundResource(colorNormal);
            return true;
        }
    }

    public boolean validateEditTextAndAlert(final EditText edtInputCheck, final TextView tvAlertCheck) {
        if (edtInputCheck.getText().toString().equals("")) {
            edtInputCheck.setBackgroundResource(colorRequire);
            edtInputCheck.requestFocus();
            tvAlertCheck.setVisibility(View.VISIBLE);
            // Re-validates on each text change so the alert and red background go away once text
            // is typed. A field gets this watcher once, however often it fails.
            checkTextRealTime(edtInputCheck, tvAlertCheck);
            return false;

        } else {
            edtInputCheck.setBackgroundResource(colorNormal);
            // INVISIBLE keeps the alert's layout space, so the form does not shift as the alert
            // toggles.
            tvAlertCheck.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    private void checkTextRealTime(final EditText edtInputCheck, final TextView tvAlertCheck){
        // Set.add returns false for a field already present, so when the watcher's own re-check
        // fails again it adds no second listener.
        if (!watchedEditTexts.add(edtInputCheck)) {
            return;
        }
        edtInputCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tvAlertCheck == null){
                    validateEditText(edtInputCheck);
                }else{
                    validateEditTextAndAlert(edtInputCheck ,tvAlertCheck);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onBack(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the fragment back stack, then finishes the activity either way.
                activity.getFragmentManager().popBackStack();
                activity.finish();
            }
        });
    }
}
