/*
 * Stand-in for the modified TagsEditText's OnTagClick (com.github.mabbas007:TagsEditText, not
 * served by the registry): a small working replacement with only the members this app calls.
 */
package mabbas007.tagsedittext.utils;

import androidx.recyclerview.widget.RecyclerView;

/** Told the id of the tag that was tapped and the list row holding the tags. */
public interface OnTagClick {

    void OnTagClick(String tag, RecyclerView.ViewHolder holder);
}
