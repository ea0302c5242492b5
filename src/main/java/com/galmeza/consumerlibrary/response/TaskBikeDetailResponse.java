/*
 * Carries the detail of one bike task, filled by Gson from the annotated JSON keys. It also
 * implements Parcelable, so the whole object can be written into an Android Parcel and rebuilt
 * from one. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back strictly by position. CREATOR is the entry point Android
 * uses to reach that constructor.
 */
package com.galmeza.consumerlibrary.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphCarModel;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.graph.GraphProvince;
import com.galmeza.consumerlibrary.graph.GraphTaskBikeClaim;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.galmeza.consumerlibrary.graph.GraphTaskProgress;
import com.galmeza.consumerlibrary.graph.GraphTaskType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskBikeDetailResponse implements Parcelable {
    @SerializedName("task_id")
    private String taskId;

    @SerializedName("task_process")
    private GraphTaskProgress taskProgress;

    @SerializedName("surveyor_name")
    private String surveyorName;

    @SerializedName("task_type")
    private GraphTaskType taskType;

    /**
     * The registration is a plain string; the province tied to it is held separately, in province.
     */
    @SerializedName("car_regis")
    private String carRegis;

    @SerializedName("car_brand")
    private GraphCarBrand brand;

    @SerializedName("car_model")
    private GraphCarModel model;

    @SerializedName("car_regis_province")
    private GraphProvince province;

    /**
     * The year is kept as the string that was sent, not parsed as a number.
     */
    @SerializedName("car_year")
    private String year;

    @SerializedName("policy_insurer")
    private GraphInsuranceCompany insurer;

    @SerializedName("create_date")
    private String createDate;

    @SerializedName("policy_owner")
    private String policyOwner;

    @SerializedName("schedule_date")
    private String scheduleDate;

    @SerializedName("schedule_date_text")
    private String scheduleDateText;

    /**
     * The coordinates stay strings. Any conversion to numbers is left to callers, and a malformed
     * value is not rejected here.
     */
    @SerializedName("schedule_latitude")
    private String scheduleLatitude;

    @SerializedName("schedule_longitude")
    private String scheduleLongitude;

    @SerializedName("schedule_place")
    private String schedulePlace;

    @SerializedName("schedule_time_text")
    private String scheduleTimeText;

    @SerializedName("task_picture_list")
    private List<GraphTaskImage> images;

    public List<GraphTaskImage> getImages() {
        return images;
    }

    public void setImages(List<GraphTaskImage> images) {
        this.images = images;
    }

    public GraphTaskBikeClaim getClaim() {
        return claim;
    }

    public void setClaim(GraphTaskBikeClaim claim) {
        this.claim = claim;
    }

    /**
     * This field is declared after its accessors, which Java allows. It still has a fixed slot in
     * the parcel sequence, between images and policyNo.
     */
    @SerializedName("claim")
    private GraphTaskBikeClaim claim;

    @SerializedName("policy_no")
    private String policyNo;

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

    public GraphProvince getProvince() {
        return province;
    }

    public void setProvince(GraphProvince province) {
        this.province = province;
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

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor. This empty
     * public one keeps plain construction available, and Gson uses a no-argument constructor when
     * one exists.
     */
    public TaskBikeDetailResponse() {

    }

    /**
     * Returns 0 because nothing written holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
     * bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 fields in a fixed order. Objects go through writeParcelable, which records the
     * class name so readParcelable can rebuild the right type; strings go through writeString; the
     * image list goes through writeTypedList. Null values are allowed, because each writer records
     * a null marker that the matching reader turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(brand, flags);
        dest.writeParcelable(model, flags);
        dest.writeString(carRegis);
        dest.writeParcelable(province, flags);
        dest.writeString(year);
        dest.writeParcelable(insurer, flags);
        dest.writeString(createDate);
        dest.writeString(policyOwner);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleDateText);
        dest.writeString(scheduleLatitude);
        dest.writeString(scheduleLongitude);
        dest.writeString(schedulePlace);
        dest.writeString(scheduleTimeText);
        dest.writeString(surveyorName);
        dest.writeString(taskId);
        dest.writeParcelable(taskProgress, flags);
        dest.writeParcelable(taskType, flags);
        // writeTypedList stores the count and then each element without its class name, so the
        // reader must supply GraphTaskImage.CREATOR to rebuild them.
        dest.writeTypedList(images);
        dest.writeParcelable(claim, flags);
        dest.writeString(policyNo);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For example, swapping the readString
     * calls for scheduleLatitude and scheduleLongitude would silently exchange the coordinates.
     * Adding a field on only one side would shift every later value. The constructor is protected,
     * so outside code goes through CREATOR.
     */
    protected TaskBikeDetailResponse(Parcel in) {
        // Each call passes the class loader of its target type, so the class name stored by
        // writeParcelable can be resolved to a loadable class.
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
        // Rebuilds the list with GraphTaskImage.CREATOR, matching writeTypedList above. A list
        // that was null when written comes back as null, not empty.
        this.images = in.createTypedArrayList(GraphTaskImage.CREATOR);
        this.claim = in.readParcelable(GraphTaskBikeClaim.class.getClassLoader());
        this.policyNo = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TaskBikeDetailResponse> CREATOR = new Parcelable.Creator<TaskBikeDetailResponse>() {
        @Override
        public TaskBikeDetailResponse createFromParcel(Parcel source) {
            return new TaskBikeDetailResponse(source);
        }

        // Only allocates an array of the requested size; every slot starts null.
        @Override
        public TaskBikeDetailResponse[] newArray(int size) {
            return new TaskBikeDetailResponse[size];
        }
    };
}
