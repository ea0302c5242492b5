/*
 * Gson fills the three fields from a reply's status_code, body_message and title_message keys, and
 * the constructors build one locally. The two-argument form leaves the status code null, so code
 * that reads getStatus_code gets null for those messages.
 */
package com.galmeza.consumerlibrary;

import com.google.gson.annotations.SerializedName;

/**
 * A status code with the body and title texts of a server reply or of a local error.
 */
public class ClaimDiMessage {
    @SerializedName("status_code")
    private String status_code;
    @SerializedName("body_message")
    private String bodyMessage;
    @SerializedName("title_message")
    private String titleMessage;

    public ClaimDiMessage() {
    }

    /**
     * For local errors: title and body only, status code left null.
     */
    public ClaimDiMessage(String bodyMessage, String titleMessage) {
        this.bodyMessage = bodyMessage;
        this.titleMessage = titleMessage;
    }

    public ClaimDiMessage(String status_code, String bodyMessage, String titleMessage) {
        this.status_code = status_code;
        this.bodyMessage = bodyMessage;
        this.titleMessage = titleMessage;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public String getTitleMessage() {
        return titleMessage;
    }
}
