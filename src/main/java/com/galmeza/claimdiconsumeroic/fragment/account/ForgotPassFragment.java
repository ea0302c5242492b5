/*
 * Sends a password reset request for an email address: the button runs validate, which needs a
 * non-empty address that passes CheckPattern.isValidEmail, and only then calls accessForgotPass.
 * Views are found in onCreateView through initInstances and the button is wired in
 * onActivityCreated, after the layout exists. accessForgotPass shows a progress dialog,
 * initialises AuthenticationModel and asks AccountModel to send the request; its Callback closes
 * the dialog and either leaves for SuccessActivity or shows the server's message.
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
import com.galmeza.claimdiconsumeroic.utils.CheckPattern;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;

public class ForgotPassFragment extends Fragment {

    /*****************************
     * DATA TYPE
     ********************************/
    int task;
    /**
     * Created in onCreate with the fragment's Context; each request reuses it.
     */
    private AccountModel accountModel;
    CustomProgressDialog dialog;

    /*****************************
     * COMPONENT
     ********************************/
    TextView tvTitle;
    Button btForgotPass;
    EditText etEmail;
    ImageView ivLeft;
    TextInputLayout tilEmail;

    public static ForgotPassFragment newInstance() {
        final ForgotPassFragment fragment = new ForgotPassFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task is copied from another fresh instance that never sets it, so it stays at the int
        // default 0.
        task = newInstance().task;
        accountModel = new AccountModel(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgotpass, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        ivLeft = (ImageView) rootView.findViewById(R.id.iv_menu_left);

        etEmail = (EditText) rootView.findViewById(R.id.et_email);

        btForgotPass = (Button) rootView.findViewById(R.id.bt_forgot_pass);
        tilEmail = (TextInputLayout) rootView.findViewById(R.id.til_email);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // The email is capped at LoginFragment.MAX_LENTH characters, the same limit as the login
        // fields, plus the CheckEmpty.disableSpace filter.
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginFragment.MAX_LENTH),CheckEmpty.disableSpace()});
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so tvTitle and btForgotPass are already looked up.
        tvTitle.setText(getText(R.string.title_forgot_pass));
        btForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    accessForgotPass(etEmail.getText().toString());
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the old error, then checks emptiness before format so each case gets its own message:
     * an empty field shows msg_input_email, while text that fails CheckPattern.isValidEmail shows
     * msg_validate_email. Either way focus goes to the field and false stops the request.
     */
    private boolean validate() {
        tilEmail.setError(null);
        if (!CheckEmpty.isStringNotNull(etEmail.getText().toString())) {
            tilEmail.setError(getString(R.string.msg_input_email));
            etEmail.requestFocus();
            return false;
        } else if (!CheckPattern.isValidEmail(etEmail.getText().toString())) {
            tilEmail.setError(getString(R.string.msg_validate_email));
            etEmail.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * AuthenticationModel is initialised before the progress dialog is shown, the reverse of the
     * other account screens; both happen before forgotPassword is called, so the dialog is up
     * while the Callback is pending.
     */
    private void accessForgotPass(String email) {
        AuthenticationModel.init(getContext(),Config.MODE, "YOUR_CONSUMER_KEY");
        dialog = new CustomProgressDialog(getContext());
        dialog.show();
        // Only the email is sent; the result comes back through one of the two Callback methods
        // below.
        accountModel.forgotPassword(email, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                // A reply that comes after this screen was left (such as on a rotation) has no
                // activity to show on.
                if (getActivity() == null) return;
                // Pops this screen and finishes the host activity, then starts SuccessActivity
                // with REQUEST_FORGOT_PASSWORD as both the extra and the request code.
                dialog.cancel();
                getFragmentManager().popBackStack();
                getActivity().finish();
                Intent intent = new Intent(getActivity(), SuccessActivity.class);
                intent.putExtra(Constant.REQUEST_CODE, BaseActivity.REQUEST_FORGOT_PASSWORD);
                startActivityForResult(intent, BaseActivity.REQUEST_FORGOT_PASSWORD);
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                // The progress field is cancelled before the local Builder named dialog hides it
                // for the rest of the method.
                dialog.cancel();
                // Shows the server's body message with a Cancel button that only dismisses the
                // alert.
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
