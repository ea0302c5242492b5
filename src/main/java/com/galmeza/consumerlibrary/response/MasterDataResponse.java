/*
 * Holds eleven lists, a criteria string and one boolean flag, all filled by Gson from the JSON
 * keys named in the annotations. The accessors only read or replace the stored value. A list whose
 * key is missing from the reply stays null rather than empty, and a missing flag stays false.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphCarModel;
import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;
import com.galmeza.consumerlibrary.graph.GraphCarType;
import com.galmeza.consumerlibrary.graph.GraphCauseOfLosses;
import com.galmeza.consumerlibrary.graph.GraphGender;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.graph.GraphLanguages;
import com.galmeza.consumerlibrary.graph.GraphPartyFault;
import com.galmeza.consumerlibrary.graph.GraphPictureType;
import com.galmeza.consumerlibrary.graph.GraphProvince;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataResponse {
    @SerializedName("languages")
    private List<GraphLanguages> languages;

    /**
     * The Java name drops part of the JSON key "car_brands"; only the annotation string decides
     * the mapping. The car_types and car_models fields below work the same way, so renaming these
     * fields is harmless, but editing the strings changes what is read.
     */
    @SerializedName("car_brands")
    private List<GraphCarBrand> brands;

    @SerializedName("cause_of_losses")
    private List<GraphCauseOfLosses> causeOfLosses;

    /**
     * The "insurers" key is exposed as insuranceCompanies, so callers use getInsuranceCompanies,
     * not a name that matches the key.
     */
    @SerializedName("insurers")
    private List<GraphInsuranceCompany> insuranceCompanies;

    @SerializedName("provinces")
    private List<GraphProvince> provinces;

    @SerializedName("car_policy_type")
    private List<GraphCarPolicyType> carPolicyTypes;

    private String criteria;

    @SerializedName("car_types")
    private List<GraphCarType> types;

    @SerializedName("car_models")
    private List<GraphCarModel> models;

    /**
     * A primitive boolean, so a reply that omits this key yields false instead of null. Callers
     * cannot tell an absent key from an explicit false.
     */
    @SerializedName("is_display_uber_promotion_code")
    private boolean isDisplayUberPromotionCode;

    /**
     * The singular key "party_at_fault" maps to a list field, so the JSON value must be an array
     * for Gson to bind it.
     */
    @SerializedName("party_at_fault")
    private List<GraphPartyFault> partyFaults;

    @SerializedName("picture_types")
    private List<GraphPictureType> pictureTypes;

    @SerializedName("genders")
    private List<GraphGender> genders;

    public List<GraphGender> getGenders() {
        return genders;
    }

    public void setGenders(List<GraphGender> genders) {
        this.genders = genders;
    }

    public List<GraphPictureType> getPictureTypes() {
        return pictureTypes;
    }

    public void setPictureTypes(List<GraphPictureType> pictureTypes) {
        this.pictureTypes = pictureTypes;
    }

    public List<GraphLanguages> getLanguages() {
        return languages;
    }

    public void setLanguages(List<GraphLanguages> languages) {
        this.languages = languages;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this response.
     * setBrands likewise stores the caller's list as given.
     */
    public List<GraphCarBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<GraphCarBrand> brands) {
        this.brands = brands;
    }

    public List<GraphCauseOfLosses> getCauseOfLosses() {
        return causeOfLosses;
    }

    public void setCauseOfLosses(List<GraphCauseOfLosses> causeOfLosses) {
        this.causeOfLosses = causeOfLosses;
    }

    public List<GraphInsuranceCompany> getInsuranceCompanies() {
        return insuranceCompanies;
    }

    public void setInsuranceCompanies(List<GraphInsuranceCompany> insuranceCompanies) {
        this.insuranceCompanies = insuranceCompanies;
    }

    public List<GraphProvince> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<GraphProvince> provinces) {
        this.provinces = provinces;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public List<GraphCarModel> getModels() {
        return models;
    }

    public void setModels(List<GraphCarModel> models) {
        this.models = models;
    }

    public List<GraphPartyFault> getPartyFaults() {
        return partyFaults;
    }

    public void setPartyFaults(List<GraphPartyFault> partyFaults) {
        this.partyFaults = partyFaults;
    }

    public List<GraphCarType> getTypes() {
        return types;
    }

    public void setTypes(List<GraphCarType> types) {
        this.types = types;
    }

    /**
     * The accessor puts "is" in front of the field's own name, which already starts with "is".
     * Callers and any tooling that looks up bean names must use this exact spelling.
     */
    public boolean isIsDisplayUberPromotionCode() {
        return isDisplayUberPromotionCode;
    }

    public void setIsDisplayUberPromotionCode(boolean isDisplayUberPromotionCode) {
        this.isDisplayUberPromotionCode = isDisplayUberPromotionCode;
    }

    public List<GraphCarPolicyType> getCarPolicyTypes() {
        return carPolicyTypes;
    }

    public void setCarPolicyTypes(List<GraphCarPolicyType> carPolicyTypes) {
        this.carPolicyTypes = carPolicyTypes;
    }

}
