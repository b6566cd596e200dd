/*
 * Static helpers join strings, scale ints and name numeric codes; vpStateName feeds the toString
 * output of IntersData and NativeData.
 */
package ads.model;

public final class AdStateHelper {
    public static String concatWithInt(String s, int i) {
        return s + i;
    }

    public static String concatAll(String s, String s1, String s2, String s3) {
        return s + s1 + s2 + s3;
    }

    /**
     * Multiplies before the truncating division: (7, 3, 2, 1) gives 21/2 = 10, plus 1 is 11; a
     * divisor of 0 throws ArithmeticException.
     */
    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String vpStateName(int state) {
        return state != 1 ? state != 2 ? state != 3 ? "null" : "V_WAIT" : "" : "V_OFF";
    }

    public static String compareOpName(int operator) {
        return operator != 1 ? operator != 2 ? operator != 3 ? operator != 4 ? operator != 5 ? operator != 6 ? "null" : "LESS_OR_EQUAL" : "LESS" : "GREATER_OR_EQUAL" : "GREATER" : "NOT_EQUAL" : "EQUAL";
    }
}
