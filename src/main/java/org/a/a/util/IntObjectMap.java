/*
 * Maps int keys to objects in a fixed array of buckets, each a singly linked chain of MapNode, and
 * the table never resizes. A static paused flag, also read by NodeCollector and ObjectDescriber,
 * steers how put and get walk chains. The static block sets that flag to true when the class
 * loads.
 */
package org.a.a.util;

public class IntObjectMap {
    private MapNode[] buckets;
    private int size;

    private static boolean paused = false;
    
    static {
        if (isRunning()) {
            setPaused(true);
        }
    }
    
    public IntObjectMap() {
        this(16);
    }

    /**
     * n must be positive: with 0, every put and get throws ArithmeticException from the modulo.
     */
    public IntObjectMap(int n) {
        buckets = new MapNode[n];
    }

    public void put(int key, Object value) {
        // The remainder can be negative, hence abs. For example, key -17 with 16 buckets gives -1,
        // so it goes in bucket 1.
        int index = Math.abs(key % buckets.length);
        boolean isRunning = isRunning();
        MapNode mn = buckets[index];
        // With paused true, a new head is stored in the empty bucket, size counts it, and put
        // returns.
        if (mn == null) {
            buckets[index] = new MapNode(this, key, value);
            size++;
            if (isRunning) {
                BufferHolder.setGuard(BufferHolder.guardCode() + 1);
            } else {
                return;
            }
        }
        // A matching head has its value replaced without changing size.
        if (mn.key == key) {
            mn.value = value;
            if (!isRunning) {
                return;
            }
        }
        while (mn.next != null) {
            if (mn.next.key == key) {
                mn.next.value = value;
                return;
            }
            mn = mn.next;
            if (isRunning) {
                break;
            }
        }
        // Reaching here with paused true means the key is absent from the chain, so a node is
        // appended at the tail.
        mn.next = new MapNode(this, key, value);
        size++;
    }

    public Object get(int key) {
        int index = Math.abs(key % buckets.length);
        boolean isStopped = isPaused();
        MapNode mn = buckets[index];
        if (mn == null) {
            return null;
        }
        if (mn.key == key) {
            return mn.value;
        }
        // With paused true, isStopped keeps the loop going to the chain's end, and the method
        // returns null when the key is absent.
        while (mn.next != null) {
            if (mn.next.key == key) {
                return mn.next.value;
            }
            mn = mn.next;
            if (!isStopped) {
                break;
            }
        }
        return null;
    }

    public static void setPaused(boolean paused) {
        IntObjectMap.paused = paused;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isRunning() {
        return !isPaused();
    }
}
