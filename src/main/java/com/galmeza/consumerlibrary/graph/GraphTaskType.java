/*
 * Describes a task type with an integer sort value, an identifier and a name. It is bound to JSON
 * keys for Gson and is Parcelable. writeToParcel and the Parcel constructor share one order: sort
 * as an int, then the two strings.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GraphTaskType implements Parcelable {
    /**
     * Because sort is a primitive int, a payload without "sort" leaves it at 0, not null. Nothing
     * in this class orders instances by it.
     */
    @SerializedName("sort")
    private int sort;
    @SerializedName("task_type_id")
    private String taskTypeId;
    @SerializedName("task_type_name")
    private String taskTypeName;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sort);
        dest.writeString(this.taskTypeId);
        dest.writeString(this.taskTypeName);
    }

    public GraphTaskType() {
    }

    /**
     * Must mirror writeToParcel: readInt first, then the id string, then the name string; reading
     * a string first would misread the int's bytes.
     */
    protected GraphTaskType(Parcel in) {
        this.sort = in.readInt();
        this.taskTypeId = in.readString();
        this.taskTypeName = in.readString();
    }

    public static final Parcelable.Creator<GraphTaskType> CREATOR = new Parcelable.Creator<GraphTaskType>() {
        @Override
        public GraphTaskType createFromParcel(Parcel source) {
            return new GraphTaskType(source);
        }

        @Override
        public GraphTaskType[] newArray(int size) {
            return new GraphTaskType[size];
        }
    };
}
