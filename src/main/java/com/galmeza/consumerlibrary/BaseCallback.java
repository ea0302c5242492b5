package com.galmeza.consumerlibrary;

/**
 * Failure half of every model callback. Each call's own interface adds its onSuccess.
 */
public interface BaseCallback {
    void onFailure(ClaimDiMessage error);
}
