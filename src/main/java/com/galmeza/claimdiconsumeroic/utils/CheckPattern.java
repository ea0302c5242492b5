package com.galmeza.claimdiconsumeroic.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Pattern checks for form fields.
 */
public class CheckPattern {

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True when the whole text matches the regular expression.
     */
    public static boolean validate(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
