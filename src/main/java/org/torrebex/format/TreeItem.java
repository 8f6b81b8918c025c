/*
 * One tree entry holds an integer type, a value of any kind and a child node that may be null; the
 * constructor sets all three and they are only read afterward.
 */
package org.torrebex.format;

public class TreeItem {
    private int type;
    private Object value;
    private TreeNode children;

    public TreeItem(int type, Object value, TreeNode children) {
        this.type = type;
        this.value = value;
        this.children = children;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public TreeNode getChildren() {
        return children;
    }
}
