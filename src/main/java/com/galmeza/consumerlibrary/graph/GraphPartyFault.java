/*
 * Holds one party-at-fault choice of the master data. It adds no fields, so its parcel holds only
 * the BaseLookupGraph fields, written by the inherited writeToParcel and read back through
 * super(in).
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A party-at-fault choice of the master data.
 */
public class GraphPartyFault extends BaseLookupGraph {

    public GraphPartyFault() {
    }

    protected GraphPartyFault(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GraphPartyFault> CREATOR = new Parcelable.Creator<GraphPartyFault>() {
        @Override
        public GraphPartyFault createFromParcel(Parcel source) {
            return new GraphPartyFault(source);
        }

        @Override
        public GraphPartyFault[] newArray(int size) {
            return new GraphPartyFault[size];
        }
    };
}
