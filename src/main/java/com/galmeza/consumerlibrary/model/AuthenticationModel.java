/*
 * Configures the library and obtains the secret key. init is static and stores the base URL and
 * app key in default shared preferences, which BaseModel's constructor reads, so it has to run
 * before any model is built. getSecretKey adds the credentials as headers and GETs
 * authentication/secret_key. It then stores the user key, password and secret key, so BaseModel
 * can later renew an expired key with the same credentials.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.response.SecretKeyResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AuthenticationModel extends BaseModel {
    public AuthenticationModel(Context context) {
        super(context);
    }

    /**
     * Held only in static memory, not persisted; it stays Developer until init sets it.
     */
    private static ApplicationMode mode = ApplicationMode.Developer;

    public enum ApplicationMode {Developer, Production, Tester}

    /**
     * Picks the base URL from the mode and stores it under "claim_id_library_mode". That key holds
     * a URL, not the mode name. The app key is stored beside it.
     */
    public static void init(final Context context, final ApplicationMode mode, String appKey) {
        String domain = "http://api-dev.consumer.example/";

        if (mode.equals(ApplicationMode.Developer))
            domain = "http://api-dev.consumer.example/";
        else if (mode.equals(ApplicationMode.Tester))
            domain = "https://api-test.consumer.example/";
        else if (mode.equals(ApplicationMode.Production))
            domain = "https://api.consumer.example/";
        // The system property claimdi.domain, when set, takes the place of the mode's domain.
        domain = System.getProperty("claimdi.domain", domain);

        AuthenticationModel.mode = mode;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("claim_id_library_app_key", appKey);
        editor.putString("claim_id_library_mode", domain);
        editor.apply();
    }

    /**
     * Success passes the new secret key as a plain string.
     */
    public interface SecretKeyCallback extends BaseCallback {
        @Override
        void onFailure(ClaimDiMessage error);

        void onSuccess(String secretKey);
    }

    /**
     * The credentials go into this instance's own headers map alongside the app key and language
     * from the constructor.
     */
    public void getSecretKey(final String userKey, final String password, final SecretKeyCallback secretKeyCallback) {
        this.headers.put(HeaderKey.user_key.toString(), userKey);
        this.headers.put(HeaderKey.password.toString(), password);

        Type type = new TypeToken<Response<SecretKeyResponse>>() {
        }.getType();

        new ClaimDiTask<Void, SecretKeyResponse>() {
            @Override
            protected void onPostSendRequest(SecretKeyResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                // Save user key, password and secret key.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("claim_id_library_password", password);
                editor.putString("claim_id_library_secret_key", result.getSecretKey());
                editor.putString("claim_id_library_user_key", userKey);
                editor.apply();

                if (null != secretKeyCallback)
                    secretKeyCallback.onSuccess(result.getSecretKey());
            }
        }.get(domain + "authentication/secret_key", this.headers, type, secretKeyCallback);
    }

    /**
     * Returns the mode from the last init call, or Developer if init never ran.
     */
    public static ApplicationMode getAppliactionMode() {
        return mode;
    }
}
