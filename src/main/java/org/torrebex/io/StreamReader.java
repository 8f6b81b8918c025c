package org.torrebex.io;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader implements DataReader {

    private InputStream input;
    private int position;

    public StreamReader(byte[] data) {
        this.position = 0;
        this.input = new BufferedInputStream(new ByteArrayInputStream(data));
    }

    public StreamReader(InputStream input) {
        this.position = 0;
        if (input instanceof BufferedInputStream) {
            this.input = input;
        } else {
            this.input = new BufferedInputStream(input);
        }
    }

    @Override
    public int readUnsignedByte() throws IOException {
        this.position += 1;
        return readByte();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        this.position += 2;
        return readByte() | (readByte() << 8);
    }

    @Override
    public long readLong() throws IOException {
        long low = readInt() & 0xffffffffL;
        long high = readInt();

        return (high << 32) | low;
    }

    @Override
    public int readInt() throws IOException {
        this.position += 4;
        return readByte() | (readByte() << 8) | (readByte() << 16) | (readByte() << 24);
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean hasRemaining() throws IOException {
        input.mark(1);
        boolean remaining = input.read() != -1;
        input.reset();
        return remaining;
    }

    @Override
    public void seek(int position) throws IOException {
        if (position < this.position) {
            throw new IOException(messages[2] + position);
        } else if (position > this.position) {
            skip(position - this.position);
        }
    }

    @Override
    public void skip(int n) throws IOException {
        this.position += n;
        for (int i = 0; i < n; i++) {
            readByte();
        }
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        readExactly(buffer);
    }

    @Override
    public String readFixedString(int length) throws IOException {
        this.position += length;
        byte[] buffer = new byte[length];
        readExactly(buffer);

        for (int i = 0; i < buffer.length; i++) {
            if (buffer[i] == 0) {
                return new String(buffer, 0, i);
            }
        }

        return new String(buffer, 0, buffer.length);
    }

    @Override
    public String readCString() throws IOException {

        StringBuilder sb = new StringBuilder();
        while (true) {

            int i = readUnsignedByte();
            if (i == 0) {
                break;
            } else if (i == -1) {
                throw new IOException(messages[3]);
            }

            sb.append((char) i);
        }
        return sb.toString();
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
        byte[] remainder = input.readAllBytes();
        this.position += remainder.length;

        return remainder;
    }

    private int readByte() throws IOException {

        int in = input.read();
        if (in == -1) {
            throw new EOFException(messages[0]);
        }

        return in;
    }

    private void readExactly(byte[] buffer) throws IOException {
        int read = input.readNBytes(buffer, 0, buffer.length);
        if (read != buffer.length) {
            throw new EOFException(messages[1]);
        }
    }

    private static final String[] messages;

    // Decodes the message table from length-prefixed encoded chunks.
    static {
        String[] decoded = new String[4];
        int index = 0;
        String encoded = "\u00083rJ*u\\)8s\u0012?~[}2q\u0012)dM8<z\u0012(u^94yUzrF)89)\u00083rJ*u\\)8s\u0012?~[}2q\u0012)dM8<z\u0012<yS14yUzq\u001f?(qT?b";
        int encodedLength = "\u00083rJ*u\\)8s\u0012?~[}2q\u0012)dM8<z\u0012(u^94yUzrF)89)\u00083rJ*u\\)8s\u0012?~[}2q\u0012)dM8<z\u0012<yS14yUzq\u001f?(qT?b".length();
        char chunkLength = '&';
        int pos = -1;
        outer:
        while (true) {
            int key = 45;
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
                        encoded = "Ac&\u0003j;@qg-\u0006%-\u0001ai?\u000cw+\u0013\"k&Mdo\u0013vp-\u000chc@vmh\u001dj<\u0009vk'\u0003?o&Wl-\u0015u*\u0003vg,M`!\u0004\"m.Mv;\u0012gc%Ml!@c\"\u000bMv;\u0012kl/";
                        encodedLength = "Ac&\u0003j;@qg-\u0006%-\u0001ai?\u000cw+\u0013\"k&Mdo\u0013vp-\u000chc@vmh\u001dj<\u0009vk'\u0003?o&Wl-\u0015u*\u0003vg,M`!\u0004\"m.Mv;\u0012gc%Ml!@c\"\u000bMv;\u0012kl/".length();
                        chunkLength = '0';
                        pos = -1;
                        break;
                }
                key = 114;
                pos++;
                chunk = encoded.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x12;
        }
        return chars;
    }

    private static String decode(int key, char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 112;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 31;
                    break;
                case 4:
                    mask = 119;
                    break;
                case 5:
                    mask = 61;
                    break;
                default:
                    mask = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }
}
