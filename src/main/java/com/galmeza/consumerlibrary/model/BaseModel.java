/*
 * Common base for the models. The constructor loads the base URL and the default headers from
 * shared preferences. The inner ClaimDiTask runs one call: it checks connectivity, sends through
 * Request, and parses the JSON reply with Gson into Response<Result>. It then calls
 * onPostSendRequest on the success code and onFailure otherwise. On the secret-key-expired code it
 * fetches a new key through AuthenticationModel once and resends the same request.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.FileToUpload;
import com.galmeza.consumerlibrary.R;
import com.galmeza.consumerlibrary.Request;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.internal.Constants;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseModel {
    protected Context context;
    protected SharedPreferences preferences;

    /**
     * Base URL written by AuthenticationModel.init; it is an empty string if init never ran.
     */
    protected String domain;
    /**
     * Shared by every task started from this model instance. Key renewal edits it in place, so
     * later calls send the new key.
     */
    protected Map<String, String> headers;

    public BaseModel(Context context) {
        this.context = context;

        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.domain = preferences.getString("claim_id_library_mode", "");

        this.headers = new HashMap<>();
        this.headers.put(HeaderKey.app_key.toString(), this.preferences.getString("claim_id_library_app_key", ""));
        // The language header defaults to "TH" when the preference is absent.
        this.headers.put(HeaderKey.language.toString(), this.preferences.getString("pref_sync_master_data_languages", "TH"));

        // The secret key header is added only when a key is stored. A first getSecretKey call
        // therefore goes out with just the app key, language and credentials.
        String secretKey = this.preferences.getString("claim_id_library_secret_key", "");
        if (!secretKey.isEmpty())
            this.headers.put(HeaderKey.secret_key.toString(), secretKey);
    }

    /**
     * On API levels above M, scans all networks and returns true on the first Wi-Fi or mobile
     * network that is available and connected; other network types do not count. On older levels,
     * it checks Wi-Fi, then mobile, then the active network, and returns true on the first
     * connected one. Any exception gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            Network[] networks = connectivityManager.getAllNetworks();

            if (networks != null) {
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        return true;
                    } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (null != networkInfo) {
                    if (networkInfo.isConnected())
                        return true;
                }
                networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != networkInfo) {
                    if (networkInfo.isConnected())
                        return true;
                }
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null != networkInfo) {
                    if (networkInfo.isConnected())
                        return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
    }

    /**
     * One instance per call. The renewal flag lives on the instance, and the retry runs
     * sendRequest on that same instance, so the flag survives the resend.
     */
    public class ClaimDiTask<Body, Result> {
        // Set once a 401 has fetched a new secret key, so a second 401 fails the call.
        private boolean secretKeyRenewed;

        /**
         * The get, post and postFormData overloads all route to sendRequest and pass null for the
         * parts they do not use: body, parameters, path components or files.
         */
        protected <T extends BaseCallback> void get(String url, Map<String, String> headers, Type resultType, T callback) {
            sendRequest(url, Request.HttpMethod.GET, headers, null, null, null, null, resultType, callback);
        }

        protected <T extends BaseCallback> void get(String url, Map<String, String> headers, Map<String, String> parameters, Type resultType, T callback) {
            sendRequest(url, Request.HttpMethod.GET, headers, null, parameters, null, null, resultType, callback);
        }

        protected <T extends BaseCallback> void get(String url, Map<String, String> headers, Map<String, String> parameters, List<String> parts, Type resultType, T callback) {
            sendRequest(url, Request.HttpMethod.GET, headers, null, parameters, parts, null, resultType, callback);
        }

        protected <T extends BaseCallback> void post(String url, Map<String, String> headers, Body body, Type resultType, T callback) {
            sendRequest(url, Request.HttpMethod.POST, headers, body, null, null, null, resultType, callback);
        }

        protected <T extends BaseCallback> void postFormData(String url, Map<String, String> headers, Map<String, String> parameters, List<FileToUpload> files, Type resultType, T callback) {
            sendRequest(url, Request.HttpMethod.POST, headers, null, parameters, null, files, resultType, callback);
        }

        /**
         * Hook that subclasses override. It runs only for the success status code, before nothing
         * else, so it is where results are stored and the caller's onSuccess is called.
         */
        protected void onPostSendRequest(Result result, ClaimDiMessage message) {
        }

        private <T extends BaseCallback> void sendRequest(final String url, final Request.HttpMethod httpMethod, final Map<String, String> headers, Body body, Map<String, String> parameters, List<String> components, List<FileToUpload> filesToUpload, final Type resultType, final T callback) {
            // When offline, the callback gets CODE_NO_INTERNET with localized texts and no request
            // is made.
            if (!BaseModel.isConnectingToInternet(context)) {
                if (null != callback) {
                    callback.onFailure(new ClaimDiMessage(Constants.CODE_NO_INTERNET, context.getString(R.string.txt_alert_no_network), context.getString(R.string.txt_alert_sorry_inconvenience)));
                }

                return;
            }

            Request.Callback requestCallback = new Request.Callback() {

                @Override
                public void onCompleted(String response) {
                    try {
                        // Set response to result class.
                        JsonReader reader = new JsonReader(new StringReader(response));
                        // Lenient mode lets Gson accept slightly malformed JSON instead of
                        // throwing.
                        reader.setLenient(true);

                        // Parse data to response object.
                        Gson gson = new Gson();
                        // Any parse exception is caught below and reported as a failure. So is a
                        // null result from an empty body, which fails at the status check.
                        final Response<Result> result = gson.fromJson(reader, resultType);

                        // A null status code skips both special branches and reaches the failure
                        // branch with a null code.
                        if (result.getStatusCode() != null && result.getStatusCode().equals(Constants.CODE_SUCCESS)) {
                            onPostSendRequest(result.getResult(), new ClaimDiMessage(result.getStatusCode(), result.getBodyMessage(), result.getTitleMessage()));
                        } else if (result.getStatusCode() != null && result.getStatusCode().equals(Constants.CODE_SECRET_KEY_EXPIRED)
                                && !secretKeyRenewed && !(BaseModel.this instanceof AuthenticationModel)) {
                            // Secret key is no longer valid: fetch a new one and retry once. A 401 to
                            // the key request itself is a failure.
                            secretKeyRenewed = true;
                            AuthenticationModel model = new AuthenticationModel(context);
                            // Uses the credentials stored by the last successful getSecretKey;
                            // they are empty strings if none was ever fetched.
                            String userKey = preferences.getString("claim_id_library_user_key", "");
                            String password = preferences.getString("claim_id_library_password", "");

                            model.getSecretKey(userKey, password, new AuthenticationModel.SecretKeyCallback() {
                                @Override
                                public void onSuccess(String secretKey) {
                                    // Save new secret key.
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("claim_id_library_secret_key", secretKey);
                                    editor.apply();

                                    // Update secret key header.
                                    headers.remove(HeaderKey.secret_key.toString());
                                    // headers is the model's own map, so this both fixes the
                                    // resend and updates future tasks from the same model.
                                    headers.put(HeaderKey.secret_key.toString(), secretKey);

                                    // Call request again.
                                    sendRequest(url, httpMethod, headers, body, parameters, components, filesToUpload, resultType, callback);
                                }

                                @Override
                                public void onFailure(ClaimDiMessage error) {
                                    // If renewal fails, the original caller gets the renewal's
                                    // error.
                                    if (null != callback)
                                        callback.onFailure(error);
                                }
                            });
                        } else {
                            if (null != callback)
                                callback.onFailure(new ClaimDiMessage(result.getStatusCode(), result.getBodyMessage(), result.getTitleMessage()));
                        }
                    } catch (Exception ex) {
                        // The exception message is used for both texts of the failure message.
                        ex.printStackTrace();

                        if (null != callback)
                            callback.onFailure(new ClaimDiMessage(ex.getMessage(), ex.getMessage()));
                    }
                }

                @Override
                public void onError(ClaimDiMessage error) {
                    if (null != callback)
                        callback.onFailure(error);
                }
            };

            // Request carries the URL, headers and optional parts. Its completion comes back
            // through requestCallback above.
            Request<Body> request = new Request<>(url, httpMethod, headers, body, parameters, components, filesToUpload, requestCallback, context);
            Request.execute(request);
        }
    }

    /**
     * Header names come from the constant names via toString, so renaming a constant changes the
     * header that is sent.
     */
    protected enum HeaderKey {app_key, password, secret_key, user_key, language}
}
