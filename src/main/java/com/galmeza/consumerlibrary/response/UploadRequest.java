/*
 * Write-only body that ties an account and task to a location. Gson writes the four setter-filled
 * strings under acc_id, task_id, latitude and longitude.
 */
package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the calls that change a task's state after its pictures are sent.
 */
public class UploadRequest {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("task_id")
    private String taskId;
    /**
     * The coordinates go as text, in whatever form the caller passes; unset ones stay null.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
