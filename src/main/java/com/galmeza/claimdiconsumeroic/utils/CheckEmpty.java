package com.galmeza.claimdiconsumeroic.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Empty-text helpers for form fields.
 */
public class CheckEmpty {

    /**
     * False for null and for text that is empty once trimmed, so a field of spaces counts as empty.
     */
    public static boolean isStringNotNull(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Null becomes "", anything else is returned as it is.
     */
    public static String stringNotNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * An input filter that drops every whitespace character typed or pasted into the field.
     */
    public static InputFilter disableSpace() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isWhitespace(c)) {
                        changed = true;
                    } else {
                        builder.append(c);
                    }
                }
                // null keeps the typed text unchanged.
                return changed ? builder.toString() : null;
            }
        };
    }
}
