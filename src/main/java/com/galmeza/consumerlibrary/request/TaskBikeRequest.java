/*
 * JSON body, built through Gson, that posts a scanned task code with the account id under the keys
 * "task_generate_code" and "acc_id".
 */
package com.galmeza.consumerlibrary.request;

import com.google.gson.annotations.SerializedName;

public class TaskBikeRequest {
    @SerializedName("task_generate_code")
    private String taskGenerateCode;
    @SerializedName("acc_id")
    private String accountId;

    public String getTaskGenerateCode() {
        return taskGenerateCode;
    }

    public void setTaskGenerateCode(String taskGenerateCode) {
        this.taskGenerateCode = taskGenerateCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
