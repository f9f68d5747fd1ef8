package com.example.ymt.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for doubles.
 */
public class ArithUtil {

    /**
     * v1 / v2 rounded half up to scale decimal places, e.g. div(12345, 10000.0, 2) is 1.23.
     *
     * @throws IllegalArgumentException when scale is negative
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
