/*
 * One link in an IntObjectMap bucket chain; next stays null at the chain's tail.
 */
package org.a.a.util;

class MapNode {
    final IntObjectMap owner;
    public int key;
    public Object value;
    public MapNode next;

    public MapNode(IntObjectMap owner, int key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
