/*
 * Holds the state of one task category: display name, icon id, item count, a TasksEnum kind, list
 * position, expand and paging flags, the loaded items and the server paging info. The last refresh
 * time is not kept in a field of the object. It goes through SessionPrefs under a key chosen by
 * task type, so every instance of the same type shares one stored time. Paging state sits beside
 * the item list: a page number starting at 1, the loadMore and LoadMoreProgress flags, and a
 * PagingInfo whose absence turns loadMore off. The stored TaskClickListener is what callers invoke
 * with this instance.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyLocalMainTasks extends UnusedPlaceholder {

    /**
     * Kinds shared by student and teacher tasks. Each constant carries an int code distinct from
     * every other, so a code maps back to at most one constant. No constant carries code 1 or 2.
     */
    public enum TasksEnum {

        //Student tasks
        Student_STANDARD_LECTURES(0),
        STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable(12),
        STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable(13),
        STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments(14),
        STUDENT_CURRENT_EXAMS_ExamsOnTimeTable(15),
        STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable(16),
        /**
         * Code 18 is declared before 17, so ordinal() and values() order differ from the codes;
         * compare kinds by getValue(), not by ordinal().
         */
        STUDENT_FINAL_EXAMS(18),
        STUDENT_CURRENT_EXAMS_PublishedExams(17),
        STUDENT_CURRENT_PROJECTS(3),
        STUDENT_CURRENT_MEETINGS(4),
        STUDENT_VIRTUAL_CLASSES(11),

        //Teacher tasks
        TEACHER_STANDARD_LECTURES(5),
        TEACHER_CURRENT_ASSIGNMENTS(6),
        TEACHER_STUDENTS_QUESTIONS(7),
        TEACHER_CURRENT_PROJECTS(8),
        TEACHER_CURRENT_MEETINGS(9),
        TEACHER_CONCURRENT_LECTURES(10);

        /**
         * Assigned only in the enum constructor, and it is the value mapIntToValue matches on.
         */
        private int mIntValue;

        TasksEnum(int intValue) {
            mIntValue = intValue;
        }

        /**
         * Fallback for codes that match no constant; package-private, so code outside this package
         * reaches it only through mapIntToValue.
         */
        static TasksEnum getDefault() {
            return Student_STANDARD_LECTURES;
        }

        /**
         * Scans all 17 constants in declaration order and returns the first whose code matches,
         * which is also the only match since codes are unique. Example: 18 returns
         * STUDENT_FINAL_EXAMS, while 1, 2, 19 or -5 fall through to Student_STANDARD_LECTURES, so
         * an unknown code cannot be told apart from code 0.
         */
        public static TasksEnum mapIntToValue(final int intValue) {
            for (TasksEnum value : TasksEnum.values()) {
                if (intValue == value.getValue()) {
                    return value;
                }
            }
            return getDefault();
        }

        public int getValue() {
            return mIntValue;
        }
    }

    private int icon;

    private String name;

    private int count;

    private TaskClickListener itemClick;

    private TasksEnum tasksType;

    private int position;

    private Date dtlastRefreshDate;

    private boolean isExpanded;

    /**
     * Page counter starts at 1, not 0; nothing in this class advances it, so the next page number
     * has to be set through setPageNumber.
     */
    private int PageNumber=1;

    private boolean isEmpty=false;

    /**
     * loadMore and LoadMoreProgress both start false; the third constructor is the only one that
     * sets loadMore at creation.
     */
    private boolean loadMore=false;

    private boolean LoadMoreProgress=false;

    /**
     * Wildcard type so setData accepts a list of any element type; getData then casts it to
     * List<Object> without a check.
     */
    private List<?> data;

    /**
     * Null until setPagingInfo is called; passing null there also switches loadMore off.
     */
    private GetAssignmentsRes.PagingInfo pagingInfo;

    /**
     * Built when each instance is created, from the static App.appContext. getLastRefreshDate and
     * setLastRefreshDate read and write through it, so the refresh time belongs to the task type
     * rather than to this object.
     */
    SessionPrefs userData = new SessionPrefs(App.appContext);

    /**
     * All three constructors set the same six fields and start with an empty ArrayList. They
     * differ only in the extra flag: none here, with isExpanded false; isExpanded in the second;
     * loadMore in the third.
     */
    public MyLocalMainTasks(String name, int icon, int count, TasksEnum tasksType,int position,
                            TaskClickListener itemClick) {
        super();

        this.icon = icon;
        this.name = name;
        this.count = count;
        this.tasksType = tasksType;
        this.position=position;
        this.isExpanded=false;
        this.data=new ArrayList<>();
        this.itemClick=itemClick;


    }

    public MyLocalMainTasks(String name, int icon, int count, TasksEnum tasksType, int position, boolean isExpanded,
                            TaskClickListener itemClick) {
        super();

        this.icon = icon;
        this.name = name;
        this.count = count;
        this.tasksType = tasksType;
        this.position=position;
        this.isExpanded=isExpanded;
        this.data=new ArrayList<>();
        this.itemClick=itemClick;


    }

    /**
     * Told apart from the second constructor by where the boolean sits, after itemClick;
     * isExpanded keeps its default of false.
     */
    public MyLocalMainTasks(String name, int icon, int count, TasksEnum tasksType, int position,
                            TaskClickListener itemClick,boolean isLoadMore) {
        super();

        this.icon = icon;
        this.name = name;
        this.count = count;
        this.tasksType = tasksType;
        this.position=position;
        this.loadMore=isLoadMore;
        this.data=new ArrayList<>();
        this.itemClick=itemClick;


    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this task. Callers
     * append pages of any item type to it.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getData() {
        return (List<Object>) data;
    }

    public int getIcon() {
        return icon;
    }

    public TaskClickListener getItemClick() {
        return itemClick;
    }

    /**
     * Maps the task type to a fixed preference key and asks SessionPrefs for the date stored
     * there. The keys must stay identical to those in setLastRefreshDate, or a stored time is
     * never found. tasksType must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    public Date getLastRefreshDate(){
        switch (tasksType){
            case STUDENT_FINAL_EXAMS:
                return userData.getDate("FinalExams");
            case STUDENT_CURRENT_EXAMS_PublishedExams:
                return userData.getDate("PublishedExams");
            case STUDENT_CURRENT_EXAMS_ExamsOnTimeTable:
                return userData.getDate("ExamsOnTimeTable");
            case STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable:
                return userData.getDate("ExamsNotOnTimeTable");
            case STUDENT_CURRENT_MEETINGS:
                return userData.getDate("CurrentMeeting");
            case STUDENT_CURRENT_PROJECTS:
                return userData.getDate("CurrentProject");
            case STUDENT_VIRTUAL_CLASSES:
                return userData.getDate("VIRTUAL_CLASSES");
            case STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments:
                return userData.getDate("PublishedAssignments");
            case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable:
                return userData.getDate("AssignmentsOnTimeTable");
            case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable:
                return userData.getDate("AssignmentsNotOnTimeTable");
            case Student_STANDARD_LECTURES:
                return userData.getDate("StudentLectures");
            case TEACHER_CURRENT_ASSIGNMENTS:
                return userData.getDate("teacher_current_assignments");
            case TEACHER_CURRENT_MEETINGS:
                return userData.getDate("teacher_current_meetings");
            case TEACHER_CURRENT_PROJECTS:
                return userData.getDate("teacher_current_projects");
            case TEACHER_STUDENTS_QUESTIONS:
                return userData.getDate("teacher_students_questions");
            case TEACHER_CONCURRENT_LECTURES:
                return userData.getDate("teacher_concurrent_lectures");
            // Only TEACHER_STANDARD_LECTURES reaches this branch, and its key is the lower-cased
            // name, teacher_standard_lectures.
            default:
                return userData.getDate(tasksType.toString().toLowerCase());
        }
    }

    public String getName() {
        return name;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public GetAssignmentsRes.PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public int getPosition() {
        return position;
    }

    public TasksEnum getTasksType() {
        return tasksType;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isLoadMoreProgress() {
        return LoadMoreProgress;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces the list reference itself, so a list obtained from an earlier getData call no
     * longer belongs to this task. Passing null makes getData return null.
     */
    public void setData(List<?> data) {
        this.data = data;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setItemClick(TaskClickListener itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Stores the time as epoch milliseconds from Date.getTime, or -1 for a null date, under the
     * same per-type key that getLastRefreshDate reads. Example: for STUDENT_FINAL_EXAMS, a date at
     * 1000 ms stores 1000 under FinalExams.
     */
    public void setLastRefreshDate(Date dtlastRefreshDate) {
        switch (tasksType){
            case STUDENT_FINAL_EXAMS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "FinalExams");
                    return;
            case STUDENT_CURRENT_EXAMS_PublishedExams:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "PublishedExams");
                    return;
            case STUDENT_CURRENT_EXAMS_ExamsOnTimeTable:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "ExamsOnTimeTable");
                    return;
            case STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "ExamsNotOnTimeTable");
                    return;
            case STUDENT_CURRENT_MEETINGS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "CurrentMeeting");
                    return;
            case STUDENT_CURRENT_PROJECTS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "CurrentProject");
                    return;
            case STUDENT_VIRTUAL_CLASSES:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "VIRTUAL_CLASSES");
                    return;
            case STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "PublishedAssignments");
                    return;
            case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "AssignmentsOnTimeTable");
                    return;
            case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "AssignmentsNotOnTimeTable");
                    return;
            case Student_STANDARD_LECTURES:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "StudentLectures");
                    return;
            case TEACHER_CURRENT_ASSIGNMENTS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "teacher_current_assignments");
                return;
            case TEACHER_CURRENT_MEETINGS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "teacher_current_meetings");
                return;
            case TEACHER_CURRENT_PROJECTS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "teacher_current_projects");
                return;
            case TEACHER_STUDENTS_QUESTIONS:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "teacher_students_questions");
                return;
            case TEACHER_CONCURRENT_LECTURES:
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, "teacher_concurrent_lectures");
                return;
            default:
                // Lower-cased enum name, matching the default branch of getLastRefreshDate.
                userData.setLongByKey(dtlastRefreshDate!=null ?  dtlastRefreshDate.getTime() : -1, tasksType.toString().toLowerCase());
        }
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoadMoreProgress(boolean loadMoreProgress) {
        LoadMoreProgress = loadMoreProgress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    /**
     * A null paging info forces loadMore off. A non-null value leaves loadMore as it was and never
     * turns it on.
     */
    public void setPagingInfo(GetAssignmentsRes.PagingInfo pagingInfo) {
        if (pagingInfo==null){
            setLoadMore(false);
        }
        // Stored even when null, so getPagingInfo then returns null.
        this.pagingInfo = pagingInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTasksType(TasksEnum tasksType) {
        this.tasksType = tasksType;
    }

}
