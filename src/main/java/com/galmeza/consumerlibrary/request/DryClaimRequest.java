/*
 * Gathers a claim task's account and task ids, the car id, the location as latitude and longitude
 * text, and a description, for Gson to write as the JSON body. It has only setters, so the caller
 * fills it for each call.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the na/* calls: a claim task of one of the account's cars.
 */
public class DryClaimRequest {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("task_id")
    private String taskId;
    /**
     * A primitive long is never null, so an unset car id is written as 0 instead of being left
     * out.
     */
    @SerializedName("car_id")
    private long carId;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("description")
    private String description;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
