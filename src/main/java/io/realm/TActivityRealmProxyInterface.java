/*
 * Declares the accessor contract for a persisted activity record: each field is reached only
 * through a realmGet$ and a realmSet$ method of the same type, and an implementing class supplies
 * the storage behind them. No method here computes or checks anything, so a getter's result
 * depends wholly on the implementation. The two publishing timestamps are typed as Date, while
 * startTime, endTime and published are held as String, so one moment can live in two forms that
 * nothing here keeps in step.
 */
package io.realm;

import java.util.Date;

public interface TActivityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$publishedId();
    public void realmSet$publishedId(long value);
    public String realmGet$lecturePath();
    public void realmSet$lecturePath(String value);
    public Date realmGet$publishedStartTime();
    public void realmSet$publishedStartTime(Date value);
    public Date realmGet$publishedEndTime();
    public void realmSet$publishedEndTime(Date value);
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
     * The id is a long, so it can hold values beyond the int range used by the count fields below;
     * its setter takes a primitive and cannot receive null.
     */
    public long realmGet$mPk_i_id();
    public void realmSet$mPk_i_id(long value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public int realmGet$projectType();
    public void realmSet$projectType(int value);
    public String realmGet$projectTypeTitle();
    public void realmSet$projectTypeTitle(String value);
    public boolean realmGet$accessType();
    public void realmSet$accessType(boolean value);
    public String realmGet$accessTypeTitle();
    public void realmSet$accessTypeTitle(String value);
    public String realmGet$creatorFullname();
    public void realmSet$creatorFullname(String value);
    public int realmGet$counts();
    public void realmSet$counts(int value);
    public int realmGet$publishedprojectsCount();
    public void realmSet$publishedprojectsCount(int value);
    public int realmGet$questionsCount();
    public void realmSet$questionsCount(int value);
    public int realmGet$targetStudentCount();
    public void realmSet$targetStudentCount(int value);
    public int realmGet$lecturesCount();
    public void realmSet$lecturesCount(int value);
    public int realmGet$viewdStudentCount();
    public void realmSet$viewdStudentCount(int value);
}
