package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the na/* task calls: the task id, and for the detail its car, status and description.
 */
public class DryClaimResponse {
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("car_id")
    private long carId;
    @SerializedName("status")
    private String status;
    @SerializedName("description")
    private String description;

    public String getTaskId() {
        return taskId;
    }

    public long getCarId() {
        return carId;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
