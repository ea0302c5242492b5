/*
 * Asks for one page of an account's tasks of one type. Gson writes the four setter-filled strings
 * under their annotated keys.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of taskinfo/tasks: one page of the account's tasks of one type.
 */
public class TasksRequest {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("task_type_id")
    private String taskTypeId;
    /**
     * The page index and size travel as JSON strings, so numeric values must be turned into text
     * first, e.g. 20 as "20".
     */
    @SerializedName("page_index")
    private String pageIndex;
    @SerializedName("page_size")
    private String pageSize;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
