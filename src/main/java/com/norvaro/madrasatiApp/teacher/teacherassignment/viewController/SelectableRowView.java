/*
 * Row view shared by class rooms and students in the selection list. bindItem shows the item's
 * name, restores the checkbox from the host activity's selected lists and records which kind of
 * item the row holds. Clicking anywhere on the row toggles the checkbox, and checkListener then
 * adds or removes the current item in selectedClassRooms or selectedStudents of
 * StudentClassRoomListActivity. The adapter-facing setters only delegate to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.ClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoom;

import java.util.List;

public class SelectableRowView extends LinearLayout implements ViewBinder<Object>,View.OnClickListener {

    protected TextView titleView;
    protected TextView detailView;
    protected CheckBox checkBox;



    /**
     * classRoom and student keep the last bound item of each kind. Only the one matching
     * isClassRoom is current; the other may be left over from an earlier bind.
     */
    ClassRoom classRoom;
    StudentForClassRoom student;


    boolean isClassRoom=false;
    /**
     * Selection only updates when this context is a StudentClassRoomListActivity; in any other
     * host, checking a row changes nothing else.
     */
    Context context;

    @Override
    public void onClick(View v) {

        // Toggling here fires checkListener just as a direct tap on the checkbox would.
        if (checkBox.isChecked()) checkBox.setChecked(false);
        else checkBox.setChecked(true);

    }

    @Override
    public void bindItem(Object item, int position) {

        // The listener is detached while resetting. Otherwise a reused row would remove its
        // previous item from the selection. Every bind shows whether the item is selected.
        checkBox.setOnCheckedChangeListener(null);
        StudentClassRoomListActivity host = context instanceof StudentClassRoomListActivity ? (StudentClassRoomListActivity) context : null;
        List<?> selected = host == null ? null : item instanceof ClassRoom ? host.selectedClassRooms : host.selectedStudents;
        checkBox.setChecked(selected != null && selected.contains(item));
        checkBox.setOnCheckedChangeListener(checkListener);
        detailView.setVisibility(GONE);

        // isClassRoom is set after the listener is reattached, which does no harm because the
        // restore above ran with no listener set. An item of neither type leaves the title and the
        // earlier fields unchanged.
        if(item instanceof  ClassRoom){
            classRoom  = (ClassRoom) item;

            isClassRoom=true;
            titleView.setText(classRoom.getClassroomName());
        }else if(item instanceof StudentForClassRoom ){

            isClassRoom=false;

            student=(StudentForClassRoom) item;

            titleView.setText(student.getValue());
        }



    }

    /**
     * One listener per row, created with the row and reattached on every bind.
     */
    final CompoundButton.OnCheckedChangeListener checkListener = new SelectionCheckListener(this);


    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }


    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean isOpeningFromActivity) {
        ViewBinders.bindFlag(this, isOpeningFromActivity);
    }


    /**
     * Both constructors register the row as its own click listener. titleView, detailView and
     * checkBox must be assigned before bindItem runs.
     */
    public SelectableRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context=context;
        bindClick();

    }

    private void bindClick(){
        setOnClickListener(this);

    }


    public SelectableRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        bindClick();
    }
}
