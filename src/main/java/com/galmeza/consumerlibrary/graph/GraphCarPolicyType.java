/*
 * Holds one policy type of the master data, with its "group" key, as a Gson bean that can be
 * parceled. The subclass adds only group, which is written after the BaseLookupGraph fields and
 * read back by the Parcel constructor after super(in).
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A policy type (class of cover) of the master data.
 */
public class GraphCarPolicyType extends BaseLookupGraph {
    @SerializedName("group")
    private String group;

    public GraphCarPolicyType() {
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.group);
    }

    protected GraphCarPolicyType(Parcel in) {
        super(in);
        this.group = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it unparcels the object, including
     * when GraphPolicy reads its carPolicyType.
     */
    public static final Parcelable.Creator<GraphCarPolicyType> CREATOR = new Parcelable.Creator<GraphCarPolicyType>() {
        @Override
        public GraphCarPolicyType createFromParcel(Parcel source) {
            return new GraphCarPolicyType(source);
        }

        @Override
        public GraphCarPolicyType[] newArray(int size) {
            return new GraphCarPolicyType[size];
        }
    };
}
