/*
 * Wraps the car endpoints under domain + "carinfo/" for the signed-in account: listing all cars,
 * fetching one, saving one and deleting one. Each method reads the stored account id from the
 * inherited preferences. It then builds either URL path parameters for a GET or a CarRequest body
 * for a POST, and starts a one-off ClaimDiTask with the inherited headers and a Gson TypeToken.
 * The task's onPostSendRequest override runs the base handling first, then passes the unwrapped
 * payload to the caller's callback, which the task also receives.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.request.CarRequest;
import com.galmeza.consumerlibrary.request.WordRequest;
import com.galmeza.consumerlibrary.response.CarResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CarModel extends BaseModel {

    /**
     * Receives the list read from CarResponse.getCars() once the listing call completes.
     */
    public interface CarsCallback extends BaseCallback {
        void onSuccess(List<GraphCar> cars);
    }

    public interface CarCallback extends BaseCallback {
        void onSuccess(GraphCar car);
    }

    public CarModel(Context context) {
        super(context);
    }

    public void getCars(final CarsCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        // The account id is the only path parameter, and an empty string is used when nothing is
        // stored under that key.
        urlParams.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // The anonymous TypeToken subclass keeps the full generic type Response<CarResponse> at
        // runtime, which erasure would otherwise lose, so the reply can be decoded into that
        // shape.
        Type type = new TypeToken<Response<CarResponse>>() {
        }.getType();
        new ClaimDiTask<WordRequest, CarResponse>() {
            @Override
            protected void onPostSendRequest(CarResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(result.getCars());
            }
        }.get(domain + "carinfo/cars", headers, null, urlParams, type, callback);
    }

    /**
     * The caller builds the CarRequest, but its account id is overwritten here with the stored
     * one.
     */
    public void saveCar(CarRequest request, final Callback callback) {
        request.setAccId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<CarRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                // Saving yields no payload, so the callback gets the ClaimDiMessage instead.
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "carinfo/car", headers, request, type, callback);
    }

    public void deleteCar(long carId, final Callback callback) {
        // set data request
        CarRequest request = new CarRequest();
        request.setAccId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        // Deletion travels as a POST body holding the account id and car id, not as path
        // parameters.
        request.setCarId(carId);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<CarRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(message);
            }
        }.post(domain + "carinfo/delete_car", headers, request, type, callback);
    }

    public void getCar(long carId, final CarCallback callback) {
        // set data request
        List<String> urlParams = new ArrayList<>();
        // Path parameters go in order, account id first and then the car id. For carId 42 the list
        // is [account id, "42"].
        urlParams.add(preferences.getString("claim_id_sdk_user_id_v2", ""));
        urlParams.add(String.valueOf(carId));
        Type type = new TypeToken<Response<CarResponse>>() {
        }.getType();
        new ClaimDiTask<WordRequest, CarResponse>() {
            @Override
            protected void onPostSendRequest(CarResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) callback.onSuccess(result.getCar());
            }
        }.get(domain + "carinfo/car", headers, null, urlParams, type, callback);
    }
}
