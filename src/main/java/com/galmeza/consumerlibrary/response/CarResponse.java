package com.galmeza.consumerlibrary.response;

import com.galmeza.consumerlibrary.graph.GraphCar;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the car calls: the account's cars, or one car.
 */
public class CarResponse {
    @SerializedName("cars")
    private List<GraphCar> cars;
    @SerializedName("car")
    private GraphCar car;

    public List<GraphCar> getCars() {
        return cars;
    }

    public GraphCar getCar() {
        return car;
    }
}
