/*
 * Holds photo metadata as a plain Gson bean with twelve string fields. Each field is mapped to a
 * snake_case JSON key by @SerializedName and has only a getter and setter. The class is not
 * Parcelable, so it has no Parcel form.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata read from a photo's EXIF data, sent with the photo when it is uploaded.
 */
public class GraphItemMeta {
    /**
     * Coordinates are kept as strings, so whatever text the caller sets is sent unchanged. Nothing
     * here parses them or checks their range.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("timezone")
    private String timezone;
    /**
     * Every remaining value is also a string, including sizes and the date, so the code that fills
     * them decides their numeric and date formatting.
     */
    @SerializedName("brightness_level")
    private String brightness_level;
    @SerializedName("camera_make")
    private String camera_make;
    @SerializedName("camera_model")
    private String camera_model;
    /**
     * dpi_width/dpi_height and pixel_x_dimension/pixel_y_dimension are separate keys, and setting
     * one pair does not fill the other.
     */
    @SerializedName("dpi_width")
    private String dpi_width;
    @SerializedName("dpi_height")
    private String dpi_height;
    @SerializedName("pixel_x_dimension")
    private String pixel_x_dimension;
    @SerializedName("pixel_y_dimension")
    private String pixel_y_dimension;
    /**
     * image_datetime is stored as given, and no time zone is applied to it here; timezone is a
     * separate field.
     */
    @SerializedName("image_datetime")
    private String image_datetime;
    @SerializedName("image_composing")
    private String image_composing;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getBrightness_level() {
        return brightness_level;
    }

    public void setBrightness_level(String brightness_level) {
        this.brightness_level = brightness_level;
    }

    public String getCamera_make() {
        return camera_make;
    }

    public void setCamera_make(String camera_make) {
        this.camera_make = camera_make;
    }

    public String getCamera_model() {
        return camera_model;
    }

    public void setCamera_model(String camera_model) {
        this.camera_model = camera_model;
    }

    public String getDpi_width() {
        return dpi_width;
    }

    public void setDpi_width(String dpi_width) {
        this.dpi_width = dpi_width;
    }

    public String getDpi_height() {
        return dpi_height;
    }

    public void setDpi_height(String dpi_height) {
        this.dpi_height = dpi_height;
    }

    public String getPixel_x_dimension() {
        return pixel_x_dimension;
    }

    public void setPixel_x_dimension(String pixel_x_dimension) {
        this.pixel_x_dimension = pixel_x_dimension;
    }

    public String getPixel_y_dimension() {
        return pixel_y_dimension;
    }

    public void setPixel_y_dimension(String pixel_y_dimension) {
        this.pixel_y_dimension = pixel_y_dimension;
    }

    public String getImage_datetime() {
        return image_datetime;
    }

    public void setImage_datetime(String image_datetime) {
        this.image_datetime = image_datetime;
    }

    public String getImage_composing() {
        return image_composing;
    }

    public void setImage_composing(String image_composing) {
        this.image_composing = image_composing;
    }
}
