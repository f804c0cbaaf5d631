/*
 * A text view that acts as a drop-down: touching it toggles a PopupWindow holding a ListView whose
 * adapter is built from the list passed to setItems. selectedIndex is the shared selection state.
 * setAdapterInternal, selectBySubjectId and onRestoreInstanceState each push it to the adapter
 * and, when the selected item is a TCourses, show its course name, using the hint colour at
 * position 0. The arrow drawable's level is animated as the popup opens and closes, and the
 * selection and popup visibility are carried through state save and restore. setItems must run
 * before the selection getters, which read the adapter.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.List;

public class NiceSpinner extends AppCompatTextView {

    public NiceSpinner(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }


    /**
     * Attribute values read in initAttributes; popupTextColor and textSize are handed to each
     * adapter made by setItems.
     */
    int itemLayout;
    int textColor;
    int hintTextColor;

    int popupTextColor;
    int dividerColor;
    float dividerHeight;
    int arrowPosition;
    float textSize;
    boolean hideArrow;

    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Index into the adapter, 0 until changed; position 0 is drawn in hintTextColor.
     */
    int selectedIndex;

    private Drawable arrowDrawable;

    BaseSpinnerAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;

    /**
     * The styled attributes are read once here and recycled at the end. Integer.MAX_VALUE means
     * "not set" for the popup and divider colours, and -1 means unset for the item layout and
     * divider height. Unset text and hint colours keep the view's own text colour.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        Resources resources = getResources();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);

        int defaultPadding = resources.getDimensionPixelSize(R.dimen.one_and_a_half_grid_unit);

        itemLayout = typedArray.getResourceId(3, -1);
        textColor = typedArray.getColor(8, getCurrentTextColor());
        hintTextColor = typedArray.getColor(9, getCurrentTextColor());
        popupTextColor = typedArray.getColor(4, Integer.MAX_VALUE);
        dividerColor = typedArray.getColor(5, Integer.MAX_VALUE);
        dividerHeight = typedArray.getDimension(6, -1);
        textSize = typedArray.getDimensionPixelSize(7, 20);
        arrowPosition = typedArray.getInt(2, 0);

        setClickable(true);

        listView = new ListView(context);
        // The list takes the spinner's id as it stands during construction.
        listView.setId(getId());

        // Divider height is applied only together with a divider colour, and only when the height
        // attribute was given; otherwise the ListView defaults stay.
        if (dividerColor != Integer.MAX_VALUE) {
            listView.setDivider(new ColorDrawable(dividerColor));
            if (dividerHeight > -1) {
                listView.setDividerHeight((int) dividerHeight);
            }
        }

        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new SpinnerItemClickListener(this));

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        // Outside-touchable and focusable let a tap outside the popup close it, which then runs
        // the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(5.0f);
            popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.spinner_drawable));
        } else {
            popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.drop_down_shadow));
        }

        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));

        // With hideArrow set, no arrow drawable is created, so arrowDrawable stays null and
        // showPopup and dismissPopup skip the animation that would use it.
        hideArrow = typedArray.getBoolean(1, false);
        if (!hideArrow) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.arrow);
            int color = typedArray.getColor(0, Color.WHITE);

            if (drawable != null) {
                arrowDrawable = DrawableCompat.wrap(drawable);
                // Only a colour other than white tints the arrow, so an explicit white leaves the
                // drawable's own colours.
                if (color != Color.WHITE) {
                    DrawableCompat.setTint(arrowDrawable, color);
                }
            }

            setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);

            // Value 0 puts the arrow in the left compound slot and pushes the text to the right;
            // any other value puts it on the right with the text on the left.
            if (arrowPosition == 0) {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                setPadding(resources.getDimensionPixelSize(R.dimen.one_and_a_half_grid_unit), defaultPadding, defaultPadding, defaultPadding);
                setCompoundDrawablesWithIntrinsicBounds(arrowDrawable, null, null, null);
            } else {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            }
        }

        typedArray.recycle();
    }

    public Object getSelectedItem() {
        // Requires setItems to have run; returns whatever the adapter holds at selectedIndex.
        return adapter.getItemAt(selectedIndex);
    }

    public String getSelectedSubjectId() {
        // A non-course item gives "0"; a course with subject id 12 gives "12".
        if(adapter.getItemAt(selectedIndex) instanceof TCourses) {
            return ""+((TCourses) adapter.getItemAt(selectedIndex)).getSubjectId();
        } else return "0";
    }

    public <T> void setItems(List<T> items) {
        // The new adapter keeps the current selectedIndex rather than resetting it.
        adapter = new ListSpinnerAdapter<>(getContext(), items, itemLayout, popupTextColor, textSize);
        setAdapterInternal(adapter);
    }

    private void setAdapterInternal(BaseSpinnerAdapter adapter) {
        // Pushes selectedIndex to the adapter, shows the course name only when that item is a
        // TCourses, and colours position 0 as a hint.
        adapter.setSelectedPosition(selectedIndex);
        listView.setAdapter(adapter);
        if(adapter.getItemAt(selectedIndex) instanceof TCourses) {
            setText(((TCourses) adapter.getItemAt(selectedIndex)).getCourseFullName());
        }
        if (selectedIndex == 0){
            setTextColor(hintTextColor);
        } else {
            setTextColor(textColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Each ACTION_UP toggles the popup; the event still goes to the superclass so normal
            // click handling runs.
            if (!popupWindow.isShowing()) {
                showPopup();
            } else {
                dismissPopup();
            }
        }

        return super.onTouchEvent(event);
    }

    public void showPopup() {
        if (!hideArrow)
            animateArrow(true);

        popupWindow.showAsDropDown(this );
    }

    public void dismissPopup() {
        if (!hideArrow)
            animateArrow(false);

        popupWindow.dismiss();
    }

    void animateArrow(boolean shouldRotateUp) {
        // Drawable levels span 0 to 10000, so opening animates across the whole range and closing
        // runs it back; the visible effect comes from the arrow drawable resource.
        int start = shouldRotateUp ? 0 : 10000;
        int end = shouldRotateUp ? 10000 : 0;

        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
        animator.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup is sized before each measure pass to the width offered in the spec, and its
        // height wraps the list.
        popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedState) {
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            // Keys must match those written in onSaveInstanceState; a missing key reads as 0 or
            // false.
            selectedIndex = bundle.getInt("selected_index");

            // With no adapter yet, only the index is restored; the text and colour are applied
            // when setItems later calls setAdapterInternal.
            if (adapter != null) {
                if(adapter.getItemAt(selectedIndex) instanceof TCourses) {
                    setText(((TCourses) adapter.getItemAt(selectedIndex)).getCourseFullName());
                }
                if (selectedIndex == 0){
                    setTextColor(hintTextColor);
                } else {
                    setTextColor(textColor);
                }
                adapter.setSelectedPosition(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing")) {
                if (popupWindow != null) {
                    // Reopening is posted to the view's queue rather than done inline during
                    // restore.
                    post(new SpinnerShowRunnable(this));
                }
            }

            // The unwrapped superclass state goes to super, which expects its own state, not this
            // bundle.
            savedState = bundle.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(savedState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putInt("selected_index", selectedIndex);

        // Visibility is recorded before dismissPopup, since dismissing makes isShowing report
        // false.
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
            dismissPopup();
        }

        return bundle;
    }

    public void selectBySubjectId(int subjectId) {
        // Takes the first TCourses whose subject id matches and stops; with no match, the
        // selection, text and colour stay as they were. For example, id 7 at position 2 sets
        // selectedIndex to 2 and shows that course's name in textColor.
        for (int i = 0; i <= adapter.getCount(); i++){
            if(adapter.getItemAt(i) instanceof TCourses) {
                if(subjectId == ((TCourses) adapter.getItemAt(i)).getSubjectId()) {
                    adapter.setSelectedPosition(i);
                    selectedIndex = i;

                    if(adapter.getItemAt(selectedIndex) instanceof TCourses) {
                        setText(((TCourses) adapter.getItemAt(selectedIndex)).getCourseFullName());
                    }

                    if (i == 0){
                        setTextColor(hintTextColor);
                    } else {
                        setTextColor(textColor);
                    }

                    break;
                }
            }
        }
    }
}
