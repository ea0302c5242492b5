package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture type of the master data, such as OC01 (accident location) and OC02 (damage).
 */
public class GraphPictureType extends BaseLookupGraph {

    public GraphPictureType() {
    }

    protected GraphPictureType(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GraphPictureType> CREATOR = new Parcelable.Creator<GraphPictureType>() {
        @Override
        public GraphPictureType createFromParcel(Parcel source) {
            return new GraphPictureType(source);
        }

        @Override
        public GraphPictureType[] newArray(int size) {
            return new GraphPictureType[size];
        }
    };
}
