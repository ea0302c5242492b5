package com.galmeza.claimdiconsumeroic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galmeza.claimdiconsumeroic.realm.table.RealmTaskPicture;
import com.galmeza.consumerlibrary.graph.GraphItemMeta;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.google.gson.Gson;

/**
 * A picture of a task as the screens handle it: the local file, the image record sent to the
 * server (type, position, approval) and the photo's metadata. Id 0 means not stored yet;
 * TaskPictureDB gives a stored picture its id.
 */
public class TaskPicture implements Parcelable {
    private long id;
    private String taskId;
    private String path;
    private boolean isEdited;
    private GraphTaskImage taskImage;
    private GraphItemMeta itemMeta;

    public TaskPicture() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public GraphTaskImage getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(GraphTaskImage taskImage) {
        this.taskImage = taskImage;
    }

    public GraphItemMeta getItemMeta() {
        return itemMeta;
    }

    public void setItemMeta(GraphItemMeta itemMeta) {
        this.itemMeta = itemMeta;
    }

    /**
     * The row that stores this picture; the id picks the row to replace or delete.
     */
    public static RealmTaskPicture toRealm(TaskPicture taskPicture) {
        return RealmTaskPicture.toRealm(taskPicture);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order. The metadata is not Parcelable, so it
     * travels as JSON.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.taskId);
        dest.writeString(this.path);
        dest.writeByte(this.isEdited ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.taskImage, flags);
        dest.writeString(this.itemMeta == null ? null : new Gson().toJson(this.itemMeta));
    }

    protected TaskPicture(Parcel in) {
        this.id = in.readLong();
        this.taskId = in.readString();
        this.path = in.readString();
        this.isEdited = in.readByte() != 0;
        this.taskImage = in.readParcelable(GraphTaskImage.class.getClassLoader());
        String meta = in.readString();
        this.itemMeta = meta == null ? null : new Gson().fromJson(meta, GraphItemMeta.class);
    }

    public static final Parcelable.Creator<TaskPicture> CREATOR = new Parcelable.Creator<TaskPicture>() {
        @Override
        public TaskPicture createFromParcel(Parcel source) {
            return new TaskPicture(source);
        }

        @Override
        public TaskPicture[] newArray(int size) {
            return new TaskPicture[size];
        }
    };
}
