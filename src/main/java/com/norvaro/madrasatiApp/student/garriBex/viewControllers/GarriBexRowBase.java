/*
 * A list row that shows one TTeachers item's name and subject and opens a SendMessageView dialog
 * about that teacher. bindItem stores the item and fills the text views. The two show-dialog
 * methods later read the stored teacher's encoded subject, teacher and classroom ids, so bindItem
 * must run before either button is tapped. The text views and the inflater are never assigned
 * here; row_teacher_room_ sets them once its layout is inflated. The ViewBinders setters pass
 * adapter and listener wiring to a shared helper.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.garriBex.model.TTeachers;

public class GarriBexRowBase extends LinearLayout
        implements ViewBinder<TTeachers> {

    /**
     * These three stay null on this class alone; row_teacher_room_ assigns them from its layout in
     * onViewChanged.
     */
    TextView teacherNameView;
    TextView subjectView;
    TextView askQuestionButton;
    /**
     * Opens the dialog in question mode by setting isMsgMode false and passing it to
     * SendMessageView.setup with the bound teacher's ids. Each call inflates a new view and
     * replaces dialogBuilder and dialog, so only the latest dialog stays referenced. The
     * transparent window background leaves only the inflated layout's own drawing visible.
     */
    public void showAskQuestionDialog() {
        isMsgMode = false;
        SendMessageView sendMessageView = (SendMessageView) inflater.inflate(R.layout.pop_send_msg_dialog, null);
        dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(sendMessageView);
        dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sendMessageView.setup(isMsgMode,dialog,teacher.getSubjectId_Enc(),teacher.getTeacherId_Enc(),teacher.getClassRoomId_Enc());
        dialog.show();
    }
    /**
     * Same steps as showAskQuestionDialog except that isMsgMode is true. The two differ only in
     * that flag, so any change to one dialog's setup should be copied to the other.
     */
    public void showSendMsgDialog() {
        isMsgMode = true;
        SendMessageView sendMessageView = (SendMessageView) inflater.inflate(R.layout.pop_send_msg_dialog, null);
        dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(sendMessageView);
        dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sendMessageView.setup(isMsgMode,dialog,teacher.getSubjectId_Enc(),teacher.getTeacherId_Enc(),teacher.getClassRoomId_Enc());
        dialog.show();
    }


    /**
     * inflater comes from row_teacher_room_'s constructor, position and teacher are set by
     * bindItem, and userSession is rebuilt on every bind.
     */
    LayoutInflater inflater;
    int position;
    TTeachers teacher;
    SessionPrefs userSession;
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    /**
     * Each show method sets this flag before it reads it, so they never read the default.
     */
    boolean isMsgMode =true;

    public GarriBexRowBase(Context context) {
        super(context);
    }

    public GarriBexRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarriBexRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void bindItem(TTeachers teacherWrapper, int position) {
        teacher = teacherWrapper;
        this.position = position;
        // An empty name is treated as "", so the name and subject show the placeholder and the
        // button visibility is still set below.
        String fullName = teacherWrapper.getTeacherName();
        if (TextUtils.isEmpty(fullName)) {
            fullName = "";
        }

        // The name holds "name-subject". For example, "A-B" gives ["A","B"]. "A" or "A-" gives one
        // element, because split drops trailing empty parts, and then the subject shows the
        // placeholder. "-B" gives ["","B"] and shows the placeholder as the name. "A-B-C" gives
        // three parts, so the subject shows the placeholder.
        String[] teacherName = fullName.split("-");


        teacherNameView.setText(TextUtils.isEmpty(teacherName[0]) ? "غير متوفر حاليا" : teacherName[0]);
        if (teacherName.length == 2) {
            subjectView.setText(TextUtils.isEmpty(teacherName[1]) ? "غير متوفر حاليا" : teacherName[1]);
        } else {
            subjectView.setText("غير متوفر حاليا");
        }
        // The role is read from a fresh SessionPrefs on each bind, so a role change shows up on
        // the next bind.
        userSession = new SessionPrefs(getContext());
        // The parent role hides the ask-question button, and every other role shows it. Setting
        // visibility in both branches keeps a reused row from keeping the visibility of an earlier
        // bind.
        if (userSession.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
        {
            askQuestionButton.setVisibility(View.GONE);
        }
        else
            askQuestionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each setter here hands this row and its argument to the matching ViewBinders helper; the row
     * keeps none of these references in its own fields.
     */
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
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
