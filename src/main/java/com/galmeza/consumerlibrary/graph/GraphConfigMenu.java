/*
 * Carries one display switch from the master data as a Gson bean with a single boolean field.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * Menu switches that come with the master data.
 */
public class GraphConfigMenu {
    /**
     * The field is a primitive, so an absent key leaves it false.
     */
    @SerializedName("is_display_uber_code")
    private boolean displayUberCode;

    public boolean isDisplayUberCode() {
        return displayUberCode;
    }

    public void setDisplayUberCode(boolean displayUberCode) {
        this.displayUberCode = displayUberCode;
    }
}
