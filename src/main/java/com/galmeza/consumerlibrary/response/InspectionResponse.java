package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the inspection/* task calls: the task id, and for the detail its car, status and appointment.
 */
public class InspectionResponse {
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("car_id")
    private long carId;
    @SerializedName("status")
    private String status;
    @SerializedName("schedule_date")
    private String scheduleDate;
    @SerializedName("schedule_place")
    private String schedulePlace;

    public String getTaskId() {
        return taskId;
    }

    public long getCarId() {
        return carId;
    }

    public String getStatus() {
        return status;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getSchedulePlace() {
        return schedulePlace;
    }
}
