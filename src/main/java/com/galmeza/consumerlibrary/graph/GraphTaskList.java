/*
 * Maps one task entry of a Gson-parsed reply to three strings, the task's id, its type id and its
 * creation date, each read from the snake_case key its annotation names.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the account's task list.
 */
public class GraphTaskList {
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("task_type_id")
    private String taskTypeId;
    /**
     * The date stays as the server's text and is not parsed into a date type.
     */
    @SerializedName("create_date")
    private String createDate;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
