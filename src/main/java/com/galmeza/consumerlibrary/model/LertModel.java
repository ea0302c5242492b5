/*
 * Posts the two "ilertu/" alerts for the signed-in account, a road-side request and an accident
 * report, each built from a caller-supplied LertRequest. Before sending, each request's account id
 * is overwritten with the stored one. Both alerts run through a ClaimDiTask with the inherited
 * domain and headers. The road-side call returns only the ClaimDiMessage, while the accident call
 * passes the tel field of its ResponseLert payload to AccidentLertCallback.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.request.LertRequest;
import com.galmeza.consumerlibrary.response.ResponseLert;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LertModel extends BaseModel {

    /**
     * Receives the tel value read from the accident reply's ResponseLert.
     */
    public interface AccidentLertCallback extends BaseCallback {
        void onSuccess(String tel);
    }

    public LertModel(Context context) {
        super(context);
    }

    public void lertRoadSide(LertRequest request, final Callback callback) {
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<LertRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // The road-side alert expects no payload, so the caller gets the ClaimDiMessage.
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "ilertu/road_side", headers, request, type, callback);
    }

    public void lertAccident(LertRequest request, final AccidentLertCallback callback) {
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<ResponseLert>>() {
        }.getType();
        new ClaimDiTask<LertRequest, ResponseLert>() {
            @Override
            protected void onPostSendRequest(ResponseLert result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // Only the tel field of the reply is passed on, and any other ResponseLert content
                // is dropped.
                if (callback != null) callback.onSuccess(result.getTel());
            }
        }.post(domain + "ilertu/accident", headers, request, type, callback);
    }
}
