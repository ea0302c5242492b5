/*
 * Shows and edits the signed-in user's profile. Creating the view fetches the account from the
 * server, and the reply fills the text fields, the verify-email control, the avatar and the gender
 * spinner; the account is also stored in AccountDB and kept in accountInfo for later saves. Save
 * builds an AccountRequest from the fields, tapping the avatar picks a photo through GoCamera and
 * uploads it, and the verify control sends the typed email. Upload and verify successes fetch the
 * account again, while a save refreshes only when a later activity result carries
 * REQUEST_PROFILE_EDIT as its result code. Tapping the change-password label swaps in
 * ChangePassWordFragment.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;
import com.galmeza.claimdiconsumeroic.common.GoCamera;
import com.galmeza.claimdiconsumeroic.common.TakePhoto;
import com.galmeza.claimdiconsumeroic.fragment.account.view.UserDetailView;
import com.galmeza.claimdiconsumeroic.interfaces.ISelectedPhotoCallBack;
import com.galmeza.claimdiconsumeroic.realm.database.AccountDB;
import com.galmeza.claimdiconsumeroic.spinner.SpinnerGenders;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.claimdiconsumeroic.utils.Spanable;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphGender;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.request.AccountRequest;

import java.io.File;

public class UserDetailFragment extends Fragment {

    /**
     * A new fragment on every call, so no screen keeps one that an earlier activity showed.
     */
    public static UserDetailFragment newInstance() {

        return new UserDetailFragment();
    }


    /**
     * Wraps the inflated layout; inside anonymous listeners whose parameter is also named view,
     * the code reaches this field as UserDetailFragment.this.view.
     */
    UserDetailView view;
    /**
     * Holds the loading dialog from getAccountInfo and is also reused to show failure messages;
     * each fetch replaces it.
     */
    ProgressDialog dialog;
    int task;

    private AccountModel accountModel;
    /**
     * Null until a getAccountInfo reply succeeds; setAccoutInfo reads its facebook id.
     */
    private GraphAccountInfo accountInfo;

    private Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = UserDetailFragment.newInstance().task;
        accountModel = new AccountModel(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_detail, container, false);
        // AccountActivity and CarActivity both host this screen.
        activity = getActivity();
        view = new UserDetailView(getActivity(), v);
        goCamera = new GoCamera(getActivity());
        // view and goCamera must already be set, because initInstances binds listeners to the
        // view's widgets and starts the first account fetch, whose reply writes to view.
        initInstances();
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar);
        return v;
    }

    private void initInstances() {

        view.tvAppTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever is in R.id.main_layout with ChangePassWordFragment and adds it
                // to the back stack, so back returns here; the four animations are for enter,
                // exit, pop-enter and pop-exit.
                getFragmentManager()
                        .beginTransaction().setCustomAnimations(R.anim.form_right, R.anim.to_left, R.anim.form_left, R.anim.to_right)
                        .replace(R.id.main_layout, ChangePassWordFragment.newInstance()).addToBackStack(null).commit();
            }
        });

        view.btsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless UserDetailView's validate returns true.
                if (UserDetailFragment.this.view.validate()) {
                    setAccoutInfo();
                }
            }
        });

        view.tvAppTitle.setText(Spanable.spanableTextWhite(getString(R.string.txt_change_pass), getString(R.string.txt_change_pass)));

        uploadImageProfileClicked();

        // Runs each time the view is created, so coming back to this fragment from the back stack
        // fetches the account again.
        getAccountInfo();

    }

    /**
     * Names and email are trimmed, but the phone number is sent as typed. The gender sent is the
     * id of the selected GraphGender, none before the spinner is built. The facebook id is read
     * from accountInfo, which only a successful getAccountInfo sets.
     */
    private void setAccoutInfo() {
        String firstName = view.etFirstName.getText().toString().trim();
        String lastName = view.etLastName.getText().toString().trim();
        // The selected item must be a GraphGender, and its getId() value is what goes into the
        // request.
        String gender = view.spinnerGender.getSelectedItem() == null ? null : ((GraphGender) view.spinnerGender.getSelectedItem()).getId();
        String telPhone = view.etTell.getText().toString();
        String email = view.etEmail.getText().toString().trim();
        AccountRequest request = new AccountRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setGender(gender);
        request.setMobileNo(telPhone);
        request.setEmail(email);

        // For example, a stored facebook id of null or "" leaves the request's facebook id unset,
        // while "12345" is copied as is.
        if (accountInfo != null && accountInfo.getFacebook_id() != null && !accountInfo.getFacebook_id().equals("")) {
            request.setFacebook_id(accountInfo.getFacebook_id());
        }

        saveAccountInfo(request, false);
    }

    /**
     * A fresh AccountModel and a local CustomProgressDialog are used here, shadowing the fields
     * with the same names, so the callbacks below close this call's own dialog.
     */
    private void saveAccountInfo(AccountRequest request, boolean isUploadImage) {
        AccountModel accountModel = new AccountModel(getContext());
        CustomProgressDialog dialog = new CustomProgressDialog(getContext());
        dialog.show();

        accountModel.saveAccountInfo(request, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                // A reply that comes after this screen was left (such as on a rotation) has no
                // activity to show on.
                if (getActivity() == null) return;
                dialog.cancel();

                Intent intent = new Intent(getContext(), SuccessActivity.class);
                // REQUEST_PROFILE_EDIT is sent both as an extra and as the request code.
                intent.putExtra(Constant.REQUEST_CODE, BaseActivity.REQUEST_PROFILE_EDIT);
                // onActivityResult refreshes when the result code, not the request code, equals
                // REQUEST_PROFILE_EDIT.
                startActivityForResult(intent, BaseActivity.REQUEST_PROFILE_EDIT);
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                dialog.cancel();

                // The failure text is shown in a new ProgressDialog stored in the field, replacing
                // whatever dialog it held.
                UserDetailFragment.this.dialog = new ProgressDialog(getContext());

                UserDetailFragment.this.dialog.setMessage(message.getBodyMessage());
                UserDetailFragment.this.dialog.show();

            }
        });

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
     * Each call puts a new loading dialog in the field; calls come from initInstances, the upload
     * and verify successes, and onActivityResult.
     */
    private void getAccountInfo() {
        dialog = new ProgressDialog(getContext());
        dialog.show();


        new AccountModel(getActivity()).getAccountInfo(new AccountModel.AccountCallback() {
            @Override
            public void onSuccess(GraphAccountInfo account) {
                if (getActivity() == null) return;
                // Set before the fields are filled, so a save started afterwards uses this reply's
                // facebook id.
                accountInfo = account;
                dialog.cancel();
                view.etFirstName.setText(account.getFirstName());
                view.etLastName.setText(account.getLastName());
                view.etEmail.setText(account.getEmail());
                view.etTell.setText(account.getMobile_no());

                // The verify control's state comes from account.isVerify(); its click handler
                // sends the request only when the view's veridateEmail returns true.
                view.setIsVerifyEmail(account.isVerify(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserDetailFragment.this.view.veridateEmail()) {
                            verifyEmail();
                        }
                    }
                });

                // A null or empty image URL leaves the avatar as it is.
                if (account.getUserImage() != null && !account.getUserImage().isEmpty()) {
                    Logger.logInfo(account.getUserImage());
                    ImageUtils.displayRoundedImage(getContext(), view.ivUser, account.getUserImage());

                }

                // Stored so that uploadImageProfile can later read the account back with
                // getCurrentAccount and update its image.
                AccountDB accountDB = new AccountDB();
                accountDB.saveAccount(account);




                // The spinner is rebuilt on every successful fetch, after the text fields are
                // filled.
                setSpinner(account);

            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                // Here dialog is the fragment field: the loading dialog is cancelled, and the
                // field is then reused to show the error text.
                dialog.cancel();
                dialog = new ProgressDialog(getContext());
                dialog.setMessage(message.getBodyMessage());
                dialog.show();
            }
        });


    }

    private void showDialogPhoto() {
        goCamera.showDialogPhoto(new ISelectedPhotoCallBack() {
            @Override
            public void onSelected(String selectedPhotoPath) {
                // A null or empty path from the picker is ignored, and nothing is uploaded.
                if (selectedPhotoPath != null && !selectedPhotoPath.isEmpty()) {
                    uploadImageProfile(selectedPhotoPath);
                }
            }
        });
    }

    private void uploadImageProfile(String path) {

        AccountModel accountModel = new AccountModel(getActivity());

        CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity());

        File image = new File(path);

        progressDialog.show();
        accountModel.uploadProfileImage(image, new AccountModel.UploadImageProfileCallback() {
            @Override
            public void onSuccess(String url) {
                if (getActivity() == null) return;

                progressDialog.dismiss();

                AccountDB accountDB = new AccountDB();

                // Reads back the account that an earlier getAccountInfo success stored, writes the
                // new URL into it and saves it again.
                GraphAccountInfo account = accountDB.getCurrentAccount();
                account.setUserImage(url);
                accountDB.saveAccount(account);

                ImageUtils.displayRoundedImage(getContext(), view.ivUser, url);
                // RESULT_OK on the host activity tells whatever started it that the profile
                // changed; the refetch that follows reloads every field from the server.
                getActivity().setResult(Activity.RESULT_OK);
                getAccountInfo();
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                // The failure is shown through CreateDialog's alert with the ClaimDiMessage.
                new CreateDialog(getActivity()).alert(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker results are handled by the camera helper
        if ((requestCode == GoCamera.REQUEST_GALLERY || requestCode == TakePhoto.REQUEST_CAMERA) && resultCode == Activity.RESULT_OK) {

            // Request code, result code and data are passed to the camera helper unchanged.
            goCamera.result(requestCode, resultCode, data);

        } else if (resultCode == BaseActivity.REQUEST_PROFILE_EDIT) {
            // Reached when the result code equals REQUEST_PROFILE_EDIT, the value saveAccountInfo
            // gives SuccessActivity. It refreshes this screen and then the host's account data,
            // and the cast requires the host to be a MainActivity.
            getAccountInfo();
            ((MainActivity) getActivity()).getAccountInfo();
        }
    }


    /**
     * Assigned in onCreateView and shared by showDialogPhoto and onActivityResult.
     */
    GoCamera goCamera;


    private void uploadImageProfileClicked() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogPhoto();
            }
        };

        // Tapping the avatar opens the photo choice dialog.
        view.ivUser.setOnClickListener(onClickListener);
    }

    private void verifyEmail() {
        AccountModel accountModel = new AccountModel(getActivity());

        CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();
        // The email is sent as typed, without the trim that setAccoutInfo applies.
        accountModel.verifyEmail(view.etEmail.getText().toString(), new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage message) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                // Shows a fixed confirmation text, then refetches so the verify control reflects
                // the new isVerify state.
                new CreateDialog(getActivity()).alert("ยืนยันอีเมล์ เรียบร้อย");
                getAccountInfo();
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                new CreateDialog(getActivity()).alert(message);
            }
        });
    }


    private void setSpinner(GraphAccountInfo account) {


        // Both selection callbacks are empty; the choice is read only when saving, through
        // getSelectedItem.
        SpinnerGenders spinnerGender = new SpinnerGenders(getActivity(), view.spinnerGender, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinnerGender.setSelectionSpinner(account.getGender());
    }

}
