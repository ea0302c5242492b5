/*
 * Shows a sign-up form with username, password and confirm-password fields, a register button and
 * a back icon. Views are bound in onCreateView, and the register listener is attached later in
 * onActivityCreated, so it relies on the fields that initInstances filled. A tap runs validate
 * and, only if it passes, accessRegister, which shows a progress dialog and sends the username and
 * password through the AccountModel made in onCreate. Success opens SuccessActivity and finishes
 * the host activity; failure shows the server's message in an alert.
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

public class RegisterFragment extends Fragment {

    EditText etUsername;

    EditText etPassword;

    EditText etConfirmPassword;

    Button btSignUp;

    TextView tvTitle;
    ImageView ivLeft;

    /**
     * Replaced on each sign-up attempt; the callbacks in accessRegister read this field when they
     * run, not when the request starts.
     */
    CustomProgressDialog dialog;

    TextInputLayout tilUserName;


    TextInputLayout tilPassword;


    TextInputLayout tilConfirmPassword;


    /**
     * An empty Bundle is attached so getArguments() returns a non-null Bundle from the start.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    int task;
    private AccountModel accountModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = RegisterFragment.newInstance().task;

        // Built once per fragment instance here and reused by every sign-up tap.
        accountModel = new AccountModel(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        initInstances(view);
        return view;
    }

    /**
     * Runs from onCreateView, before onActivityCreated, so every field that validate and the click
     * listeners read is set by the time they run.
     */
    private void initInstances(View view) {
        etPassword = view.findViewById(R.id.et_password);
        etUsername = view.findViewById(R.id.et_username);
        etConfirmPassword = view.findViewById(R.id.et_confirm_password);
        btSignUp = view.findViewById(R.id.bt_register);
        ivLeft = view.findViewById(R.id.iv_menu_left);
        tvTitle = view.findViewById(R.id.tv_title);

        tilUserName = (TextInputLayout) view.findViewById(R.id.til_username);
        tilPassword = (TextInputLayout) view.findViewById(R.id.til_password);
        tilConfirmPassword = (TextInputLayout) view.findViewById(R.id.til_confirm_pass);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to whatever screen added this fragment; nothing typed is kept.
                getFragmentManager().popBackStack();
            }
        });

        // All three fields get the same two filters: a length cap of LoginFragment.MAX_LENTH
        // characters and the filter from CheckEmpty.disableSpace().
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH), CheckEmpty.disableSpace()});
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH), CheckEmpty.disableSpace()});
        etConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH), CheckEmpty.disableSpace()});


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener reads the typed text at tap time, so edits made after an earlier failed
        // attempt are picked up.
        btSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (validate()) {
                    accessRegister(etUsername.getText().toString(), etPassword.getText().toString());
                }

            }
        });

        tvTitle.setText(getText(R.string.title_register));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only calls super; the fragment adds nothing of its own to the saved state.
        super.onSaveInstanceState(outState);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field shows an
     * error and gets focus. For example, username "bob", password "abc" and confirm "abd" pass the
     * first three checks and fail the last, which puts the mismatch message on the confirm field
     * and returns false.
     */
    public boolean validate() {

        // All three errors are cleared first, so a message from an earlier tap does not stay on a
        // field that is now filled.
        tilUserName.setError(null);
        tilPassword.setError(null);
        tilConfirmPassword.setError(null);

        if (!CheckEmpty.isStringNotNull(etUsername.getText().toString())) {
            tilUserName.setError(getString(R.string.msg_validate_username));
            etUsername.requestFocus();
            return false;
        } else if (!CheckEmpty.isStringNotNull(etPassword.getText().toString())) {
            tilPassword.setError(getString(R.string.msg_validate_password));
            etPassword.requestFocus();
            return false;
        } else if (!CheckEmpty.isStringNotNull(etConfirmPassword.getText().toString())) {
            tilConfirmPassword.setError(getString(R.string.msg_validate_confirm_password));
            etConfirmPassword.requestFocus();
            return false;
        } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {

            tilConfirmPassword.setError(getString(R.string.msg_password_mismatch));
            etConfirmPassword.requestFocus();
            return false;
        }


        return true;
    }


    /**
     * Both callbacks cancel this progress dialog before doing anything else, unless the reply
     * comes after this screen was left (such as on a rotation) and has no activity to show on.
     */
    private void accessRegister(String username, String password) {

        dialog = new CustomProgressDialog(getContext());
        dialog.show();

        // The authentication model is set up with this context and Config.MODE before every
        // sign-up request, ahead of the signUp call.
        AuthenticationModel.init(getContext(), Config.MODE, "YOUR_APP_ID");
        accountModel.signUp(username
                , password, new Callback() {
                    @Override
                    public void onSuccess(ClaimDiMessage message) {
                        if (getActivity() == null) return;
                        dialog.cancel();
                        Intent intent = new Intent(getActivity(), SuccessActivity.class);
                        intent.putExtra(Constant.REQUEST_CODE, BaseActivity.REQUEST_LOGIN_SUCCESS);
                        startActivityForResult(intent, BaseActivity.REQUEST_LOGIN_SUCCESS);
                        // Finishing the host activity removes the registration form from the task
                        // once the success screen has been started.
                        getActivity().finish();

                    }

                    @Override
                    public void onFailure(ClaimDiMessage message) {
                        if (getActivity() == null) return;
                        dialog.cancel();

                        // The alert's text is the body message of the ClaimDiMessage passed to
                        // onFailure.
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                .setMessage(message.getBodyMessage())
                                .setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This dialog is the alert's own DialogInterface
                                        // parameter, which shadows the progress-dialog field, so
                                        // only the alert is closed.
                                        dialog.cancel();
                                    }
                                })
                                .show();

                        alertDialog.show();
                    }
                });

    }


}
