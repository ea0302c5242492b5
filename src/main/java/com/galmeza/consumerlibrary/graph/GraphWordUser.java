package com.galmeza.consumerlibrary.graph;

/**
 * Words of the user screens.
 */
public class GraphWordUser {
}
