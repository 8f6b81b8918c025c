/*
 * Checks that an index table parses the same from a whole byte array and from a slice of a larger
 * one, that a truncated table throws EOFException, and what its text form holds.
 */
package org.a.a.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.EOFException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.torrebex.io.ByteArrayReader;

class IndexTableTest {

    private static final byte[] TABLE = {1, 0, 6, 0, 2, 0,
        1, 2, 3, 4, 5, 0, 6, 0, 7, 0, 0, 0, 8, 0,
        0x11, 0x12, 0x13, 0x14, 0x15, 0, 0x16, 0, 0x17, 0, 0, 0, 0x18, 0};

    /**
     * Both parse paths share this check, so each must give the same two entries with these start,
     * end and limit values.
     */
    private static void assertTable(IndexTable table) {
        assertEquals(2, table.getCount());
        assertEquals(1, table.getEntry(0).getStart());
        assertEquals(2, table.getEntry(0).getEnd());
        assertEquals(8, table.getEntry(0).getLimit());
        assertEquals(0x11, table.getEntry(1).getStart());
        assertEquals(0x12, table.getEntry(1).getEnd());
        assertEquals(0x18, table.getEntry(1).getLimit());
    }

    @Test
    void parsesBytes() throws Exception {
        assertTable(IndexTable.parseBytes(TABLE));
    }

    @Test
    void parsesASliceOfALargerArray() throws Exception {
        byte[] data = new byte[TABLE.length + 5];
        System.arraycopy(TABLE, 0, data, 3, TABLE.length);
        // The slice has 3 bytes before it and 2 after it, so the results only match if positions
        // count from the slice start.
        assertTable(IndexTable.parse(new ByteArrayReader(data, 3, TABLE.length)));
    }

    @Test
    void tableCutInsideAnEntryEnds() {
        // Keeping only 27 of the 34 bytes must make parsing throw EOFException rather than return
        // a partial table.
        assertThrows(EOFException.class, () -> IndexTable.parseBytes(Arrays.copyOf(TABLE, 27)));
    }

    @Test
    void describesTableAndEntries() throws Exception {
        String text = IndexTable.parseBytes(TABLE).toString();
        // (?s) lets .+ cross lines; entry values appear in decimal and hex, such as 17 and 11 for
        // 0x11, and the text must end with a blank line.
        assertTrue(text.matches("(?s)format.+offset.+6.+count.+2.+entries.+start.+1.+limit.+8.+start.+17.+11.+limit.+24.+18\n\n"),
                text);
    }
}
