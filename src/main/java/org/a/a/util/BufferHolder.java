/*
 * Holds a static guard value that IndexEntry, IndexTable and ObjectDescriber read and write, plus
 * a per-instance byte array.
 */
package org.a.a.util;

public class BufferHolder {

    private static int guard;
    private byte[] data;
    
    static {
        // guard starts at 0, so class loading sets it to 40.
        if (getGuard() == 0) {
            BufferHolder.setGuard(40);
        }
    }

    public BufferHolder() {
        
    }
    public void setData(byte[] data) {
        this.data = data;
    }

    public static void setGuard(int guard) {
        BufferHolder.guard = guard;
    }

    public static int getGuard() {
        return guard;
    }
    
    /**
     * Returns 6 only while guard is 0.
     */
    public static int guardCode() {
        return (getGuard() == 0) ? 6 : 0;
    }
}
