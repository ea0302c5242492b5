/*
 * Holds one province of the master data and adds no fields of its own. The inherited writeToParcel
 * writes the BaseLookupGraph fields, and the Parcel constructor reads them back through super(in).
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province of the master data (car registration province).
 */
public class GraphProvince extends BaseLookupGraph {

    public GraphProvince() {
    }

    protected GraphProvince(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GraphProvince> CREATOR = new Parcelable.Creator<GraphProvince>() {
        @Override
        public GraphProvince createFromParcel(Parcel source) {
            return new GraphProvince(source);
        }

        @Override
        public GraphProvince[] newArray(int size) {
            return new GraphProvince[size];
        }
    };
}
