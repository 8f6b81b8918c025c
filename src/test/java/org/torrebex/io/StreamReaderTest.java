/*
 * Checks the same little-endian reads over a plain input stream, which only seeks forward, and
 * checks that reading and end detection still work when the stream hands over one byte per call
 * and reports nothing available.
 */
package org.torrebex.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.torrebex.io.ByteArrayReaderTest.bytes;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class StreamReaderTest {

    @Test
    void readsAStreamLittleEndian() throws Exception {
        StreamReader in = new StreamReader(new ByteArrayInputStream(bytes(
                0x81, 0x34, 0x12, 0x78, 0x56, 0x34, 0x92, 0x01, 0x02, 0x03, 0x84, 0x05, 0x06, 0x07, 0xf8,
                'a', 0, 'b', 'x', 'y', 0, 'h', 0, 0xa9, 0x03, 0x7f, 0x7f, 0x55, 0x66)));
        assertEquals(0x81, in.readUnsignedByte());
        assertEquals(0x1234, in.readUnsignedShort());
        assertEquals(0x92345678, in.readInt());
        assertEquals(0xf807060584030201L, in.readLong());
        // The fixed string uses all 3 bytes but stops at the zero, giving a, so the C string
        // starts at x.
        assertEquals("a", in.readFixedString(3));
        assertEquals("xy", in.readCString());
        assertEquals("h\u03a9", in.readChars(2));
        // The chars end at position 25, so seeking forward to 27 skips the two 0x7f bytes.
        in.seek(27);
        assertEquals(0x55, in.readUnsignedByte());
        assertEquals(28, in.getPosition());
        // Seeking back to 5 must throw IOException itself, not a subclass such as EOFException,
        // and the stream must still be readable afterward.
        assertEquals(IOException.class, assertThrows(IOException.class, () -> in.seek(5)).getClass());
        assertTrue(in.hasRemaining());
        assertArrayEquals(bytes(0x66), in.readRemaining());
        assertFalse(in.hasRemaining());
        assertThrows(EOFException.class, in::readUnsignedByte);
    }

    @Test
    void readsAStreamThatTricklesOneByteAtATime() throws Exception {
        // Each read returns at most one byte and available() reports zero, so multi-byte reads
        // must loop and end detection cannot depend on available().
        InputStream trickle = new ByteArrayInputStream(bytes('a', 'b', 'c', 'd', 0x55, 0x66)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }

            @Override
            public synchronized int available() {
                return 0;
            }
        };
        StreamReader in = new StreamReader(trickle);
        assertEquals("abcd", in.readFixedString(4));
        assertTrue(in.hasRemaining());
        assertArrayEquals(bytes(0x55, 0x66), in.readRemaining());
        // The position also counts the bytes that readRemaining returned, 4 plus 2.
        assertEquals(6, in.getPosition());
        assertFalse(in.hasRemaining());
    }
}
