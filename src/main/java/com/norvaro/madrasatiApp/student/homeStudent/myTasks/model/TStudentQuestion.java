/*
 * Holds one student question as bound by Jackson. It carries numeric ids with matching _Enc string
 * fields, the question title and text, the parent question, and student, subject and teacher names
 * and paths. Unknown JSON keys are skipped, and absent ones leave defaults: 0 for the long ids and
 * null for the strings. Identity rests on the id alone, so two objects with the same id count as
 * the same question in hash-based sets and maps, whatever their other fields hold.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TStudentQuestion extends UnusedPlaceholder {

	/**
	 * Java provides no default constructor once another constructor is declared. Jackson needs
	 * this no-argument one to create the instance before it fills in the annotated properties.
	 */
	public TStudentQuestion() {
	}



    @JsonProperty("classRoomId")
    private long classRoomId;
    @JsonProperty("classRoomId_Enc")
    private String classRoomId_Enc;
    @JsonProperty("id")
    private long id;
    @JsonProperty("id_Enc")
    private String id_Enc;
    @JsonProperty("parentId")
    private long parentId;
    @JsonProperty("parentId_Enc")
    private String parentId_Enc;
    @JsonProperty("parentQuestion")
    private String parentQuestion;
    @JsonProperty("questionText")
    private String questionText;
    @JsonProperty("questionTitle")
    private String questionTitle;
    @JsonProperty("schoolId")
    private long schoolId;
    @JsonProperty("studentId")
    private long studentId;
    @JsonProperty("studentId_Enc")
    private String studentId_Enc;
  @JsonProperty("studentName")
  private String studentName;
  @JsonProperty("studentImagePath")
  private String studentImagePath;
   @JsonProperty("subjectId")
  private long subjectId;
  @JsonProperty("subjectPath")
  private String subjectPath;
  @JsonProperty("subjectId_Enc")
  private String subjectId_Enc;
  @JsonProperty("subjectName")
  private String subjectName;
  @JsonProperty("teacherId")
  private long teacherId;
  @JsonProperty("teacherId_Enc")
  private String teacherId_Enc;
  @JsonProperty("teacherName")
  private String teacherName;

	/**
	 * Pattern in SimpleDateFormat letters: the date, a literal T, 24-hour time, then zzz, which
	 * SimpleDateFormat reads as a time-zone name.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";
	
	

    /**
     * Equality depends on the question id alone. Two questions from the same teacher with
     * different ids stay distinct in hash-based sets and maps. The exact
     * class check means a subclass instance is never equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TStudentQuestion.class != o.getClass()) return false;

        TStudentQuestion that = (TStudentQuestion) o;

        return id == that.id;
    }

    /**
     * Getters return fields as stored, so any String getter here can return null when its key was
     * absent.
     */
    public long getClassRoomId() {
        return classRoomId;
    }

    public String getClassRoomId_Enc() {
        return classRoomId_Enc;
    }

    public long getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentId_Enc() {
        return parentId_Enc;
    }

    public String getParentQuestion() {
        return parentQuestion;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentId_Enc() {
        return studentId_Enc;
    }

    public String getStudentImagePath() {
        return studentImagePath;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectId_Enc() {
        return subjectId_Enc;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectPath() {
        return subjectPath;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherId_Enc() {
        return teacherId_Enc;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * Same mixing as Long.hashCode, kept in step with equals. For id 5 it gives 5; for
     * id 4294967297 (2^32 + 1) the halves cancel to 0.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public void setClassRoomId(long classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setClassRoomId_Enc(String classRoomId_Enc) {
        this.classRoomId_Enc = classRoomId_Enc;
    }

    /**
     * Changing the id changes both equals and hashCode. If the object sits in a HashSet or is a
     * HashMap key at that moment, its entry can no longer be found.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentId_Enc(String parentId_Enc) {
        this.parentId_Enc = parentId_Enc;
    }

    public void setParentQuestion(String parentQuestion) {
        this.parentQuestion = parentQuestion;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentId_Enc(String studentId_Enc) {
        this.studentId_Enc = studentId_Enc;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectId_Enc(String subjectId_Enc) {
        this.subjectId_Enc = subjectId_Enc;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectPath(String subjectPath) {
        this.subjectPath = subjectPath;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherId_Enc(String teacherId_Enc) {
        this.teacherId_Enc = teacherId_Enc;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Sets only id and questionText; every other field keeps its default, so teacherId is 0. The id
     * is the value equals and hashCode compare.
     */
    public TStudentQuestion(int questionId, String question)
	{
	// The int questionId widens to long, so an id beyond the int range can only be set through
	// setId.
	this.id=questionId;
	this.questionText=question;
	}

	}
