/*
 * Gathers an inspection task's account and task ids, the car id and the appointment date and
 * place, for Gson to write as the JSON body. The caller fills it through setters only.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the inspection/* calls: an inspection task of one of the account's cars.
 */
public class InspectionRequest {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("task_id")
    private String taskId;
    /**
     * As a primitive long, the car id is never null, so an unset one is sent as 0.
     */
    @SerializedName("car_id")
    private long carId;
    /**
     * The schedule date is plain text; its format is whatever string the caller passes in.
     */
    @SerializedName("schedule_date")
    private String scheduleDate;
    @SerializedName("schedule_place")
    private String schedulePlace;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setSchedulePlace(String schedulePlace) {
        this.schedulePlace = schedulePlace;
    }
}
