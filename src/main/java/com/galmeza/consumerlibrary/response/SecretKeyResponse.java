/*
 * Gson fills the only field from secret_key; it stays null when the reply lacks that key.
 */
package com.galmeza.consumerlibrary.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of authentication/secret_key.
 */
public class SecretKeyResponse {
    @SerializedName("secret_key")
    private String secretKey;

    public String getSecretKey() {
        return secretKey;
    }
}
