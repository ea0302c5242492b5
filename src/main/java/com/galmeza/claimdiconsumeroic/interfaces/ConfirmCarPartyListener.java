/*
 * ViewNotifyListener that is also notified when a cancel succeeds.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

public interface ConfirmCarPartyListener extends ViewNotifyListener {

    void onCancelSuccess();
}
