/*
 * Carries a car's registration, brand, model, type and policy data in two ways: as JSON through
 * Gson's @SerializedName keys, and between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must move the ten fields in the same order and with matching types.
 * CREATOR rebuilds instances from a parcel through that constructor. The public no-arg constructor
 * lets callers and Gson create an empty instance to fill with setters.
 */
package com.galmeza.consumerlibrary.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.google.gson.annotations.SerializedName;

public class CarRequest implements Parcelable{
    @SerializedName("acc_id")
    private String accId;
    @SerializedName("car_id")
    private long carId;
    /**
     * The field is spelled carRegisFont, but its JSON key is "car_regis_front".
     */
    @SerializedName("car_regis_front")
    private String carRegisFont;
    @SerializedName("car_regis_back")
    private String carRegisBack;
    @SerializedName("car_regis_province_code")
    private String carRegisProvinceCode;
    @SerializedName("car_brand_id")
    private String carBrandId;
    @SerializedName("car_model_id")
    private String carModelId;
    @SerializedName("car_type_id")
    private String carTypeId;
    @SerializedName("car_model_other_desc")
    private String carModelOther;
    @SerializedName("car_policy")
    private GraphPolicy policy;
    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or dropping one
     * on only one side shifts every later read and garbles the object.
     */
    protected CarRequest(Parcel in) {
        accId = in.readString();
        carId = in.readLong();
        carRegisFont = in.readString();
        carRegisBack = in.readString();
        carRegisProvinceCode = in.readString();
        carBrandId = in.readString();
        carModelId = in.readString();
        carTypeId = in.readString();
        carModelOther = in.readString();
        // The GraphPolicy class loader lets the parcel find that class when rebuilding the nested
        // policy; a null policy written by writeParcelable comes back null.
        policy = in.readParcelable(GraphPolicy.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accId);
        dest.writeLong(carId);
        dest.writeString(carRegisFont);
        dest.writeString(carRegisBack);
        dest.writeString(carRegisProvinceCode);
        dest.writeString(carBrandId);
        dest.writeString(carModelId);
        dest.writeString(carTypeId);
        dest.writeString(carModelOther);
        // Written last to match the final read in the Parcel constructor; flags are passed through
        // to the nested write.
        dest.writeParcelable(policy, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to recreate CarRequest objects and arrays from
     * parcels.
     */
    public static final Creator<CarRequest> CREATOR = new Creator<CarRequest>() {
        @Override
        public CarRequest createFromParcel(Parcel in) {
            return new CarRequest(in);
        }

        @Override
        public CarRequest[] newArray(int size) {
            return new CarRequest[size];
        }
    };

    public GraphPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(GraphPolicy policy) {
        this.policy = policy;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCarRegisFont() {
        return carRegisFont;
    }

    public void setCarRegisFont(String carRegisFont) {
        this.carRegisFont = carRegisFont;
    }

    public String getCarRegisBack() {
        return carRegisBack;
    }

    public void setCarRegisBack(String carRegisBack) {
        this.carRegisBack = carRegisBack;
    }

    public String getCarRegisProvinceCode() {
        return carRegisProvinceCode;
    }

    public void setCarRegisProvinceCode(String carRegisProvinceCode) {
        this.carRegisProvinceCode = carRegisProvinceCode;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarModelOther() {
        return carModelOther;
    }

    public void setCarModelOther(String carModelOther) {
        this.carModelOther = carModelOther;
    }

    public CarRequest() {
    }
}
