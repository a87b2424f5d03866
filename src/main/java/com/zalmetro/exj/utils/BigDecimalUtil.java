/*
 * Money arithmetic done in BigDecimal and returned either as BigDecimal or converted back to
 * double.
 */
package com.zalmetro.exj.utils;

import java.math.BigDecimal;

/**
 * 金额计算，避免浮点误差
 */
public class BigDecimalUtil {

    public static BigDecimal mul(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }

    /**
     * valueOf uses each double's shortest string form, so 0.1 * 3 gives 0.3 rather than
     * 0.30000000000000004 before the result is converted back to double.
     */
    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
