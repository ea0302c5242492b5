package com.galmeza.consumerlibrary.graph;

/**
 * Words of the claim screens.
 */
public class GraphWordClaim {
}
