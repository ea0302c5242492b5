/*
 * Sends a master-data sync request and hands the parsed reply to the caller's callback. sync fills
 * a MasterDataRequest with the criteria, language and version. It then posts the request as JSON
 * to the "master/sync_oic" path under the inherited domain, with the inherited headers. A
 * ClaimDiTask subclass runs the request, and its onPostSendRequest override forwards the result to
 * the callback. SyncLanguage lists the two language codes a caller can pass as the language
 * string.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.request.MasterDataRequest;
import com.galmeza.consumerlibrary.response.MasterDataResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MasterDataModel extends BaseModel {
    public MasterDataModel(Context context) {
        super(context);
    }

    public void sync(String criteria, String language, String version, final MasterDataCallback callback) {
        MasterDataRequest masterDataRequest = new MasterDataRequest();
        masterDataRequest.setCriteria(criteria);
        masterDataRequest.setLanguage(language);
        masterDataRequest.setVersion(version);
        // The anonymous TypeToken subclass keeps the full generic type
        // Response<MasterDataResponse>, which a plain class literal loses to erasure, so the reply
        // is parsed into the right wrapper.
        Type type = new TypeToken<Response<MasterDataResponse>>() {
        }.getType();
        new ClaimDiTask<MasterDataRequest, MasterDataResponse>() {
            @Override
            protected void onPostSendRequest(MasterDataResponse result, ClaimDiMessage message) {
                // The superclass handling runs before the callback is told of success.
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }.post(domain + "master/sync_oic", headers, masterDataRequest, type, callback);
    }

    /**
     * Maps each language to the short code sent to the server; for example, THAI.getLanguage()
     * returns "th".
     */
    public enum SyncLanguage {
        THAI("th"),
        ENGLISH("en");
        private String language;

        SyncLanguage(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }

    public interface MasterDataCallback extends BaseCallback {
        void onSuccess(MasterDataResponse result);
    }
}
