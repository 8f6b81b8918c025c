package org.torrebex.io;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayReader implements DataReader {

    private byte[] data;
    private int position;
    private int offset;
    private int limit;


    public ByteArrayReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public ByteArrayReader(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.limit = length;

        if (limit + offset > data.length) {
            throw new IndexOutOfBoundsException(messages[0] + length + messages[2] + offset + messages[1] + data.length);
        }
    }

    @Override
    public void close() throws IOException {

    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean hasRemaining() throws IOException {
        return this.position < this.limit;
    }

    @Override
    public void seek(int position) throws IOException {
        this.position = position;
    }

    @Override
    public void readFully(byte[] bytes) throws IOException {
        if (this.position + bytes.length > this.limit) {
            throw new EOFException(messages[3]);
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data[this.offset + this.position + i];
        }
        this.position += bytes.length;
    }

    @Override
    public int readUnsignedByte() throws IOException {
        if (!hasRemaining()) {
            throw new EOFException(messages[3]);
        }
        return data[this.offset + this.position++ ] & 0xFF;
    }

    @Override
    public long readLong() throws IOException {
        long low = readInt() & 0xffffffffL;
        long high = readInt();

        return (high << 32) | low;
    }

    @Override
    public int readInt() throws IOException {
        return readUnsignedShort() | (readUnsignedShort() << 16);
    }

    @Override
    public String readFixedString(int length) throws IOException {
        byte[] buffer = new byte[length];
        readFully(buffer);

        return new String(buffer);
    }

    @Override
    public String readCString() throws IOException {

        StringBuilder sb = new StringBuilder();
        while (true) {

            char ch = (char) readUnsignedByte();
            if (ch == 0) {
                return sb.toString();
            }

            sb.append(ch);
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return readUnsignedByte() | (readUnsignedByte() << 8);
    }

    @Override
    public void skip(int n) throws IOException {
        this.position += n;
    }

    @Override
    public String readChars(int count) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append((char) readUnsignedShort());
        }

        return sb.toString();
    }

    @Override
    public byte[] readRemaining() throws IOException {
        byte[] remainder = Arrays.copyOfRange(data, this.offset + this.position, this.offset + this.limit);
        this.position = this.limit;
        return remainder;
    }

    private static final String[] messages;

    // Decodes the message table from length-prefixed encoded chunks.
    static {
        String[] decoded = new String[4];
        int index = 0;
        String encoded = "9L,2MCMU";
        int encodedLength = "9L,2MCMU".length();
        char chunkLength = '\b';
        int pos = -1;
        outer:
        while (true) {
            int key = 94;
            pos++;
            String chunk = encoded.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                String value = decode(key, toChars(chunk));
                switch (stage) {
                    case 0:
                        decoded[index++] = value;
                        if ((pos += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(pos);
                            break;
                        }
                        messages = decoded;
                        break outer;
                    default:
                        decoded[index++] = value;
                        if ((pos += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(pos);
                            continue outer;
                        }
                        encoded = "c3\u0019\u001dqp4o{\u0019\u001c#\nc3\u0017\u0009eb(;)X\u0016\u001a}\u001d\u0017st.;v\u001cOf\u007f)o|\u001eOgp9.";
                        encodedLength = "c3\u0019\u001dqp4o{\u0019\u001c#\nc3\u0017\u0009eb(;)X\u0016\u001a}\u001d\u0017st.;v\u001cOf\u007f)o|\u001eOgp9.".length();
                        chunkLength = '\f';
                        pos = -1;
                        break;
                }
                key = 100;
                pos++;
                chunk = encoded.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x29;
        }
        return chars;
    }

    private static String decode(int key, char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 43;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 28;
                    break;
                case 3:
                    mask = 11;
                    break;
                case 4:
                    mask = 103;
                    break;
                case 5:
                    mask = 117;
                    break;
                default:
                    mask = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }
}
