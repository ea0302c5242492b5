/*
 * Gson fills both fields from the reply. With only getters, callers can read but not change them,
 * and either field stays null when its key is absent.
 */
package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the sign-in, sign-up and user/{acc} calls.
 */
public class AccountResponse {
    @SerializedName("acc_id")
    private String accountId;
    /**
     * user_info is parsed as a nested JSON object into a GraphAccountInfo.
     */
    @SerializedName("user_info")
    private GraphAccountInfo accountInfo;

    public String getAccountId() {
        return accountId;
    }

    public GraphAccountInfo getAccountInfo() {
        return accountInfo;
    }
}
