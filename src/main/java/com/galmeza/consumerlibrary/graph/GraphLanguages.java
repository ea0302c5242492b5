/*
 * Holds one language of the master data, with its "group" key, as a Gson bean that can also be
 * parceled. The subclass adds only group, which is written after the BaseLookupGraph fields.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A language of the master data.
 */
public class GraphLanguages extends BaseLookupGraph {
    @SerializedName("group")
    private String group;

    public GraphLanguages() {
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
     * Calls super(in) first so the base fields are read before group, matching the write order.
     */
    protected GraphLanguages(Parcel in) {
        super(in);
        this.group = in.readString();
    }

    /**
     * Android requires this field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GraphLanguages> CREATOR = new Parcelable.Creator<GraphLanguages>() {
        @Override
        public GraphLanguages createFromParcel(Parcel source) {
            return new GraphLanguages(source);
        }

        @Override
        public GraphLanguages[] newArray(int size) {
            return new GraphLanguages[size];
        }
    };
}
