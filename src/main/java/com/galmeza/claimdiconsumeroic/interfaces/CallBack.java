/*
 * Callback with a single success notification that carries no data.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

public interface CallBack {

    void onSuccess();
}
