package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an image upload: the picture id, or the profile image URL.
 */
public class TaskImageResponse {
    @SerializedName("picture_id")
    private long pictureId;
    @SerializedName("user_image")
    private String userImage;

    public long getPictureId() {
        return pictureId;
    }

    public String getUserImage() {
        return userImage;
    }
}
