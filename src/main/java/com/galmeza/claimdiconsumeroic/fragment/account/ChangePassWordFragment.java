/*
 * Lets a signed-in user change their password: three fields take the current, new and confirmed
 * password, and the button runs validate before accessChangPass sends the change through
 * AccountModel. The views are looked up in onCreateView through initInstances and the button is
 * wired in onActivityCreated, so both need the layout inflated first. accessChangPass shows a
 * progress dialog that the Callback closes on either outcome; success leaves this screen and opens
 * SuccessActivity, and failure shows the server's message in an alert.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.Config;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;

public class ChangePassWordFragment extends Fragment {

    /*****************************
     * DATA TYPE
     ********************************/
    int task;
    /**
     * Made once in onCreate with the fragment's Context and reused for every change request.
     */
    private AccountModel accountModel;
    /**
     * Progress dialog of the current request; accessChangPass makes a new one each time and the
     * callbacks cancel it.
     */
    CustomProgressDialog dialog;

    /*****************************
     * COMPONENT
     ********************************/
    TextView tvTitle;
    Button btChangePassword;
    EditText etNewPassword;
    EditText etConfirmNewPassword;
    EditText etPassword;
    ImageView ivLeft;
    TextInputLayout tilConfirmPassword;
    TextInputLayout tillNewPassword;
    TextInputLayout tilPassword;

    public static ChangePassWordFragment newInstance() {
        final ChangePassWordFragment fragment = new ChangePassWordFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task is read from a separate fresh instance that never sets it, so it holds the int
        // default 0.
        task = newInstance().task;
        accountModel = new AccountModel(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chang_password, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        etPassword = (EditText) rootView.findViewById(R.id.et_password);
        etNewPassword = (EditText) rootView.findViewById(R.id.et_new_password);
        etConfirmNewPassword = (EditText) rootView.findViewById(R.id.et_confirm_password);

        // In this layout the change button uses the bt_register id.
        btChangePassword = (Button) rootView.findViewById(R.id.bt_register);
        ivLeft = (ImageView) rootView.findViewById(R.id.iv_menu_left);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        tillNewPassword = (TextInputLayout) rootView.findViewById(R.id.til_new_password);
        tilPassword = (TextInputLayout) rootView.findViewById(R.id.til_password);
        tilConfirmPassword = (TextInputLayout) rootView.findViewById(R.id.til_confirm_pass);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // Each password field is capped at LoginFragment.MAX_LENTH characters (30 unless changed
        // at run time, since that field is not final) and also gets the CheckEmpty.disableSpace
        // filter.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH),CheckEmpty.disableSpace()});
        etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH),CheckEmpty.disableSpace()});
        etConfirmNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH),CheckEmpty.disableSpace()});
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set here, after onCreateView has run initInstances, so btChangePassword
        // is already found; a request is sent only when validate returns true.
        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    accessChangPass(etPassword.getText().toString(),etNewPassword.getText().toString());
                }
            }
        });
        tvTitle.setText(getText(R.string.title_chang_pass));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Clears all three errors first, so a message from an earlier try never remains, then checks
     * the fields in order and stops at the first failure, putting the error on that field's layout
     * and focus on its EditText. For example, with the current password typed and the new one
     * empty, only tillNewPassword shows an error and the confirm field is not checked.
     */
    public boolean validate() {
        tillNewPassword.setError(null);
        tilPassword.setError(null);
        tilConfirmPassword.setError(null);
        if (!CheckEmpty.isStringNotNull(etPassword.getText().toString())) {
            tilPassword.setError(getString(R.string.msg_validate_password_old));
            etPassword.requestFocus();
            return false;
        } else if (!CheckEmpty.isStringNotNull(etNewPassword.getText().toString())) {
            tillNewPassword.setError(getString(R.string.msg_validate_new_password));
            etNewPassword.requestFocus();
            return false;
        } else if (!CheckEmpty.isStringNotNull(etConfirmNewPassword.getText().toString())) {
            tilConfirmPassword.setError(getString(R.string.msg_validate_confirm_new_password));
            etConfirmNewPassword.requestFocus();
            return false;
        } else if (!etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString())) {
            tilConfirmPassword.setError(getString(R.string.msg_password_mismatch));
            etConfirmNewPassword.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The progress dialog is shown before the request so it is up while the Callback is pending,
     * and AuthenticationModel is initialised with Config.MODE before AccountModel is asked to
     * change the password.
     */
    private void accessChangPass(String oldPassword, String password) {
        dialog = new CustomProgressDialog(getContext());
        dialog.show();
        AuthenticationModel.init(getContext(), Config.MODE, "YOUR_CONSUMER_KEY");
        accountModel.changePassword(oldPassword, password,
                new Callback() {
                    @Override
                    public void onSuccess(ClaimDiMessage message) {
                        // A reply that comes after this screen was left (such as on a rotation)
                        // has no activity to show on.
                        if (getActivity() == null) return;
                        // Closes the progress dialog, removes this screen, then opens
                        // SuccessActivity. REQUEST_CHANGE_PASSWORD is passed both as the
                        // Constant.REQUEST_CODE extra and as the request code.
                        dialog.cancel();
                        getFragmentManager().popBackStack();
                        Intent intent = new Intent(getActivity(), SuccessActivity.class);
                        intent.putExtra(Constant.REQUEST_CODE, BaseActivity.REQUEST_CHANGE_PASSWORD);
                        startActivityForResult(intent, BaseActivity.REQUEST_CHANGE_PASSWORD);
                    }

                    @Override
                    public void onFailure(ClaimDiMessage message) {
                        if (getActivity() == null) return;
                        // The progress field is cancelled first because the local Builder declared
                        // next reuses the name dialog and hides the field for the rest of this
                        // method.
                        dialog.cancel();
                        // Builds an alert holding the server's body message, with a Cancel button
                        // that only closes it.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(message.getBodyMessage())
                                .setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog.show().show();

                    }
                });
    }
}
