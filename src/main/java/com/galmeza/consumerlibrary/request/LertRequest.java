/*
 * Carries an account id, a car id and a location for Gson to write as the JSON body, filled only
 * through setters.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the ilertu/* calls: the car in trouble and where it is.
 */
public class LertRequest {
    @SerializedName("acc_id")
    private String accountId;
    /**
     * A primitive long, so an unset car id goes out as 0.
     */
    @SerializedName("car_id")
    private long carId;
    /**
     * The coordinates are strings, so their precision is exactly the text the caller supplies.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
}
