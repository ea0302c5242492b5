package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of master/sync_oic. criteria is the one the last sync returned, empty for a full sync.
 */
public class MasterDataRequest {
    @SerializedName("criteria")
    private String criteria;
    @SerializedName("language")
    private String language;
    @SerializedName("version")
    private String version;

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
