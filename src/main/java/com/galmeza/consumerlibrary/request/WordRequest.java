package com.galmeza.consumerlibrary.request;

/**
 * Body type of the car calls, which send none.
 */
public class WordRequest {
}
