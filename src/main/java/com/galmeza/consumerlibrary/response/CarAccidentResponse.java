/*
 * Holds one car accident record as Gson reads it from JSON: each annotated field takes the value
 * of the key named in its annotation, and nested objects become the Graph types. Each getter and
 * setter reads or replaces one field with no checks. A key missing from the JSON leaves its field
 * null, so callers must null-check what they read. Nothing here parses the date and time strings
 * or checks that they agree.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphCarOwner;
import com.galmeza.consumerlibrary.graph.GraphCarParties;
import com.galmeza.consumerlibrary.graph.GraphParty;
import com.galmeza.consumerlibrary.graph.GraphPictureSignature;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.galmeza.consumerlibrary.graph.GraphTemplateEslip;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarAccidentResponse {

    /**
     * Gson matches the JSON key in the annotation, not the Java field name. Editing the annotation
     * string changes which key fills the field; renaming only the field does not.
     */
    @SerializedName("my_info")
    private GraphParty myInfo;

    @SerializedName("my_token_id")
    private String myTokenId;

    private List<GraphParty> parties;

    /**
     * A single GraphParty, unlike the parties list above. Both can arrive in the same reply, and
     * nothing here keeps them consistent with each other.
     */
    @SerializedName("parties_info")
    private GraphParty partiesInfo;

    @SerializedName("task_id")
    private String taskId;

    /**
     * The accident's date, date-time and time arrive as three separate raw strings under their own
     * keys. None is derived from another, and none is validated here.
     */
    @SerializedName("accident_date")
    private String accidentDate;

    @SerializedName("accident_datetime")
    private String accidentDatetime;

    @SerializedName("car_owner")
    private GraphCarOwner carOwner;

    @SerializedName("car_parties")
    private GraphCarParties carParties;

    /**
     * Also unannotated, so it is bound by its field name, like parties.
     */
    private List<GraphTaskImage> pictures;

    @SerializedName("picture_signature")
    private GraphPictureSignature pictureSignature;

    @SerializedName("accident_time")
    private String accidentTime;

    @SerializedName("template_eslip")
    private GraphTemplateEslip templateEslip;

    /**
     * Its place among the field declarations has no effect, since Java lets members be declared in
     * any order.
     */
    public GraphTemplateEslip getTemplateEslip() {
        return templateEslip;
    }

    public void setTemplateEslip(GraphTemplateEslip templateEslip) {
        this.templateEslip = templateEslip;
    }

    @SerializedName("notice_code")
    private String noticeCode;

    @SerializedName("notice_code_date")
    private String noticeCodeDate;

    /**
     * Returns the stored list reference itself, so edits made through it change this object.
     * setParties likewise keeps the caller's list rather than a copy.
     */
    public List<GraphParty> getParties() {
        return parties;
    }

    public void setParties(List<GraphParty> parties) {
        this.parties = parties;
    }

    public String getMyTokenId() {
        return myTokenId;
    }

    public void setMyTokenId(String myTokenId) {
        this.myTokenId = myTokenId;
    }

    public GraphParty getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(GraphParty myInfo) {
        this.myInfo = myInfo;
    }

    public GraphParty getPartiesInfo() {
        return partiesInfo;
    }

    public void setPartiesInfo(GraphParty partiesInfo) {
        this.partiesInfo = partiesInfo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public String getAccidentDatetime() {
        return accidentDatetime;
    }

    public void setAccidentDatetime(String accidentDatetime) {
        this.accidentDatetime = accidentDatetime;
    }

    public GraphCarOwner getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(GraphCarOwner carOwner) {
        this.carOwner = carOwner;
    }

    public GraphCarParties getCarParties() {
        return carParties;
    }

    public void setCarParties(GraphCarParties carParties) {
        this.carParties = carParties;
    }

    public List<GraphTaskImage> getPictures() {
        return pictures;
    }

    public void setPictures(List<GraphTaskImage> pictures) {
        this.pictures = pictures;
    }

    public GraphPictureSignature getPictureSignature() {
        return pictureSignature;
    }

    public void setPictureSignature(GraphPictureSignature pictureSignature) {
        this.pictureSignature = pictureSignature;
    }

    public String getAccidentTime() {
        return accidentTime;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeCodeDate() {
        return noticeCodeDate;
    }

    public void setNoticeCodeDate(String noticeCodeDate) {
        this.noticeCodeDate = noticeCodeDate;
    }
}
