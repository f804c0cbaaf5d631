/*
 * Maps the TActivity model onto a Realm table. A nested index table records which column holds
 * each of the 23 fields, and the proxy's accessors read and write that row through proxyState.
 * Rows enter the Realm from org.json objects, from an Android JsonReader or from plain TActivity
 * objects, either through proxies and their setters or through direct native table writes. Managed
 * rows leave again as plain unmanaged copies. A proxy over an existing row is made by filling the
 * thread-local RealmObjectContext, calling the constructor, then clearing the context in a finally
 * block, in that order. The long key mPk_i_id decides whether a row is created or updated, and it
 * cannot be changed once the object exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TActivity whose state lives in a Realm row instead of Java fields. Each accessor goes through
 * proxyState to reach the row and uses columnInfo to find the column, so both fields must be set
 * before any accessor runs. The class also carries the static helpers that create, validate,
 * import, copy and export TActivity rows.
 */
public class TActivityRealmProxy extends TActivity
    implements RealmObjectProxy, TActivityRealmProxyInterface {

    /**
     * Holds the column index of each of the 23 persisted fields, looked up by column name, so
     * accessors and the native insert paths can address columns by number. Proxies receive an
     * instance through the object context. copy() and the copy constructor let the base ColumnInfo
     * produce duplicates with the requested mutability.
     */
    static final class TActivityColumnInfo extends ColumnInfo {
        /**
         * Each long below is a column position in the table, not a field value. For the key
         * column, validateTable also compares this index against table.getPrimaryKey().
         */
        long mPk_i_idIndex;
        long publishedIdIndex;
        long nameIndex;
        long projectTypeTitleIndex;
        long creatorFullnameIndex;
        long accessTypeIndex;
        long accessTypeTitleIndex;
        long isActiveIndex;
        long publishedIndex;
        long lessonBreadcrumbIndex;
        long lecturePathIndex;
        long startTimeIndex;
        long endTimeIndex;
        long levelBreadcrumbIndex;
        long questionsCountIndex;
        long projectTypeIndex;
        long publishedprojectsCountIndex;
        long lecturesCountIndex;
        long countsIndex;
        long publishedStartTimeIndex;
        long publishedEndTimeIndex;
        long targetStudentCountIndex;
        long viewdStudentCountIndex;

        /**
         * super(23) sizes the base class for exactly the 23 columns registered below. That count
         * must stay in step with the addColumnDetails calls, with FIELD_NAMES and with the 23 that
         * validateTable expects.
         */
        TActivityColumnInfo(SharedRealm realm, Table table) {
            super(23);

            // Each name string must equal the stored column name exactly. Renaming a field
            // therefore means changing this string, FIELD_NAMES, createRealmObjectSchema and
            // validateTable together.
            this.mPk_i_idIndex = addColumnDetails(table, "mPk_i_id", RealmFieldType.INTEGER);
            this.publishedIdIndex = addColumnDetails(table, "publishedId", RealmFieldType.INTEGER);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.projectTypeTitleIndex = addColumnDetails(table, "projectTypeTitle", RealmFieldType.STRING);
            this.creatorFullnameIndex = addColumnDetails(table, "creatorFullname", RealmFieldType.STRING);
            this.accessTypeIndex = addColumnDetails(table, "accessType", RealmFieldType.BOOLEAN);
            this.accessTypeTitleIndex = addColumnDetails(table, "accessTypeTitle", RealmFieldType.STRING);
            this.isActiveIndex = addColumnDetails(table, "isActive", RealmFieldType.BOOLEAN);
            this.publishedIndex = addColumnDetails(table, "published", RealmFieldType.STRING);
            this.lessonBreadcrumbIndex = addColumnDetails(table, "lessonBreadcrumb", RealmFieldType.STRING);
            this.lecturePathIndex = addColumnDetails(table, "lecturePath", RealmFieldType.STRING);
            this.startTimeIndex = addColumnDetails(table, "startTime", RealmFieldType.STRING);
            this.endTimeIndex = addColumnDetails(table, "endTime", RealmFieldType.STRING);
            this.levelBreadcrumbIndex = addColumnDetails(table, "levelBreadcrumb", RealmFieldType.STRING);
            this.questionsCountIndex = addColumnDetails(table, "questionsCount", RealmFieldType.INTEGER);
            this.projectTypeIndex = addColumnDetails(table, "projectType", RealmFieldType.INTEGER);
            this.publishedprojectsCountIndex = addColumnDetails(table, "publishedprojectsCount", RealmFieldType.INTEGER);
            this.lecturesCountIndex = addColumnDetails(table, "lecturesCount", RealmFieldType.INTEGER);
            this.countsIndex = addColumnDetails(table, "counts", RealmFieldType.INTEGER);
            // The two DATE columns are the only ones whose getters check isNull before reading,
            // because a Date can be null while the primitive columns cannot.
            this.publishedStartTimeIndex = addColumnDetails(table, "publishedStartTime", RealmFieldType.DATE);
            this.publishedEndTimeIndex = addColumnDetails(table, "publishedEndTime", RealmFieldType.DATE);
            this.targetStudentCountIndex = addColumnDetails(table, "targetStudentCount", RealmFieldType.INTEGER);
            this.viewdStudentCountIndex = addColumnDetails(table, "viewdStudentCount", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) carries over all 23 indices.
         */
        TActivityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TActivityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TActivityColumnInfo src = (TActivityColumnInfo) rawSrc;
            final TActivityColumnInfo dst = (TActivityColumnInfo) rawDst;
            dst.mPk_i_idIndex = src.mPk_i_idIndex;
            dst.publishedIdIndex = src.publishedIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.projectTypeTitleIndex = src.projectTypeTitleIndex;
            dst.creatorFullnameIndex = src.creatorFullnameIndex;
            dst.accessTypeIndex = src.accessTypeIndex;
            dst.accessTypeTitleIndex = src.accessTypeTitleIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.publishedIndex = src.publishedIndex;
            dst.lessonBreadcrumbIndex = src.lessonBreadcrumbIndex;
            dst.lecturePathIndex = src.lecturePathIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.levelBreadcrumbIndex = src.levelBreadcrumbIndex;
            dst.questionsCountIndex = src.questionsCountIndex;
            dst.projectTypeIndex = src.projectTypeIndex;
            dst.publishedprojectsCountIndex = src.publishedprojectsCountIndex;
            dst.lecturesCountIndex = src.lecturesCountIndex;
            dst.countsIndex = src.countsIndex;
            dst.publishedStartTimeIndex = src.publishedStartTimeIndex;
            dst.publishedEndTimeIndex = src.publishedEndTimeIndex;
            dst.targetStudentCountIndex = src.targetStudentCountIndex;
            dst.viewdStudentCountIndex = src.viewdStudentCountIndex;
        }
    }

    /**
     * Column indices for this object's table. They are filled by realm$injectObjectContext from
     * the thread-local context, not by the constructor.
     */
    private TActivityColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and the null check there means injection happens only once.
     */
    private ProxyState<TActivity> proxyState;
    /**
     * Field names in declaration order. The list is built once when the class loads and wrapped
     * unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mPk_i_id");
        fieldNames.add("publishedId");
        fieldNames.add("name");
        fieldNames.add("projectTypeTitle");
        fieldNames.add("creatorFullname");
        fieldNames.add("accessType");
        fieldNames.add("accessTypeTitle");
        fieldNames.add("isActive");
        fieldNames.add("published");
        fieldNames.add("lessonBreadcrumb");
        fieldNames.add("lecturePath");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("levelBreadcrumb");
        fieldNames.add("questionsCount");
        fieldNames.add("projectType");
        fieldNames.add("publishedprojectsCount");
        fieldNames.add("lecturesCount");
        fieldNames.add("counts");
        fieldNames.add("publishedStartTime");
        fieldNames.add("publishedEndTime");
        fieldNames.add("targetStudentCount");
        fieldNames.add("viewdStudentCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be filled by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException. Marking construction finished switches every setter from
     * the construction branch to the normal branch. A setter that ran earlier wrote only if
     * acceptDefaultValue was set; a setter that runs later checks validity and writes through the
     * row.
     */
    TActivityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and construction flags out of BaseRealm.objectContext.
     * Callers fill that context just before creating a proxy and clear it right after, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do inside try/finally.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind an existing proxy to another
        // row or column info.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must have been set on the same thread that builds the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TActivityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TActivity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue, copied here, decides whether setter calls made during construction
        // reach the row. Callers that bind a proxy to an existing row pass false, so the stored
        // values are not overwritten.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key straight from the row. checkIfValid runs first and throws if the owning Realm
     * can no longer be used, for example after it is closed or when it is used from another
     * thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$mPk_i_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mPk_i_idIndex);
    }

    /**
     * Outside construction, any attempt to set the key throws. The key is fixed when the row is
     * made, through createObjectInternal or createRowWithPrimaryKey.
     */
    public void realmSet$mPk_i_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the exception, so a closed or wrong-thread Realm is reported
        // ahead of the key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mPk_i_id' cannot be changed after object was created.");
    }

    /**
     * Apart from the key, this is the only long column. It returns the full 64-bit value with no
     * narrowing, unlike the int getters further down.
     */
    public long realmGet$publishedId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.publishedIdIndex);
    }

    /**
     * Setters share one shape. During construction they write only when acceptDefaultValue allows,
     * using the table-level call with the row index. Afterwards they validate the Realm and write
     * through the row. A primitive value has no null case.
     */
    public void realmSet$publishedId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value and leaves the column as the row already has it. This
            // is how binding a proxy to an existing row avoids overwriting stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Writes through the table with the row's index because the proxy is not finished yet.
            // The trailing true flag marks the write as a default value, unlike the plain row
            // setter used once construction ends.
            row$realm.getTable().setLong(columnInfo.publishedIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Normal path. Validity is checked before every write, so writing to an object whose Realm
        // is closed throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.publishedIdIndex, (long) value);
    }

    /**
     * Returns the stored string, null included, since the name column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same construction gating as realmSet$publishedId, plus a null branch. String columns here
     * are nullable, so null is written as a real null rather than rejected.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // During construction, null needs setNull rather than setString, so the two cases are
            // split here as well as in the normal path below.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column and returns before setString is reached.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Nullable String getter. A null result means no value is stored, which is not the same as an
     * empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$projectTypeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.projectTypeTitleIndex);
    }

    /**
     * Mirrors realmSet$name for the projectTypeTitle column, including the null handling in both
     * branches.
     */
    public void realmSet$projectTypeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.projectTypeTitleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.projectTypeTitleIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.projectTypeTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.projectTypeTitleIndex, value);
    }

    /**
     * Nullable String getter, following the same rules as realmGet$name.
     */
    @SuppressWarnings("cast")
    public String realmGet$creatorFullname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorFullnameIndex);
    }

    /**
     * Same pattern as realmSet$name. A null value writes a null into the nullable creatorFullname
     * column.
     */
    public void realmSet$creatorFullname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.creatorFullnameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.creatorFullnameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorFullnameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.creatorFullnameIndex, value);
    }

    /**
     * The boolean column is non-nullable, so the getter returns true or false and needs no null
     * check.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$accessType() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.accessTypeIndex);
    }

    /**
     * Boolean setter. Like realmSet$publishedId it has no null branch, and during construction the
     * value is dropped unless acceptDefaultValue is set.
     */
    public void realmSet$accessType(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.accessTypeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.accessTypeIndex, (boolean) value);
    }

    /**
     * Nullable String getter for accessTypeTitle.
     */
    @SuppressWarnings("cast")
    public String realmGet$accessTypeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accessTypeTitleIndex);
    }

    /**
     * Null-aware setter with the same gating and null handling as realmSet$name.
     */
    public void realmSet$accessTypeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.accessTypeTitleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.accessTypeTitleIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accessTypeTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accessTypeTitleIndex, value);
    }

    /**
     * Non-nullable boolean getter. There is no stored null to check.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveIndex);
    }

    /**
     * Same as realmSet$accessType, but for the isActive column.
     */
    public void realmSet$isActive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isActiveIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isActiveIndex, (boolean) value);
    }

    /**
     * published is stored as a String column, not a boolean or date, so text round-trips unchanged
     * and null is allowed.
     */
    @SuppressWarnings("cast")
    public String realmGet$published() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publishedIndex);
    }

    /**
     * Null-aware String setter with the same structure as realmSet$name.
     */
    public void realmSet$published(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.publishedIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.publishedIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publishedIndex, value);
    }

    /**
     * Nullable String getter for lessonBreadcrumb.
     */
    @SuppressWarnings("cast")
    public String realmGet$lessonBreadcrumb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lessonBreadcrumbIndex);
    }

    /**
     * Null-aware setter. During construction, null is written with setNull only when defaults are
     * accepted.
     */
    public void realmSet$lessonBreadcrumb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lessonBreadcrumbIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lessonBreadcrumbIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lessonBreadcrumbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lessonBreadcrumbIndex, value);
    }

    /**
     * Nullable String getter for lecturePath.
     */
    @SuppressWarnings("cast")
    public String realmGet$lecturePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lecturePathIndex);
    }

    /**
     * Same null handling and construction gating as the other String setters.
     */
    public void realmSet$lecturePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lecturePathIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.lecturePathIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lecturePathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lecturePathIndex, value);
    }

    /**
     * startTime is a String column, not DATE. It is returned as text with no parsing here, unlike
     * publishedStartTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startTimeIndex);
    }

    /**
     * Stores the text as given. No date format is checked, so any String or null is accepted.
     */
    public void realmSet$startTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.startTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.startTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.startTimeIndex, value);
    }

    /**
     * Like startTime, endTime is stored and returned as plain text.
     */
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endTimeIndex);
    }

    /**
     * Same text-only setter as realmSet$startTime.
     */
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.endTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.endTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endTimeIndex, value);
    }

    /**
     * Nullable String getter for levelBreadcrumb.
     */
    @SuppressWarnings("cast")
    public String realmGet$levelBreadcrumb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.levelBreadcrumbIndex);
    }

    /**
     * Null-aware String setter with the same shape as realmSet$name.
     */
    public void realmSet$levelBreadcrumb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.levelBreadcrumbIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.levelBreadcrumbIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.levelBreadcrumbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.levelBreadcrumbIndex, value);
    }

    /**
     * int fields live in INTEGER columns, which hold 64-bit values. The getter reads a long and
     * narrows it.
     */
    @SuppressWarnings("cast")
    public int realmGet$questionsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits of the stored long, so a stored 4294967297 would
        // read back as 1. Values written through the int setters and the insert paths here always
        // fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.questionsCountIndex);
    }

    /**
     * The int widens to long for the table write. No range check is needed, because every int fits
     * in the column.
     */
    public void realmSet$questionsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.questionsCountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.questionsCountIndex, (int) value);
    }

    /**
     * Non-nullable int getter, with the same narrowing as realmGet$questionsCount.
     */
    @SuppressWarnings("cast")
    public int realmGet$projectType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.projectTypeIndex);
    }

    /**
     * Same int setter shape as realmSet$questionsCount.
     */
    public void realmSet$projectType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.projectTypeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.projectTypeIndex, (int) value);
    }

    /**
     * Non-nullable int getter, with the same long-to-int narrowing.
     */
    @SuppressWarnings("cast")
    public int realmGet$publishedprojectsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.publishedprojectsCountIndex);
    }

    /**
     * int setter. Negative values are stored as given, since no range check is made.
     */
    public void realmSet$publishedprojectsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.publishedprojectsCountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.publishedprojectsCountIndex, (int) value);
    }

    /**
     * Non-nullable int getter for lecturesCount.
     */
    @SuppressWarnings("cast")
    public int realmGet$lecturesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lecturesCountIndex);
    }

    /**
     * Same gating as the other int setters.
     */
    public void realmSet$lecturesCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.lecturesCountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lecturesCountIndex, (int) value);
    }

    /**
     * Non-nullable int getter for counts.
     */
    @SuppressWarnings("cast")
    public int realmGet$counts() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countsIndex);
    }

    /**
     * Same int setter shape. Zero is stored as an ordinary value, not as a marker for absence.
     */
    public void realmSet$counts(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.countsIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countsIndex, (int) value);
    }

    /**
     * Date getter. It checks isNull first, so a column holding null returns null instead of being
     * passed to getDate.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$publishedStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.publishedStartTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publishedStartTimeIndex);
    }

    /**
     * Date setter with the same construction gating as the others. Null clears the column; a Date
     * is stored through setDate.
     */
    public void realmSet$publishedStartTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.publishedStartTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.publishedStartTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedStartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.publishedStartTimeIndex, value);
    }

    /**
     * Same null-first read as realmGet$publishedStartTime.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$publishedEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.publishedEndTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publishedEndTimeIndex);
    }

    /**
     * Same as realmSet$publishedStartTime, but for publishedEndTime.
     */
    public void realmSet$publishedEndTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.publishedEndTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.publishedEndTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedEndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.publishedEndTimeIndex, value);
    }

    /**
     * Non-nullable int getter for targetStudentCount.
     */
    @SuppressWarnings("cast")
    public int realmGet$targetStudentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.targetStudentCountIndex);
    }

    /**
     * Same int setter shape as the other count fields.
     */
    public void realmSet$targetStudentCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.targetStudentCountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.targetStudentCountIndex, (int) value);
    }

    /**
     * Non-nullable int getter for viewdStudentCount, the last of the 23 columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$viewdStudentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewdStudentCountIndex);
    }

    /**
     * Same int setter shape. This is the last field in FIELD_NAMES and in every copy sequence
     * below.
     */
    public void realmSet$viewdStudentCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.viewdStudentCountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.viewdStudentCountIndex, (int) value);
    }

    /**
     * Registers the TActivity class in a schema being built, or returns the existing entry if the
     * class is already there, so a second call does not add the fields twice. The field names,
     * types and order must match TActivityColumnInfo and validateTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TActivity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TActivity");
            // mPk_i_id is the only field with all three flags true. That matches validateTable's
            // demands for a primary key, a search index and no nulls on this column.
            realmObjectSchema.add("mPk_i_id", RealmFieldType.INTEGER, true, true, true);
            // The last flag follows the nullability that validateTable checks. It is true for
            // every primitive field and false for every String and Date field below.
            realmObjectSchema.add("publishedId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("projectTypeTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("creatorFullname", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("accessType", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("accessTypeTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isActive", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("published", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lessonBreadcrumb", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lecturePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("startTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("endTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("levelBreadcrumb", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("questionsCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("projectType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("publishedprojectsCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("lecturesCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("counts", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("publishedStartTime", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.add("publishedEndTime", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.add("targetStudentCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("viewdStudentCount", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        // An existing entry is returned untouched, and its fields are not compared with the list
        // above.
        return realmSchema.get("TActivity");
    }

    /**
     * Checks an existing Realm file against this model before use and returns the column indices
     * it finds. The checks run in a fixed order: the table exists, the column count, the primary
     * key, then each field's presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException. The exception is a null in a nullable key column, which
     * throws IllegalStateException.
     */
    public static TActivityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Model tables carry the class_ prefix, the same name that getTableName returns.
        if (!sharedRealm.hasTable("class_TActivity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TActivity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TActivity");
        final long columnCount = table.getColumnCount();
        // Exactly 23 columns passes straight through. Fewer always throws, since some field would
        // be missing. More is allowed only with allowExtraColumns: with 25 columns and the flag
        // true it logs a debug line and continues, and with the flag false it throws.
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // RealmLog fills %1$d from columnCount, so the log line shows the actual count.
                RealmLog.debug("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, so each field below can be checked for
        // presence and type by name whatever the column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved by name here, before the key check compares
        // table.getPrimaryKey() with mPk_i_idIndex.
        final TActivityColumnInfo columnInfo = new TActivityColumnInfo(sharedRealm, table);

        // A table with no primary key throws. A table whose key sits on another column throws with
        // that column's name in the message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mPk_i_id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.mPk_i_idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field mPk_i_id");
        }

        // Every field gets the same presence, type and nullability checks. For mPk_i_id the
        // nullability check differs, and a further check requires a search index.
        if (!columnTypes.containsKey("mPk_i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mPk_i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mPk_i_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'mPk_i_id' in existing Realm file.");
        }
        // The key column may be nullable only if no row actually holds null. findFirstNull
        // returning NO_MATCH means no such row exists, so the check passes.
        if (table.isColumnNullable(columnInfo.mPk_i_idIndex) && table.findFirstNull(columnInfo.mPk_i_idIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'mPk_i_id'. Either maintain the same type for primary key field 'mPk_i_id', or remove the object with null value before migration.");
        }
        // A missing search index on the key column throws a migration exception.
        if (!table.hasSearchIndex(table.getColumnIndex("mPk_i_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mPk_i_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Primitive fields (long, boolean, int) must be non-nullable in the file. A nullable
        // column throws, because the Java type cannot hold null.
        if (!columnTypes.containsKey("publishedId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'publishedId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishedId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'publishedId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.publishedIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'publishedId' does support null values in the existing Realm file. Use corresponding boxed type for field 'publishedId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Object fields (String, Date) follow the reverse rule: the column must be nullable, and a
        // non-nullable one throws.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("projectTypeTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'projectTypeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("projectTypeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'projectTypeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.projectTypeTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'projectTypeTitle' is required. Either set @Required to field 'projectTypeTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("creatorFullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'creatorFullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatorFullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'creatorFullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.creatorFullnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'creatorFullname' is required. Either set @Required to field 'creatorFullname' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("accessType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'accessType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column with the right name but the wrong type, such as an INTEGER accessType, throws
        // here.
        if (columnTypes.get("accessType") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'accessType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.accessTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'accessType' does support null values in the existing Realm file. Use corresponding boxed type for field 'accessType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("accessTypeTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'accessTypeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accessTypeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'accessTypeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.accessTypeTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'accessTypeTitle' is required. Either set @Required to field 'accessTypeTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isActive")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isActive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isActive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActive' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("published")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'published' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("published") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'published' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publishedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'published' is required. Either set @Required to field 'published' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lessonBreadcrumb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lessonBreadcrumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lessonBreadcrumb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lessonBreadcrumb' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lessonBreadcrumbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lessonBreadcrumb' is required. Either set @Required to field 'lessonBreadcrumb' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lecturePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lecturePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lecturePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lecturePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lecturePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lecturePath' is required. Either set @Required to field 'lecturePath' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'startTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startTime' is required. Either set @Required to field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("endTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'endTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'endTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'endTime' is required. Either set @Required to field 'endTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("levelBreadcrumb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'levelBreadcrumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelBreadcrumb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'levelBreadcrumb' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.levelBreadcrumbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'levelBreadcrumb' is required. Either set @Required to field 'levelBreadcrumb' or migrate using RealmObjectSchema.setNullable().");
        }

        // The int fields are checked against INTEGER, the same column type as the long fields,
        // because both are stored as 64-bit integers.
        if (!columnTypes.containsKey("questionsCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'questionsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'questionsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.questionsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'questionsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'questionsCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("projectType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'projectType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("projectType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'projectType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.projectTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'projectType' does support null values in the existing Realm file. Use corresponding boxed type for field 'projectType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("publishedprojectsCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'publishedprojectsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishedprojectsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'publishedprojectsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.publishedprojectsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'publishedprojectsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'publishedprojectsCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lecturesCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lecturesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lecturesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'lecturesCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lecturesCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lecturesCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'lecturesCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("counts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'counts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("counts") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'counts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.countsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'counts' does support null values in the existing Realm file. Use corresponding boxed type for field 'counts' or migrate using RealmObjectSchema.setNullable().");
        }

        // Date fields must be nullable DATE columns, which matches the null-first reads in the
        // Date getters.
        if (!columnTypes.containsKey("publishedStartTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'publishedStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishedStartTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'publishedStartTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publishedStartTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'publishedStartTime' is required. Either set @Required to field 'publishedStartTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("publishedEndTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'publishedEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishedEndTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'publishedEndTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publishedEndTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'publishedEndTime' is required. Either set @Required to field 'publishedEndTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("targetStudentCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'targetStudentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetStudentCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'targetStudentCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.targetStudentCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'targetStudentCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'targetStudentCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("viewdStudentCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'viewdStudentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("viewdStudentCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'viewdStudentCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.viewdStudentCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'viewdStudentCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'viewdStudentCount' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reaching this line means every check passed. Proxies and the insert paths later use the
        // returned indices.
        return columnInfo;
    }

    /**
     * The table name that validateTable looks up, including the class_ prefix.
     */
    public static String getTableName() {
        return "class_TActivity";
    }

    /**
     * Returns the shared unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed TActivity from an org.json object. If update is true and a row
     * with the same key exists, that row is bound to a new proxy and only the keys present in the
     * JSON are written. Otherwise a new row is created with the key from the JSON. A field whose
     * key is absent keeps its value. A JSON null clears nullable fields and throws for primitive
     * ones.
     */
    @SuppressWarnings("cast")
    public static TActivity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        TActivity obj = null;
        // The lookup happens only when updating. With update false, a new row is always requested
        // below.
        if (update) {
            Table table = realm.getTable(TActivity.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for a JSON null, so either case
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("mPk_i_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mPk_i_id"));
            }
            // For a found row, the context is set, the proxy is built, and the context is cleared
            // in finally. A failed construction therefore cannot leave a stale context for the
            // next proxy on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values assigned while the proxy is
                    // constructed do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TActivity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TActivityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached with no proxy when update was false or the key was not found.
        if (obj == null) {
            if (json.has("mPk_i_id")) {
                // A JSON null key is passed on as a null primary key to createObjectInternal. A
                // numeric key is read with getLong.
                if (json.isNull("mPk_i_id")) {
                    obj = (io.realm.TActivityRealmProxy) realm.createObjectInternal(TActivity.class, null, true, excludeFields);
                } else {
                    // acceptDefaultValue is true here, so setter calls made while the new object
                    // is under construction are written to the new row.
                    obj = (io.realm.TActivityRealmProxy) realm.createObjectInternal(TActivity.class, json.getLong("mPk_i_id"), true, excludeFields);
                }
            } else {
                // With no key at all there is nothing to match or create with, so the call fails
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mPk_i_id'.");
            }
        }
        // From here on each setter runs on a finished proxy, so it validates the Realm and writes
        // through the row.
        final TActivityRealmProxyInterface objProxy = (TActivityRealmProxyInterface) obj;
        // Every field below follows one pattern. It is skipped if the key is absent. A JSON null
        // throws for a primitive column and clears a nullable one. Any other value is converted
        // with the matching org.json getter.
        if (json.has("publishedId")) {
            if (json.isNull("publishedId")) {
                // This throw happens after the row was found or created, and writes already made
                // earlier in this method are not undone here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedId' to null.");
            } else {
                objProxy.realmSet$publishedId((long) json.getLong("publishedId"));
            }
        }
        // String fields accept JSON null and store it as null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("projectTypeTitle")) {
            if (json.isNull("projectTypeTitle")) {
                objProxy.realmSet$projectTypeTitle(null);
            } else {
                objProxy.realmSet$projectTypeTitle((String) json.getString("projectTypeTitle"));
            }
        }
        if (json.has("creatorFullname")) {
            if (json.isNull("creatorFullname")) {
                objProxy.realmSet$creatorFullname(null);
            } else {
                objProxy.realmSet$creatorFullname((String) json.getString("creatorFullname"));
            }
        }
        // Booleans are read with getBoolean, which org.json also accepts from the strings "true"
        // and "false".
        if (json.has("accessType")) {
            if (json.isNull("accessType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accessType' to null.");
            } else {
                objProxy.realmSet$accessType((boolean) json.getBoolean("accessType"));
            }
        }
        if (json.has("accessTypeTitle")) {
            if (json.isNull("accessTypeTitle")) {
                objProxy.realmSet$accessTypeTitle(null);
            } else {
                objProxy.realmSet$accessTypeTitle((String) json.getString("accessTypeTitle"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("published")) {
            if (json.isNull("published")) {
                objProxy.realmSet$published(null);
            } else {
                objProxy.realmSet$published((String) json.getString("published"));
            }
        }
        if (json.has("lessonBreadcrumb")) {
            if (json.isNull("lessonBreadcrumb")) {
                objProxy.realmSet$lessonBreadcrumb(null);
            } else {
                objProxy.realmSet$lessonBreadcrumb((String) json.getString("lessonBreadcrumb"));
            }
        }
        if (json.has("lecturePath")) {
            if (json.isNull("lecturePath")) {
                objProxy.realmSet$lecturePath(null);
            } else {
                objProxy.realmSet$lecturePath((String) json.getString("lecturePath"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                objProxy.realmSet$startTime((String) json.getString("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((String) json.getString("endTime"));
            }
        }
        if (json.has("levelBreadcrumb")) {
            if (json.isNull("levelBreadcrumb")) {
                objProxy.realmSet$levelBreadcrumb(null);
            } else {
                objProxy.realmSet$levelBreadcrumb((String) json.getString("levelBreadcrumb"));
            }
        }
        // int fields go through getInt. A JSON null throws because the column is non-nullable.
        if (json.has("questionsCount")) {
            if (json.isNull("questionsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'questionsCount' to null.");
            } else {
                // getInt cuts a fractional number toward zero, so 3.9 would be stored as 3.
                objProxy.realmSet$questionsCount((int) json.getInt("questionsCount"));
            }
        }
        if (json.has("projectType")) {
            if (json.isNull("projectType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'projectType' to null.");
            } else {
                objProxy.realmSet$projectType((int) json.getInt("projectType"));
            }
        }
        if (json.has("publishedprojectsCount")) {
            if (json.isNull("publishedprojectsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedprojectsCount' to null.");
            } else {
                objProxy.realmSet$publishedprojectsCount((int) json.getInt("publishedprojectsCount"));
            }
        }
        if (json.has("lecturesCount")) {
            if (json.isNull("lecturesCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lecturesCount' to null.");
            } else {
                objProxy.realmSet$lecturesCount((int) json.getInt("lecturesCount"));
            }
        }
        if (json.has("counts")) {
            if (json.isNull("counts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'counts' to null.");
            } else {
                objProxy.realmSet$counts((int) json.getInt("counts"));
            }
        }
        // Dates accept a JSON null, a String parsed by JsonUtils.stringToDate, or a number taken
        // as milliseconds since the epoch.
        if (json.has("publishedStartTime")) {
            if (json.isNull("publishedStartTime")) {
                objProxy.realmSet$publishedStartTime(null);
            } else {
                Object timestamp = json.get("publishedStartTime");
                // The value's runtime type picks the branch, so only an actual JSON string is
                // parsed as text.
                if (timestamp instanceof String) {
                    objProxy.realmSet$publishedStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any other non-null value is read with getLong. For example, 0 becomes new
                    // Date(0), the epoch itself.
                    objProxy.realmSet$publishedStartTime(new Date(json.getLong("publishedStartTime")));
                }
            }
        }
        // Same three-way handling as publishedStartTime.
        if (json.has("publishedEndTime")) {
            if (json.isNull("publishedEndTime")) {
                objProxy.realmSet$publishedEndTime(null);
            } else {
                Object timestamp = json.get("publishedEndTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$publishedEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$publishedEndTime(new Date(json.getLong("publishedEndTime")));
                }
            }
        }
        if (json.has("targetStudentCount")) {
            if (json.isNull("targetStudentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetStudentCount' to null.");
            } else {
                objProxy.realmSet$targetStudentCount((int) json.getInt("targetStudentCount"));
            }
        }
        if (json.has("viewdStudentCount")) {
            if (json.isNull("viewdStudentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewdStudentCount' to null.");
            } else {
                objProxy.realmSet$viewdStudentCount((int) json.getInt("viewdStudentCount"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged TActivity, then hands it to realm.copyToRealm to
     * become managed. Keys may arrive in any order, and unknown keys are skipped. The key must
     * appear somewhere in the object, or the call fails after the whole object has been read.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static TActivity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain TActivity, not a proxy, so nothing is written to the Realm until copyToRealm at
        // the end.
        TActivity obj = new TActivity();
        final TActivityRealmProxyInterface objProxy = (TActivityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. endObject below must match this
        // beginObject.
        reader.beginObject();
        // Tracks whether mPk_i_id was seen. Its absence can only be known once the loop has ended.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mPk_i_id")) {
                // peek is checked first so that a NULL token is never handed to nextLong. Every
                // field uses this same NULL test before reading.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is raised.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPk_i_id' to null.");
                } else {
                    // nextLong also accepts a numeric string token, as JsonReader allows.
                    objProxy.realmSet$mPk_i_id((long) reader.nextLong());
                }
                // Set only after a non-null key was read, since a null key has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("publishedId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publishedId' to null.");
                } else {
                    objProxy.realmSet$publishedId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                // String fields store a JSON null as null and otherwise read the token with
                // nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("projectTypeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$projectTypeTitle(null);
                } else {
                    objProxy.realmSet$projectTypeTitle((String) reader.nextString());
                }
            } else if (name.equals("creatorFullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creatorFullname(null);
                } else {
                    objProxy.realmSet$creatorFullname((String) reader.nextString());
                }
            } else if (name.equals("accessType")) {
                // Boolean fields reject null with IllegalArgumentException, as the org.json path
                // does.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessType' to null.");
                } else {
                    objProxy.realmSet$accessType((boolean) reader.nextBoolean());
                }
            } else if (name.equals("accessTypeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accessTypeTitle(null);
                } else {
                    objProxy.realmSet$accessTypeTitle((String) reader.nextString());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
                } else {
                    objProxy.realmSet$isActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("published")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$published(null);
                } else {
                    objProxy.realmSet$published((String) reader.nextString());
                }
            } else if (name.equals("lessonBreadcrumb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lessonBreadcrumb(null);
                } else {
                    objProxy.realmSet$lessonBreadcrumb((String) reader.nextString());
                }
            } else if (name.equals("lecturePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lecturePath(null);
                } else {
                    objProxy.realmSet$lecturePath((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                } else {
                    objProxy.realmSet$startTime((String) reader.nextString());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                } else {
                    objProxy.realmSet$endTime((String) reader.nextString());
                }
            } else if (name.equals("levelBreadcrumb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$levelBreadcrumb(null);
                } else {
                    objProxy.realmSet$levelBreadcrumb((String) reader.nextString());
                }
            } else if (name.equals("questionsCount")) {
                // int fields are read with nextInt, which throws for values outside int range or
                // with a fractional part instead of truncating them.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'questionsCount' to null.");
                } else {
                    objProxy.realmSet$questionsCount((int) reader.nextInt());
                }
            } else if (name.equals("projectType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'projectType' to null.");
                } else {
                    objProxy.realmSet$projectType((int) reader.nextInt());
                }
            } else if (name.equals("publishedprojectsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publishedprojectsCount' to null.");
                } else {
                    objProxy.realmSet$publishedprojectsCount((int) reader.nextInt());
                }
            } else if (name.equals("lecturesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lecturesCount' to null.");
                } else {
                    objProxy.realmSet$lecturesCount((int) reader.nextInt());
                }
            } else if (name.equals("counts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'counts' to null.");
                } else {
                    objProxy.realmSet$counts((int) reader.nextInt());
                }
            } else if (name.equals("publishedStartTime")) {
                // Dates take three forms: NULL clears the field, NUMBER is milliseconds since the
                // epoch, and anything else is parsed as text by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$publishedStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied. A negative number such as -5 is
                    // read and then dropped, so the field keeps the value it had.
                    if (timestamp > -1) {
                        objProxy.realmSet$publishedStartTime(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number must be readable by nextString.
                    // A nested object or array here makes the reader throw.
                    objProxy.realmSet$publishedStartTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("publishedEndTime")) {
                // Same three-way date handling as publishedStartTime, including dropping negative
                // timestamps.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$publishedEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$publishedEndTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$publishedEndTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("targetStudentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetStudentCount' to null.");
                } else {
                    objProxy.realmSet$targetStudentCount((int) reader.nextInt());
                }
            } else if (name.equals("viewdStudentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'viewdStudentCount' to null.");
                } else {
                    objProxy.realmSet$viewdStudentCount((int) reader.nextInt());
                }
            } else {
                // Keys with no matching field are skipped along with their values, so extra JSON
                // keys are ignored.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so on failure the reader has already moved past
        // the object.
        reader.endObject();
        // The key check runs only after every field is read, because the key can appear anywhere
        // in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mPk_i_id'.");
        }
        // copyToRealm makes the managed copy, and that copy is what is returned, not the local
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TActivity for the given object. A managed object from the same Realm file
     * on this thread is returned as it is, and one from another thread's Realm throws. If update
     * is true and a row with the same key exists, that row is bound to a proxy and overwritten by
     * update(). In every other case copy() creates a new row.
     */
    public static TActivity copyOrUpdate(Realm realm, TActivity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed. A plain TActivity goes straight to the cache check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // If no Realm is attached, the checks below are skipped and the object is copied like
            // any other.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed by this Realm and needs
                // no copy.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch below binds a proxy through it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it in this
        // operation, so a source object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TActivity) cachedRealmObject;
        } else {
            TActivity realmObject = null;
            // canUpdate starts as update and turns false when no row has the key, so update true
            // with a new key falls back to copy().
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TActivity.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read through the interface, which works for both plain objects and
                // proxies.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false keeps construction from overwriting the
                        // existing row's stored values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TActivity.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TActivityRealmProxy();
                        // Cached before update() runs, so the mapping already exists while the
                        // fields are being copied.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally, so the thread-local context never outlives this one
                        // construction.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // Keeps the existing row and writes every non-key field from the source onto it.
                return update(realm, realmObject, object, cache);
            } else {
                // Reached when update is false or the key was not found. It creates a new row
                // carrying the source's key.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row keyed by the source's mPk_i_id and copies all the other fields
     * onto it. A source already in the cache returns the managed object made for it earlier.
     */
    public static TActivity copy(Realm realm, TActivity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TActivity) cachedRealmObject;
        } else {
            // rejectDefaultValue = true since the object will be fully initialized after this method call.
            TActivity realmObject = realm.createObjectInternal(TActivity.class, ((TActivityRealmProxyInterface) newObject).realmGet$mPk_i_id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so the source maps to this row from the moment
            // the row exists.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            TActivityRealmProxyInterface realmObjectSource = (TActivityRealmProxyInterface) newObject;
            TActivityRealmProxyInterface realmObjectCopy = (TActivityRealmProxyInterface) realmObject;

            // The key is not copied here: it was fixed when the row was created, and its setter
            // throws once construction has ended. The remaining 22 fields are copied in
            // declaration order.
            realmObjectCopy.realmSet$publishedId(realmObjectSource.realmGet$publishedId());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$projectTypeTitle(realmObjectSource.realmGet$projectTypeTitle());
            realmObjectCopy.realmSet$creatorFullname(realmObjectSource.realmGet$creatorFullname());
            realmObjectCopy.realmSet$accessType(realmObjectSource.realmGet$accessType());
            realmObjectCopy.realmSet$accessTypeTitle(realmObjectSource.realmGet$accessTypeTitle());
            realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
            realmObjectCopy.realmSet$published(realmObjectSource.realmGet$published());
            realmObjectCopy.realmSet$lessonBreadcrumb(realmObjectSource.realmGet$lessonBreadcrumb());
            realmObjectCopy.realmSet$lecturePath(realmObjectSource.realmGet$lecturePath());
            realmObjectCopy.realmSet$startTime(realmObjectSource.realmGet$startTime());
            realmObjectCopy.realmSet$endTime(realmObjectSource.realmGet$endTime());
            realmObjectCopy.realmSet$levelBreadcrumb(realmObjectSource.realmGet$levelBreadcrumb());
            realmObjectCopy.realmSet$questionsCount(realmObjectSource.realmGet$questionsCount());
            realmObjectCopy.realmSet$projectType(realmObjectSource.realmGet$projectType());
            realmObjectCopy.realmSet$publishedprojectsCount(realmObjectSource.realmGet$publishedprojectsCount());
            realmObjectCopy.realmSet$lecturesCount(realmObjectSource.realmGet$lecturesCount());
            realmObjectCopy.realmSet$counts(realmObjectSource.realmGet$counts());
            realmObjectCopy.realmSet$publishedStartTime(realmObjectSource.realmGet$publishedStartTime());
            realmObjectCopy.realmSet$publishedEndTime(realmObjectSource.realmGet$publishedEndTime());
            realmObjectCopy.realmSet$targetStudentCount(realmObjectSource.realmGet$targetStudentCount());
            realmObjectCopy.realmSet$viewdStudentCount(realmObjectSource.realmGet$viewdStudentCount());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. The key must be new, because a match throws a duplicate primary key
     * exception. The cache records the mapping from object to row index for the caller.
     */
    public static long insert(Realm realm, TActivity object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TActivity.class);
        // The native table pointer lets each field be written with a static Table call instead of
        // through a Row object.
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the Realm's schema, because no proxy exists here to supply
        // them.
        TActivityColumnInfo columnInfo = (TActivityColumnInfo) realm.schema.getColumnInfo(TActivity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id();
        if (primaryKeyValue != null) {
            // Looks for an existing row with this integer key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a row is created with the key already set, so the key column is never
            // written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id());
        } else {
            // A match means the key is taken. insert never overwrites a row, unlike
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded in the cache as soon as it exists.
        cache.put(object, rowIndex);
        // Every native write passes false as the final flag, marking the value as a real value
        // rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.publishedIdIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedId(), false);

        // Null strings are skipped instead of written, because the row is brand new and has no
        // older value to clear.
        String realmGet$name = ((TActivityRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$projectTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$projectTypeTitle();
        if (realmGet$projectTypeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, realmGet$projectTypeTitle, false);
        }

        String realmGet$creatorFullname = ((TActivityRealmProxyInterface)object).realmGet$creatorFullname();
        if (realmGet$creatorFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, realmGet$creatorFullname, false);
        }
        // Booleans and ints have no null case, so they are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$accessType(), false);

        String realmGet$accessTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$accessTypeTitle();
        if (realmGet$accessTypeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, realmGet$accessTypeTitle, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$isActive(), false);

        String realmGet$published = ((TActivityRealmProxyInterface)object).realmGet$published();
        if (realmGet$published != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
        }

        String realmGet$lessonBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$lessonBreadcrumb();
        if (realmGet$lessonBreadcrumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, realmGet$lessonBreadcrumb, false);
        }

        String realmGet$lecturePath = ((TActivityRealmProxyInterface)object).realmGet$lecturePath();
        if (realmGet$lecturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, realmGet$lecturePath, false);
        }

        String realmGet$startTime = ((TActivityRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }

        String realmGet$endTime = ((TActivityRealmProxyInterface)object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }

        String realmGet$levelBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$levelBreadcrumb();
        if (realmGet$levelBreadcrumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, realmGet$levelBreadcrumb, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$questionsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$projectType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.publishedprojectsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedprojectsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lecturesCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$lecturesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countsIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$counts(), false);

        java.util.Date realmGet$publishedStartTime = ((TActivityRealmProxyInterface)object).realmGet$publishedStartTime();
        if (realmGet$publishedStartTime != null) {
            // Dates are stored as their getTime() value in milliseconds. A null Date is skipped,
            // like a null String.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, realmGet$publishedStartTime.getTime(), false);
        }

        java.util.Date realmGet$publishedEndTime = ((TActivityRealmProxyInterface)object).realmGet$publishedEndTime();
        if (realmGet$publishedEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, realmGet$publishedEndTime.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.targetStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$targetStudentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.viewdStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$viewdStudentCount(), false);
        // The returned index is always a newly created row, because a duplicate key has already
        // thrown.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are looked up
     * once, then each object from the iterator is handled like a single insert. Objects already in
     * the cache are skipped, so an object repeated in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TActivity.class);
        long tableNativePtr = table.getNativePtr();
        TActivityColumnInfo columnInfo = (TActivityColumnInfo) realm.schema.getColumnInfo(TActivity.class);
        long pkColumnIndex = table.getPrimaryKey();
        TActivity object = null;
        while (objects.hasNext()) {
            object = (TActivity) objects.next();
            // A repeated object is skipped silently, not reported as a duplicate key.
            if(!cache.containsKey(object)) {
                // Managed objects from this Realm file are only cached with their existing row
                // index and then skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TActivityRealmProxyInterface)object).realmGet$mPk_i_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id());
                } else {
                    // A key already in the table throws and stops the loop, including a key
                    // inserted earlier in this same loop by a different object. Rows written
                    // before that point stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The cache entry marks this object as done for the rest of the iterator.
                cache.put(object, rowIndex);
                // The field writes match the single insert, with null Strings and Dates skipped.
                Table.nativeSetLong(tableNativePtr, columnInfo.publishedIdIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedId(), false);
                String realmGet$name = ((TActivityRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$projectTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$projectTypeTitle();
                if (realmGet$projectTypeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, realmGet$projectTypeTitle, false);
                }
                String realmGet$creatorFullname = ((TActivityRealmProxyInterface)object).realmGet$creatorFullname();
                if (realmGet$creatorFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, realmGet$creatorFullname, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.accessTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$accessType(), false);
                String realmGet$accessTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$accessTypeTitle();
                if (realmGet$accessTypeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, realmGet$accessTypeTitle, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$isActive(), false);
                String realmGet$published = ((TActivityRealmProxyInterface)object).realmGet$published();
                if (realmGet$published != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
                }
                String realmGet$lessonBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$lessonBreadcrumb();
                if (realmGet$lessonBreadcrumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, realmGet$lessonBreadcrumb, false);
                }
                String realmGet$lecturePath = ((TActivityRealmProxyInterface)object).realmGet$lecturePath();
                if (realmGet$lecturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, realmGet$lecturePath, false);
                }
                String realmGet$startTime = ((TActivityRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$endTime = ((TActivityRealmProxyInterface)object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                }
                String realmGet$levelBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$levelBreadcrumb();
                if (realmGet$levelBreadcrumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, realmGet$levelBreadcrumb, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$questionsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$projectType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.publishedprojectsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedprojectsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lecturesCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$lecturesCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countsIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$counts(), false);
                java.util.Date realmGet$publishedStartTime = ((TActivityRealmProxyInterface)object).realmGet$publishedStartTime();
                if (realmGet$publishedStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, realmGet$publishedStartTime.getTime(), false);
                }
                java.util.Date realmGet$publishedEndTime = ((TActivityRealmProxyInterface)object).realmGet$publishedEndTime();
                if (realmGet$publishedEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, realmGet$publishedEndTime.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.targetStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$targetStudentCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.viewdStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$viewdStudentCount(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the same key is overwritten instead of rejected, and
     * the row index is returned either way.
     */
    public static long insertOrUpdate(Realm realm, TActivity object, Map<RealmModel,Long> cache) {
        // Same shortcut as insert for an object already managed by this Realm file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TActivity.class);
        long tableNativePtr = table.getNativePtr();
        TActivityColumnInfo columnInfo = (TActivityColumnInfo) realm.schema.getColumnInfo(TActivity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TActivityRealmProxyInterface)object).realmGet$mPk_i_id());
        }
        // A row is created only when the key is new; a row that is found is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TActivityRealmProxyInterface)object).realmGet$mPk_i_id());
        }
        // The cache records the row, whether it is new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.publishedIdIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedId(), false);

        String realmGet$name = ((TActivityRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null is written explicitly, because the row may already exist and
            // its old value must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$projectTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$projectTypeTitle();
        if (realmGet$projectTypeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, realmGet$projectTypeTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, false);
        }

        String realmGet$creatorFullname = ((TActivityRealmProxyInterface)object).realmGet$creatorFullname();
        if (realmGet$creatorFullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, realmGet$creatorFullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, false);
        }
        // Non-nullable fields are simply overwritten.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.accessTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$accessType(), false);

        String realmGet$accessTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$accessTypeTitle();
        if (realmGet$accessTypeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, realmGet$accessTypeTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$isActive(), false);

        String realmGet$published = ((TActivityRealmProxyInterface)object).realmGet$published();
        if (realmGet$published != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedIndex, rowIndex, false);
        }

        String realmGet$lessonBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$lessonBreadcrumb();
        if (realmGet$lessonBreadcrumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, realmGet$lessonBreadcrumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, false);
        }

        String realmGet$lecturePath = ((TActivityRealmProxyInterface)object).realmGet$lecturePath();
        if (realmGet$lecturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, realmGet$lecturePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, false);
        }

        String realmGet$startTime = ((TActivityRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }

        String realmGet$endTime = ((TActivityRealmProxyInterface)object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }

        String realmGet$levelBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$levelBreadcrumb();
        if (realmGet$levelBreadcrumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, realmGet$levelBreadcrumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$questionsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$projectType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.publishedprojectsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedprojectsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lecturesCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$lecturesCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countsIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$counts(), false);

        java.util.Date realmGet$publishedStartTime = ((TActivityRealmProxyInterface)object).realmGet$publishedStartTime();
        if (realmGet$publishedStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, realmGet$publishedStartTime.getTime(), false);
        } else {
            // A null Date clears the column, for the same reason as a null String.
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, false);
        }

        java.util.Date realmGet$publishedEndTime = ((TActivityRealmProxyInterface)object).realmGet$publishedEndTime();
        if (realmGet$publishedEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, realmGet$publishedEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.targetStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$targetStudentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.viewdStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$viewdStudentCount(), false);
        // Returns the index of the updated or newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the lookups done once outside the loop. Each object not
     * yet in the cache is matched by key, its row is reused or created, and then every field is
     * written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TActivity.class);
        long tableNativePtr = table.getNativePtr();
        TActivityColumnInfo columnInfo = (TActivityColumnInfo) realm.schema.getColumnInfo(TActivity.class);
        long pkColumnIndex = table.getPrimaryKey();
        TActivity object = null;
        while (objects.hasNext()) {
            object = (TActivity) objects.next();
            // Objects already cached are skipped, so an object repeated in the iterator is written
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TActivityRealmProxyInterface)object).realmGet$mPk_i_id());
                }
                // Two different objects with equal keys land on the same row, and the later
                // object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TActivityRealmProxyInterface) object).realmGet$mPk_i_id());
                }
                // Cached whether the row was found or created.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.publishedIdIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedId(), false);
                String realmGet$name = ((TActivityRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // An explicit null write clears any value the row already held.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$projectTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$projectTypeTitle();
                if (realmGet$projectTypeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, realmGet$projectTypeTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectTypeTitleIndex, rowIndex, false);
                }
                String realmGet$creatorFullname = ((TActivityRealmProxyInterface)object).realmGet$creatorFullname();
                if (realmGet$creatorFullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, realmGet$creatorFullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorFullnameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.accessTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$accessType(), false);
                String realmGet$accessTypeTitle = ((TActivityRealmProxyInterface)object).realmGet$accessTypeTitle();
                if (realmGet$accessTypeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, realmGet$accessTypeTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessTypeTitleIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$isActive(), false);
                String realmGet$published = ((TActivityRealmProxyInterface)object).realmGet$published();
                if (realmGet$published != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedIndex, rowIndex, false);
                }
                String realmGet$lessonBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$lessonBreadcrumb();
                if (realmGet$lessonBreadcrumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, realmGet$lessonBreadcrumb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lessonBreadcrumbIndex, rowIndex, false);
                }
                String realmGet$lecturePath = ((TActivityRealmProxyInterface)object).realmGet$lecturePath();
                if (realmGet$lecturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, realmGet$lecturePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lecturePathIndex, rowIndex, false);
                }
                String realmGet$startTime = ((TActivityRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$endTime = ((TActivityRealmProxyInterface)object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
                String realmGet$levelBreadcrumb = ((TActivityRealmProxyInterface)object).realmGet$levelBreadcrumb();
                if (realmGet$levelBreadcrumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, realmGet$levelBreadcrumb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelBreadcrumbIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$questionsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$projectType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.publishedprojectsCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$publishedprojectsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lecturesCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$lecturesCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countsIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$counts(), false);
                java.util.Date realmGet$publishedStartTime = ((TActivityRealmProxyInterface)object).realmGet$publishedStartTime();
                if (realmGet$publishedStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, realmGet$publishedStartTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedStartTimeIndex, rowIndex, false);
                }
                java.util.Date realmGet$publishedEndTime = ((TActivityRealmProxyInterface)object).realmGet$publishedEndTime();
                if (realmGet$publishedEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, realmGet$publishedEndTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedEndTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.targetStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$targetStudentCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.viewdStudentCountIndex, rowIndex, ((TActivityRealmProxyInterface)object).realmGet$viewdStudentCount(), false);
            }
        }
    }

    /**
     * Copies a managed TActivity into a plain, unmanaged object, including the key. This class
     * holds no links, so depth only decides whether this object is copied at all. The cache keeps
     * one unmanaged copy per managed object.
     */
    public static TActivity createDetachedCopy(TActivity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, it returns null. For example, currentDepth
        // 3 with maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache key is the managed object itself.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TActivity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one. For example, a copy cached at
                // minDepth 1 and reached now at depth 2 is returned untouched.
                return (TActivity) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is refilled rather
            // than replaced.
            unmanagedObject = (TActivity) cachedObject.object;
            // Lowering minDepth records the shallowest depth seen, so a later visit at that depth
            // or deeper reuses this copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain TActivity is cached with the current depth before its
            // fields are filled.
            unmanagedObject = new TActivity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        TActivityRealmProxyInterface unmanagedCopy = (TActivityRealmProxyInterface) unmanagedObject;
        TActivityRealmProxyInterface realmSource = (TActivityRealmProxyInterface) realmObject;
        // The key is copied too, because an unmanaged object has no row to supply it.
        unmanagedCopy.realmSet$mPk_i_id(realmSource.realmGet$mPk_i_id());
        unmanagedCopy.realmSet$publishedId(realmSource.realmGet$publishedId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$projectTypeTitle(realmSource.realmGet$projectTypeTitle());
        unmanagedCopy.realmSet$creatorFullname(realmSource.realmGet$creatorFullname());
        unmanagedCopy.realmSet$accessType(realmSource.realmGet$accessType());
        unmanagedCopy.realmSet$accessTypeTitle(realmSource.realmGet$accessTypeTitle());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$published(realmSource.realmGet$published());
        unmanagedCopy.realmSet$lessonBreadcrumb(realmSource.realmGet$lessonBreadcrumb());
        unmanagedCopy.realmSet$lecturePath(realmSource.realmGet$lecturePath());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        unmanagedCopy.realmSet$levelBreadcrumb(realmSource.realmGet$levelBreadcrumb());
        unmanagedCopy.realmSet$questionsCount(realmSource.realmGet$questionsCount());
        unmanagedCopy.realmSet$projectType(realmSource.realmGet$projectType());
        unmanagedCopy.realmSet$publishedprojectsCount(realmSource.realmGet$publishedprojectsCount());
        unmanagedCopy.realmSet$lecturesCount(realmSource.realmGet$lecturesCount());
        unmanagedCopy.realmSet$counts(realmSource.realmGet$counts());
        unmanagedCopy.realmSet$publishedStartTime(realmSource.realmGet$publishedStartTime());
        unmanagedCopy.realmSet$publishedEndTime(realmSource.realmGet$publishedEndTime());
        unmanagedCopy.realmSet$targetStudentCount(realmSource.realmGet$targetStudentCount());
        unmanagedCopy.realmSet$viewdStudentCount(realmSource.realmGet$viewdStudentCount());
        // Returns the plain copy, which is detached from the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of a managed target with the source's values and returns the
     * target. The key is skipped because both objects already share it; that shared key is how
     * copyOrUpdate found the target.
     */
    static TActivity update(Realm realm, TActivity realmObject, TActivity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TActivityRealmProxyInterface realmObjectTarget = (TActivityRealmProxyInterface) realmObject;
        TActivityRealmProxyInterface realmObjectSource = (TActivityRealmProxyInterface) newObject;
        // Each call reads from the source and writes through the target's proxy setter, so every
        // write checks the Realm's validity first.
        realmObjectTarget.realmSet$publishedId(realmObjectSource.realmGet$publishedId());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$projectTypeTitle(realmObjectSource.realmGet$projectTypeTitle());
        realmObjectTarget.realmSet$creatorFullname(realmObjectSource.realmGet$creatorFullname());
        realmObjectTarget.realmSet$accessType(realmObjectSource.realmGet$accessType());
        realmObjectTarget.realmSet$accessTypeTitle(realmObjectSource.realmGet$accessTypeTitle());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$published(realmObjectSource.realmGet$published());
        realmObjectTarget.realmSet$lessonBreadcrumb(realmObjectSource.realmGet$lessonBreadcrumb());
        realmObjectTarget.realmSet$lecturePath(realmObjectSource.realmGet$lecturePath());
        realmObjectTarget.realmSet$startTime(realmObjectSource.realmGet$startTime());
        realmObjectTarget.realmSet$endTime(realmObjectSource.realmGet$endTime());
        realmObjectTarget.realmSet$levelBreadcrumb(realmObjectSource.realmGet$levelBreadcrumb());
        realmObjectTarget.realmSet$questionsCount(realmObjectSource.realmGet$questionsCount());
        realmObjectTarget.realmSet$projectType(realmObjectSource.realmGet$projectType());
        realmObjectTarget.realmSet$publishedprojectsCount(realmObjectSource.realmGet$publishedprojectsCount());
        realmObjectTarget.realmSet$lecturesCount(realmObjectSource.realmGet$lecturesCount());
        realmObjectTarget.realmSet$counts(realmObjectSource.realmGet$counts());
        // A null source Date clears the target column through the setter's null branch.
        realmObjectTarget.realmSet$publishedStartTime(realmObjectSource.realmGet$publishedStartTime());
        realmObjectTarget.realmSet$publishedEndTime(realmObjectSource.realmGet$publishedEndTime());
        realmObjectTarget.realmSet$targetStudentCount(realmObjectSource.realmGet$targetStudentCount());
        realmObjectTarget.realmSet$viewdStudentCount(realmObjectSource.realmGet$viewdStudentCount());
        // Returns the same managed object that was passed in.
        return realmObject;
    }

    /**
     * Renders the object as TActivity = proxy[{field:value},...] with the fields in declaration
     * order. Nulls print as the word null.
     */
    @Override
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints Invalid object instead of
        // throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, an object with key 7 and publishedId 3 starts TActivity =
        // proxy[{mPk_i_id:7},{publishedId:3},
        StringBuilder stringBuilder = new StringBuilder("TActivity = proxy[");
        stringBuilder.append("{mPk_i_id:");
        stringBuilder.append(realmGet$mPk_i_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedId:");
        stringBuilder.append(realmGet$publishedId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable fields are read twice, once for the null test and once for the value, and each
        // read goes to the row.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectTypeTitle:");
        stringBuilder.append(realmGet$projectTypeTitle() != null ? realmGet$projectTypeTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorFullname:");
        stringBuilder.append(realmGet$creatorFullname() != null ? realmGet$creatorFullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessType:");
        stringBuilder.append(realmGet$accessType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessTypeTitle:");
        stringBuilder.append(realmGet$accessTypeTitle() != null ? realmGet$accessTypeTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{published:");
        stringBuilder.append(realmGet$published() != null ? realmGet$published() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonBreadcrumb:");
        stringBuilder.append(realmGet$lessonBreadcrumb() != null ? realmGet$lessonBreadcrumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lecturePath:");
        stringBuilder.append(realmGet$lecturePath() != null ? realmGet$lecturePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelBreadcrumb:");
        stringBuilder.append(realmGet$levelBreadcrumb() != null ? realmGet$levelBreadcrumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionsCount:");
        stringBuilder.append(realmGet$questionsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectType:");
        stringBuilder.append(realmGet$projectType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedprojectsCount:");
        stringBuilder.append(realmGet$publishedprojectsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lecturesCount:");
        stringBuilder.append(realmGet$lecturesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{counts:");
        stringBuilder.append(realmGet$counts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedStartTime:");
        // Dates print through Date.toString, which uses the JVM's default time zone.
        stringBuilder.append(realmGet$publishedStartTime() != null ? realmGet$publishedStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedEndTime:");
        stringBuilder.append(realmGet$publishedEndTime() != null ? realmGet$publishedEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetStudentCount:");
        stringBuilder.append(realmGet$targetStudentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewdStudentCount:");
        stringBuilder.append(realmGet$viewdStudentCount());
        stringBuilder.append("}");
        // The closing bracket ends the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm helpers access to this proxy's Realm and row, which copyOrUpdate and the insert
     * paths use to tell whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
