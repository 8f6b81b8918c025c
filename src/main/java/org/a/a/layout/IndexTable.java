/*
 * Reads a table header (format, offset, count) and then up to count IndexEntry records from the
 * same reader, in that order. Parsing reads and may update IndexEntry's static mode, depending on
 * BufferHolder's guard.
 */
package org.a.a.layout;

import java.io.IOException;

import org.torrebex.io.DataReader;
import org.torrebex.io.StreamReader;
import org.a.a.util.BufferHolder;
import org.a.a.util.ObjectDescriber;

public class IndexTable {
    private int format;
    private int offset;
    private int count;
    private IndexEntry[] entries;


    public int getCount() {
        return count;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for e outside 0..count-1.
     */
    public IndexEntry getEntry(int e) {
        return entries[e];
    }

    @Override
    public String toString() {
        return ObjectDescriber.describe(this);
    }

    public static IndexTable parseBytes(byte[] data) throws IOException {
        return parse(new StreamReader(data));
    }

    public static IndexTable parse(DataReader in) throws IOException {
        IndexTable table = new IndexTable();
        table.format = in.readUnsignedShort();
        int currentIndex = IndexEntry.getMode();
        table.offset = in.readUnsignedShort();
        table.count = in.readUnsignedShort();
        // A count of 0 gives an empty array and no entry reads.
        table.entries = new IndexEntry[table.count];
        for (int i = 0; i < table.count; i++) {
            table.entries[i] = IndexEntry.parse(in);
            // The mode captured before the loop decides this: zero lets all count entries be read,
            // while non-zero stops after the first and leaves later slots null.
            if (currentIndex != 0) {
                break;
            }
        }
        // With the guard non-zero, as BufferHolder's static block leaves it, mode is not touched.
        if (BufferHolder.getGuard() == 0) {
            IndexEntry.setMode(++currentIndex);
        }
        return table;
    }

}
