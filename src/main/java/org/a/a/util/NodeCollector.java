/*
 * Gathers TreeItems from a TreeNode tree, filtering each depth by up to three type kinds, with -1
 * meaning no kind. The shorter overloads pad the missing kinds with -1, and a null node yields an
 * empty array. The walk depends on IntObjectMap's paused flag, read as stop.
 */
package org.a.a.util;

import java.util.ArrayList;
import java.util.List;

import org.torrebex.format.TreeItem;
import org.torrebex.format.TreeNode;

public class NodeCollector {
    public static TreeItem[] collect(TreeNode node, int kind0) {
        return collect(node, kind0, -1, -1);
    }

    public static TreeItem[] collect(TreeNode node, int kind0, int kind1) {
        return collect(node, kind0, kind1, -1);
    }

    public static TreeItem[] collect(TreeNode node, int kind0, int kind1, int kind2) {
        List<TreeItem> itemList = new ArrayList<>();
        if (node != null) {
            collect(node, kind0, kind1, kind2, itemList);
        }
        return itemList.toArray(new TreeItem[0]);
    }

    private static void collect(TreeNode node, int kind00, int kind10, int kind20, List<TreeItem> itemList) {
        // u is the first kind that is not -1, or -1, which matches any type.
        int u = kind00;
        boolean stop = IntObjectMap.isPaused();
        if (u == -1) {
            u = kind10;
        }
        if (u == -1) {
            u = kind20;
        }
        // Clears the first kind still set before descending.
        cleared:
        {
            if (kind00 != -1) {
                kind00 = -1;
                // With stop true, one kind is dropped per depth. For example, kinds (5, 7, -1)
                // give type 5 at depth one, type 7 at depth two, and any type deeper down.
                if (stop) {
                    break cleared;
                }
            }
            if (kind10 != -1) {
                kind10 = -1;
                if (!stop) {
                    kind20 = -1;
                }
            } else {
                kind20 = -1;
            }
        }
        for (int n = 0; n < node.childCount(); ++n) {
            TreeItem c = node.getChild(n);
            matched:
            if (u == -1 || u == c.getType()) {
                // A matching item with a value is collected and, with stop true, not descended
                // into. A matching item without a value is searched through its children instead.
                if (c.getValue() != null) {
                    itemList.add(c);
                    if (stop) {
                        break matched;
                    }
                }
                TreeNode cc = c.getChildren();
                if (cc != null) {
                    collect(cc, kind00, kind10, kind20, itemList);
                }
            }
            // With stop true, every child is visited, not only the first.
            if (!stop) {
                break;
            }
        }
    }
}
