package com.galmeza.consumerlibrary;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.CarModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    private HttpServer fixedServer;

    /** Points the library at a server that answers every call with envelope; returns the bodies it is sent. */
    protected StringBuffer answerEveryCallWith(String envelope) throws IOException {
        StringBuffer sent = new StringBuffer();
        fixedServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixedServer.createContext("/", exchange -> {
            sent.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = envelope.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        fixedServer.start();
        System.setProperty("claimdi.domain", "http://127.0.0.1:" + fixedServer.getAddress().getPort() + "/");
        AuthenticationModel.init(app, AuthenticationModel.ApplicationMode.Production, "test-app");
        return sent;
    }

    @After
    public void stopFixedServer() {
        if (fixedServer != null)
            fixedServer.stop(0);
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
