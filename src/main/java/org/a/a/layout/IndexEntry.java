/*
 * Parses one fixed-layout index record from a DataReader into eight int fields, of which start,
 * end and limit have getters, and toString hands the object to ObjectDescriber. A static mode
 * value is shared by all entries and is read and set by IndexTable. While mode is zero, modeCode
 * returns 100 and parse leaves BufferHolder's guard untouched.
 */
package org.a.a.layout;

import java.io.IOException;

import org.torrebex.io.DataReader;
import org.a.a.util.BufferHolder;
import org.a.a.util.ObjectDescriber;

public class IndexEntry {
    private int start;
    private int end;
    private int size;
    private int flags;
    private int kind;
    private int group;
    private int weight;
    private int limit;

    private static int mode;

    static {
        // mode starts at 0, so modeCode is 100 here and the 35 branch is not taken when the class
        // loads.
        if (modeCode() == 0) {
            setMode(35);
        }
    }

    public static IndexEntry parse(DataReader in) throws IOException {
        IndexEntry entry = new IndexEntry();
        entry.start = in.readUnsignedByte();
        // Captured before the reads, so a mode change made during parsing does not affect this
        // entry.
        int isIndexed = modeCode();
        entry.end = in.readUnsignedByte();
        entry.size = in.readUnsignedByte();
        entry.flags = in.readUnsignedByte();
        entry.kind = in.readUnsignedShort();
        entry.group = in.readUnsignedShort();
        entry.weight = in.readInt();
        entry.limit = in.readUnsignedShort();
        // Only when mode is non-zero: the guard becomes guardCode()+1, which is 7 if the guard was
        // 0 and 1 otherwise, so it is not an increment.
        if (isIndexed == 0) {
            BufferHolder.setGuard(BufferHolder.guardCode() + 1);
        }
        return entry;
    }

    @Override
    public String toString() {
        return ObjectDescriber.describe(this);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLimit() {
        return limit;
    }

    public static void setMode(int mode) {
        IndexEntry.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Inverts zero-ness: mode 0 gives 100, and any other mode gives 0.
     */
    public static int modeCode() {
        return (getMode() == 0) ? 100 : 0;
    }
}
