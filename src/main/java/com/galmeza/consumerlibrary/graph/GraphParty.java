/*
 * Holds one accident party as a Gson bean: the party's token, the driver's first and last name,
 * and a nested GraphCar under the "car" key, each accessed through plain getters and setters.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * One side of an accident: its token, the driver and the car.
 */
public class GraphParty {
    @SerializedName("token_id")
    private String tokenId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Gson builds the nested car from its JSON object. The class is not Parcelable, so the party
     * and its car have no Parcel form here.
     */
    @SerializedName("car")
    private GraphCar car;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public GraphCar getCar() {
        return car;
    }

    public void setCar(GraphCar car) {
        this.car = car;
    }
}
