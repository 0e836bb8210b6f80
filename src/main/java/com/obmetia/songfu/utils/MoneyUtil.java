/*
 * Parses amount strings into BigDecimal, treating blank input as zero, does exact arithmetic, and
 * rounds every result half-up to two decimals.
 */
package com.obmetia.songfu.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额工具类：金额以字符串传递，用 BigDecimal 精确计算，结果保留两位小数（如 "100.00"）
 */
public class MoneyUtil {

    /**
     * 格式化金额，空串为 "0.00"
     */
    public static String formatMoney(String money) {
        return format(toDecimal(money));
    }

    public static String moneyAdd(String money1, String money2) {
        return format(toDecimal(money1).add(toDecimal(money2)));
    }

    public static String moneySub(String money1, String money2) {
        return format(toDecimal(money1).subtract(toDecimal(money2)));
    }

    public static String moneyMul(String money1, String money2) {
        return format(toDecimal(money1).multiply(toDecimal(money2)));
    }

    private static BigDecimal toDecimal(String money) {
        if (StringUtil.isEmpty(money)) {
            return BigDecimal.ZERO;
        }
        // Surrounding spaces are trimmed; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        return new BigDecimal(money.trim());
    }

    private static String format(BigDecimal money) {
        // For example "1.5" times "3.333" is 4.9995, which becomes "5.00"; toPlainString keeps
        // plain notation without exponents.
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
