/*
 * Sends the "inspection/" task requests for the signed-in account: creating or updating an
 * inspection task, marking it as waiting for approval with coordinates, and reading its detail.
 * Each call puts the stored account id into the request body or the first path parameter, runs a
 * ClaimDiTask against domain with the inherited headers, and, after the base onPostSendRequest
 * handling, passes a trimmed result to the callback. The add and update calls report a task id,
 * which is the kind of value the status and detail calls take.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.request.InspectionRequest;
import com.galmeza.consumerlibrary.response.InspectionResponse;
import com.galmeza.consumerlibrary.response.UploadRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InspectionModel extends BaseModel {

    /**
     * Declared separately from DryClaimModel.TaskOwnCallback despite the same shape, so the two
     * are distinct types and not interchangeable.
     */
    public interface TaskOwnCallback extends BaseCallback {
        void onSuccess(String taskId);
    }

    public interface TaskDetailCallback extends BaseCallback {
        void onSuccess(InspectionResponse result);
    }

    public InspectionModel(Context context) {
        super(context);
    }

    public void addInspection(InspectionRequest request, final TaskOwnCallback callback) {
        // The caller-built request has its account id replaced with the stored one before posting.
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<InspectionResponse>>() {
        }.getType();
        new ClaimDiTask<InspectionRequest, InspectionResponse>() {
            @Override
            protected void onPostSendRequest(InspectionResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    // A reply without a payload still reaches onSuccess, with an empty task id
                    // rather than null.
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "inspection/add_task_inspection", headers, request, type, callback);
    }

    public void updateInspection(InspectionRequest request, final TaskOwnCallback callback) {
        // Same flow as addInspection, including the empty-string fallback, posted to the update
        // endpoint.
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<InspectionResponse>>() {
        }.getType();
        new ClaimDiTask<InspectionRequest, InspectionResponse>() {
            @Override
            protected void onPostSendRequest(InspectionResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    if (result != null) {
                        callback.onSuccess(result.getTaskId());
                    } else {
                        callback.onSuccess("");
                    }
                }
            }
        }.post(domain + "inspection/update_task_inspection", headers, request, type, callback);
    }

    public void updateStatus(String taskId, String latitude, String longitude, final Callback callback) {
        // set data request
        UploadRequest request = new UploadRequest();
        request.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        request.setTaskId(taskId);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<UploadRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "inspection/update_status_wait_approve", headers, request, type, callback);
    }

    public void getTaskDetail(String taskId, final TaskDetailCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        urlParams.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // Path order is account id then task id, matching the DryClaimModel detail call.
        urlParams.add(taskId);
        Type type = new TypeToken<Response<InspectionResponse>>() {
        }.getType();
        // The request type argument is Void because the GET sends a null body and only path
        // parameters.
        new ClaimDiTask<Void, InspectionResponse>() {
            @Override
            protected void onPostSendRequest(InspectionResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // The payload is forwarded unchanged, so a reply without one arrives as null.
                if (callback != null) callback.onSuccess(result);
            }
        }.get(domain + "inspection/task_inspection_detail", headers, null, urlParams, type, callback);
    }
}
