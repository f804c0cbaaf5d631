/*
 * Builds the single-text rows of a spinner's drop-down list. Subclasses supply the items. getView
 * inflates a row once, styles it from the constructor's colour, background and pixel text size,
 * then fills its text and tag from the item. A ViewHolder kept as the row's tag lets recycled rows
 * skip inflation and styling.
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

/**
 * Abstract class for spinner adapter
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Raw index of the chosen item; ListSpinnerAdapter leaves this item out of the rows it exposes
     * through getItem.
     */
    protected int selectedPosition;
    protected int textColor;
    protected int backgroundRes;
    protected float textSize;

    public BaseSpinnerAdapter(Context context,int backgroundSelector, int textColor, float textSize) {
        this.context = context;
        this.textColor=textColor;
        this.backgroundRes=backgroundSelector;
        this.textSize=textSize;
    }

    /**
     * Takes a position as the list shows it, whereas getItemAt takes the raw index into the
     * backing data.
     */
    public abstract T getItem(int i);

    abstract public T getItemAt(int pos);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView tvTinted;

        if (view == null) {
            view = View.inflate(context, R.layout.spinner_list_item, null);
            tvTinted = (TextView) view.findViewById(R.id.tv_tinted_spinner);
            // A row at position -1 uses the hint colour resource instead. Integer.MAX_VALUE in
            // textColor means no colour was given, so the layout's own colour stays.
            if (position != -1) {
                if (textColor != Integer.MAX_VALUE) {
                    tvTinted.setTextColor(textColor);
                }
            } else if (textColor != Integer.MAX_VALUE) {
                //noinspection deprecation
                tvTinted.setTextColor(context.getResources().getColor(R.color.app_text_hint_color));
            }

            // A value of -1 or lower means no background resource was given.
            if (backgroundRes > -1)
                tvTinted.setBackgroundResource(backgroundRes);
            tvTinted.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)textSize);
            view.setTag(new ViewHolder(tvTinted));
        } else {
            tvTinted = ((ViewHolder) view.getTag()).textView;
        }

        // Course items show their full name and carry the subject id under the R.id.item tag;
        // classroom items show their name and carry their id. Any other item type leaves the text
        // as it is.
        if(getItem(position)instanceof TCourses){
            tvTinted.setText(((TCourses) getItem(position)).getCourseFullName());
            tvTinted.setTag(R.id.item,((TCourses) getItem(position)).getSubjectId());
        }
        else if(getItem(position)instanceof PostTabClassRoomModel){
            tvTinted.setText(((PostTabClassRoomModel) getItem(position)).getClassroomName());
            tvTinted.setTag(R.id.item,((PostTabClassRoomModel) getItem(position)).getId());
        }

        return view;
    }

    protected static class ViewHolder {
        public TextView textView;

        public ViewHolder(TextView textView){
            this.textView = textView;
        }
    }
}
