/*
 * Collects the fields of an account call into one object that Gson turns into a JSON body, with
 * each field under the key its annotation names. The class has only setters, so the caller writes
 * it and only serialization reads it. Any field left unset keeps its null. Every field is a
 * String, so values such as the mobile number travel as text.
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the user/* calls. Each call fills the fields it needs; Gson leaves the null ones out.
 */
public class AccountRequest {
    /**
     * The Java name differs from the JSON key. The server sees the annotation's value, not the
     * field name, so renaming the field leaves the body unchanged as long as the annotation stays.
     */
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    /**
     * current_password and new_password are separate keys from password, so a call can fill one
     * set without touching the other.
     */
    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("facebook_id")
    private String facebook_id;
    @SerializedName("token")
    private String token;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
