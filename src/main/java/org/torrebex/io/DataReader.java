/*
 * Contract for a binary reader that builds each multi-byte value low byte first and tracks a byte
 * position, which seek and skip move; both the byte-array and the stream implementations follow
 * this order.
 */
package org.torrebex.io;

import java.io.IOException;

public interface DataReader extends AutoCloseable {

    int readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    int getPosition();

    boolean hasRemaining() throws IOException;

    /**
     * The array reader accepts any position, while the stream reader rejects positions behind the
     * current one.
     */
    void seek(int position) throws IOException;

    void skip(int n) throws IOException;

    @Override
    void close() throws IOException;

    void readFully(byte[] buffer) throws IOException;

    String readFixedString(int length) throws IOException;

    String readCString() throws IOException;

    String readChars(int count) throws IOException;

    byte[] readRemaining() throws IOException;

}
