/*
 * Mutable holder for two flags and width, height and depth; the two-argument constructor leaves
 * depth at zero.
 */
package org.torrebex.io;

public class ReadState {

    public boolean valid;
    public boolean locked;
    public int width, height, depth;

    public ReadState() {

    }

    public ReadState(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
