/*
 * Parses a decimal int without exceptions, returning null for empty input, non-digit characters or
 * a value outside the int range, and the parsed Integer otherwise.
 */
package app.text;

import com.google.android.material.timepicker.a_2;

import parsing.ParseChecks;

public abstract class StringNumbersKt extends StringsSupport {
    public static Integer parseIntOrNull(String s) {
        int limit;
        int index;
        int value;
        int negative;
        int position;
        Integer result;
        ParseChecks.checkRadix();
        int length = s.length();
        if (length == 0) {
            return null;
        }
        result = null;
        char charAt = s.charAt(0);
        if (a_2.s(charAt, 48) < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            // A minus sign lets the negative accumulator reach Integer.MIN_VALUE; otherwise the
            // floor is -2147483647, the negation of Integer.MAX_VALUE.
            if (charAt == '-') {
                limit = Integer.MIN_VALUE;
                value = 0;
                negative = 1;
            } else {
                if (charAt != '+') {
                    return null;
                }
                value = 0;
                limit = -2147483647;
                negative = 0;
            }
        } else {
            limit = -2147483647;
            index = 0;
            value = 0;
            negative = 0;
        }
        // first overflow bound; replaced by limit / 10 once the value falls below it
        int multiplyLimit = -59652323;
        // digits are accumulated as a negative number so that Integer.MIN_VALUE fits
        while (true) {
            position = index;
            if (position >= length) {
                // The accumulator is negative, so unsigned input is negated: "12" ends with value
                // -12 and returns 12.
                return negative != 0 ? Integer.valueOf(value) : Integer.valueOf(-value);
            }
            int digit = Character.digit((int) s.charAt(position), 10);
            if (digit < 0) {
                break;
            }
            if (value < multiplyLimit) {
                if (multiplyLimit != -59652323) {
                    break;
                }
                // For "2147483648", after nine digits value is -214748364, below the first bound,
                // so the bound becomes -2147483647 / 10 = -214748364 and parsing continues.
                multiplyLimit = limit / 10;
                if (value < multiplyLimit) {
                    break;
                }
            }
            value *= 10;
            // The last digit 8 makes value -2147483640 against limit + 8 = -2147483639, so parsing
            // breaks to null; with a leading minus, -2147483648 is returned.
            if (value < limit + digit) {
                break;
            }
            value = value - digit;
            index = position + 1;
        }
        return result;
    }
}
