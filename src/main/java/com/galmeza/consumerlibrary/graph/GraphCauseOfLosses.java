/*
 * Holds one cause of loss of the master data, with its "group" key, as a Gson bean that can be
 * parceled. group is written after the BaseLookupGraph fields and read back after super(in).
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A cause of loss of the master data.
 */
public class GraphCauseOfLosses extends BaseLookupGraph {
    @SerializedName("group")
    private String group;

    /**
     * Gson uses this no-arg constructor when it builds the object from JSON. If the "group" key is
     * missing, group stays null.
     */
    public GraphCauseOfLosses() {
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

    protected GraphCauseOfLosses(Parcel in) {
        super(in);
        this.group = in.readString();
    }

    public static final Parcelable.Creator<GraphCauseOfLosses> CREATOR = new Parcelable.Creator<GraphCauseOfLosses>() {
        @Override
        public GraphCauseOfLosses createFromParcel(Parcel source) {
            return new GraphCauseOfLosses(source);
        }

        @Override
        public GraphCauseOfLosses[] newArray(int size) {
            return new GraphCauseOfLosses[size];
        }
    };
}
