/*
 * Fetches one page of tasks of a chosen type for the stored account. getTasks fills a TasksRequest
 * with the account id from preferences, the type name and the paging values, then posts it to
 * "taskinfo/tasks". The task's onPostSendRequest override spreads the parsed TaskResponse into the
 * list plus the five paging numbers that TasksCallback receives.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphTaskList;
import com.galmeza.consumerlibrary.request.TasksRequest;
import com.galmeza.consumerlibrary.response.TaskResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TaskModel extends BaseModel {
    public TaskModel(Context context) {
        super(context);
    }

    public void getTasks(TaskType taskTypeId, String pageIndex, String pageSize, final TasksCallback callback) {
        // A missing stored id falls back to "", which is then sent as the account id.
        String accountId = preferences.getString("claim_id_sdk_user_id_v2", "");
        TasksRequest taskRequest = new TasksRequest();
        taskRequest.setAccountId(accountId);
        // An enum's toString yields its constant name unless overridden, so TaskType.ISP is sent
        // as "ISP". A null type throws here, before any request is made.
        taskRequest.setTaskTypeId(taskTypeId.toString());
        // Page index and size go out as the strings given, with no parsing or range check here.
        taskRequest.setPageIndex(pageIndex);
        taskRequest.setPageSize(pageSize);
        Type type = new TypeToken<Response<TaskResponse>>() {
        }.getType();
        new ClaimDiTask<TasksRequest, TaskResponse>() {
            @Override
            protected void onPostSendRequest(TaskResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if(callback!=null){
                    callback.onSuccess(result.getTasks(),result.getThisPage(),result.getNextPage(),result.getPreviousPage(),result.getPageSize(),result.getTotalRecord());
                }
            }
        }.post(domain + "taskinfo/tasks", headers, taskRequest, type, callback);
    }

    public interface TasksCallback extends BaseCallback {
        void onSuccess(List<GraphTaskList> tasks,int thisPage,int nextPage,int previousPage,int pageSize,int totalRecord);
    }

    /**
     * The constant names are the exact values sent as the task type id.
     */
    public enum TaskType {
        K4K, NA, ISP
    }
}
