package com.galmeza.consumerlibrary;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every API reply. result is absent for the calls typed Response&lt;Void&gt;.
 */
public class Response<T> {
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("title_message")
    private String titleMessage;
    @SerializedName("body_message")
    private String bodyMessage;
    @SerializedName("result")
    private T result;

    public String getStatusCode() {
        return statusCode;
    }

    public String getTitleMessage() {
        return titleMessage;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public T getResult() {
        return result;
    }
}
