/*
 * Renders one row of the student list. The adapter hands each item to bindViews, which casts it to
 * AttendStudent and fills the name, classroom, status and note views. Name and classroom go
 * through Html.fromHtml with an empty-string fallback, while status and note are shown only when
 * non-empty.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class AttendStudentsScheduleListRow extends LinearLayout implements ViewBinder<Object> {

  @ViewById(R.id.tv_nots)
  protected TextView tv_nots;
  @ViewById(R.id.tv_name)
  protected TextView tv_name;
  @ViewById(R.id.tv_path)
  protected TextView tv_path;
  @ViewById(R.id.img_type)
  protected ImageView img_type;
  @ViewById(R.id.tv_attend_status_name)
  protected TextView tv_attend_status_name;

  Context context;

  AttendStudent attendStudent;

  /**
   * Both constructors keep the Context and call Init, so inflation from XML behaves the same with
   * or without a style attribute.
   */
  public AttendStudentsScheduleListRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;

    Init();
  }

  public AttendStudentsScheduleListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    Init();
  }

  @Override
  public void bindViews(Object data, int postion) {
    // The cast throws ClassCastException for any item that is not an AttendStudent; a null item
    // returns early and leaves the row's earlier contents in place.
    attendStudent = (AttendStudent) data;

    if (attendStudent == null)
      return;

    tv_name.setText(Html.fromHtml(TextUtils.isEmpty(attendStudent.getStudentName()) ? "" : attendStudent.getStudentName()));

    tv_path.setText(
        Html.fromHtml(!TextUtils.isEmpty(attendStudent.getClassRoomName()) ? attendStudent.getClassRoomName() : ""));

    // Hidden first and shown again only for a non-empty status, because RecyclerView reuses row
    // views and a reused row would otherwise keep the previous student's status visible.
    tv_attend_status_name.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(attendStudent.getAttendStatusName())) {
      tv_attend_status_name.setVisibility(View.VISIBLE);
      tv_attend_status_name.setText(attendStudent.getAttendStatusName());
    }

    tv_nots.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(attendStudent.getNote())) {
      tv_nots.setVisibility(View.VISIBLE);
      tv_nots.setText("ملاحظات: " + attendStudent.getNote());
    }
  }

  private void Init() {

  }

  @Click(R.id.root)
  protected void root() {

  }

}
