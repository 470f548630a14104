/*
 * Mutable record of one item with its position, scrolling flag and sizing fields.
 */
package com.vellavio.app.widget;

class ItemInfo {
    Object item;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
