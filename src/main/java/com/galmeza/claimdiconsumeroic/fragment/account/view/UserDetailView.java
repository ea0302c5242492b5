/*
 * Holds the widgets of the account user-detail form and the checks run on them. The base
 * constructor binds every widget before this constructor wires the two back icons and creates the
 * dialog. validate covers first name, last name and phone in that order, and veridateEmail checks
 * the email on its own. setIsVerifyEmail either locks the email field as verified or gives the
 * verify row a click listener.
 */
package com.galmeza.claimdiconsumeroic.fragment.account.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.CheckPattern;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;

public class UserDetailView extends BaseViewFragment {


    /**
     * ButterKnife sets these fields during the base constructor; they have no initializers, which
     * would run after binding and overwrite the views.
     */
    @BindView(R.id.et_username)
    public EditText etFirstName;
    @BindView(R.id.et_lastname)
    public EditText etLastName;
    @BindView(R.id.et_tell)
    public EditText etTell;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.appbar_tv_title)
    public TextView tvAppTitle;
    @BindView(R.id.iv_menu_left)
    public ImageView ivLeft;
    @BindView(R.id.appbar_iv_menu_left)
    public ImageView ivAppLeft;
    @BindView(R.id.bt_save)
    public Button btsave;
    @BindView(R.id.til_username)
    public TextInputLayout tilFirstName;
    @BindView(R.id.til_lastname)
    public TextInputLayout tilLastname;
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.til_tell)
    public TextInputLayout tilTell;
    @BindView(R.id.rl_user_img)
    public RelativeLayout rlUserImage;
    @BindView(R.id.iv_user)
    public ImageView ivUser;
    @BindView(R.id.ln_verify)
    public LinearLayout lnVerify;
    @BindView(R.id.spinner_gender)
    public Spinner spinnerGender;
    @BindView(R.id.tv_verify_email)
    public TextView tvVerifyEmail;

    public CreateDialog dialog;


    public UserDetailView(Activity activity, View view) {
        super(activity, view);
        dialog = new CreateDialog(activity);
        // Works here only because super() has already bound ivLeft and ivAppLeft; both icons close
        // the screen the same way.
        onBack(ivLeft);
        onBack(ivAppLeft);

    }

    public boolean validate() {
        boolean result = false;
        // All four errors, email included, are cleared first so a stale message never outlives a
        // corrected field; then only the first empty field gets an error, e.g. a filled first name
        // with an empty last name marks tilLastname, focuses etLastName and returns false without
        // looking at the phone.
        tilEmail.setError(null);
        tilFirstName.setError(null);
        tilLastname.setError(null);
        tilTell.setError(null);
        if (!CheckEmpty.isStringNotNull(etFirstName.getText().toString())) {

            tilFirstName.setError(activity.getString(R.string.msg_validate_firstname));
            etFirstName.requestFocus();

        } else if (!CheckEmpty.isStringNotNull(etLastName.getText().toString())) {
            tilLastname.setError(activity.getString(R.string.msg_validate_lastname));
            etLastName.requestFocus();

        } else if (!CheckEmpty.isStringNotNull(etTell.getText().toString())) {
            tilTell.setError(activity.getString(R.string.msg_validate_tell));
            etTell.requestFocus();
        } else {
            result=true;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void setIsVerifyEmail(boolean isVerified, View.OnClickListener lister) {
        // Verified disables editing of the email, clears its error and turns the row green with
        // fixed text and colour; not verified only attaches the listener and leaves the row's look
        // unchanged.
        if (isVerified) {
            tilEmail.setError(null);
            etEmail.setEnabled(false);
            int sdk = Build.VERSION.SDK_INT;
            // setBackground exists from API 16 (Jelly Bean); older devices need
            // setBackgroundDrawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                lnVerify.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bt_green));
            } else {
                lnVerify.setBackground(ContextCompat.getDrawable(activity, R.drawable.bt_green));
            }
            tvVerifyEmail.setText("ยืนยันอีเมล์เเล้ว");
            tvVerifyEmail.setTextColor(activity.getResources().getColor(R.color.greenLight));
        } else {
            lnVerify.setOnClickListener(lister);

        }
    }

    public boolean veridateEmail() {
        boolean result = false;
        // Fails when CheckEmpty rejects the email or CheckPattern.isValidEmail does not accept it;
        // a failure sets the email error and focuses the field, while a pass leaves tilEmail's
        // error as it was.
        if (CheckEmpty.isStringNotNull(etEmail.getText().toString())
                && CheckPattern.isValidEmail(etEmail.getText().toString())) {
            result = true;
        } else {
            tilEmail.setError(activity.getString(R.string.msg_verify_email));
            etEmail.requestFocus();
            result = false;
        }
        return result;
    }

}
