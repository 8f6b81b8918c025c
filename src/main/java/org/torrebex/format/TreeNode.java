/*
 * Wraps the given array of tree items as passed, and gives its length and access to one child by
 * index.
 */
package org.torrebex.format;

public class TreeNode {
    private TreeItem[] children;

    public TreeNode(TreeItem... children) {
        this.children = children;
    }

    public int childCount() {
        return children.length;
    }

    public TreeItem getChild(int n) {
        return children[n];
    }
}
