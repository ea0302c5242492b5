package com.galmeza.consumerlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.request.CarRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

/**
 * Starts the API stand-in for each test, points the library at it the way a run does (the
 * claimdi.domain property) and fetches a secret key, as the app's start does.
 */
public abstract class ApiTestBase {
    protected ApiServer server;
    protected Context context;
    protected SharedPreferences preferences;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("claimdi.domain", server.getUrl());
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        AuthenticationModel.init(context, AuthenticationModel.ApplicationMode.Production, "test-app");
        Got key = new Got();
        new AuthenticationModel(context).getSecretKey("test-client", "test-password", key);
        key.value();
    }

    @After
    public void stopServer() {
        System.clearProperty("claimdi.domain");
        server.stop();
    }

    /** Registers an account; the library then keeps it as the signed-in one. */
    protected String signUp(String username, String password) {
        Got got = new Got();
        new AccountModel(context).signUp(username, password, got);
        got.value();
        return preferences.getString("claim_id_sdk_user_id_v2", "");
    }

    protected void signInAs(String accountId) {
        preferences.edit().putString("claim_id_sdk_user_id_v2", accountId).apply();
    }

    /** Saves a car (carId 0 adds one) and returns the signed-in account's cars. */
    protected List<GraphCar> saveCar(long carId, String front, String modelId, String insurerId, String start, String end) {
        CarRequest request = new CarRequest();
        request.setCarId(carId);
        request.setCarRegisFont(front);
        request.setCarRegisBack("1234");
        request.setCarRegisProvinceCode("10");
        request.setCarBrandId("B0001");
        request.setCarModelId(modelId);
        request.setCarTypeId("T01");
        GraphPolicy policy = new GraphPolicy();
        policy.setInsId(insurerId);
        policy.setPolicyTypeId("1");
        policy.setCode("POL-" + front);
        policy.setStartDate(start);
        policy.setEndDate(end);
        request.setPolicy(policy);
        Got saved = new Got();
        new CarModel(context).saveCar(request, saved);
        saved.value();
        Got cars = new Got();
        new CarModel(context).getCars(cars);
        return cars.value();
    }
}
