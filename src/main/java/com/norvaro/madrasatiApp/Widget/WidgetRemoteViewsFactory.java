/*
 * Supplies the rows of an exams-and-assignments home-screen widget list. onCreate checks the saved
 * session and builds one request for the signed-in student or the parent's child. It then fires
 * two repository calls whose listeners append Exam and Assignment objects into the shared items
 * list and notify the host. The host then reads getCount and getViewAt, which turn each item into
 * a row of one layout with formatted times, a type label, a background and a click fill-in intent.
 */
package com.norvaro.madrasatiApp.Widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    Context context = null;
    /**
     * Mixed list of Exam and Assignment objects: the two listeners write it, getCount and
     * getViewAt read it, and onCreate and onDestroy empty it.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Id the listeners pass to notifyAppWidgetViewDataChanged.
     */
    int appWidgetId;

    public enum ActionType {
        AssignmentList, ExamList;
    }

    public WidgetRemoteViewsFactory(Context context, Intent widgetIntent) {
        this.context = context;
        int randomNumber = widgetIntent.getIntExtra("randomNumber", 0);
        // The id is the EXTRA_APPWIDGET_ID value minus the "randomNumber" extra, which defaults to
        // 0; extras 57 and 50 give 7, and a missing widget id gives INVALID_APPWIDGET_ID minus the
        // offset.
        this.appWidgetId = widgetIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) - randomNumber;
        Log.d("AppWidgetId", String.valueOf(appWidgetId));
    }

    @Override
    public void onCreate() {
        // Cleared first so a re-created factory does not keep rows from an earlier load.
        items.clear();

        SessionPrefs sessionPrefs = new SessionPrefs(context);
        // With no access token the method returns before any request, so the list stays empty.
        if (sessionPrefs.getAccessToken().isEmpty()) {
            Log.d("WidgetRemoteViewsFac", "User not login");
            return;
        }
        //Login as Parent or Student
        boolean isLoginAsParentOrStudent = MyInfoModel.eRoles.Student.getValue() == Integer.parseInt(sessionPrefs.getRoleId()) ||
                MyInfoModel.eRoles.Parent.getValue() == Integer.parseInt(sessionPrefs.getRoleId());

        // Only the Student and Parent role ids load data; any other role also leaves the list
        // empty.
        if (!isLoginAsParentOrStudent) {
            Log.d("WidgetRemoteViewsFac", "User not login");
            return;
        }

        ExamsReq examsReq = new ExamsReq();
        int schoolId;
        try {
            // A parent sees the child's school, and a school id that is not a number becomes -1.
            schoolId = Integer.parseInt(sessionPrefs.isParent() ? sessionPrefs.getChildSchoolId() : sessionPrefs.getSchoolId());
        } catch (NumberFormatException ex) {
            schoolId = -1;
        }
        examsReq.setSchoolId(schoolId);
        long uId = sessionPrefs.isParent() ? sessionPrefs.getChildUserId() : sessionPrefs.getId();
        examsReq.setUId(uId);
        examsReq.setPageNumber(1);
        examsReq.setSubjectId(-1);
        // The request asks for page 1, subject id -1 and the CURRENT status filter.
        examsReq.setSearchByStatus(Constants.ExamStatus.CURRENT.getValue());

        // Both calls share the same request object, and their results reach items only through the
        // listeners, which also trigger the host refresh.
        ApiRepository.getInstance().submitExamDrafts(new WidgetExamListener(this), examsReq);
        ApiRepository.getInstance().submitExamList(new WidgetAssignmentListener(this), examsReq);
    }

    @Override
    public void onDataSetChanged() {
        // Only logs; the data is already in items, placed there by the listeners before they
        // notify.
        Log.d("WidgetRemoteViewsFac", "onDataSetChanged size :" + items.size());
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d("WidgetCreatingView", "WidgetCreatingView");
        // Every row uses this one layout, which matches getViewTypeCount of 1; an item that is
        // neither an Exam nor an Assignment gets the layout with no text set.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.row_exam_list_wedgit);
        if (items.get(position) instanceof Exam) {
            Exam examModel = (Exam) items.get(position);

            Log.d("Loading", examModel.getName());
            rv.setTextViewText(R.id.exam_title, examModel.getName());
            rv.setTextViewText(R.id.exam_subject_title, examModel.getLecturePath());

            // An empty start or end time leaves that text view as the layout supplies it.
            if (!examModel.getStartTime().isEmpty()) {
                DateFormatter dateFormatter = DateFormatter.getInstance();
                // The formatter is configured again before each format call: pattern yyyy-MM-dd
                // hh:mm a, Arabic locale and Arabic digits.
                dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
                dateFormatter.setLocale(new Locale("ar"));
                dateFormatter.setArabicDigits(true);
                String startTime = dateFormatter.format(examModel.getStartTime());
                rv.setTextViewText(R.id.exam_start_txtview, startTime);
            }

            if (!examModel.getEndTime().isEmpty()) {
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
                dateFormatter.setLocale(new Locale("ar"));
                dateFormatter.setArabicDigits(true);
                String startTime = dateFormatter.format(examModel.getEndTime());
                rv.setTextViewText(R.id.exam_end_txtview, startTime);
            }

            // The Arabic label for exam and the green rounded background mark exam rows.
            rv.setTextViewText(R.id.exam_state_txtview, "اختبار");
            rv.setInt(R.id.ll_bg, "setBackgroundResource", R.drawable.bg_exam_green_rounded_corner);
            // A tap on the row carries "ExamList" under FromWidgetType.
            rv.setOnClickFillInIntent(R.id.root_view, createFillInIntent(context, ActionType.ExamList));
        } else if (items.get(position) instanceof Assignment) {
            Assignment assignmentModel = (Assignment) items.get(position);
            Log.d("Loading", assignmentModel.getName());
            rv.setTextViewText(R.id.exam_title, assignmentModel.getName());
            rv.setTextViewText(R.id.exam_subject_title, assignmentModel.getLecturePath());

            if (!assignmentModel.getStartTime().isEmpty()) {
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
                dateFormatter.setLocale(new Locale("ar"));
                dateFormatter.setArabicDigits(true);
                String startTime = dateFormatter.format(assignmentModel.getStartTime());
                rv.setTextViewText(R.id.exam_start_txtview, startTime);
            }

            if (!assignmentModel.getEndTime().isEmpty()) {
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
                dateFormatter.setLocale(new Locale("ar"));
                dateFormatter.setArabicDigits(true);
                String startTime = dateFormatter.format(assignmentModel.getEndTime());
                rv.setTextViewText(R.id.exam_end_txtview, startTime);
            }
            // The Arabic label for assignment and a different rounded background mark assignment
            // rows.
            rv.setTextViewText(R.id.exam_state_txtview, "واجب");
            rv.setInt(R.id.ll_bg, "setBackgroundResource", R.drawable.bg_exam__rounded_corner);
            rv.setOnClickFillInIntent(R.id.root_view, createFillInIntent(context, ActionType.AssignmentList));
        }


        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Builds a fill-in intent holding only the FromWidgetType extra, set to the enum constant's
     * name, e.g. "AssignmentList"; the host merges it into the widget's click template intent.
     */
    private Intent createFillInIntent(Context context, ActionType actionType) {
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("FromWidgetType", actionType.toString());
        return fillInIntent;
    }

}
