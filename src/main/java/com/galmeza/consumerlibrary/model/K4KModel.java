/*
 * Calls the "k4k/" endpoints, which revolve around a token for the current user. requestK4K
 * returns candidate parties along with the caller's own token id. updateMatching, k4kMatching,
 * updateAccept, cancelToken and clearActionToken all take a token back. updateAccept, getTask and
 * clearActionToken report a task id, and getTaskDetail takes one. Every method builds a
 * CarAccidentRequest body or path parameters, usually stamped with the stored account id. It then
 * runs a ClaimDiTask with the inherited headers and, after the base onPostSendRequest handling,
 * passes chosen fields of the CarAccidentResponse or ValidatePolicyResponse to the callback.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphParty;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;
import com.galmeza.consumerlibrary.response.CarAccidentResponse;
import com.galmeza.consumerlibrary.response.ValidatePolicyResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class K4KModel extends BaseModel {

    public interface PartiesCallback extends BaseCallback {
        /**
         * parties comes from CarAccidentResponse.getParties(), and myToken from getMyTokenId() of
         * the same reply.
         */
        void onSuccess(List<GraphParty> parties, String myToken);
    }

    public interface MatchingCallback extends BaseCallback {
        /**
         * myParty is getMyInfo() and partyParty is getPartiesInfo() of the reply. This interface
         * serves both k4kMatching and matchingLatest.
         */
        void onSuccess(GraphParty myParty, GraphParty partyParty);
    }

    public interface TaskOwnCallback extends BaseCallback {
        void onSuccess(String taskId);
    }

    public interface TaskDetailCallback extends BaseCallback {
        void onSuccess(CarAccidentResponse result);
    }

    public interface ValidatePolicyCallback extends BaseCallback {
        void onSuccess(GraphPolicy policy, boolean isValidate, String mes);
    }

    public K4KModel(Context context) {
        super(context);
    }

    public void requestK4K(CarAccidentRequest request, final PartiesCallback callback) {
        // The caller's request is changed in place: its account id is overwritten with the stored
        // one.
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // Both callback arguments are read from the same payload, so the token arrives
                // together with the party list.
                if (callback != null) callback.onSuccess(result.getParties(), result.getMyTokenId());
            }
        }.post(domain + "k4k/request_k4k", headers, request, type, callback);
    }

    /**
     * Links the caller's token to another party's token. Only the ClaimDiMessage comes back.
     */
    public void updateMatching(String myToken, String partyToken, final Callback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setMyToken(myToken);
        request.setPartyToken(partyToken);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "k4k/update_matching", headers, request, type, callback);
    }

    public void k4kMatching(String myToken, final MatchingCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        // The token is the only path parameter, and unlike getTaskDetail, no account id is added
        // here.
        urlParams.add(myToken);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<Void, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(result.getMyInfo(), result.getPartiesInfo());
            }
        }.get(domain + "k4k/k4k_matching", headers, null, urlParams, type, callback);
    }

    public void updateAccept(String myToken, boolean isAccept, final TaskOwnCallback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setMyToken(myToken);
        // The accept flag goes in the body together with the token and account id, and the reply's
        // task id is passed on.
        request.setAccept(isAccept);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    // A reply without a payload still reaches onSuccess, with "" as the task id.
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "k4k/update_k4k_accept", headers, request, type, callback);
    }

    public void getTask(String taskIdK4K, final TaskOwnCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        // Only the given K4K task id goes into the path, without the account id.
        urlParams.add(taskIdK4K);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<Void, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // Unlike updateAccept, a missing payload produces null here rather than an empty
                // string.
                if (callback != null) callback.onSuccess(result != null ? result.getTaskId() : null);
            }
        }.get(domain + "k4k/task_by_owner", headers, null, urlParams, type, callback);
    }

    public void getTaskDetail(String taskId, final TaskDetailCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        urlParams.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // Path order is account id then task id. For taskId "T1" the list is [account id, "T1"].
        urlParams.add(taskId);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<Void, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(result);
            }
        }.get(domain + "k4k/task_k4k_detail", headers, null, urlParams, type, callback);
    }

    public void validatePolicy(long carId, String firstName, String lastName, String passportId,
                               final ValidatePolicyCallback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setCarId(carId);
        request.setDriverFirstName(firstName);
        request.setDriverLastName(lastName);
        // passportId is stored through setDriverNumber, so the server receives it as the driver
        // number alongside the names.
        request.setDriverNumber(passportId);
        Type type = new TypeToken<Response<ValidatePolicyResponse>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, ValidatePolicyResponse>() {
            @Override
            protected void onPostSendRequest(ValidatePolicyResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // success needs the payload, its nested result, and a getSuccess() equal to "true"
                // ignoring case. For example, "True" passes, while "false" or null fails.
                boolean success = result != null && result.getResult() != null && "true".equalsIgnoreCase(result.getResult().getSuccess());
                // The policy is null without a payload. The message prefers the nested result's
                // text and otherwise falls back to the ClaimDiMessage body.
                if (callback != null)
                    callback.onSuccess(result != null ? result.getPolicy() : null, success,
                            result != null && result.getResult() != null ? result.getResult().getMessage() : message.getBodyMessage());
            }
        }.post(domain + "k4k/validate_policy", headers, request, type, callback);
    }

    public void cancelToken(String myToken, final Callback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // The token is set with setMyTokenId, not the setMyToken used by updateMatching and
        // updateAccept, so it fills a different request field.
        request.setMyTokenId(myToken);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "k4k/cancel_token", headers, request, type, callback);
    }

    public void matchingLatest(String latitude, String longitude, final MatchingCallback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // The coordinates go in a POST body with the account id, rather than as path parameters
        // the way k4kMatching sends its token.
        request.setLongitude(longitude);
        request.setLatitude(latitude);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    callback.onSuccess(result.getMyInfo(), result.getPartiesInfo());
                }
            }
        }.post(domain + "k4k/k4k_matching_latest", headers, request, type, callback);
    }

    public void clearActionToken(String myToken, final TaskOwnCallback callback) {
        // set data request
        CarAccidentRequest request = new CarAccidentRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // Like cancelToken, this call uses setMyTokenId for the token.
        request.setMyTokenId(myToken);
        Type type = new TypeToken<Response<CarAccidentResponse>>() {
        }.getType();
        new ClaimDiTask<CarAccidentRequest, CarAccidentResponse>() {
            @Override
            protected void onPostSendRequest(CarAccidentResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    // A missing payload yields an empty task id rather than null.
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "k4k/clear_action_token", headers, request, type, callback);
    }
}
