/*
 * Checks that describing an object gives one line per instance field in declaration order, with
 * numbers in decimal and hex, arrays shown element by element and null shown as null.
 */
package org.a.a.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ObjectDescriberTest {

    static class Sample {
        /**
         * This field is static, so no line is expected for it, and the six patterns match the six
         * instance fields.
         */
        static int shared = 7;
        int count = 12;
        long total = 255;
        int[] values = {10, 20, 30};
        byte[] bytes = {(byte) 0xab, 0x01};
        Object[] items = {"p", "q"};
        Object none;
    }

    @Test
    void oneLinePerInstanceField() {
        String[] lines = ObjectDescriber.describe(new Sample()).split("\n");
        String[] patterns = {"count.+12.+c", "total.+255.+ff", "values.+10.+20.+30", "bytes.+ab.+1",
            "items.+p.+q", "none.+null"};
        assertEquals(patterns.length, lines.length);
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i].matches(patterns[i]), lines[i]);
        }
    }
}
