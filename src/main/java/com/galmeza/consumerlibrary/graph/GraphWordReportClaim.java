/*
 * Holds label and title texts for a claim report screen, all strings, which Gson fills from the
 * JSON keys named in the annotations. It is not Parcelable and holds no logic. Getters return the
 * stored value and setters replace it. Any key absent from the payload leaves its field null, so
 * callers must be ready for null when they display a label.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-arg constructor leaves every field null
 * until Gson sets it by reflection.
 */
public class GraphWordReportClaim {
    @SerializedName("title_report_detail")
    private String titleReportDetail;
    @SerializedName("title_report_claimdi_bike")
    private String titleReportClaimdiBike;
    @SerializedName("lb_claim_no")
    private String lbClaimNo;
    @SerializedName("title_scan_qr")
    private String titleScanQr;
    /**
     * The field name spells QR in capitals while the neighbouring titleScanQr does not. Parsing
     * depends only on the annotation value "lb_scan_qr_success", so either Java name can change
     * without affecting Gson.
     */
    @SerializedName("lb_scan_qr_success")
    private String lbScanQRSuccess;

    /**
     * Gson does not check that the labels in this group relate to any task or claim record; each
     * is an independent string, and one key's absence leaves only its own field null.
     */
    @SerializedName("lb_car_regis")
    private String lbCarRegis;
    @SerializedName("lb_car_regis_province")
    private String lbCarRegisProvince;
    @SerializedName("lb_car_model")
    private String lbCarModel;
    @SerializedName("lb_car_brand")
    private String lbCarBrand;
    @SerializedName("lb_policy_holder_name")
    private String lbPolicyHolderName;
    @SerializedName("lb_policy_no")
    private String lbPolicyNo;
    @SerializedName("lb_result_case")
    private String lbResultCase;
    @SerializedName("lb_surveyor_name")
    private String lbSurveyorName;
    @SerializedName("lb_task_claim")
    private String lbTaskClaim;
    @SerializedName("lb_task_inspection")
    private String lbTaskInspection;
    /**
     * One label string covers accident date and time. This class only stores the text and does not
     * combine or format any date values.
     */
    @SerializedName("lb_accident_datetime")
    private String lbAccidentDatetime;
    @SerializedName("lb_accident_desc")
    private String lbAccidentDesc;

    /**
     * Accessors carry no validation: setting a label to null or empty text is stored as is and
     * returned unchanged by the matching getter.
     */
    public String getLbScanQRSuccess() {
        return lbScanQRSuccess;
    }

    public void setLbScanQRSuccess(String lbScanQRSuccess) {
        this.lbScanQRSuccess = lbScanQRSuccess;
    }

    public String getLbAccidentDatetime() {
        return lbAccidentDatetime;
    }

    public void setLbAccidentDatetime(String lbAccidentDatetime) {
        this.lbAccidentDatetime = lbAccidentDatetime;
    }

    public String getLbAccidentDesc() {
        return lbAccidentDesc;
    }

    public void setLbAccidentDesc(String lbAccidentDesc) {
        this.lbAccidentDesc = lbAccidentDesc;
    }

    public String getLbCarBrand() {
        return lbCarBrand;
    }

    public void setLbCarBrand(String lbCarBrand) {
        this.lbCarBrand = lbCarBrand;
    }

    public String getLbCarModel() {
        return lbCarModel;
    }

    public void setLbCarModel(String lbCarModel) {
        this.lbCarModel = lbCarModel;
    }

    public String getLbCarRegis() {
        return lbCarRegis;
    }

    public void setLbCarRegis(String lbCarRegis) {
        this.lbCarRegis = lbCarRegis;
    }

    public String getLbCarRegisProvince() {
        return lbCarRegisProvince;
    }

    public void setLbCarRegisProvince(String lbCarRegisProvince) {
        this.lbCarRegisProvince = lbCarRegisProvince;
    }

    public String getLbClaimNo() {
        return lbClaimNo;
    }

    public void setLbClaimNo(String lbClaimNo) {
        this.lbClaimNo = lbClaimNo;
    }

    public String getLbPolicyHolderName() {
        return lbPolicyHolderName;
    }

    public void setLbPolicyHolderName(String lbPolicyHolderName) {
        this.lbPolicyHolderName = lbPolicyHolderName;
    }

    public String getLbPolicyNo() {
        return lbPolicyNo;
    }

    public void setLbPolicyNo(String lbPolicyNo) {
        this.lbPolicyNo = lbPolicyNo;
    }

    public String getLbResultCase() {
        return lbResultCase;
    }

    public void setLbResultCase(String lbResultCase) {
        this.lbResultCase = lbResultCase;
    }

    public String getLbSurveyorName() {
        return lbSurveyorName;
    }

    public void setLbSurveyorName(String lbSurveyorName) {
        this.lbSurveyorName = lbSurveyorName;
    }

    public String getLbTaskClaim() {
        return lbTaskClaim;
    }

    public void setLbTaskClaim(String lbTaskClaim) {
        this.lbTaskClaim = lbTaskClaim;
    }

    public String getLbTaskInspection() {
        return lbTaskInspection;
    }

    public void setLbTaskInspection(String lbTaskInspection) {
        this.lbTaskInspection = lbTaskInspection;
    }

    public String getTitleReportClaimdiBike() {
        return titleReportClaimdiBike;
    }

    public void setTitleReportClaimdiBike(String titleReportClaimdiBike) {
        this.titleReportClaimdiBike = titleReportClaimdiBike;
    }

    public String getTitleReportDetail() {
        return titleReportDetail;
    }

    public void setTitleReportDetail(String titleReportDetail) {
        this.titleReportDetail = titleReportDetail;
    }

    public String getTitleScanQr() {
        return titleScanQr;
    }

    /**
     * A setter call replaces only its own field, so texts set in code can be mixed freely with
     * those Gson parsed, and a later parse into a new instance does not affect this one.
     */
    public void setTitleScanQr(String titleScanQr) {
        this.titleScanQr = titleScanQr;
    }
}
