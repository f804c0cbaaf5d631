/*
 * Carries one row of per-teacher, per-subject statistics. Gson fills the public fields from a JSON
 * object, and the Parcelable methods let the same row be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must stay mirrored field by field, and CREATOR
 * hands reconstruction to TeacherStatisticsListCreator, which calls that constructor. Identity for
 * equals and hashCode rests on SubjectId alone, so rows that differ only in counts, names or
 * teacher compare equal.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class TeacherStatisticsList extends UnusedPlaceholder implements Parcelable {
    /**
     * Each mapping from here through Counts accepts the capitalized JSON key or, as an alternate,
     * the camel-case one, so both "SubjectId" and "subjectId" land in this field.
     */
    @SerializedName(value = "SubjectId", alternate = "subjectId")
    public long SubjectId;

    @SerializedName(value = "SubjectTitle", alternate = "subjectTitle")
    public String SubjectTitle;

    @SerializedName(value = "SubjectImage", alternate = "subjectImage")
    public String SubjectImage;

    /**
     * Count fields are int, so a JSON value that is fractional or outside int range makes Gson
     * reject the whole object rather than truncate it.
     */
    @SerializedName(value = "TracksCount", alternate = "tracksCount")
    public int TracksCount;

    @SerializedName(value = "LessonContentCount", alternate = "lessonContentCount")
    public int LessonContentCount;

    @SerializedName(value = "ApprovedLessonContentCount", alternate = "approvedLessonContentCount")
    public int ApprovedLessonContentCount;

    @SerializedName(value = "StudentsCount", alternate = "studentsCount")
    public int StudentsCount;

    @SerializedName(value = "AssignmentCount", alternate = "assignmentCount")
    public int AssignmentCount;

    @SerializedName(value = "PublishedAssignmentCount", alternate = "publishedAssignmentCount")
    public int PublishedAssignmentCount;

    @SerializedName(value = "CorrectedAssignmentCount", alternate = "correctedAssignmentCount")
    public int CorrectedAssignmentCount;

    @SerializedName(value = "ExamCount", alternate = "examCount")
    public int ExamCount;

    @SerializedName(value = "PublishedExamCount", alternate = "publishedExamCount")
    public int PublishedExamCount;

    @SerializedName(value = "ConcurrentLessonCount", alternate = "concurrentLessonCount")
    public int ConcurrentLessonCount;

    @SerializedName(value = "PresentedConcurrentLessonCount", alternate = "presentedConcurrentLessonCount")
    public int PresentedConcurrentLessonCount;

    @SerializedName(value = "ActivityCount", alternate = "activityCount")
    public int ActivityCount;

    @SerializedName(value = "NotRelatedActivityCount", alternate = "notRelatedActivityCount")
    public int NotRelatedActivityCount;

    @SerializedName(value = "ClassroomCount", alternate = "classroomCount")
    public int ClassroomCount;

    @SerializedName(value = "QuestionsCount", alternate = "questionsCount")
    public int QuestionsCount;

    @SerializedName(value = "SocialCount", alternate = "socialCount")
    public int SocialCount;

    @SerializedName(value = "MeetingsCount", alternate = "meetingsCount")
    public int MeetingsCount;

    @SerializedName(value = "FullName", alternate = "fullName")
    public String FullName;

    @SerializedName(value = "TeacherId", alternate = "teacherId")
    public long TeacherId;

    @SerializedName(value = "Counts", alternate = "counts")
    public int Counts;

    /**
     * From here on each key has a single spelling with no alternate, and Gson matches names
     * case-sensitively, so a capitalized "NotConcurrentLessonCount" or "SchoolName" in the JSON is
     * ignored and the field keeps its default.
     */
    @SerializedName(value = "notConcurrentLessonCount")
    public int notConcurrentLessonCount;

    @SerializedName(value = "schoolName")
    public String schoolName;

    /**
     * Held as a double and carried with writeDouble/readDouble, so a fractional average such as
     * 3.75 survives the parcel round trip unchanged; an absent key leaves 0.0.
     */
    @SerializedName(value = "studentAvgEvaluation")
    public double studentAvgEvaluation;

    @SerializedName(value = "publishedProjectsCount")
    public int publishedProjectsCount;

    /**
     * Gson uses this no-argument constructor, so any key absent from the JSON leaves its field at
     * the Java default: 0 for numbers and null for strings.
     */
    public TeacherStatisticsList() {
    }

    /**
     * Compares only SubjectId: a row for subject 5 taught by teacher 1 and a row for subject 5
     * taught by teacher 2 are equal, so a HashSet keeps just one of them and List.remove or
     * contains treats them as the same item.
     */
    @Override
    public boolean equals(Object pObject) {

        if (this == pObject) {
            return true;
        }
        // The exact-class test means an instance of a subclass never equals a
        // TeacherStatisticsList, even when both carry the same SubjectId.
        if (pObject == null || TeacherStatisticsList.class != pObject.getClass()) {
            return false;
        }

        TeacherStatisticsList test = (TeacherStatisticsList) pObject;

        // SubjectId is a mutable public field; changing it after a row is stored in a HashSet or
        // used as a HashMap key leaves the row under its old hash bucket.
        return SubjectId == test.SubjectId;
    }

    public int getActivityCount() {
        return ActivityCount;
    }

    public int getApprovedLessonContentCount() {
        return ApprovedLessonContentCount;
    }

    public int getAssignmentCount() {
        return AssignmentCount;
    }

    public int getClassroomCount() {
        return ClassroomCount;
    }

    public int getConcurrentLessonCount() {
        return ConcurrentLessonCount;
    }

    public int getCorrectedAssignmentCount() {
        return CorrectedAssignmentCount;
    }

    public int getCounts() {
        return Counts;
    }

    public int getExamCount() {
        return ExamCount;
    }

    public String getFullName() {
        return FullName;
    }

    public int getLessonContentCount() {
        return LessonContentCount;
    }

    public int getMeetingsCount() {
        return MeetingsCount;
    }

    public int getNotConcurrentLessonCount() {
        return notConcurrentLessonCount;
    }

    public int getNotRelatedActivityCount() {
        return NotRelatedActivityCount;
    }

    public int getPresentedConcurrentLessonCount() {
        return PresentedConcurrentLessonCount;
    }

    public int getPublishedAssignmentCount() {
        return PublishedAssignmentCount;
    }

    public int getPublishedExamCount() {
        return PublishedExamCount;
    }

    public int getQuestionsCount() {
        return QuestionsCount;
    }

    public int getSocialCount() {
        return SocialCount;
    }

    public int getStudentsCount() {
        return StudentsCount;
    }

    public long getSubjectId() {
        return SubjectId;
    }

    public String getSubjectImage() {
        return SubjectImage;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public long getTeacherId() {
        return TeacherId;
    }

    public int getTracksCount() {
        return TracksCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps equal rows hashing alike;
        // changing the identity rule means changing both methods together.
        return ObjectsCompat.hash(SubjectId);
    }

    public void setActivityCount(int ActivityCount) {
        this.ActivityCount = ActivityCount;
    }

    public void setApprovedLessonContentCount(int pApprovedLessonContentCount) {
        ApprovedLessonContentCount = pApprovedLessonContentCount;
    }

    public void setAssignmentCount(int AssignmentCount) {
        this.AssignmentCount = AssignmentCount;
    }

    public void setClassroomCount(int ClassroomCount) {
        this.ClassroomCount = ClassroomCount;
    }

    public void setConcurrentLessonCount(int ConcurrentLessonCount) {
        this.ConcurrentLessonCount = ConcurrentLessonCount;
    }

    public void setCorrectedAssignmentCount(int CorrectedAssignmentCount) {
        this.CorrectedAssignmentCount = CorrectedAssignmentCount;
    }

    public void setCounts(int Counts) {
        this.Counts = Counts;
    }

    public void setExamCount(int ExamCount) {
        this.ExamCount = ExamCount;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setLessonContentCount(int LessonContentCount) {
        this.LessonContentCount = LessonContentCount;
    }

    public void setMeetingsCount(int MeetingsCount) {
        this.MeetingsCount = MeetingsCount;
    }

    public void setNotRelatedActivityCount(int NotRelatedActivityCount) {
        this.NotRelatedActivityCount = NotRelatedActivityCount;
    }

    public void setPresentedConcurrentLessonCount(int PresentedConcurrentLessonCount) {
        this.PresentedConcurrentLessonCount = PresentedConcurrentLessonCount;
    }

    public void setPublishedAssignmentCount(int PublishedAssignmentCount) {
        this.PublishedAssignmentCount = PublishedAssignmentCount;
    }

    public void setPublishedExamCount(int PublishedExamCount) {
        this.PublishedExamCount = PublishedExamCount;
    }

    public void setQuestionsCount(int pQuestionsCount) {
        QuestionsCount = pQuestionsCount;
    }

    public void setSocialCount(int SocialCount) {
        this.SocialCount = SocialCount;
    }

    public void setStudentsCount(int pStudentsCount) {
        StudentsCount = pStudentsCount;
    }

    public void setSubjectId(long SubjectId) {
        this.SubjectId = SubjectId;
    }

    public void setSubjectImage(String pSubjectImage) {
        SubjectImage = pSubjectImage;
    }

    public void setSubjectTitle(String SubjectTitle) {
        this.SubjectTitle = SubjectTitle;
    }

    public void setTeacherId(long TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTracksCount(int TracksCount) {
        this.TracksCount = TracksCount;
    }

    /**
     * Field order here is the wire format. The Parcel constructor must read the same types in
     * exactly this order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Counts, FullName and TeacherId go first, ahead of the subject fields, so parcel order
        // differs from declaration order; the Parcel constructor follows this sequence, not the
        // field list.
        dest.writeInt(this.Counts);
        // writeString accepts null and readString gives null back for it, so a missing name,
        // title, image or school name passes through the parcel unchanged.
        dest.writeString(this.FullName);
        dest.writeLong(this.TeacherId);
        dest.writeLong(this.SubjectId);
        dest.writeString(this.SubjectTitle);
        dest.writeString(this.SubjectImage);
        dest.writeInt(this.TracksCount);
        dest.writeInt(this.LessonContentCount);
        dest.writeInt(this.ApprovedLessonContentCount);
        dest.writeInt(this.StudentsCount);
        dest.writeInt(this.AssignmentCount);
        dest.writeInt(this.PublishedAssignmentCount);
        dest.writeInt(this.CorrectedAssignmentCount);
        dest.writeInt(this.ExamCount);
        dest.writeInt(this.PublishedExamCount);
        dest.writeInt(this.ConcurrentLessonCount);
        dest.writeInt(this.PresentedConcurrentLessonCount);
        dest.writeInt(this.ActivityCount);
        dest.writeInt(this.NotRelatedActivityCount);
        dest.writeInt(this.ClassroomCount);
        dest.writeInt(this.QuestionsCount);
        dest.writeInt(this.SocialCount);
        dest.writeInt(this.MeetingsCount);
        // The four fields whose JSON keys have no alternate spelling are written after all the
        // counts; any field added at the end here must also be read at the end of the constructor.
        dest.writeString(this.schoolName);
        // A double occupies eight bytes in the parcel; reading it back with readInt instead of
        // readDouble would shift every field after it.
        dest.writeDouble(this.studentAvgEvaluation);
        dest.writeInt(this.notConcurrentLessonCount);
        dest.writeInt(this.publishedProjectsCount);
    }

    /**
     * Rebuilds a row by reading the parcel in exactly the sequence writeToParcel wrote it. Being
     * protected, it is reachable from this package and subclasses, which is how
     * TeacherStatisticsListCreator calls it.
     */
    protected TeacherStatisticsList(Parcel in) {
        this.Counts = in.readInt();
        this.FullName = in.readString();
        this.TeacherId = in.readLong();
        // Both ids are longs read back to back, so swapping these two reads would silently
        // exchange TeacherId and SubjectId, since nothing checks which value is which.
        this.SubjectId = in.readLong();
        this.SubjectTitle = in.readString();
        this.SubjectImage = in.readString();
        this.TracksCount = in.readInt();
        this.LessonContentCount = in.readInt();
        this.ApprovedLessonContentCount = in.readInt();
        this.StudentsCount = in.readInt();
        this.AssignmentCount = in.readInt();
        this.PublishedAssignmentCount = in.readInt();
        this.CorrectedAssignmentCount = in.readInt();
        this.ExamCount = in.readInt();
        this.PublishedExamCount = in.readInt();
        this.ConcurrentLessonCount = in.readInt();
        this.PresentedConcurrentLessonCount = in.readInt();
        this.ActivityCount = in.readInt();
        this.NotRelatedActivityCount = in.readInt();
        this.ClassroomCount = in.readInt();
        this.QuestionsCount = in.readInt();
        this.SocialCount = in.readInt();
        this.MeetingsCount = in.readInt();
        this.schoolName = in.readString();
        this.studentAvgEvaluation = in.readDouble();
        this.notConcurrentLessonCount = in.readInt();
        this.publishedProjectsCount = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparcelling a TeacherStatisticsList,
     * for example from a Bundle or Intent extra; removing or renaming it makes unparcelling fail.
     */
    public static final Creator<TeacherStatisticsList> CREATOR = new TeacherStatisticsListCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public double getStudentAvgEvaluation() {
        return studentAvgEvaluation;
    }

    public void setStudentAvgEvaluation(double studentAvgEvaluation) {
        this.studentAvgEvaluation = studentAvgEvaluation;
    }

    public int getPublishedProjectsCount() {
        return publishedProjectsCount;
    }
}
