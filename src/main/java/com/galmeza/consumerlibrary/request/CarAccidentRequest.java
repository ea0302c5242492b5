/*
 * Holds the fields of a car-accident request that Gson turns into JSON, each field's key given by
 * @SerializedName. The outer fields cover the account, car, location, driver, the tokens for this
 * user and the other party, and two flags. CarParty nests the other party's token as a child
 * object under "car_party". Getters and setters only copy values, with no checks.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarAccidentRequest {
    @Expose
    @SerializedName("acc_id")
    private String accountId;
    /**
     * A primitive long defaults to 0, so an unset car id is serialized as 0 rather than left out.
     */
    @Expose
    @SerializedName("car_id")
    private long carId;
    @Expose
    @SerializedName("ins_id")
    private String insId;
    /**
     * Coordinates are carried as strings, so the caller decides their format and precision.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("driver_first_name")
    private String driverFirstName;
    @Expose
    @SerializedName("driver_last_name")
    private String driverLastName;
    @Expose
    @SerializedName("driver_number")
    private String driverNumber;
    /**
     * The Java name differs from the JSON key: this goes out as "owner_token_id", separate from
     * myTokenId, which is sent as "my_token_id".
     */
    @Expose
    @SerializedName("owner_token_id")
    private String myToken;
    /**
     * Primitive booleans default to false, so an unset flag is sent as false.
     */
    @Expose
    @SerializedName("is_has_car_party")
    private boolean isHasCarParty;
    @Expose
    @SerializedName("parties_token")
    private String partyToken;
    @Expose
    @SerializedName("is_accept")
    private boolean isAccept;
    @SerializedName("task_id")
    private String taskId;
    @Expose
    @SerializedName("my_token_id")
    private String myTokenId;
    @Expose
    @SerializedName("fault_id")
    private String faultId;
    /**
     * Serialized as a nested object whose single key is "party_token_id".
     */
    @Expose
    @SerializedName("car_party")
    private CarParty carParty;
    @Expose
    @SerializedName("token_id")
    private String tokenId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getMyToken() {
        return myToken;
    }

    public void setMyToken(String myToken) {
        this.myToken = myToken;
    }

    public String getPartyToken() {
        return partyToken;
    }

    public void setPartyToken(String partyToken) {
        this.partyToken = partyToken;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMyTokenId() {
        return myTokenId;
    }

    public void setMyTokenId(String myTokenId) {
        this.myTokenId = myTokenId;
    }

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public CarParty getCarParty() {
        return carParty;
    }

    public void setCarParty(CarParty carParty) {
        this.carParty = carParty;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Gson reads fields directly, so these accessor names do not affect the JSON; the flag goes
     * out as "is_has_car_party".
     */
    public boolean isHasCarParty() {
        return isHasCarParty;
    }

    public void setHasCarParty(boolean hasCarParty) {
        isHasCarParty = hasCarParty;
    }

    /**
     * Wraps the other party's token. The "" initializer is replaced by whatever the only
     * constructor receives, null included.
     */
    public static class CarParty {
        @SerializedName("party_token_id")
        private String partyTokenId = "";

        public CarParty(String partyTokenId) {
            this.partyTokenId = partyTokenId;
        }

        public String getPartyTokenId() {
            return partyTokenId;
        }

        public void setPartyTokenId(String partyTokenId) {
            this.partyTokenId = partyTokenId;
        }
    }
}
