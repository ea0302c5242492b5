/*
 * Holds one task record as Gson reads it from JSON: plain strings for dates, schedule place,
 * coordinates and identifiers, plus nested objects for progress, type, car brand, model, province
 * and insurer. Each field is bound to a JSON key by its @SerializedName value, so Gson fills it
 * from the matching key and leaves it null when that key is absent. The same instance can be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. Getters and setters only read or replace a field, with no checks.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GraphTaskBike implements Parcelable {
    /**
     * Gson matches on these annotation strings, not on the Java field names, so a field can be
     * renamed freely but a key string must equal the payload's key exactly.
     */
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("policy_owner")
    private String policyOwner;
    @SerializedName("schedule_date")
    private String scheduleDate;
    @SerializedName("schedule_date_text")
    private String scheduleDateText;
    /**
     * Latitude and longitude stay as text; nothing here parses them, so a caller needing numbers
     * must convert them and cope with null or malformed values itself.
     */
    @SerializedName("schedule_latitude")
    private String scheduleLatitude;
    @SerializedName("schedule_longitude")
    private String scheduleLongitude;
    @SerializedName("schedule_place")
    private String schedulePlace;
    @SerializedName("schedule_time_text")
    private String scheduleTimeText;
    @SerializedName("surveyor_name")
    private String surveyorName;
    /**
     * Every nested type held here must be Parcelable, because writeToParcel hands it to
     * writeParcelable.
     */
    @SerializedName("task_process")
    private GraphTaskProgress taskProgress;
    @SerializedName("task_type")
    private GraphTaskType taskType;
    @SerializedName("car_brand")
    private GraphCarBrand brand;
    @SerializedName("car_model")
    private GraphCarModel model;
    @SerializedName("car_regis")
    private String carRegis;
    @SerializedName("car_regis_province")
    private GraphProvince province;
    @SerializedName("car_year")
    private String year;

    @SerializedName("policy_insurer")
    private GraphInsuranceCompany insurer;

    public GraphProvince getProvince() {
        return province;
    }

    public void setProvince(GraphProvince province) {
        this.province = province;
    }

    public GraphCarBrand getBrand() {
        return brand;
    }

    public void setBrand(GraphCarBrand brand) {
        this.brand = brand;
    }

    public GraphCarModel getModel() {
        return model;
    }

    public void setModel(GraphCarModel model) {
        this.model = model;
    }

    public String getCarRegis() {
        return carRegis;
    }

    public void setCarRegis(String carRegis) {
        this.carRegis = carRegis;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public GraphInsuranceCompany getInsurer() {
        return insurer;
    }

    public void setInsurer(GraphInsuranceCompany insurer) {
        this.insurer = insurer;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public GraphTaskProgress getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(GraphTaskProgress taskProgress) {
        this.taskProgress = taskProgress;
    }

    public GraphTaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(GraphTaskType taskType) {
        this.taskType = taskType;
    }

    public String getPolicyOwner() {
        return policyOwner;
    }

    public void setPolicyOwner(String policyOwner) {
        this.policyOwner = policyOwner;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleDateText() {
        return scheduleDateText;
    }

    public void setScheduleDateText(String scheduleDateText) {
        this.scheduleDateText = scheduleDateText;
    }

    public String getScheduleLatitude() {
        return scheduleLatitude;
    }

    public void setScheduleLatitude(String scheduleLatitude) {
        this.scheduleLatitude = scheduleLatitude;
    }

    public String getScheduleLongitude() {
        return scheduleLongitude;
    }

    public void setScheduleLongitude(String scheduleLongitude) {
        this.scheduleLongitude = scheduleLongitude;
    }

    public String getSchedulePlace() {
        return schedulePlace;
    }

    public void setSchedulePlace(String schedulePlace) {
        this.schedulePlace = schedulePlace;
    }

    public String getScheduleTimeText() {
        return scheduleTimeText;
    }

    public void setScheduleTimeText(String scheduleTimeText) {
        this.scheduleTimeText = scheduleTimeText;
    }

    public String getSurveyorName() {
        return surveyorName;
    }

    public void setSurveyorName(String surveyorName) {
        this.surveyorName = surveyorName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence differs from the field declaration order, and the Parcel constructor must
     * mirror this sequence exactly because a Parcel stores no field names. For example, one extra
     * writeString added after year, without a matching read, would make the constructor read that
     * string's bytes where it expects the insurer parcelable, shifting every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested object survives the round trip: writeParcelable records a null marker, and
        // readParcelable turns it back into null.
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.model, flags);
        // writeString keeps null distinct from empty text, so a null carRegis is read back as
        // null.
        dest.writeString(this.carRegis);
        dest.writeParcelable(this.province, flags);
        dest.writeString(this.year);
        dest.writeParcelable(this.insurer, flags);
        dest.writeString(this.createDate);
        dest.writeString(this.policyOwner);
        dest.writeString(this.scheduleDate);
        dest.writeString(this.scheduleDateText);
        dest.writeString(this.scheduleLatitude);
        dest.writeString(this.scheduleLongitude);
        dest.writeString(this.schedulePlace);
        dest.writeString(this.scheduleTimeText);
        dest.writeString(this.surveyorName);
        dest.writeString(this.taskId);
        dest.writeParcelable(this.taskProgress, flags);
        dest.writeParcelable(this.taskType, flags);
    }

    /**
     * Public no-arg constructor leaves every field null until Gson or the setters fill it.
     */
    public GraphTaskBike() {
    }

    /**
     * Reads brand, model, carRegis, province, year and insurer, then ten strings from createDate
     * to taskId, then taskProgress and taskType. This is exactly the order writeToParcel writes
     * them.
     */
    protected GraphTaskBike(Parcel in) {
        // Each nested read passes its own class's loader so the framework can find that class and
        // its CREATOR while unparceling.
        this.brand = in.readParcelable(GraphCarBrand.class.getClassLoader());
        this.model = in.readParcelable(GraphCarModel.class.getClassLoader());
        this.carRegis = in.readString();
        this.province = in.readParcelable(GraphProvince.class.getClassLoader());
        this.year = in.readString();
        this.insurer = in.readParcelable(GraphInsuranceCompany.class.getClassLoader());
        this.createDate = in.readString();
        this.policyOwner = in.readString();
        this.scheduleDate = in.readString();
        this.scheduleDateText = in.readString();
        this.scheduleLatitude = in.readString();
        this.scheduleLongitude = in.readString();
        this.schedulePlace = in.readString();
        this.scheduleTimeText = in.readString();
        this.surveyorName = in.readString();
        this.taskId = in.readString();
        this.taskProgress = in.readParcelable(GraphTaskProgress.class.getClassLoader());
        this.taskType = in.readParcelable(GraphTaskType.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name when it rebuilds a GraphTaskBike from a
     * Parcel. It delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GraphTaskBike> CREATOR = new Parcelable.Creator<GraphTaskBike>() {
        @Override
        public GraphTaskBike createFromParcel(Parcel source) {
            return new GraphTaskBike(source);
        }

        @Override
        public GraphTaskBike[] newArray(int size) {
            return new GraphTaskBike[size];
        }
    };
}
