/*
 * Stand-in for Laser Native Editor's Editor (com.github.irshulx:laser-native-editor, not served by
 * the registry): a small working replacement with only the members this app calls.
 */
package com.github.irshulx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.irshulx.Components.CustomEditText;
import com.github.irshulx.models.EditorTextStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical list of blocks the user writes in: text blocks (paragraph, heading or quote, each
 * with its own boldness, slant, indent and colour), ordered or bullet lists, and dividers. The
 * style buttons act on the text block that has (or last had) the focus. getContentAsHTML writes
 * the blocks out as HTML.
 */
public class Editor extends LinearLayout {

    /** The style of one text block; kept in the block's tag. */
    private static final class BlockStyle {
        int heading;
        boolean bold;
        boolean italic;
        boolean blockquote;
        int indent;
        String color;
    }

    /** Marks the view holding one list's items. */
    private static final class ListBlock {
        final boolean ordered;

        ListBlock(boolean ordered) {
            this.ordered = ordered;
        }
    }

    private static final String DIVIDER_TAG = "divider";
    private static final int MAX_INDENT = 5;

    private EditorListener mListener;
    private Map<Integer, String> mHeadingTypeface = new HashMap<>();
    private Map<Integer, String> mContentTypeface = new HashMap<>();
    private final Map<String, Typeface> mTypefaces = new HashMap<>();
    private int mDividerLayout;
    private int mListItemLayout;
    private CustomEditText mActiveView;

