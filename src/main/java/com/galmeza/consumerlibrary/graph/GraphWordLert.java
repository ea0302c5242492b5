package com.galmeza.consumerlibrary.graph;

/**
 * Words of the alert screens.
 */
public class GraphWordLert {
}
