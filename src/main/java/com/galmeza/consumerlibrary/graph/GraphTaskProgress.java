/*
 * Gives the base lookup type its own Parcelable identity: the Parcel constructor hands all reading
 * to BaseLookupGraph, and CREATOR rebuilds parcels as GraphTaskProgress instances.
 */
package com.galmeza.consumerlibrary.graph;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The progress state of a task.
 */
public class GraphTaskProgress extends BaseLookupGraph {

    public GraphTaskProgress() {
    }

    protected GraphTaskProgress(Parcel in) {
        super(in);
    }

    /**
     * Android looks this static field up by the name CREATOR, so a parcel of this class can't be
     * read back without it.
     */
    public static final Parcelable.Creator<GraphTaskProgress> CREATOR = new Parcelable.Creator<GraphTaskProgress>() {
        @Override
        public GraphTaskProgress createFromParcel(Parcel source) {
            return new GraphTaskProgress(source);
        }

        @Override
        public GraphTaskProgress[] newArray(int size) {
            return new GraphTaskProgress[size];
        }
    };
}