    public Editor(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEditorListener(EditorListener listener) {
        mListener = listener;
    }

    /** Fonts of headings: Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) to asset path. */
    public void setHeadingTypeface(Map<Integer, String> typeface) {
        mHeadingTypeface = typeface;
    }

    /** Fonts of paragraphs and quotes: Typeface style to asset path. */
    public void setContentTypeface(Map<Integer, String> typeface) {
        mContentTypeface = typeface;
    }

    public void setDividerLayout(int layout) {
        mDividerLayout = layout;
    }

    /** Layout of one list item: a TextView for its number or bullet and an EditText for its text. */
    public void setListItemLayout(int layout) {
        mListItemLayout = layout;
    }

    /** Starts an empty document: one empty paragraph. */
    public void render() {
        removeAllViews();
        mActiveView = null;
        insertTextBlock(-1).requestFocus();
    }

    /** Removes every block and starts again with one empty paragraph. */
    public void clearAllContents() {
        render();
    }

    // ----------------------------------------------------------------- blocks

    private CustomEditText newEditText() {
        final CustomEditText editText = new CustomEditText(getContext());
        editText.setTag(new BlockStyle());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mActiveView = editText;
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextChanged(editText, s);
                }
            }
        });
        applyStyle(editText);
        return editText;
    }

    private CustomEditText insertTextBlock(int index) {
        CustomEditText editText = newEditText();
        addView(editText, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mActiveView == null) {
            mActiveView = editText;
        }
        return editText;
    }

    /** Index of the top-level block holding the active text, or the last block. */
    private int activeBlockIndex() {
        View view = mActiveView;
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? getChildCount() - 1 : indexOfChild(view);
    }

    /** Adds a list after the active block, with one empty item that takes the focus. */
    public void insertList(boolean isOrdered) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        list.setTag(new ListBlock(isOrdered));
        addView(list, activeBlockIndex() + 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addListItem(list, 0).requestFocus();
    }

    private EditText addListItem(final LinearLayout list, int position) {
        View row = null;
        EditText found = null;
        if (mListItemLayout != 0) {
            row = LayoutInflater.from(getContext()).inflate(mListItemLayout, list, false);
            found = findFirst(row, EditText.class, null);
        }
        final CustomEditText text = newEditText();
        if (found == null) {
            // Without a usable item layout each item is a marker and a text side by side.
            LinearLayout plainRow = new LinearLayout(getContext());
            plainRow.addView(new TextView(getContext()));
            plainRow.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row = plainRow;
        } else if (found == row) {
            row = text;
        } else {
            // The item's text box is replaced by an editor block so the style buttons reach it.
            ViewGroup parent = (ViewGroup) found.getParent();
            int at = parent.indexOfChild(found);
            ViewGroup.LayoutParams params = found.getLayoutParams();
            parent.removeView(found);
            parent.addView(text, at, params);
        }
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int newline = s.toString().indexOf('\n');
                if (newline < 0) {
                    return;
                }
                s.delete(newline, newline + 1);
                View itemRow = rowOf(text, list);
                if (s.length() == 0) {
                    // Enter on an empty item ends the list with a new paragraph after it.
                    list.removeView(itemRow);
                    int listIndex = indexOfChild(list);
                    if (list.getChildCount() == 0) {
                        removeView(list);
                        listIndex--;
                    } else {
                        renumber(list);
                    }
                    insertTextBlock(listIndex + 1).requestFocus();
                } else {
                    addListItem(list, list.indexOfChild(itemRow) + 1).requestFocus();
                }
            }
        });
        list.addView(row, position);
        renumber(list);
        return text;
    }

    private static View rowOf(View item, LinearLayout list) {
        View view = item;
        while (view.getParent() != list && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void renumber(LinearLayout list) {
        boolean ordered = ((ListBlock) list.getTag()).ordered;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView marker = findFirst(list.getChildAt(i), TextView.class, EditText.class);
            if (marker != null) {
                marker.setText(ordered ? (i + 1) + "." : "•");
            }
        }
    }

    /** First view of the given type in a view tree, skipping views of the excluded type. */
    private static <T extends View> T findFirst(View view, Class<T> type, Class<? extends View> excluded) {
        if (type.isInstance(view) && (excluded == null || !excluded.isInstance(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type, excluded);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a divider after the active block, followed by a new paragraph that takes the focus. */
    public void insertDivider() {
        int index = activeBlockIndex() + 1;
        View divider;
        if (mDividerLayout != 0) {
            divider = LayoutInflater.from(getContext()).inflate(mDividerLayout, this, false);
        } else {
            divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        }
        divider.setTag(DIVIDER_TAG);
        addView(divider, index);
        insertTextBlock(index + 1).requestFocus();
    }

    // ----------------------------------------------------------------- styles

    /**
     * Applies a style to the active text block: a heading level (the same level again turns it
     * back into a paragraph), bold or italic (toggled), one step of indent or outdent, or a quote
     * (toggled).
     */
    public void updateTextStyle(EditorTextStyle style) {
        CustomEditText editText = mActiveView;
        if (editText == null) {
            return;
        }
        BlockStyle block = (BlockStyle) editText.getTag();
        switch (style) {
            case H1:
                block.heading = block.heading == 1 ? 0 : 1;
                break;
            case H2:
                block.heading = block.heading == 2 ? 0 : 2;
                break;
            case H3:
                block.heading = block.heading == 3 ? 0 : 3;
                break;
            case BOLD:
                block.bold = !block.bold;
                break;
            case ITALIC:
                block.italic = !block.italic;
                break;
            case INDENT:
                block.indent = Math.min(MAX_INDENT, block.indent + 1);
                break;
            case OUTDENT:
                block.indent = Math.max(0, block.indent - 1);
                break;
            case BLOCKQUOTE:
                block.blockquote = !block.blockquote;
                break;
        }
        applyStyle(editText);
    }

    /** Colours the active text block; color is a CSS colour such as "#FF0000". */
    public void updateTextColor(String color) {
        CustomEditText editText = mActiveView;
        if (editText == null) {
            return;
        }
        ((BlockStyle) editText.getTag()).color = color;
        applyStyle(editText);
    }

    private void applyStyle(CustomEditText editText) {
        BlockStyle block = (BlockStyle) editText.getTag();
        float[] headingSizes = {16f, 23f, 20f, 18f};
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSizes[block.heading]);
        int style = (block.bold ? Typeface.BOLD : 0) | (block.italic ? Typeface.ITALIC : 0);
        Typeface typeface = typeface(block.heading > 0 ? mHeadingTypeface : mContentTypeface, style);
        editText.setTypeface(typeface, typeface == null ? style : Typeface.NORMAL);
        editText.setTextColor(block.color != null ? Color.parseColor(block.color) : Color.BLACK);
        int padding = dp(4);
        editText.setPaddingRelative(padding + block.indent * dp(24) + (block.blockquote ? dp(12) : 0),
                padding, padding, padding);
        editText.setBackgroundColor(block.blockquote ? Color.rgb(238, 238, 238) : Color.TRANSPARENT);
    }

    private Typeface typeface(Map<Integer, String> fonts, int style) {
        String path = fonts == null ? null : fonts.get(style);
        if (path == null) {
            return null;
        }
        Typeface typeface = mTypefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), path);
            mTypefaces.put(path, typeface);
        }
        return typeface;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    // ----------------------------------------------------------------- output

    /** The document as HTML: one element per block, in order. */
    public String getContentAsHTML() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CustomEditText) {
                html.append(textBlockHtml((CustomEditText) child));
            } else if (child.getTag() instanceof ListBlock) {
                LinearLayout list = (LinearLayout) child;
                String tag = ((ListBlock) list.getTag()).ordered ? "ol" : "ul";
                html.append('<').append(tag).append('>');
                for (int item = 0; item < list.getChildCount(); item++) {
                    CustomEditText text = findFirst(list.getChildAt(item), CustomEditText.class, null);
                    if (text != null) {
                        html.append("<li>").append(inlineHtml(text)).append("</li>");
                    }
                }
                html.append("</").append(tag).append('>');
            } else if (DIVIDER_TAG.equals(child.getTag())) {
                html.append("<hr/>");
            }
        }
        return html.toString();
    }

    private static String textBlockHtml(CustomEditText editText) {
        BlockStyle block = (BlockStyle) editText.getTag();
        String tag = block.heading > 0 ? "h" + block.heading : block.blockquote ? "blockquote" : "p";
        StringBuilder html = new StringBuilder("<").append(tag);
        if (block.indent > 0) {
            html.append(" style=\"margin-inline-start:").append(block.indent * 24).append("px;\"");
        }
        return html.append('>').append(inlineHtml(editText)).append("</").append(tag).append('>').toString();
    }

    private static String inlineHtml(CustomEditText editText) {
        BlockStyle block = (BlockStyle) editText.getTag();
        CharSequence text = editText.getText();
        String html = TextUtils.htmlEncode(text == null ? "" : text.toString()).replace("\n", "<br>");
        if (block.color != null) {
            html = "<span style=\"color:" + block.color + ";\">" + html + "</span>";
        }
        if (block.italic) {
            html = "<i>" + html + "</i>";
        }
        if (block.bold) {
            html = "<b>" + html + "</b>";
        }
        return html;
    }
}
