package com.tellarix.look.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Lets through only an amount: digits, at most one point and at most 2 digits after it. */
public class MoneyInputFilter implements InputFilter {
    /**
     * Matches "12", "12.", ".5" and "3.45", but not "1.234" or "1.2.3". An empty field matches, so
     * clearing it is allowed.
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Judges the text as it would stand after the edit, so pastes and inserts in the middle
        // are checked too.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (AMOUNT.matcher(result).matches()) {
            // Null accepts the source as typed.
            return null;
        }
        // Rejected: keep what the edit would have replaced.
        return dest.subSequence(dstart, dend);
    }
}
