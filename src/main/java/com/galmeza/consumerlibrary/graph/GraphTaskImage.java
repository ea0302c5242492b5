/*
 * Holds one task picture as a Gson bean that can also be parceled: ids, a picture type, name and
 * description, sequence, coordinates, damage level, token, date taken, path and the review fields.
 * Gson maps each field to its snake_case key. writeToParcel writes all fifteen fields in
 * declaration order, and the protected Parcel constructor reads them back in the same order. Any
 * added field must go into both at the same position.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A task picture: its type, name and position, the server's picture id once uploaded, and the review result.
 */
public class GraphTaskImage implements Parcelable {
    /**
     * The three ids are primitive longs, so a key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("picture_id")
    private long pictureId;
    @SerializedName("picture_parent_id")
    private long parentId;
    /**
     * writeParcelable stores the runtime class name, so whichever BaseLookupGraph subclass is set
     * here comes back from the parcel as that same subclass.
     */
    @SerializedName("picture_type")
    private BaseLookupGraph type;
    @SerializedName("picture_name")
    private String name;
    @SerializedName("picture_desc")
    private String description;
    /**
     * seq is an int that defaults to 0 when its key is absent. Nothing here checks that it is
     * unique among a task's pictures.
     */
    @SerializedName("sequence")
    private int seq;
    /**
     * Coordinates are doubles here, unlike the string coordinates of GraphItemMeta, and they
     * default to 0.0 when their keys are absent.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("damage_level_code")
    private String damage_level_code;
    @SerializedName("picture_token")
    private String picture_token;
    @SerializedName("picture_date_taken")
    private String pictureDateTaken;
    @SerializedName("picture_path")
    private String path;
    @SerializedName("reject_comment")
    private String rejectComment;
    /**
     * A Boolean rather than a boolean, so the value can be null as well as true or false. An
     * absent or null key leaves it null, and the parcel keeps that null.
     */
    @SerializedName("is_approved")
    private Boolean isApproved;

    public GraphTaskImage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPictureId() {
        return pictureId;
    }

    public void setPictureId(long pictureId) {
        this.pictureId = pictureId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public BaseLookupGraph getType() {
        return type;
    }

    public void setType(BaseLookupGraph type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDamage_level_code() {
        return damage_level_code;
    }

    public void setDamage_level_code(String damage_level_code) {
        this.damage_level_code = damage_level_code;
    }

    public String getPicture_token() {
        return picture_token;
    }

    public void setPicture_token(String picture_token) {
        this.picture_token = picture_token;
    }

    public String getPictureDateTaken() {
        return pictureDateTaken;
    }

    public void setPictureDateTaken(String pictureDateTaken) {
        this.pictureDateTaken = pictureDateTaken;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRejectComment() {
        return rejectComment;
    }

    public void setRejectComment(String rejectComment) {
        this.rejectComment = rejectComment;
    }

    /**
     * Returns the wrapper type, so a caller that unboxes it into a boolean while it is null gets a
     * NullPointerException.
     */
    public Boolean isApproved() {
        return isApproved;
    }

    public void setApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.pictureId);
        dest.writeLong(this.parentId);
        // A null type is written as a null marker and read back as null.
        dest.writeParcelable(this.type, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.seq);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.damage_level_code);
        dest.writeString(this.picture_token);
        dest.writeString(this.pictureDateTaken);
        dest.writeString(this.path);
        dest.writeString(this.rejectComment);
        // writeValue adds a type tag, which lets readValue below return null instead of false.
        dest.writeValue(this.isApproved);
    }

    protected GraphTaskImage(Parcel in) {
        this.id = in.readLong();
        this.pictureId = in.readLong();
        this.parentId = in.readLong();
        // This class loader is used to find the subclass written above and its CREATOR.
        this.type = in.readParcelable(BaseLookupGraph.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.seq = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.damage_level_code = in.readString();
        this.picture_token = in.readString();
        this.pictureDateTaken = in.readString();
        this.path = in.readString();
        this.rejectComment = in.readString();
        this.isApproved = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GraphTaskImage> CREATOR = new Parcelable.Creator<GraphTaskImage>() {
        @Override
        public GraphTaskImage createFromParcel(Parcel source) {
            return new GraphTaskImage(source);
        }

        @Override
        public GraphTaskImage[] newArray(int size) {
            return new GraphTaskImage[size];
        }
    };
}
