package io.realm;

import java.util.Date;

public interface TQuestionRealmProxyInterface {
    public String realmGet$studentImagePath();
    public void realmSet$studentImagePath(String value);
    public String realmGet$subjectPath();
    public void realmSet$subjectPath(String value);
    /**
     * parentQuestion is a String kept alongside the numeric parentId, so the parent is held by
     * value here rather than as a reference to another record.
     */
    public String realmGet$parentQuestion();
    public void realmSet$parentQuestion(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    public long realmGet$classRoomId();
    public void realmSet$classRoomId(long value);
    public long realmGet$subjectId();
    public void realmSet$subjectId(long value);
    public long realmGet$teacherId();
    public void realmSet$teacherId(long value);
    public long realmGet$studentId();
    public void realmSet$studentId(long value);
    public long realmGet$schoolId();
    public void realmSet$schoolId(long value);
    public String realmGet$subjectName();
    public void realmSet$subjectName(String value);
    public String realmGet$teacherName();
    public void realmSet$teacherName(String value);
    public String realmGet$studentName();
    public void realmSet$studentName(String value);
    public String realmGet$questionText();
    public void realmSet$questionText(String value);
    public String realmGet$questionTitle();
    public void realmSet$questionTitle(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$id_Enc();
    public void realmSet$id_Enc(String value);
    public String realmGet$parentId_Enc();
    public void realmSet$parentId_Enc(String value);
    public String realmGet$subjectId_Enc();
    public void realmSet$subjectId_Enc(String value);
    public String realmGet$classRoomId_Enc();
    public void realmSet$classRoomId_Enc(String value);
    public String realmGet$teacherId_Enc();
    public void realmSet$teacherId_Enc(String value);
    public String realmGet$studentId_Enc();
    public void realmSet$studentId_Enc(String value);
}
