/*
 * Stand-in for TagsEditText, in the modified form this app uses (com.github.mabbas007:TagsEditText,
 * not served by the registry): a small working replacement with only the members this app calls.
 */
package mabbas007.tagsedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import mabbas007.tagsedittext.utils.OnTagClick;

/**
 * An EditText showing a row of tags, each a name with an id behind it. The tag whose id is the
 * selected one is drawn highlighted. When tags are clickable, tapping one selects it and passes
 * its id to the OnTagClick listener.
 */
public class TagsEditText extends AppCompatEditText {

    private static final int TAG_COLOR = Color.rgb(224, 224, 224);
    private static final int SELECTED_TAG_COLOR = Color.rgb(0, 150, 136);

    private String mSelectedTag;

    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The id of the tag drawn as selected. */
    public void setSelectedTag(String selectedTag) {
        mSelectedTag = selectedTag;
    }

    public String getSelectedTag() {
        return mSelectedTag;
    }

    /**
     * Shows the tags: tags[i] is drawn and ids[i] is what a tap on it reports, together with the
     * holder of the row the tags sit in.
     */
    public void setTags(String[] tags, final String[] ids, final OnTagClick listener, boolean clickable,
                        final RecyclerView.ViewHolder holder) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; tags != null && i < tags.length; i++) {
            final String id = ids != null && i < ids.length ? ids[i] : tags[i];
            boolean selected = id != null && id.equals(mSelectedTag);
            int start = text.length();
            text.append('\u00A0').append(tags[i]).append('\u00A0');
            int end = text.length();
            text.setSpan(new BackgroundColorSpan(selected ? SELECTED_TAG_COLOR : TAG_COLOR),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(selected ? Color.WHITE : Color.BLACK),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickable) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mSelectedTag = id;
                        if (listener != null) {
                            listener.OnTagClick(id, holder);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // Keeps the tag's own colours instead of link styling.
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(' ');
        }
        setText(text);
        if (clickable) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
