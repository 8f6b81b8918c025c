/*
 * Checks how collecting items by a sequence of types walks a tree: each sibling follows the whole
 * type path, and a null node gives an empty array, not null.
 */
package org.a.a.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.torrebex.format.TreeItem;
import org.torrebex.format.TreeNode;

class NodeCollectorTest {

    private static Object[] values(TreeItem[] items) {
        return Arrays.stream(items).map(TreeItem::getValue).toArray();
    }

    /**
     * Builds a chain of items of types 1, 2 and 3, and only the type 3 leaf carries a value.
     */
    private static TreeItem path(String value) {
        TreeItem leaf = new TreeItem(3, value, null);
        return new TreeItem(1, null, new TreeNode(new TreeItem(2, null, new TreeNode(leaf))));
    }

    @Test
    void everySiblingFollowsTheWholePath() {
        TreeNode root = new TreeNode(path("a"), path("b"));
        assertArrayEquals(new Object[] {"a", "b"}, values(NodeCollector.collect(root, 1, 2, 3)));
    }

    @Test
    void oneKindTakesMatchingItemsAndAllBelowGroups() {
        TreeNode below = new TreeNode(new TreeItem(5, "z", null));
        TreeNode root = new TreeNode(new TreeItem(1, "x", null), new TreeItem(2, "y", null), new TreeItem(1, null, below));
        // Only x and z come back: y has the wrong type, and the type 1 item with children gives
        // the item below it, of type 5, in place of itself.
        assertArrayEquals(new Object[] {"x", "z"}, values(NodeCollector.collect(root, 1)));
    }

    @Test
    void nullNodeGivesEmptyArray() {
        assertEquals(0, NodeCollector.collect(null, 1, 2).length);
    }
}
