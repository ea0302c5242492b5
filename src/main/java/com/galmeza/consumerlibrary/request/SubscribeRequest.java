package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/Subscribe: the account and its push token.
 */
public class SubscribeRequest {
    @SerializedName("acc_id")
    private String accountId;
    @SerializedName("token")
    private String token;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
