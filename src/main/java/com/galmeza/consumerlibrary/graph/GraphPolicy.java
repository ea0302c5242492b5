/*
 * Holds a car's insurance policy as a Gson bean that can also be parceled. The insurer and policy
 * type each appear twice: as ids under "ins_id" and "policy_type_id", and as nested
 * GraphInsuranceCompany and GraphCarPolicyType objects. Setting one form does not change the
 * other. writeToParcel writes all seven fields in declaration order, nesting the two objects with
 * writeParcelable, and the Parcel constructor reads them back in that order.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A car's insurance policy. The app sends insId and policyTypeId; the server answers with the insurer and
 * policy type objects as well.
 */
public class GraphPolicy implements Parcelable {
    @SerializedName("ins_id")
    private String insId;
    @SerializedName("insurer")
    private GraphInsuranceCompany insurer;
    @SerializedName("policy_type_id")
    private String policyTypeId;
    @SerializedName("car_policy_type")
    private GraphCarPolicyType carPolicyType;
    /**
     * The Java name is code but the JSON key is "policy_no". Renaming the field keeps the key as
     * long as the annotation stays.
     */
    @SerializedName("policy_no")
    private String code;
    /**
     * Dates stay strings exactly as received or set. Nothing here parses them or checks that start
     * comes before end.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;

    public GraphPolicy() {
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public GraphInsuranceCompany getInsurer() {
        return insurer;
    }

    public void setInsurer(GraphInsuranceCompany insurer) {
        this.insurer = insurer;
    }

    public String getPolicyTypeId() {
        return policyTypeId;
    }

    public void setPolicyTypeId(String policyTypeId) {
        this.policyTypeId = policyTypeId;
    }

    public GraphCarPolicyType getCarPolicyType() {
        return carPolicyType;
    }

    public void setCarPolicyType(GraphCarPolicyType carPolicyType) {
        this.carPolicyType = carPolicyType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insId);
        // writeParcelable records the object's class name before its fields. A null insurer is
        // written as null and read back as null.
        dest.writeParcelable(this.insurer, flags);
        dest.writeString(this.policyTypeId);
        dest.writeParcelable(this.carPolicyType, flags);
        dest.writeString(this.code);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    protected GraphPolicy(Parcel in) {
        this.insId = in.readString();
        // The class loader lets readParcelable find the class written above and call its CREATOR.
        this.insurer = in.readParcelable(GraphInsuranceCompany.class.getClassLoader());
        this.policyTypeId = in.readString();
        this.carPolicyType = in.readParcelable(GraphCarPolicyType.class.getClassLoader());
        this.code = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public static final Parcelable.Creator<GraphPolicy> CREATOR = new Parcelable.Creator<GraphPolicy>() {
        @Override
        public GraphPolicy createFromParcel(Parcel source) {
            return new GraphPolicy(source);
        }

        @Override
        public GraphPolicy[] newArray(int size) {
            return new GraphPolicy[size];
        }
    };
}
