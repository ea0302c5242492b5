/*
 * Holds eight String values describing a car and its driver, with plain getters and setters that
 * accept any value, including null or empty, without checks. The empty public constructor and the
 * setters let a reader build an instance property by property. writeToParcel, the Parcel
 * constructor and CREATOR carry the same eight fields between screens, in one fixed order.
 */
package com.galmeza.claimdiconsumeroic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One side of the accident hand-shake: a car with its driver and the owner's accident token. It
 * goes between screens as a Parcelable and between the two phones through the realtime database,
 * which stores it as a map of its properties and reads it back into a new CarInfo.
 */
public class CarInfo implements Parcelable {
    private String token;
    private String carRegis;
    private String carRegisProvince;
    private String carBrandId;
    private String carBrandModelName;
    private String carInsuranceId;
    private String name;
    /**
     * Kept as text; no parsing or date format is applied here.
     */
    private String createDate;

    /**
     * Leaves every field null. A reader that creates an instance first and then calls the setters
     * needs this constructor.
     */
    public CarInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCarRegis() {
        return carRegis;
    }

    public void setCarRegis(String carRegis) {
        this.carRegis = carRegis;
    }

    public String getCarRegisProvince() {
        return carRegisProvince;
    }

    public void setCarRegisProvince(String carRegisProvince) {
        this.carRegisProvince = carRegisProvince;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarBrandModelName() {
        return carBrandModelName;
    }

    public void setCarBrandModelName(String carBrandModelName) {
        this.carBrandModelName = carBrandModelName;
    }

    public String getCarInsuranceId() {
        return carInsuranceId;
    }

    public void setCarInsuranceId(String carInsuranceId) {
        this.carInsuranceId = carInsuranceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        // Is 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field travels as null and reads back as null.
        dest.writeString(this.token);
        dest.writeString(this.carRegis);
        dest.writeString(this.carRegisProvince);
        dest.writeString(this.carBrandId);
        dest.writeString(this.carBrandModelName);
        dest.writeString(this.carInsuranceId);
        dest.writeString(this.name);
        dest.writeString(this.createDate);
    }

    /**
     * Each readString must sit in the same position as its writeString; swapping two lines would
     * put, for example, the registration into token with no error.
     */
    protected CarInfo(Parcel in) {
        this.token = in.readString();
        this.carRegis = in.readString();
        this.carRegisProvince = in.readString();
        this.carBrandId = in.readString();
        this.carBrandModelName = in.readString();
        this.carInsuranceId = in.readString();
        this.name = in.readString();
        this.createDate = in.readString();
    }

    public static final Parcelable.Creator<CarInfo> CREATOR = new Parcelable.Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel source) {
            // Builds a new object from the parcel's current read position, using the protected
            // constructor above.
            return new CarInfo(source);
        }

        @Override
        public CarInfo[] newArray(int size) {
            // Returns an array of the requested size with every entry null, which Parcel uses when
            // it reads arrays of CarInfo.
            return new CarInfo[size];
        }
    };
}
