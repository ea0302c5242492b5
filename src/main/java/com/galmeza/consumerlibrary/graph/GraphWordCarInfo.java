package com.galmeza.consumerlibrary.graph;

/**
 * Words of the car screens.
 */
public class GraphWordCarInfo {
}
