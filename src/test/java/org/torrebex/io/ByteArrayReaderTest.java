/*
 * Checks little-endian reads of each kind from a slice of an array, with positions counted from
 * the slice start, plus seek, skip and the refusal of a slice that runs past the array.
 */
package org.torrebex.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.EOFException;

import org.junit.jupiter.api.Test;

class ByteArrayReaderTest {

    /**
     * Narrows each int to a byte so that values from 0x80 up can be written without casts;
     * StreamReaderTest imports it.
     */
    static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    /**
     * Three 0x7f bytes come before the 26 bytes that are read and two come after them, so a read
     * past the slice end would show.
     */
    private static final byte[] DATA = bytes(0x7f, 0x7f, 0x7f,
            0x81, 0x34, 0x12, 0x78, 0x56, 0x34, 0x92, 0x01, 0x02, 0x03, 0x84, 0x05, 0x06, 0x07, 0xf8,
            'a', 'b', 'x', 'y', 0, 'h', 0, 0xa9, 0x03, 0x55, 0x66,
            0x7f, 0x7f);

    @Test
    void readsASliceLittleEndian() throws Exception {
        ByteArrayReader in = new ByteArrayReader(DATA, 3, 26);
        assertEquals(0x81, in.readUnsignedByte());
        assertEquals(0x1234, in.readUnsignedShort());
        assertEquals(0x92345678, in.readInt());
        assertEquals(0xf807060584030201L, in.readLong());
        assertEquals("ab", in.readFixedString(2));
        assertEquals("xy", in.readCString());
        // The C string used up its zero terminator, so this read starts at h; each char takes two
        // bytes, giving h and U+03A9 and leaving the position at 24.
        assertEquals("h\u03a9", in.readChars(2));
        assertEquals(24, in.getPosition());
        assertTrue(in.hasRemaining());
        assertArrayEquals(bytes(0x55, 0x66), in.readRemaining());
        assertFalse(in.hasRemaining());
        // This fails even though the array still holds two 0x7f bytes after the slice.
        assertThrows(EOFException.class, in::readUnsignedByte);

        in.seek(3);
        assertEquals(0x92345678, in.readInt());
        // The int ended at position 7, so skipping 8 lands on a at 15.
        in.skip(8);
        assertEquals(15, in.getPosition());
        assertEquals("ab", in.readFixedString(2));
    }

    @Test
    void sliceBeyondTheArrayIsRefused() {
        // Offset 3 plus the full array length runs 3 bytes past the end, so the constructor itself
        // must throw.
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArrayReader(DATA, 3, DATA.length));
    }
}
