package com.galmeza.claimdiconsumeroic.utils;

/**
 * Keys and values shared between screens.
 */
public class Constant {
    /**
     * Intent extra that carries the flow (a request or result code) a screen is opened for.
     */
    public static final String REQUEST_CODE = "request_code";
    /**
     * How long the success screen stays before it closes itself, in milliseconds.
     */
    public static final int DURATION_MILLIS = 3000;
}
