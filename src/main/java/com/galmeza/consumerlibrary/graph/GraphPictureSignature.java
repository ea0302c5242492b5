package com.galmeza.consumerlibrary.graph;

/**
 * The signature picture of an accident task.
 */
public class GraphPictureSignature {
}
