package com.galmeza.consumerlibrary.graph;

/**
 * Words of the inspection screens.
 */
public class GraphWordISP {
}
