package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A master-data entry: id and name (read directly by the app), with its active flag and sort order.
 * The lookup graphs extend it, and the spinners hand it back as the selected item.
 */
public class BaseLookupGraph implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("sort")
    private int sort;

    public BaseLookupGraph() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
    }

    protected BaseLookupGraph(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isActive = in.readByte() != 0;
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<BaseLookupGraph> CREATOR = new Parcelable.Creator<BaseLookupGraph>() {
        @Override
        public BaseLookupGraph createFromParcel(Parcel source) {
            return new BaseLookupGraph(source);
        }

        @Override
        public BaseLookupGraph[] newArray(int size) {
            return new BaseLookupGraph[size];
        }
    };
}
