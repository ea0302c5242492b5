/*
 * Keeps one process-wide fused-location client that, once connected and permitted, gets
 * high-accuracy updates, caches the latest acceptable fix and rebroadcasts each one inside the
 * app. getInstance builds the client and the request lazily but does not connect. Connecting
 * starts from startLocationUpdates, or from getLastLocation on a disconnected client, and
 * onConnected then registers for updates. Readers either poll getLocation or listen for the
 * LocationChanged action, whose "location" extra carries the fix. The cached fix is static, so
 * every caller shares it.
 */
package com.galmeza.claimdiconsumeroic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationSingleton implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LocationSingleton mInstance = null;
    /**
     * Latest fix with accuracy under 1000 m, or null after a worse or null update. It is seeded
     * from the provider's last known location when updates are requested.
     */
    private static Location mLastCurrentLocation;
    private GoogleApiClient mGoogleApiClient = null;
    private LocationRequest mLocationRequest;
    /**
     * Milliseconds: updates are asked for every 10 s (10*1000), but the provider may deliver them
     * as often as every 2 s.
     */
    private final long UPDATE_INTERVAL = 10*1000;
    private final long FASTEST_INTERVAL = 2*1000;

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        stopLocationUpdates();
    }

    public static LocationSingleton getInstance(){
        if(mInstance == null)
        {
            mInstance = new LocationSingleton();
        }
        return mInstance;
    }

    private LocationSingleton(){
        buildGoogleApiClient();
    }
    private synchronized void buildGoogleApiClient() {

        mGoogleApiClient = new GoogleApiClient.Builder(AppStart.getAppContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        configRequestLocationUpdate();
    }

    private void configRequestLocationUpdate() {
        // This only describes the updates; nothing is registered until requestLocationUpdates runs
        // on a connected client.
        mLocationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);


    }


    private void requestLocationUpdates() {
        // Returns without registering when neither fine nor coarse location is granted, so updates
        // begin only if startLocationUpdates or onConnected runs again after a grant.
        if (ActivityCompat.checkSelfPermission(AppStart.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AppStart.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No permission , need to check
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,mLocationRequest,this);
        // Seeds the cache so getLocation has a value before the first update arrives; a null
        // result leaves the cache as it was.
        if(getLastLocation() != null)
            mLastCurrentLocation = getLastLocation();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Connecting is asynchronous, so this callback is where updates normally get registered
        // after the connect call.
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Only fixes with an accuracy radius under 1000 m are kept and broadcast. For example, a
        // fix with accuracy 1500 clears the cache to null and sends nothing, so getLocation can
        // return null while updates still arrive.
        if(location != null && location.getAccuracy()<1000){
            mLastCurrentLocation = location;
            sendToActionLocation(location);
            Logger.logInfo("location singleton changed"+location.getLatitude()+ "," + location.getLongitude());
        }else{
            mLastCurrentLocation = null;
        }
    }


    private void stopLocationUpdates() {
        // Both steps are skipped while disconnected, since removing updates needs a connected
        // client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,  this);
            mGoogleApiClient.disconnect();
        }
    }

    public Location getLocation(){
        return mLastCurrentLocation;
    }

    private Location getLastLocation(){
        // On a disconnected client this starts connecting and returns null at once; the fix then
        // comes through onConnected and later updates.
        if(mGoogleApiClient == null || !mGoogleApiClient.isConnected()){
            startLocationUpdates();
            return null;
        }
        if (ActivityCompat.checkSelfPermission(AppStart.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(new AppStart().getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    public void startLocationUpdates() {
        // connect() returns before the connection exists, so isConnected is usually false here and
        // registration happens in onConnected; the direct call covers an already connected client.
        mGoogleApiClient.connect();
        if (mGoogleApiClient.isConnected()) {
            requestLocationUpdates();
        }
    }

    private void sendToActionLocation(Location location)
    {
        Intent intent = new Intent();
        // Receivers filter on this exact action string and read the fix from the "location" extra;
        // LocalBroadcastManager keeps the broadcast inside this app's process.
        intent.setAction("anywaretogo.claimdiconsumer.intent.action.LocationChanged");
        intent.putExtra("location",location);
        LocalBroadcastManager.getInstance(AppStart.getAppContext()).sendBroadcast(intent);
    }



}
