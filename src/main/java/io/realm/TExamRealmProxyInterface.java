package io.realm;

public interface TExamRealmProxyInterface {
    public long realmGet$mPk_i_id();
    public void realmSet$mPk_i_id(long value);
    public int realmGet$examId();
    public void realmSet$examId(int value);
    public int realmGet$publishedExamId();
    public void realmSet$publishedExamId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$assignmentTypeTitle();
    public void realmSet$assignmentTypeTitle(String value);
    public String realmGet$lecturePath();
    public void realmSet$lecturePath(String value);
    public String realmGet$publishedStartTime();
    public void realmSet$publishedStartTime(String value);
    public String realmGet$publishedEndTime();
    public void realmSet$publishedEndTime(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$schoolId();
    public void realmSet$schoolId(int value);
    public int realmGet$subjectId();
    public void realmSet$subjectId(int value);
    /**
     * examType here and studentExamTypes below are both plain int codes; the interface attaches no
     * meaning or range to either.
     */
    public int realmGet$examType();
    public void realmSet$examType(int value);
    public String realmGet$examStatus();
    public void realmSet$examStatus(String value);
    public String realmGet$levelBreadcrumb();
    public void realmSet$levelBreadcrumb(String value);
    public boolean realmGet$accessType();
    public void realmSet$accessType(boolean value);
    public String realmGet$accessTypeTitle();
    public void realmSet$accessTypeTitle(String value);
    public String realmGet$creatorFullname();
    public void realmSet$creatorFullname(String value);
    public int realmGet$counts();
    public void realmSet$counts(int value);
    public int realmGet$publishedAssignmentsCount();
    public void realmSet$publishedAssignmentsCount(int value);
    public int realmGet$questionsCount();
    public void realmSet$questionsCount(int value);
    public int realmGet$targetStudentCount();
    public void realmSet$targetStudentCount(int value);
    public int realmGet$lecturesCount();
    public void realmSet$lecturesCount(int value);
    public int realmGet$viewdStudentCount();
    public void realmSet$viewdStudentCount(int value);
    /**
     * hasQuestions and hasAnswer are independent flags; nothing here ties them to questionsCount
     * or to the grade fields.
     */
    public boolean realmGet$hasQuestions();
    public void realmSet$hasQuestions(boolean value);
    public boolean realmGet$hasAnswer();
    public void realmSet$hasAnswer(boolean value);
    /**
     * A null from this getter must not be unboxed into a double, as that throws a
     * NullPointerException; the same holds for totalGrade below.
     */
    public Double realmGet$userExamGrade();
    public void realmSet$userExamGrade(Double value);
    public Double realmGet$totalGrade();
    public void realmSet$totalGrade(Double value);
    public int realmGet$studentExamTypes();
    public void realmSet$studentExamTypes(int value);
    public String realmGet$feedback();
    public void realmSet$feedback(String value);
}
