/*
 * Implements a tappable text view that shows the chosen classroom's name and opens a popup
 * ListView of the other items below itself. setItems wraps the list in a ListSpinnerAdapter, which
 * hides the item at selectedIndex. The package-level fields are shared with
 * ClassRoomItemClickListener, which updates them on a tap, and with ClassRoomDismissListener,
 * which turns the arrow back when the popup closes. setItems must run before selectItemById or
 * getSelectedItem, which read the adapter without a null check.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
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

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;

import java.util.List;

public class NiceSpinnerClassRoom extends AppCompatTextView {

    /**
     * Highest drawable level; the arrow is animated across the full 0 to 10000 range.
     */
    private static final int MAX_LEVEL = 10000;
    boolean arrowDisabled;
    BaseSpinnerAdapter adapter;
    int arrowPosition;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    /**
     * A raw index into the item list, not a row position. Index 0 is shown in selectedTextColor
     * and every other index in textColor.
     */
    int selectedIndex;
    float textSize;
    int textColor;
    int selectedTextColor;
    int hintColor;
    int dividerColor;
    float dividerHeight;
    int itemBackgroundRes;

    private ListView listView;
    private PopupWindow popupWindow;
    private Drawable arrowDrawable;



    public NiceSpinnerClassRoom(Context context) {
        super(context);
        init(context, null);
    }



    public NiceSpinnerClassRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Animates the level of the arrow drawable.
     *
     * @param shouldRotateUp true to animate the level from 0 to the maximum, false to animate it back to 0.
     */
    void animateArrow(boolean shouldRotateUp) {
        int start = shouldRotateUp ? 0 : MAX_LEVEL;
        int end = shouldRotateUp ? MAX_LEVEL : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
        animator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        Resources resources = getResources();

        // Attributes are read by index into R.styleable.NiceSpinner, so the numbers below must
        // match the order of that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);

        int defaultPadding = resources.getDimensionPixelSize(R.dimen.one_and_a_half_grid_unit);
        // Stays -1 when unset, which the adapter treats as no row background.
        itemBackgroundRes = typedArray.getResourceId(3, -1);

        // Integer.MAX_VALUE marks a colour left unset in XML, and later checks skip that colour.
        // Unset text colours keep the view's own text colour.
        textColor = typedArray.getColor(8, getCurrentTextColor());
        selectedTextColor= typedArray.getColor(9, getCurrentTextColor());
        hintColor = typedArray.getColor(4, Integer.MAX_VALUE);
        dividerColor = typedArray.getColor(5, Integer.MAX_VALUE);
        dividerHeight = typedArray.getDimension(6, -1);
        textSize = typedArray.getDimensionPixelSize(7, 20);
        arrowPosition = typedArray.getInt(2, 0);

        setClickable(true);

        listView = new ListView(context);
        listView.setId(getId());
        // The divider height is applied only together with a divider colour, and only when a
        // height was given (not -1).
        if (dividerColor != Integer.MAX_VALUE) {
            listView.setDivider(new ColorDrawable(dividerColor));
            if (dividerHeight > -1) listView.setDividerHeight((int) dividerHeight);
        }
        listView.setItemsCanFocus(true);

        listView.setOnItemClickListener(new ClassRoomItemClickListener(this));

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        // Outside-touchable and focusable let a tap elsewhere close the popup. The dismiss
        // listener then turns the arrow back, which covers closes that do not go through
        // dismissDropDown.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // setElevation exists only from Lollipop on, so older versions get just a different
        // background drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(5);
            popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat
                    .getDrawable(context, R.drawable.spinner_drawable));
        } else {
            popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.drop_down_shadow));
        }

        popupWindow.setOnDismissListener(new ClassRoomDismissListener(this));

        arrowDisabled = typedArray.getBoolean(1, false);
        if (!arrowDisabled) {

            Drawable arrowDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.arrow);
            // A tint of -1 means none, and the wrapped drawable keeps its own colours.
            int arrowTint = typedArray.getColor(0, -1);
            if(arrowDrawable != null) {
                this.arrowDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(arrowDrawable);
                if (arrowTint != -1) {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(this.arrowDrawable, arrowTint);
                }
            }

            //adjust padding if arrow is visible
            setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);

            // Position 0 puts the arrow on the left and aligns the text right; any other value
            // puts the arrow on the right and aligns the text left. rightPadding comes from the
            // same dimension as defaultPadding, so all four sides match.
            if (arrowPosition == 0) {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                int rightPadding=resources.getDimensionPixelSize(R.dimen.one_and_a_half_grid_unit);
                setPadding(rightPadding,defaultPadding,defaultPadding,defaultPadding);
                setCompoundDrawablesWithIntrinsicBounds(this.arrowDrawable, null, null, null);
            }else {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                setCompoundDrawablesWithIntrinsicBounds(null, null, this.arrowDrawable, null);
            }

        }

        // Recycled only after every attribute, including the arrow ones, has been read.
        typedArray.recycle();
    }

    public NiceSpinnerClassRoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Replaces the adapter. selectedIndex is kept from any earlier list, so it must be a valid
     * index in the new one.
     */
    public <T> void setItems(List<T> itemsList) {
        adapter = new ListSpinnerAdapter<>(getContext(), itemsList, itemBackgroundRes, hintColor, textSize);
        applyAdapter(adapter);
    }



    private void applyAdapter(BaseSpinnerAdapter spinnerAdapter) {
        // The hidden position is set before the list attaches the adapter, so the first layout
        // already leaves the chosen item out.
        spinnerAdapter.setSelectedPosition(selectedIndex);
        listView.setAdapter(spinnerAdapter);
        if(adapter.getItemAt(selectedIndex)instanceof PostTabClassRoomModel){
            setText(((PostTabClassRoomModel) adapter.getItemAt(selectedIndex)).getClassroomName());
        }
        if(selectedIndex==0)
            setTextColor(selectedTextColor);
        else
            setTextColor(textColor);
    }

    /**
     * Shows the spinner's drop down.
     */
    public void showDropDown() {
        if(!arrowDisabled)
            animateArrow(true);
        // Anchored under this view at the width set in onMeasure.
        popupWindow.showAsDropDown(this);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup follows the width offered to this view, so a 300px-wide spec gives a 300px
        // popup, and its height wraps the list.
        popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void selectItemById(int id) {
        // Walks raw indexes. getCount() is one less than the list size, so the inclusive bound
        // reaches the last item: three items give i = 0, 1, 2. The first matching id wins, and no
        // match leaves the selection unchanged.
        for (int i=0 ; i<=adapter.getCount(); i++){
            if(adapter.getItemAt(i)instanceof PostTabClassRoomModel){
                if(id == ((PostTabClassRoomModel) adapter.getItemAt(i)).getId()){
                    adapter.setSelectedPosition(i);
                    selectedIndex = i;
                    if(adapter.getItemAt(selectedIndex)instanceof PostTabClassRoomModel){
                        setText(((PostTabClassRoomModel) adapter.getItemAt(selectedIndex)).getClassroomName());
                    }
                    if(i==0)
                        setTextColor(selectedTextColor);
                    else
                        setTextColor(textColor);
                    break;
                }
            }

        }

    }

    public Object getSelectedItem(){
        return adapter.getItemAt(selectedIndex);
    }


    /**
     * Dismisses the spinner's drop down.
     */
    public void dismissDropDown() {
        if(!arrowDisabled)
            animateArrow(false);
        popupWindow.dismiss();
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Bundle savedState = new Bundle();
        savedState.putParcelable("instance_state", super.onSaveInstanceState());
        // The bundle carries the superclass state, the selected index and whether the popup was
        // open; the popup is closed as the state is saved.
        savedState.putInt("selected_index", selectedIndex);
        if (popupWindow != null) {
            savedState.putBoolean("is_popup_showing", popupWindow.isShowing());
            dismissDropDown();
        }
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle savedState = (Bundle) state;
            selectedIndex = savedState.getInt("selected_index");
            // Text and colour are refreshed only if setItems already ran. Otherwise only
            // selectedIndex is restored, for the next applyAdapter.
            if (adapter != null) {
                if(adapter.getItemAt(selectedIndex)instanceof PostTabClassRoomModel){
                    setText(((PostTabClassRoomModel) adapter.getItemAt(selectedIndex)).getClassroomName());
                }
                if(selectedIndex==0)
                    setTextColor(selectedTextColor);
                else
                    setTextColor(textColor);
                adapter.setSelectedPosition(selectedIndex);
            }
            // Reopening is posted, so showDropDown runs on a later pass of the message loop rather
            // than during restoration.
            if (savedState.getBoolean("is_popup_showing") && popupWindow != null) {
                post(new ClassRoomShowRunnable(this));
            }
            state = savedState.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup toggles on finger-up, and the event still goes to the superclass so normal
        // click handling runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!popupWindow.isShowing()) {
                showDropDown();
            } else {
                dismissDropDown();
            }
        }

        return super.onTouchEvent(event);
    }
}
