package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a policy check: the verdict with its message, and the policy that was checked.
 */
public class ValidatePolicyResponse {
    @SerializedName("result")
    private Result result;
    @SerializedName("policy")
    private GraphPolicy policy;

    public Result getResult() {
        return result;
    }

    public GraphPolicy getPolicy() {
        return policy;
    }

    /**
     * success is the text "true" or "false".
     */
    public static class Result {
        @SerializedName("success")
        private String success;
        @SerializedName("message")
        private String message;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
