/*
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package com.github.mikephil.charting.components;

/** The small text a chart draws in its lower corner while enabled. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
