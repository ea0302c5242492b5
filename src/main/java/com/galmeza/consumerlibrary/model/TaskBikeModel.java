/*
 * Calls the server's bike-task endpoints for the stored account: scanning a task QR code, listing
 * the account's bike tasks, and fetching one task's detail. Each method reads the account id from
 * the inherited preferences under "claim_id_sdk_user_id_v2". It then builds either a
 * TaskBikeRequest body or request values and runs a ClaimDiTask against a "taskbikeinfo/..." path
 * under the inherited domain. Each task's onPostSendRequest override unwraps the parsed reply and
 * passes it to the matching callback interface declared at the bottom of the class.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphTaskBike;
import com.galmeza.consumerlibrary.request.TaskBikeRequest;
import com.galmeza.consumerlibrary.response.InspectionResponse;
import com.galmeza.consumerlibrary.response.TaskBikeDetailResponse;
import com.galmeza.consumerlibrary.response.TaskBikeResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskBikeModel extends BaseModel {
    public TaskBikeModel(Context context) {
        super(context);
    }

    /**
     * Posts the scanned code with the account id. The parsed InspectionResponse is not passed on,
     * so the callback learns only that the call succeeded.
     */
    public void scanQR(String taskGenerateCode, final ScanQRCallback callback) {
        TaskBikeRequest taskRequest = new TaskBikeRequest();
        // With no stored id the default "" is used, so the request still goes out, carrying an
        // empty account id.
        taskRequest.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        taskRequest.setTaskGenerateCode(taskGenerateCode);
        Type type = new TypeToken<Response<InspectionResponse>>() {
        }.getType();
        new ClaimDiTask<TaskBikeRequest, InspectionResponse>() {
            @Override
            protected void onPostSendRequest(InspectionResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        }.post(domain + "taskbikeinfo/scan_task_qrcode", headers, taskRequest, type, callback);
    }

    /**
     * Asks for all bike tasks of the account. The account id travels in the list argument of get
     * while the map argument is null, the reverse of getTaskBike.
     */
    public void getTaskBikes(final TaskBikesCallback callback) {
        List<String> values = new ArrayList<>();
        values.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<TaskBikeResponse>>() {
        }.getType();
        new ClaimDiTask<Void, TaskBikeResponse>() {
            @Override
            protected void onPostSendRequest(TaskBikeResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if(callback!=null){
                    // Only the task list inside the reply is handed on, not the whole
                    // TaskBikeResponse.
                    callback.onSuccess(result.getTasks());
                }
            }
        }.get(domain + "taskbikeinfo/tasks", headers, null, values, type, callback);
    }

    /**
     * Fetches one task's detail. The account id goes under "acc_id" and the given id under
     * "task_id" in the map argument, with the list argument null.
     */
    public void getTaskBike(String taskId, final TaskBikeCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("acc_id", preferences.getString("claim_id_sdk_user_id_v2", ""));
        params.put("task_id", taskId);
        Type type = new TypeToken<Response<TaskBikeDetailResponse>>() {
        }.getType();
        new ClaimDiTask<Void, TaskBikeDetailResponse>() {
            @Override
            protected void onPostSendRequest(TaskBikeDetailResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if(callback!=null){
                    callback.onSuccess(result);
                }
            }
        }.get(domain + "taskbikeinfo/task", headers, params, null, type, callback);
    }

    /**
     * Receives the list unwrapped from the reply in getTaskBikes.
     */
    public interface TaskBikesCallback extends BaseCallback {
        void onSuccess(List<GraphTaskBike> tasks);
    }

    /**
     * Used by scanQR; it takes no argument because the reply body is dropped.
     */
    public interface ScanQRCallback extends BaseCallback {
        void onSuccess();
    }

    public interface TaskOwnCallback extends BaseCallback {
        void onSuccess(String message);
    }

    public interface TaskDetailCallback extends BaseCallback {
        void onSuccess(InspectionResponse inspectionResponse);
    }

    public interface TaskBikeCallback extends BaseCallback {
        void onSuccess(TaskBikeDetailResponse result);
    }
}
