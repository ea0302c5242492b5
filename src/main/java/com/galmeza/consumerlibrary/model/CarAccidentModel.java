/*
 * Drives the accident-matching flow against the oic endpoints. requestToken returns the caller's
 * token id. matching sends that token with the other party's id and returns a task id. cancelToken
 * and updateStatusAfterUploadImage act on a token or task. Every request carries the account id
 * stored by AccountModel's sign-in, read from shared preferences. The callback interfaces narrow
 * success to the single value each call extracts from CarAccidentResponse.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphParty;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;
import com.galmeza.consumerlibrary.response.CarAccidentResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CarAccidentModel extends BaseModel {

    public CarAccidentModel(Context context) {
        super(context);
    }

    public interface RequestTokenCallback extends BaseCallback {
        void onSuccess(String tokenId);
    }

    /**
     * Sets the stored account id on the caller's own request object before posting it, so the
     * caller sees that change too.
     */
    public void requestToken(final CarAccidentRequest request, final RequestTokenCallback callback) {
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));

        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();

        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(result.getMyTokenId());
            }
        }.post(domain + "oic/request_token", this.headers, request, type, callback);
    }

    public interface MatchingCallback extends BaseCallback {
        void onSuccess(String taskId);
    }

    /**
     * The car party id is wrapped in a CarParty and sent whatever the value of hasCarParty.
     */
    public void matching(String myToken, final String carPartyId, final Boolean hasCarParty, final MatchingCallback callback) {
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setMyToken(myToken);
        request.setHasCarParty(hasCarParty);

        CarAccidentRequest.CarParty party = new CarAccidentRequest.CarParty(carPartyId);
        request.setCarParty(party);

        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();

        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(result.getTaskId());
            }
        }.post(domain + "oic/matching", this.headers, request, type, callback);
    }

    /**
     * Posts to oic/cancel_task with the token id. The parsed response result is ignored and the
     * callback gets the server message.
     */
    public void cancelToken(final String tokenId, final Callback callback) {
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setTokenId(tokenId);

        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();

        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "oic/cancel_task", this.headers, request, type, callback);
    }

    /**
     * Posts the task id to oic/update_status. The result is typed Void, so only the status and
     * messages are used.
     */
    public void updateStatusAfterUploadImage(final String taskId, final Callback callback) {
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(this.preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setTaskId(taskId);

        Type type = new TypeToken<Response<Void>>() {
        }.getType();

        new ClaimDiTask<CarAccidentRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);

                if (null != callback)
                    callback.onSuccess(message);
            }
        }.post(domain + "oic/update_status", this.headers, request, type, callback);
    }

    /**
     * Success form that carries a list of parties together with the caller's own token id.
     */
    public interface PartiesCallback extends BaseCallback {
        void onSuccess(List<GraphParty> parties, String myTokenId);
    }

    /**
     * Success form that carries only the caller's own token id.
     */
    public interface TaskOwnCallback extends BaseCallback {
        void onSuccess(String myTokenId);
    }
}
