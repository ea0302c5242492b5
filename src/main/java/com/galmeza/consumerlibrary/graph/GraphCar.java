/*
 * Gson fills a car from the car calls' keys, with province, brand, model, type and policy as
 * nested graph objects rather than ids. To pass it in a Bundle, writeToParcel flattens it and the
 * protected Parcel constructor rebuilds it, and CREATOR is what the framework calls to do so.
 * Those two methods must list the fields in the same order and with the same types.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the account's cars with its policy, as the car calls return it. Passed to the edit screens in a Bundle.
 */
public class GraphCar implements Parcelable {
    /**
     * Primitive long, so a reply without car_id gives 0 instead of null.
     */
    @SerializedName("car_id")
    private long carId;
    /**
     * The registration is held in front and back parts as the server sends them, with the province
     * beside them.
     */
    @SerializedName("car_regis_front")
    private String regisFront;
    @SerializedName("car_regis_back")
    private String regisBack;
    @SerializedName("car_regis_province")
    private GraphProvince province;
    @SerializedName("car_brand")
    private GraphCarBrand brand;
    @SerializedName("car_model")
    private GraphCarModel model;
    @SerializedName("car_type")
    private GraphCarType carType;
    /**
     * Text sent under car_model_other_desc, next to the car_model object; no link between the two
     * is enforced here.
     */
    @SerializedName("car_model_other_desc")
    private String carModelOtherDesc;
    @SerializedName("car_policy")
    private GraphPolicy policy;

    /**
     * No-argument constructor for Gson and for screens that build a car field by field.
     */
    public GraphCar() {
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getRegisFront() {
        return regisFront;
    }

    public void setRegisFront(String regisFront) {
        this.regisFront = regisFront;
    }

    public String getRegisBack() {
        return regisBack;
    }

    public void setRegisBack(String regisBack) {
        this.regisBack = regisBack;
    }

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

    public GraphCarType getCarType() {
        return carType;
    }

    public void setCarType(GraphCarType carType) {
        this.carType = carType;
    }

    public String getCarModelOtherDesc() {
        return carModelOtherDesc;
    }

    public void setCarModelOtherDesc(String carModelOtherDesc) {
        this.carModelOtherDesc = carModelOtherDesc;
    }

    public GraphPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(GraphPolicy policy) {
        this.policy = policy;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order: long, two strings, four parcelables, string, parcelable. A new field must
        // go at the same position in the Parcel constructor, or every later read takes the wrong
        // bytes.
        dest.writeLong(this.carId);
        dest.writeString(this.regisFront);
        dest.writeString(this.regisBack);
        // writeParcelable records a null marker, so a car with no province, brand, model, type or
        // policy comes back with that field null.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.model, flags);
        dest.writeParcelable(this.carType, flags);
        dest.writeString(this.carModelOtherDesc);
        dest.writeParcelable(this.policy, flags);
    }

    protected GraphCar(Parcel in) {
        this.carId = in.readLong();
        this.regisFront = in.readString();
        this.regisBack = in.readString();
        // The nested class's loader lets readParcelable find that type's CREATOR; the default
        // loader may not see app classes.
        this.province = in.readParcelable(GraphProvince.class.getClassLoader());
        this.brand = in.readParcelable(GraphCarBrand.class.getClassLoader());
        this.model = in.readParcelable(GraphCarModel.class.getClassLoader());
        this.carType = in.readParcelable(GraphCarType.class.getClassLoader());
        this.carModelOtherDesc = in.readString();
        this.policy = in.readParcelable(GraphPolicy.class.getClassLoader());
    }

    public static final Parcelable.Creator<GraphCar> CREATOR = new Parcelable.Creator<GraphCar>() {
        @Override
        public GraphCar createFromParcel(Parcel source) {
            return new GraphCar(source);
        }

        @Override
        public GraphCar[] newArray(int size) {
            // Returns empty slots; the Parcel code fills them with createFromParcel.
            return new GraphCar[size];
        }
    };
}
