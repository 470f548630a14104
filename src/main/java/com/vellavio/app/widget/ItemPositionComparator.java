/*
 * Orders ItemInfo entries by ascending position; positions 2 and 5 give -3, so 2 sorts first.
 */
package com.vellavio.app.widget;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator<ItemInfo> {
    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
