package com.galmeza.consumerlibrary;

/**
 * Callback of the calls whose success carries only the server's message.
 */
public interface Callback extends BaseCallback {
    void onSuccess(ClaimDiMessage message);
}
