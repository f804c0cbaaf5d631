/*
 * Stand-in for MathView (com.github.jstarczewski:MathView, not served by the registry): a small
 * working replacement with only the members this app calls.
 */
package com.jstarczewski.pc.mathview.src;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Locale;

/**
 * A WebView that shows an HTML fragment with math markup (MathML, which the WebView draws itself)
 * in a page styled by the view's text alignment and background colour.
 */
public class MathView extends WebView {

    private String text;
    private TextAlign textAlign;
    private String backgroundColor = "transparent";

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        return text;
    }

    /** Shows the given HTML fragment. */
    public void setText(String text) {
        this.text = text;
        render();
    }

    public void setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
        render();
    }

    /** Text size in percent of the normal size. */
    public void setTextZoom(int textZoom) {
        getSettings().setTextZoom(textZoom);
    }

    /** Page background as a CSS colour, e.g. "transparent" or "#ffffff". */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        render();
    }

    private void render() {
        if (text == null) {
            return;
        }
        String align = textAlign == null ? "" : "text-align:" + textAlign.name().toLowerCase(Locale.US) + ";";
        String page = "<html><head><meta charset=\"utf-8\"><style>body{margin:0;" + align
                + "background-color:" + backgroundColor + ";}</style></head><body>" + text + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
