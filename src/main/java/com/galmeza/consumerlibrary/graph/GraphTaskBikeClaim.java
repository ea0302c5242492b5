/*
 * Carries the accident and claim details of a task as six strings that Gson fills from the
 * annotated JSON keys, and that Android can move between components as a Parcelable. writeToParcel
 * writes the six strings in a fixed order, and the Parcel constructor, called through CREATOR,
 * reads them back in that order. None of the date or time text is parsed, and a missing key leaves
 * its field null.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GraphTaskBikeClaim implements Parcelable {
    /**
     * The raw date and its two text forms are independent fields; nothing derives one from
     * another, so a setter changes only its own field.
     */
    @SerializedName("accident_date")
    private String accidentDate;
    @SerializedName("accident_date_text")
    private String accidentDateText;
    @SerializedName("accident_time_text")
    private String accidentTimeText;
    @SerializedName("accident_detail")
    private String accidentDetail;
    @SerializedName("policy_claim_no")
    private String policyClaimNo;
    @SerializedName("result_case_description")
    private String resultCaseDescription;

    public String getAccidentTimeText() {
        return accidentTimeText;
    }

    public void setAccidentTimeText(String accidentTimeText) {
        this.accidentTimeText = accidentTimeText;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public String getAccidentDateText() {
        return accidentDateText;
    }

    public void setAccidentDateText(String accidentDateText) {
        this.accidentDateText = accidentDateText;
    }

    public String getAccidentDetail() {
        return accidentDetail;
    }

    public void setAccidentDetail(String accidentDetail) {
        this.accidentDetail = accidentDetail;
    }

    public String getPolicyClaimNo() {
        return policyClaimNo;
    }

    public void setPolicyClaimNo(String policyClaimNo) {
        this.policyClaimNo = policyClaimNo;
    }

    public String getResultCaseDescription() {
        return resultCaseDescription;
    }

    public void setResultCaseDescription(String resultCaseDescription) {
        this.resultCaseDescription = resultCaseDescription;
    }

    /**
     * No-arg constructor leaves all six strings null.
     */
    public GraphTaskBikeClaim() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes accidentDate, accidentDateText, accidentTimeText, accidentDetail, policyClaimNo,
     * resultCaseDescription. The constructor below must keep this exact order, because all six are
     * strings and a swapped pair would go unnoticed, silently exchanging their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accidentDate);
        dest.writeString(this.accidentDateText);
        dest.writeString(this.accidentTimeText);
        dest.writeString(this.accidentDetail);
        dest.writeString(this.policyClaimNo);
        dest.writeString(this.resultCaseDescription);
    }

    /**
     * Mirrors writeToParcel one read per write; readString returns null where null was written.
     */
    protected GraphTaskBikeClaim(Parcel in) {
        this.accidentDate = in.readString();
        this.accidentDateText = in.readString();
        this.accidentTimeText = in.readString();
        this.accidentDetail = in.readString();
        this.policyClaimNo = in.readString();
        this.resultCaseDescription = in.readString();
    }

    /**
     * The framework finds this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GraphTaskBikeClaim> CREATOR = new Parcelable.Creator<GraphTaskBikeClaim>() {
        @Override
        public GraphTaskBikeClaim createFromParcel(Parcel source) {
            return new GraphTaskBikeClaim(source);
        }

        @Override
        public GraphTaskBikeClaim[] newArray(int size) {
            return new GraphTaskBikeClaim[size];
        }
    };
}
