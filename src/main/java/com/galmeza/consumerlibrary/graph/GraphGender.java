/*
 * Holds one gender entry of the master data, with its "group" key, as a Gson bean that can also be
 * parceled. In the parcel, group follows the BaseLookupGraph fields and is read back after
 * super(in).
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A gender of the master data.
 */
public class GraphGender extends BaseLookupGraph {
    @SerializedName("group")
    private String group;

    public GraphGender() {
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

    /**
     * Reads exactly what writeToParcel wrote: the base fields first, then one string.
     */
    protected GraphGender(Parcel in) {
        super(in);
        this.group = in.readString();
    }

    public static final Parcelable.Creator<GraphGender> CREATOR = new Parcelable.Creator<GraphGender>() {
        @Override
        public GraphGender createFromParcel(Parcel source) {
            return new GraphGender(source);
        }

        @Override
        public GraphGender[] newArray(int size) {
            return new GraphGender[size];
        }
    };
}
