package com.galmeza.claimdiconsumeroic.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Underlines the first occurrence of part inside text, in the text's own colour or in white or
 * red. A part that does not occur leaves the text plain.
 */
public class Spanable {

    public static SpannableString spanableText(String text, String part) {
        return span(text, part, null);
    }

    public static SpannableString spanableTextWhite(String text, String part) {
        return span(text, part, Color.WHITE);
    }

    public static SpannableString spanableTextRed(String text, String part) {
        return span(text, part, Color.RED);
    }

    private static SpannableString span(String text, String part, Integer color) {
        SpannableString spannable = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start < 0) return spannable;
        int end = start + part.length();
        spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != null) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
