package com.tellarix.look.utils;

import java.math.BigDecimal;
import java.math.MathContext;

/** Exact decimal arithmetic on number strings; results are plain strings (no exponent). */
public class DecimalUtil {
    /** a / b, keeping the digits of the quotient ("0.6" / "100" gives "0.006"). */
    public static String divide(String a, String b) {
        // DECIMAL64 keeps 16 significant digits, rounding half-even, so "1" / "3" gives
        // "0.3333333333333333" instead of throwing. A zero divisor still throws
        // ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), MathContext.DECIMAL64).toPlainString();
    }

    /** a * b, exact. */
    public static String multiply(String a, String b) {
        // The result's scale is the sum of the inputs' scales: "1.5" * "2.00" gives "3.000".
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }
}
