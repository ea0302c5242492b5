package com.galmeza.consumerlibrary;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.CarModel;

import org.junit.Before;

import java.util.List;

/**
 * The library's caller: with the API stand-in of AppTestSupport, it points the library at it and
 * fetches a secret key, as the app's start does.
 */
public abstract class ApiTestBase extends AppTestSupport {

    @Before
    public void fetchKey() {
        AuthenticationModel.init(app, AuthenticationModel.ApplicationMode.Production, "test-app");
        Got key = new Got();
        new AuthenticationModel(app).getSecretKey("test-client", "test-password", key);
        key.value();
    }

    protected void signInAs(String accountId) {
        preferences.edit().putString(ACC, accountId).apply();
    }

    /** Saves a car (carId 0 adds one; the plate's back 1234) and returns the signed-in account's cars. */
    protected List<GraphCar> saveCar(long carId, String front, String modelId, String insurerId, String start, String end) {
        saveCar(carId, front, "1234", modelId, insurerId, start, end);
        Got cars = new Got();
        new CarModel(app).getCars(cars);
        return cars.value();
    }
}
