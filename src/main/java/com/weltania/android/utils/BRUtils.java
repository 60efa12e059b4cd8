package com.weltania.android.utils;

public class BRUtils {
    // Not null, and not an empty string.
    public static boolean isNotEmpty(Object obj) {
        return obj instanceof CharSequence ? ((CharSequence) obj).length() > 0 : obj != null;
    }

    // 0 for a value that is not a whole number.
    public static int fmtInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
