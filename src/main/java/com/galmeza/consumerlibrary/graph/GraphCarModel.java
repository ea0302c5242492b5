/*
 * Holds one car model from the master data as a Gson bean that can also be parceled, and links it
 * to its brand through the "car_brand_id" key. writeToParcel appends brandId and isOther after the
 * BaseLookupGraph fields, and the Parcel constructor reads them back in that order.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A car model of one brand. isOther marks the model whose name the owner types in.
 */
public class GraphCarModel extends BaseLookupGraph {
    @SerializedName("car_brand_id")
    private String brandId;
    @SerializedName("is_other")
    public Boolean isOther;

    public GraphCarModel() {
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.brandId);
        // writeValue writes a type tag, so a null isOther stays null after the round trip instead
        // of becoming false. readValue below returns null, TRUE or FALSE.
        dest.writeValue(this.isOther);
    }

    protected GraphCarModel(Parcel in) {
        super(in);
        this.brandId = in.readString();
        this.isOther = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GraphCarModel> CREATOR = new Parcelable.Creator<GraphCarModel>() {
        @Override
        public GraphCarModel createFromParcel(Parcel source) {
            return new GraphCarModel(source);
        }

        @Override
        public GraphCarModel[] newArray(int size) {
            return new GraphCarModel[size];
        }
    };
}
