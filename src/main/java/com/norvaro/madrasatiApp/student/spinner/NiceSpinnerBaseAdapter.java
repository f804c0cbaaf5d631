/*
 * Shared base for the spinner adapters. It holds the styling values and the index that subclasses
 * hide from the dropdown. getView inflates a row only when no recycled view is given, styles its
 * TextView, and caches that view in a ViewHolder. It then fills text and a tag from the item,
 * which is either a TCourses or a PostTabClassRoomModel. notifyItemSelected only records the
 * index. getCount and getItem in the subclasses use it to skip that entry.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * A menueTextColor of Integer.MAX_VALUE means the default text color is kept. Any
     * sMenuBackGround above -1 is applied as a background resource.
     */
    protected int menueTextColor, sMenuBackGround;
    protected int mSelectedIndex;
    protected float menueTextSize;

    public NiceSpinnerBaseAdapter(Context context, int backgroundSelector, int textColor, float textSize) {
        mContext = context;
        menueTextColor = textColor;
        sMenuBackGround = backgroundSelector;
        menueTextSize = textSize;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Styling is applied only when a row is first inflated. A recycled view keeps whatever
        // styling it got then.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.spinner_list_item, null);
            final TextView tvTinted = (TextView) convertView.findViewById(R.id.tv_tinted_spinner);
            // Position -1 uses the hint color instead of menueTextColor. Both branches are skipped
            // when the color is Integer.MAX_VALUE.
            if(position != -1) {
                if (menueTextColor != Integer.MAX_VALUE) {
                    tvTinted.setTextColor(menueTextColor);
                }
            }else {
                if (menueTextColor != Integer.MAX_VALUE) {
                    tvTinted.setTextColor(mContext.getResources().getColor(R.color.app_text_hint_color));
                }
            }
            if (sMenuBackGround > -1) {
                tvTinted.setBackgroundResource(sMenuBackGround);
            }

            // The size is treated as pixels and is truncated to an int first, so 14.7 becomes
            // 14px.
            tvTinted.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)menueTextSize);
            holder = new ViewHolder(tvTinted);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items of any other type set nothing, so a recycled row keeps its previous text and tag.
        if(getItem(position) instanceof TCourses){
            holder.textView.setText(((TCourses) getItem(position)).getCourseFullName());
            holder.textView.setTag(R.id.item, ((TCourses) getItem(position)).getSubjectId());
        }else if(getItem(position) instanceof PostTabClassRoomModel){
            holder.textView.setText(((PostTabClassRoomModel) getItem(position)).getClassroomName());
            holder.textView.setTag(R.id.item,((PostTabClassRoomModel) getItem(position)).getId());
        }
        return convertView;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Only stores the index and does not refresh the list. getCount and getItem pick up the new
     * value on their next call.
     */
    public void notifyItemSelected(int index) {
        mSelectedIndex = index;
    }

    public abstract int getCount();

    public abstract T getItem(int position);

    /**
     * @param position the position on the dataset
     * @return It returns the object related to the position passed.
     */
    public abstract T getItemInDataset(int position);

    protected static class ViewHolder {
        public TextView textView;

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
