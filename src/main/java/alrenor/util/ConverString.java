/*
 * Static helpers that parse strings into boolean, int and long values, and write a boolean back as
 * "1" or "0".
 */
package alrenor.util;

public final class ConverString {

    // Accepts "1", "true" and the Italian "vero" (case-insensitive) as true
    public static boolean toBolean(String v) {
        // A null argument throws NullPointerException here, because the method is called on v.
        if (v.equalsIgnoreCase("1")) {
            return true;
        } else if (v.equalsIgnoreCase("true")) {
            return true;
        } else if (v.equalsIgnoreCase("vero")) {
            return true;
        }

        // Any other text, including "0" and the empty string, gives false.
        return false;
    }
    
    public static String BooleanToString(boolean b) {
        String rest = "0";
        if (b) {
            rest = "1";
        }
        
        return rest;
    }
    
    public static int toInt(String v) {
        // Non-numeric or out-of-range text throws NumberFormatException.
        return Integer.valueOf(v);
    }
    
    public static long toLong(String v) {
        return Long.valueOf(v);
    }
}
