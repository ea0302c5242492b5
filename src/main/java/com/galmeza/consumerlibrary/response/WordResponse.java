/*
 * Holds nine nested objects and a criteria string, each filled by Gson from its own JSON key. Each
 * accessor only reads or replaces one of these values. Any object absent from the reply stays
 * null, so callers must check before reading into it.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphWordCarInfo;
import com.galmeza.consumerlibrary.graph.GraphWordClaim;
import com.galmeza.consumerlibrary.graph.GraphWordCommon;
import com.galmeza.consumerlibrary.graph.GraphWordISP;
import com.galmeza.consumerlibrary.graph.GraphWordLert;
import com.galmeza.consumerlibrary.graph.GraphWordMain;
import com.galmeza.consumerlibrary.graph.GraphWordReportClaim;
import com.galmeza.consumerlibrary.graph.GraphWordSignIn;
import com.galmeza.consumerlibrary.graph.GraphWordUser;
import com.google.gson.annotations.SerializedName;

public class WordResponse {

    @SerializedName("signin")
    private GraphWordSignIn signin;

    /**
     * The key is "report_claimdi" while the field is reportClaim. Renaming the field is harmless,
     * but editing the annotation changes which key is read.
     */
    @SerializedName("report_claimdi")
    private GraphWordReportClaim reportClaim;

    /**
     * Unannotated, so it is read from a key derived from the field name; renaming it changes that
     * key.
     */
    private String criteria;

    /**
     * The key "carinfo" has no underscore, unlike "car_brands" in MasterDataResponse. The
     * annotation string must match the reply exactly, or the field stays null.
     */
    @SerializedName("carinfo")
    private GraphWordCarInfo carInfo;

    @SerializedName("main")
    private GraphWordMain main;

    @SerializedName("user")
    private GraphWordUser user;

    @SerializedName("common")
    private GraphWordCommon common;

    @SerializedName("claim")
    private GraphWordClaim claim;

    /**
     * The key, field and type names are used exactly as the reply and the Graph types define them.
     */
    @SerializedName("ilertu")
    private GraphWordLert ilertu;

    @SerializedName("inspection")
    private GraphWordISP inspection;

    public GraphWordReportClaim getReportClaim() {
        return reportClaim;
    }

    public void setReportClaim(GraphWordReportClaim reportClaim) {
        this.reportClaim = reportClaim;
    }

    public GraphWordSignIn getSignin() {
        return signin;
    }

    public void setSignin(GraphWordSignIn signin) {
        this.signin = signin;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public GraphWordCarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(GraphWordCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public GraphWordMain getMain() {
        return main;
    }

    public void setMain(GraphWordMain main) {
        this.main = main;
    }

    public GraphWordUser getUser() {
        return user;
    }

    public void setUser(GraphWordUser user) {
        this.user = user;
    }

    public GraphWordCommon getCommon() {
        return common;
    }

    public void setCommon(GraphWordCommon common) {
        this.common = common;
    }

    public GraphWordClaim getClaim() {
        return claim;
    }

    public void setClaim(GraphWordClaim claim) {
        this.claim = claim;
    }

    public GraphWordLert getIlertu() {
        return ilertu;
    }

    public void setIlertu(GraphWordLert ilertu) {
        this.ilertu = ilertu;
    }

    public GraphWordISP getInspection() {
        return inspection;
    }

    public void setInspection(GraphWordISP inspection) {
        this.inspection = inspection;
    }
}
