package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an accident alert: the number to call.
 */
public class ResponseLert {
    @SerializedName("tel")
    private String tel;

    public String getTel() {
        return tel;
    }
}
