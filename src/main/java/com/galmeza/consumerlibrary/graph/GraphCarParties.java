package com.galmeza.consumerlibrary.graph;

/**
 * The other party's part of an accident task.
 */
public class GraphCarParties {
}
