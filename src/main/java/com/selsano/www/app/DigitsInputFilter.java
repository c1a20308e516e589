package com.selsano.www.app;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only the given characters through; the others are dropped from what is typed or pasted.
 */
public class DigitsInputFilter implements InputFilter {
    private final String mDigits;

    public DigitsInputFilter(String digits) {
        mDigits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (mDigits.indexOf(c) >= 0) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
