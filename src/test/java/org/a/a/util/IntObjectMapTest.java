/*
 * Checks that the int-keyed map replaces the value for a repeated key, stores negative keys,
 * returns null for absent keys and keeps colliding keys apart.
 */
package org.a.a.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IntObjectMapTest {

    @Test
    void putReplaceAndGet() {
        IntObjectMap map = new IntObjectMap();
        map.put(5, "five");
        map.put(5, "FIVE");
        map.put(-7, "minus seven");
        assertEquals("FIVE", map.get(5));
        assertEquals("minus seven", map.get(-7));
        assertNull(map.get(6));
    }

    @Test
    void keysSharingABucket() {
        // With capacity 4, the keys 1, 5, 9 and 13 and the absent 17 are all equal modulo 4, so
        // each value must stay tied to its own key.
        IntObjectMap map = new IntObjectMap(4);
        map.put(1, "a");
        map.put(5, "b");
        map.put(9, "c");
        map.put(9, "C");
        map.put(13, "d");
        assertEquals("a", map.get(1));
        assertEquals("b", map.get(5));
        assertEquals("C", map.get(9));
        assertEquals("d", map.get(13));
        assertNull(map.get(17));
    }
}
