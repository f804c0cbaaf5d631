package io.realm;

public interface TAssignmentRealmProxyInterface {
    public long realmGet$mPk_i_id();
    public void realmSet$mPk_i_id(long value);
    public long realmGet$publishedId();
    public void realmSet$publishedId(long value);
    /**
     * The numeric type code and the assignmentTypeTitle string below are separate fields; nothing
     * here derives one from the other, so callers that change the code must set the title too.
     */
    public int realmGet$AssignmentType();
    public void realmSet$AssignmentType(int value);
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
    public int realmGet$solvingType();
    public void realmSet$solvingType(int value);
    public String realmGet$levelBreadcrumb();
    public void realmSet$levelBreadcrumb(String value);
    public String realmGet$lessonBreadcrumb();
    public void realmSet$lessonBreadcrumb(String value);
    public String realmGet$published();
    public void realmSet$published(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    /**
     * accessType is a primitive boolean, so its getter always returns a value and its setter
     * cannot take null, while accessTypeTitle is a String that may be null.
     */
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
}
