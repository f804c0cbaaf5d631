/*
 * Stand-in for FlowLayoutManager's Alignment (com.xiaofeng.android:flowlayoutmanager, not served by
 * the registry): a small working replacement with only the members this app calls.
 */
package com.xiaofeng.flowlayoutmanager;

/** The edge each row of a FlowLayoutManager starts from. */
public enum Alignment {
    LEFT, RIGHT
}
