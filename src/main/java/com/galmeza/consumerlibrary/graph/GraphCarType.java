/*
 * Holds one car type of the master data as a Gson bean that can also be parceled, with its logo
 * fields taken from the "logo" and "logo_path" keys. writeToParcel puts logo and then logoPath
 * after the BaseLookupGraph fields. The Parcel constructor reads the base fields through super(in)
 * and then the two strings in that order. Swapping either pair would put each string into the
 * other field.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A car type of the master data, with its logo URL.
 */
public class GraphCarType extends BaseLookupGraph {
    @SerializedName("logo")
    private String logo;
    @SerializedName("logo_path")
    private String logoPath;

    public GraphCarType() {
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logo);
        dest.writeString(this.logoPath);
    }

    protected GraphCarType(Parcel in) {
        super(in);
        this.logo = in.readString();
        this.logoPath = in.readString();
    }

    public static final Parcelable.Creator<GraphCarType> CREATOR = new Parcelable.Creator<GraphCarType>() {
        @Override
        public GraphCarType createFromParcel(Parcel source) {
            return new GraphCarType(source);
        }

        @Override
        public GraphCarType[] newArray(int size) {
            return new GraphCarType[size];
        }
    };
}
