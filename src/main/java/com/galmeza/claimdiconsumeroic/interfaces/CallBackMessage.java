/*
 * Callback reporting success along with a ClaimDiMessage from the consumer library.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import com.galmeza.consumerlibrary.ClaimDiMessage;

public interface CallBackMessage {

    void onSuccess(ClaimDiMessage message);
}
