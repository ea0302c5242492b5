/*
 * Sends the "na/" task requests for the signed-in account: creating or updating a task, moving it
 * to wait-for-approval with a location, reading its detail, and checking a car's policy. Every
 * call stamps the stored account id, either onto a DryClaimRequest body or as the first path
 * parameter, and runs a ClaimDiTask against domain with the inherited headers. After the base
 * onPostSendRequest handling, each call passes a reduced result to its callback. The add and
 * update calls report a task id, and the status and detail calls take one.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.request.DryClaimRequest;
import com.galmeza.consumerlibrary.response.DryClaimResponse;
import com.galmeza.consumerlibrary.response.ValidatePolicyResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DryClaimModel extends BaseModel {

    /**
     * Gets only the task id from the reply, or an empty string when the reply carried no payload.
     */
    public interface TaskOwnCallback extends BaseCallback {
        void onSuccess(String taskId);
    }

    public interface TaskDetailCallback extends BaseCallback {
        void onSuccess(DryClaimResponse result);
    }

    /**
     * policy is null when there is no payload. isValidate is the parsed success flag, and mes is
     * the server message or the fallback body message.
     */
    public interface ValidatePolicyCallback extends BaseCallback {
        void onSuccess(GraphPolicy policy, boolean isValidate, String mes);
    }

    public DryClaimModel(Context context) {
        super(context);
    }

    public void addTaskClaim(DryClaimRequest request, final TaskOwnCallback callback) {
        // The caller's request object is changed in place: its account id is replaced with the
        // stored one before sending.
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<DryClaimResponse>>() {
        }.getType();
        new ClaimDiTask<DryClaimRequest, DryClaimResponse>() {
            @Override
            protected void onPostSendRequest(DryClaimResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    // A missing payload still reaches onSuccess, with "" instead of null, so
                    // callers never receive a null task id from this path.
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "na/add_task_na", headers, request, type, callback);
    }

    /**
     * Mirrors addTaskClaim, including the empty-string fallback, but posts to the update endpoint.
     */
    public void updateTaskClaim(DryClaimRequest request, final TaskOwnCallback callback) {
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<DryClaimResponse>>() {
        }.getType();
        new ClaimDiTask<DryClaimRequest, DryClaimResponse>() {
            @Override
            protected void onPostSendRequest(DryClaimResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "na/update_task_na", headers, request, type, callback);
    }

    public void updateStatusWaitApprove(String taskId, String latitude, String longitude, final Callback callback) {
        // set data request
        DryClaimRequest request = new DryClaimRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setTaskId(taskId);
        // Latitude and longitude are sent as the strings given, with no parsing or range check
        // here.
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<DryClaimRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "na/update_status_wait_approve", headers, request, type, callback);
    }

    public void getTaskDetail(String taskId, final TaskDetailCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        urlParams.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // Path parameters are ordered account id then task id, so for taskId "T1" the list is
        // [account id, "T1"].
        urlParams.add(taskId);
        Type type = new TypeToken<Response<DryClaimResponse>>() {
        }.getType();
        new ClaimDiTask<Void, DryClaimResponse>() {
            @Override
            protected void onPostSendRequest(DryClaimResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // Unlike add and update, the payload is forwarded as it is, so a reply without one
                // reaches the callback as null.
                if (callback != null) callback.onSuccess(result);
            }
        }.get(domain + "na/task_na_detail", headers, null, urlParams, type, callback);
    }

    public void validatePolicy(long carId, final ValidatePolicyCallback callback) {
        // set data request
        DryClaimRequest request = new DryClaimRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setCarId(carId);
        Type type = new TypeToken<Response<ValidatePolicyResponse>>() {
        }.getType();
        new ClaimDiTask<DryClaimRequest, ValidatePolicyResponse>() {
            @Override
            protected void onPostSendRequest(ValidatePolicyResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // success is true only if both the payload and its nested result exist and
                // getSuccess() equals "true" ignoring case. For example, "TRUE" gives true, while
                // "yes" or a null value gives false.
                boolean success = result != null && result.getResult() != null && "true".equalsIgnoreCase(result.getResult().getSuccess());
                // The message comes from the nested result when both it and the payload exist, and
                // otherwise from the ClaimDiMessage body.
                if (callback != null) callback.onSuccess(result != null ? result.getPolicy() : null, success,
                        result != null && result.getResult() != null ? result.getResult().getMessage() : message.getBodyMessage());
            }
        }.post(domain + "na/validate_policy_na", headers, request, type, callback);
    }
}
