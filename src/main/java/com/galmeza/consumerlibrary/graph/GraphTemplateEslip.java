package com.galmeza.consumerlibrary.graph;

/**
 * The e-slip template of an accident task.
 */
public class GraphTemplateEslip {
}
