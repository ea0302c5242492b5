/*
 * Wraps the server's account endpoints. Each public method builds a request body, form fields or
 * path parts, picks a Gson Type for the expected Response wrapper, and hands them to an anonymous
 * ClaimDiTask. That task's onPostSendRequest runs only when the server answers with the success
 * code. The sign-in and sign-up methods store the returned account id in shared preferences under
 * "claim_id_sdk_user_id_v2". Most other methods read that key back to identify the user, so they
 * send an empty id until a sign-in has stored one. No-network, server-error and parse failures
 * reach the callback's onFailure through BaseModel.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.FileToUpload;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.request.AccountRequest;
import com.galmeza.consumerlibrary.request.SubscribeRequest;
import com.galmeza.consumerlibrary.response.AccountResponse;
import com.galmeza.consumerlibrary.response.TaskImageResponse;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountModel extends BaseModel {
    public AccountModel(Context context) {
        super(context);
    }

    /**
     * Success callback that carries the parsed account info object instead of the server's status
     * message.
     */
    public interface AccountCallback extends BaseCallback {
        void onSuccess(GraphAccountInfo accountInfo);
    }

    /**
     * Posts username and password to user/signin. On success the account id from the response
     * replaces the stored one, and then the callback receives the server message.
     */
    public void signIn(String username, String password, final Callback callback) {
        AccountRequest request = new AccountRequest();
        request.setUsername(username);
        request.setPassword(password);

        // The anonymous TypeToken subclass keeps the full generic type Response<AccountResponse>,
        // so Gson fills the result field as an AccountResponse. A plain class literal would lose
        // the type argument.
        Type type = new TypeToken<Response<AccountResponse>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, AccountResponse>() {
            @Override
            protected void onPostSendRequest(AccountResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                // The id is saved before the callback runs. Because apply updates the in-memory
                // preferences at once, code in onSuccess that builds another model already reads
                // the new id.
                saveAccountIdPreferences(result.getAccountId());

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/signin", this.headers, request, type, callback);
    }

    /**
     * Same flow as signIn, against user/signup. The returned account id is stored the same way.
     */
    public void signUp(String username, String password, final Callback callback) {
        AccountRequest requestBody = new AccountRequest();
        requestBody.setUsername(username);
        requestBody.setPassword(password);

        Type type = new TypeToken<Response<AccountResponse>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, AccountResponse>() {
            @Override
            protected void onPostSendRequest(AccountResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                saveAccountIdPreferences(result.getAccountId());

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/signup", this.headers, requestBody, type, callback);
    }

    public void changePassword(String currentPassword, String newPassword, final Callback callback) {
        AccountRequest request = new AccountRequest();
        // Falls back to an empty string when no sign-in has stored an account id.
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setCurrentPassword(currentPassword);
        request.setNewPassword(newPassword);

        // Response<Void> means the result field is ignored; only the status code and messages are
        // used.
        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/change_password", this.headers, request, type, callback);
    }

    /**
     * The caller builds the whole request. It is posted to user/signin_by_facebook, and the
     * account id is stored as in signIn.
     */
    public void signUpFacebook(AccountRequest request, final Callback callback) {
        Type type = new TypeToken<Response<AccountResponse>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, AccountResponse>() {
            @Override
            protected void onPostSendRequest(AccountResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                saveAccountIdPreferences(result.getAccountId());

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/signin_by_facebook", this.headers, request, type, callback);
    }

    /**
     * Sends only the Facebook id, with no username or password, to the same user/signin endpoint
     * that signIn uses.
     */
    public void signInFacebook(String facebookId, final Callback callback) {
        AccountRequest request = new AccountRequest();
        request.setFacebook_id(facebookId);

        Type type = new TypeToken<Response<AccountResponse>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, AccountResponse>() {
            @Override
            protected void onPostSendRequest(AccountResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                saveAccountIdPreferences(result.getAccountId());

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/signin", this.headers, request, type, callback);
    }

    /**
     * A GET with no query parameters. The stored account id is the only entry of the components
     * list that Request receives along with the base URL user/.
     */
    public void getAccountInfo(final AccountCallback callback) {
        List<String> components = new ArrayList<>();
        components.add(this.preferences.getString("claim_id_sdk_user_id_v2", ""));

        Type type = new TypeToken<Response<AccountResponse>>() {
        }.getType();

        new ClaimDiTask<Void, AccountResponse>() {
            @Override
            protected void onPostSendRequest(AccountResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(result.getAccountInfo());
            }
        }.get(domain + "user/", this.headers, null, components, type, callback);
    }

    /**
     * Sends only the email and no account id, so it does not depend on a stored sign-in.
     */
    public void forgotPassword(String email, final Callback callback) {
        AccountRequest request = new AccountRequest();
        request.setEmail(email);

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/forgot_password", this.headers, request, type, callback);
    }

    /**
     * Overwrites any account id already set on the caller's request with the stored one, then
     * posts the request unchanged otherwise.
     */
    public void saveAccountInfo(AccountRequest request, final Callback callback) {
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/save_user_info", this.headers, request, type, callback);
    }

    public interface UploadImageProfileCallback extends BaseCallback {
        void onSuccess(String imageURL);
    }

    /**
     * Sends a multipart form with the field acc_id and one file under the field name "image",
     * marked as JPEG. On success the callback gets the URL from getUserImage.
     */
    public void uploadProfileImage(File image, final UploadImageProfileCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("acc_id", this.preferences.getString("claim_id_sdk_user_id_v2", ""));

        List<FileToUpload> filesToUpload = new ArrayList<>();

        FileToUpload fileToUpload = new FileToUpload(image, Constants.MEDIA_TYPE_JPEG, "image");
        filesToUpload.add(fileToUpload);

        Type type = new TypeToken<Response<TaskImageResponse>>() {
        }.getType();

        new ClaimDiTask<Void, TaskImageResponse>() {
            @Override
            protected void onPostSendRequest(TaskImageResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(result.getUserImage());
            }
        }.postFormData(domain + "user/upload_image", this.headers, parameters, filesToUpload, type, callback);
    }

    /**
     * Posts the given token together with the stored account id to user/Subscribe.
     */
    public void subscribe(String token, final Callback callback) {
        SubscribeRequest request = new SubscribeRequest();
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setToken(token);

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<SubscribeRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/Subscribe", this.headers, request, type, callback);
    }

    /**
     * The device id travels in the request's token field. The stored account id is not cleared
     * here.
     */
    public void signOut(String deviceId, final Callback callback) {
        AccountRequest requestBody = new AccountRequest();
        requestBody.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        requestBody.setToken(deviceId);

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/signout", this.headers, requestBody, type, callback);
    }

    /**
     * Single writer of the account id key that the other methods read. apply updates memory
     * immediately and writes to disk in the background.
     */
    private void saveAccountIdPreferences(String accountId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("claim_id_sdk_user_id_v2", accountId);
        editor.apply();
    }

    /**
     * Posts the email with the stored account id to user/verify_email. Only the status and
     * messages matter.
     */
    public void verifyEmail(String email, final Callback callback) {
        AccountRequest request = new AccountRequest();
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setEmail(email);

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<AccountRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "user/verify_email", this.headers, request, type, callback);
    }
}
