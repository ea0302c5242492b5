/*
 * Holds one insurer of the master data as a Gson bean that can also be parceled: five service
 * flags, a phone number, logo fields, and contact and broker flags. Gson fills the fields by their
 * serialized keys. writeToParcel appends them after the BaseLookupGraph fields, booleans as single
 * bytes and strings as strings, and the protected Parcel constructor reads them back in the same
 * sequence. GraphPolicy parcels an instance of this class nested inside itself.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An insurer of the master data: the services it offers, its telephone and logo.
 */
public class GraphInsuranceCompany extends BaseLookupGraph {
    /**
     * The flags are primitives, so any feature key missing from the JSON leaves its flag false
     * rather than null.
     */
    @SerializedName("feature_dry")
    private boolean featureDry;
    @SerializedName("feature_isp")
    private boolean featureIsp;
    @SerializedName("feature_k4k")
    private boolean featureK4k;
    @SerializedName("feature_lert")
    private boolean featureLert;
    @SerializedName("feature_roadside")
    private boolean featureRoadside;
    @SerializedName("tel")
    private String tel;
    @SerializedName("logo")
    private String logo;
    @SerializedName("logo_path")
    private String logoPath;
    /**
     * Gson maps JSON to fields, not accessors. The accessor names isContact/setContact and
     * isBroker/setBroker therefore have no effect on the "is_contact" and "is_broker" keys.
     */
    @SerializedName("is_contact")
    private boolean isContact;
    @SerializedName("is_broker")
    private boolean isBroker;

    public GraphInsuranceCompany() {
    }

    public boolean isFeatureDry() {
        return featureDry;
    }

    public void setFeatureDry(boolean featureDry) {
        this.featureDry = featureDry;
    }

    public boolean isFeatureIsp() {
        return featureIsp;
    }

    public void setFeatureIsp(boolean featureIsp) {
        this.featureIsp = featureIsp;
    }

    public boolean isFeatureK4k() {
        return featureK4k;
    }

    public void setFeatureK4k(boolean featureK4k) {
        this.featureK4k = featureK4k;
    }

    public boolean isFeatureLert() {
        return featureLert;
    }

    public void setFeatureLert(boolean featureLert) {
        this.featureLert = featureLert;
    }

    public boolean isFeatureRoadside() {
        return featureRoadside;
    }

    public void setFeatureRoadside(boolean featureRoadside) {
        this.featureRoadside = featureRoadside;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean isContact) {
        this.isContact = isContact;
    }

    public boolean isBroker() {
        return isBroker;
    }

    public void setBroker(boolean isBroker) {
        this.isBroker = isBroker;
    }

    /**
     * The Parcel constructor reads back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean becomes one byte, 1 for true and 0 for false. For example, featureDry true
        // with the other four false writes 1, 0, 0, 0, 0.
        dest.writeByte(this.featureDry ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featureIsp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featureK4k ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featureLert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featureRoadside ? (byte) 1 : (byte) 0);
        dest.writeString(this.tel);
        dest.writeString(this.logo);
        dest.writeString(this.logoPath);
        // These two flags come after the three strings, so the reader must take the strings before
        // the last two bytes. Reading the flags earlier would misalign every value after them.
        dest.writeByte(this.isContact ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBroker ? (byte) 1 : (byte) 0);
    }

    protected GraphInsuranceCompany(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true, which matches the 1/0 written above.
        this.featureDry = in.readByte() != 0;
        this.featureIsp = in.readByte() != 0;
        this.featureK4k = in.readByte() != 0;
        this.featureLert = in.readByte() != 0;
        this.featureRoadside = in.readByte() != 0;
        this.tel = in.readString();
        this.logo = in.readString();
        this.logoPath = in.readString();
        this.isContact = in.readByte() != 0;
        this.isBroker = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GraphInsuranceCompany> CREATOR = new Parcelable.Creator<GraphInsuranceCompany>() {
        @Override
        public GraphInsuranceCompany createFromParcel(Parcel source) {
            return new GraphInsuranceCompany(source);
        }

        @Override
        public GraphInsuranceCompany[] newArray(int size) {
            return new GraphInsuranceCompany[size];
        }
    };
}
