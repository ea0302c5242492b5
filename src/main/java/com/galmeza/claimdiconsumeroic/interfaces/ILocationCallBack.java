/*
 * Receives each new Location delivered by whatever source it is registered with.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import android.location.Location;

public interface ILocationCallBack {
    void onLocationChanged(Location location);
}
