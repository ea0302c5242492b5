/*
 * Signs a user in and routes to the other account screens. The login button runs validate, then
 * accessLogin calls AccountModel.signIn; on success goToMain registers the Firebase token with
 * subscribe, then opens MainActivity and finishes the host activity, while a failed sign-in shows
 * the server's message. The register and forgot-password links clear the form with clearView and
 * replace the main_layout container with RegisterFragment or ForgotPassFragment on the back stack.
 * MAX_LENTH is also the length cap used by the other account fragments.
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
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.Config;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.Spanable;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.google.firebase.iid.FirebaseInstanceId;

public class LoginFragment extends Fragment {

    /*****************************
     * DATA TYPE
     ********************************/
    int task;
    private AccountModel accountModel;
    /**
     * Public, static and not final, so a change at run time alters the cap for every LengthFilter
     * built from it afterwards, in this and the other account fragments.
     */
    public static int MAX_LENTH = 30;
    /**
     * Made in onCreate and replaced with a new one on each accessLogin call; the callbacks cancel
     * whichever one is current.
     */
    CustomProgressDialog dialog;


    /*****************************
     * COMPONENT
     ********************************/
    EditText etPassword, etUsername;
    Button btLogin;
    TextInputLayout tilUserName;
    TextInputLayout tilPassword;
    TextView tvRegister;
    TextView tvForgotPass;



    public static LoginFragment newInstance() {
        final LoginFragment fragment = new LoginFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task comes from a second fresh instance that never sets it, so it holds the int default
        // 0.
        task = newInstance().task;
        accountModel = new AccountModel(getContext());
        dialog = new CustomProgressDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        etPassword = (EditText) rootView.findViewById(R.id.et_password);
        etUsername = (EditText) rootView.findViewById(R.id.et_username);
        tvRegister = (TextView) rootView.findViewById(R.id.tv_register);
        tvForgotPass = (TextView) rootView.findViewById(R.id.tv_forgot_pass);
        btLogin = (Button) rootView.findViewById(R.id.bt_login);
        tilUserName = (TextInputLayout) rootView.findViewById(R.id.til_username);
        tilPassword = (TextInputLayout) rootView.findViewById(R.id.til_password);
        tvForgotPass.setText(Spanable.spanableTextWhite(getString(R.string.txt_forgot_pass), getString(R.string.txt_forgot_pass)));
        // The Spanable helpers take the full text and a second string; the forgot-password link
        // passes the same string twice, while the register link passes a fixed literal.
        tvRegister.setText(Spanable.spanableTextRed(getString(R.string.txt_register), "ลงทะเบียน"));
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears fields and errors before leaving, so the login form is blank when the
                // user comes back.
                clearView();
                // setCustomAnimations takes the enter, exit, pop-enter and pop-exit animations in
                // that order, and addToBackStack(null) lets a later popBackStack return to this
                // screen.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.form_right, R.anim.to_left, R.anim.form_left, R.anim.to_right)
                        .replace(R.id.main_layout, RegisterFragment.newInstance())
                        .addToBackStack(null).commit();
            }
        });
        tvForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearView();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.form_right, R.anim.to_left, R.anim.form_left, R.anim.to_right)
                        .replace(R.id.main_layout, ForgotPassFragment.newInstance())
                        .addToBackStack(null).commit();
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    accessLogin(etUsername.getText().toString(), etPassword.getText().toString());
                }
            }
        });
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENTH),CheckEmpty.disableSpace()});
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENTH),CheckEmpty.disableSpace()});
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * AuthenticationModel is initialised and the progress dialog shown before signIn, so the
     * dialog stays up until one of the callbacks cancels it.
     */
    private void accessLogin(final String username, final String password) {
        AuthenticationModel.init(getContext(), Config.MODE, "YOUR_CONSUMER_KEY");
        dialog = new CustomProgressDialog(getContext());
        dialog.show();
        accountModel.signIn(username, password, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                // A reply that comes after this screen was left (such as on a rotation) has no
                // activity to show on.
                if (getActivity() == null) return;
                dialog.cancel();
                goToMain();
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                // The progress field is cancelled before the local Builder named dialog hides it
                // for the rest of the method.
                dialog.cancel();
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


    /**
     * Clears both errors, then stops at the first empty field: with username "user1" and an empty
     * password, only tilPassword shows msg_validate_password and focus moves to etPassword.
     */
    public boolean validate() {
        tilUserName.setError(null);
        tilPassword.setError(null);

        if (!CheckEmpty.isStringNotNull(etUsername.getText().toString())) {
            tilUserName.setError(getString(R.string.msg_validate_username));
            etUsername.requestFocus();
            return false;
        } else if (!CheckEmpty.isStringNotNull(etPassword.getText().toString())) {
            tilPassword.setError(getString(R.string.msg_validate_password));
            etPassword.requestFocus();
            return false;
        }
        return true;
    }

    private void goToMain() {
        // getToken can return null before Firebase has generated a token; the value is passed to
        // subscribe unchanged.
        String token = FirebaseInstanceId.getInstance().getToken();
        // A separate AccountModel is made here instead of using the field.
        AccountModel accountModel = new AccountModel(getContext());
        accountModel.subscribe(token, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                if (getActivity() == null) return;

                // Starting MainActivity and then finishing the host means pressing back on the
                // main screen does not return to login.
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            // The sign-in itself succeeded and MainActivity subscribes the token again when it
            // opens, so a failed subscription still opens the main screen.
            @Override
            public void onFailure(ClaimDiMessage message) {
                onSuccess(message);
            }
        });
    }

    public void clearView() {
        tilPassword.setError(null);
        tilUserName.setError(null);
        etPassword.setText("");
        etUsername.setText("");
    }

}
