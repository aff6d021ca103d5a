/*
 * Pins the ConverString conversions: which texts read as true, booleans written as "1" or "0", and
 * number parsing.
 */
package alrenor.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConverStringTest {

    @Test
    void conversioniDaEVersoStringa() {
        assertTrue(ConverString.toBolean("1"));
        assertTrue(ConverString.toBolean("TRUE"));
        assertTrue(ConverString.toBolean("Vero"));
        // The affirmative word "si" still reads as false.
        assertFalse(ConverString.toBolean("si"));
        assertFalse(ConverString.toBolean("0"));
        assertEquals("1", ConverString.BooleanToString(true));
        assertEquals("0", ConverString.BooleanToString(false));
        assertEquals(42, ConverString.toInt("42"));
        // 3000000000 is above the int maximum of 2147483647, so only toLong can hold it.
        assertEquals(3000000000L, ConverString.toLong("3000000000"));
        // Text that is not a number throws and is not turned into a default value.
        assertThrows(NumberFormatException.class, () -> ConverString.toInt("dodici"));
    }
}
