/*
 * Callbacks a view model uses to drive its screen: a validation message, request failure or
 * success, a view reset, and showing or hiding progress.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import com.galmeza.consumerlibrary.ClaimDiMessage;

public interface ViewNotifyListener {

    void onInValid(String message);
    void onRequestFail(ClaimDiMessage message);
    void onRequestSuccess();
    void resetView();
    void onShowProgress();
    void onHideProgress();
}
