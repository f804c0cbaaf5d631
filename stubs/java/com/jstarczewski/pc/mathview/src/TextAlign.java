/*
 * Stand-in for MathView's TextAlign (com.github.jstarczewski:MathView, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package com.jstarczewski.pc.mathview.src;

/** Horizontal alignment of a MathView's text. */
public enum TextAlign {
    RIGHT
}
