/*
 * Gson fills this plain holder from the user/{acc} reply through the SerializedName keys. Getters
 * and setters do no checks, so a key missing from the reply leaves its String field null and
 * isVerify false. The setters only change this copy; nothing here sends the changes back.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile as user/{acc} returns it. gender holds the id of a GraphGender.
 */
public class GraphAccountInfo {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    /**
     * Kept as text, so leading zeros and a plus sign survive as sent.
     */
    @SerializedName("mobile_no")
    private String mobile_no;
    @SerializedName("gender")
    private String gender;
    /**
     * Whatever the reply holds under user_image; no path or URL form is checked here.
     */
    @SerializedName("user_image")
    private String userImage;
    /**
     * Primitive boolean: a missing or null is_verify_email key reads as false, the same as an
     * unverified email.
     */
    @SerializedName("is_verify_email")
    private boolean isVerify;
    /**
     * Null when the reply has no facebook_id key.
     */
    @SerializedName("facebook_id")
    private String facebook_id;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean isVerify) {
        this.isVerify = isVerify;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }
}
