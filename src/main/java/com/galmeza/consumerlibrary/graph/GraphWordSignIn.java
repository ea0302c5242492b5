/*
 * Plain data holder that Gson fills from one JSON object: each private field receives the value of
 * the key named in its @SerializedName annotation, and the getter and setter pairs only read or
 * overwrite those fields, with no checks and no shared state. Keys fall into prefix groups (ph_,
 * lb_, btn_, title_, lb_message_) whose values all land in String fields, plus a numeric id.
 * Because Gson matches on the annotation strings rather than the Java names, the annotations must
 * stay in step with the JSON the object is read from or written to.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

public class GraphWordSignIn {
    /**
     * A missing "id" key leaves this at the int default 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * The ph_ keys are stored under hint names; renaming the Java field is harmless, but changing
     * the annotation string changes which JSON key fills it.
     */
    @SerializedName("ph_email")
    private String hintEmail;

    @SerializedName("ph_password")
    private String hintPassword;


    @SerializedName("ph_confirm_password")
    private
    String hintConfirmPassword;


    @SerializedName("ph_username")
    private String hintUsername;

    /**
     * Every lb_ key maps to a field with the same lb prefix; any key absent from the JSON leaves
     * its String field null, and the matching getter then returns null.
     */
    @SerializedName("lb_email")
    private String lbEmail;

    @SerializedName("lb_password")
    private String lbPassword;

    @SerializedName("lb_confirm_password")
    private String lbConfirmPassword;


    @SerializedName("lb_username")
    private String lbUsername;

    @SerializedName("lb_register")
    private String lbRegister;

    @SerializedName("btn_register")
    private String btnRegister;

    @SerializedName("lb_forgot_password")
    private String lbForgotPassword;

    @SerializedName("btn_send_email")
    private String btnSendEmail;

    @SerializedName("btn_signin")
    private String btnSignin;

    @SerializedName("lb_term_of_use")
    private String lbTermOfUse;

    @SerializedName("btn_start")
    private String btnStart;

    @SerializedName("lb_or")
    private String lbOr;

    /**
     * The key "title_signin" differs from the Java name titleSignIn in casing and underscores;
     * only the annotation string has to match the JSON.
     */
    @SerializedName("title_signin")
    private String titleSignIn;

    @SerializedName("btn_start_now")
    private String btnStartNow;

    @SerializedName("title_register")
    private String titleRegister;

    @SerializedName("title_forgot_password")
    private String titleForgotPassword;

    /**
     * Like the other String fields, these only carry values; no validation of usernames or
     * passwords happens in this class.
     */
    @SerializedName("lb_message_required_username")
    private String lbMessageRequiredUsername;

    @SerializedName("lb_message_not_match_password")
    private String lbMessageNotMatchPassword;

    @SerializedName("btn_signin_with_facebook")
    private String btnSigninWithFacebook;

    /**
     * Getters and setters read and overwrite fields directly with no null handling, so a setter
     * can clear a value Gson filled in, and later serialization writes the current field values.
     */
    public String getBtnSigninWithFacebook() {
        return btnSigninWithFacebook;
    }

    public void setBtnSigninWithFacebook(String btnSigninWithFacebook) {
        this.btnSigninWithFacebook = btnSigninWithFacebook;
    }

    public String getTitleSignIn() {
        return titleSignIn;
    }

    public void setTitleSignIn(String titleSignIn) {
        this.titleSignIn = titleSignIn;
    }

    public String getLbOr() {
        return lbOr;
    }

    public void setLbOr(String lbOr) {
        this.lbOr = lbOr;
    }

    public String getBtnStart() {
        return btnStart;
    }

    public void setBtnStart(String btnStart) {
        this.btnStart = btnStart;
    }

    public String getBtnSignin() {
        return btnSignin;
    }

    public void setBtnSignin(String btnSignin) {
        this.btnSignin = btnSignin;
    }

    public String getLbTermOfUse() {
        return lbTermOfUse;
    }

    public void setLbTermOfUse(String lbTermOfUse) {
        this.lbTermOfUse = lbTermOfUse;
    }

    public String getBtnSendEmail() {
        return btnSendEmail;
    }

    public void setBtnSendEmail(String btnSendEmail) {
        this.btnSendEmail = btnSendEmail;
    }

    public String getLbConfirmPassword() {
        return lbConfirmPassword;
    }

    public void setLbConfirmPassword(String lbConfirmPassword) {
        this.lbConfirmPassword = lbConfirmPassword;
    }

    public String getLbEmail() {
        return lbEmail;
    }

    public void setLbEmail(String lbEmail) {
        this.lbEmail = lbEmail;
    }

    public String getLbForgotPassword() {
        return lbForgotPassword;
    }

    public void setLbForgotPassword(String lbForgotPassword) {
        this.lbForgotPassword = lbForgotPassword;
    }

    public String getLbPassword() {
        return lbPassword;
    }

    public void setLbPassword(String lbPassword) {
        this.lbPassword = lbPassword;
    }

    public String getLbRegister() {
        return lbRegister;
    }

    public void setLbRegister(String lbRegister) {
        this.lbRegister = lbRegister;
    }

    public String getLbUsername() {
        return lbUsername;
    }

    public void setLbUsername(String lbUsername) {
        this.lbUsername = lbUsername;
    }


    public String getHintConfirmPassword() {
        return hintConfirmPassword;
    }

    public void setHintConfirmPassword(String hintConfirmPassword) {
        this.hintConfirmPassword = hintConfirmPassword;
    }

    public String getHintEmail() {
        return hintEmail;
    }

    public void setHintEmail(String hintEmail) {
        this.hintEmail = hintEmail;
    }

    public String getHintPassword() {
        return hintPassword;
    }

    public void setHintPassword(String hintPassword) {
        this.hintPassword = hintPassword;
    }

    public String getHintUsername() {
        return hintUsername;
    }

    public void setHintUsername(String hintUsername) {
        this.hintUsername = hintUsername;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getBtnStartNow() {
        return btnStartNow;
    }

    public void setBtnStartNow(String btnStartNow) {
        this.btnStartNow = btnStartNow;
    }

    public String getBtnRegister() {
        return btnRegister;
    }

    public void setBtnRegister(String btnRegister) {
        this.btnRegister = btnRegister;
    }

    public String getTitleForgotPassword() {
        return titleForgotPassword;
    }

    public void setTitleForgotPassword(String titleForgotPassword) {
        this.titleForgotPassword = titleForgotPassword;
    }

    public String getTitleRegister() {
        return titleRegister;
    }

    public void setTitleRegister(String titleRegister) {
        this.titleRegister = titleRegister;
    }

    public String getLbMessageRequiredUsername() {
        return lbMessageRequiredUsername;
    }

    public void setLbMessageRequiredUsername(String lbMessageRequiredUsername) {
        this.lbMessageRequiredUsername = lbMessageRequiredUsername;
    }

    public String getLbMessageNotMatchPassword() {
        return lbMessageNotMatchPassword;
    }

    public void setLbMessageNotMatchPassword(String lbMessageNotMatchPassword) {
        this.lbMessageNotMatchPassword = lbMessageNotMatchPassword;
    }
}
