package com.galmeza.consumerlibrary.graph;

/**
 * The car owner's part of an accident task.
 */
public class GraphCarOwner {
}
