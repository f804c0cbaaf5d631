/*
 * Maps the TQuestion model onto a native Realm table named class_TQuestion with 22 columns, keyed
 * by the long id. TQuestionColumnInfo holds the native column index of each field.
 * realm$injectObjectContext copies those indexes, the Realm and the row from a thread-local object
 * context into the proxy, and every realmGet$/realmSet$ accessor then reads or writes that row
 * through the cached indexes. Static helpers declare the schema, check an existing file against
 * it, parse JSON, copy unmanaged objects in, bulk-insert through native table calls and build
 * detached copies. The object context must be set before a proxy is constructed, because the
 * constructor already relies on proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;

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
 * Managed form of TQuestion. It implements the realmGet$/realmSet$ methods of
 * TQuestionRealmProxyInterface against one native row instead of Java fields, so a TQuestion
 * obtained from a Realm keeps its data in the database and every read and write goes through the
 * checks below.
 */
@SuppressWarnings("all")
public class TQuestionRealmProxy extends TQuestion
    implements RealmObjectProxy, TQuestionRealmProxyInterface {

    /**
     * Holds the native column index of each of the 22 fields so accessors never look columns up by
     * name. An instance is built against one table and reaches each proxy through the object
     * context, so its indexes only make sense for that table.
     */
    static final class TQuestionColumnInfo extends ColumnInfo {
        /**
         * Each index below is the column position that addColumnDetails found for the field of the
         * same name. Adding or renaming a field means touching this list, the constructor,
         * copy(src, dst), FIELD_NAMES, createRealmObjectSchema and validateTable together.
         */
        long idIndex;
        long teacherNameIndex;
        long studentNameIndex;
        long teacherIdIndex;
        long studentIdIndex;
        long questionTitleIndex;
        long questionTextIndex;
        long subjectNameIndex;
        long subjectPathIndex;
        long studentImagePathIndex;
        long subjectIdIndex;
        long parentIdIndex;
        long parentQuestionIndex;
        long dateIndex;
        long schoolIdIndex;
        long classRoomIdIndex;
        /**
         * The _Enc columns are separate nullable string columns stored beside the numeric ids.
         * Nothing in this class derives one from the other, so callers must keep each pair
         * consistent themselves.
         */
        long classRoomId_EncIndex;
        long teacherId_EncIndex;
        long parentId_EncIndex;
        long studentId_EncIndex;
        long subjectId_EncIndex;
        long id_EncIndex;

        /**
         * Resolves all 22 columns of table by name and records each index with its expected type.
         * super(22) passes the expected column count, so this number must stay equal to the number
         * of addColumnDetails calls below.
         */
        TQuestionColumnInfo(SharedRealm realm, Table table) {
            super(22);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.teacherNameIndex = addColumnDetails(table, "teacherName", RealmFieldType.STRING);
            this.studentNameIndex = addColumnDetails(table, "studentName", RealmFieldType.STRING);
            this.teacherIdIndex = addColumnDetails(table, "teacherId", RealmFieldType.INTEGER);
            this.studentIdIndex = addColumnDetails(table, "studentId", RealmFieldType.INTEGER);
            this.questionTitleIndex = addColumnDetails(table, "questionTitle", RealmFieldType.STRING);
            this.questionTextIndex = addColumnDetails(table, "questionText", RealmFieldType.STRING);
            this.subjectNameIndex = addColumnDetails(table, "subjectName", RealmFieldType.STRING);
            this.subjectPathIndex = addColumnDetails(table, "subjectPath", RealmFieldType.STRING);
            this.studentImagePathIndex = addColumnDetails(table, "studentImagePath", RealmFieldType.STRING);
            this.subjectIdIndex = addColumnDetails(table, "subjectId", RealmFieldType.INTEGER);
            this.parentIdIndex = addColumnDetails(table, "parentId", RealmFieldType.INTEGER);
            this.parentQuestionIndex = addColumnDetails(table, "parentQuestion", RealmFieldType.STRING);
            this.dateIndex = addColumnDetails(table, "date", RealmFieldType.DATE);
            this.schoolIdIndex = addColumnDetails(table, "schoolId", RealmFieldType.INTEGER);
            this.classRoomIdIndex = addColumnDetails(table, "classRoomId", RealmFieldType.INTEGER);
            this.classRoomId_EncIndex = addColumnDetails(table, "classRoomId_Enc", RealmFieldType.STRING);
            this.teacherId_EncIndex = addColumnDetails(table, "teacherId_Enc", RealmFieldType.STRING);
            this.parentId_EncIndex = addColumnDetails(table, "parentId_Enc", RealmFieldType.STRING);
            this.studentId_EncIndex = addColumnDetails(table, "studentId_Enc", RealmFieldType.STRING);
            this.subjectId_EncIndex = addColumnDetails(table, "subjectId_Enc", RealmFieldType.STRING);
            this.id_EncIndex = addColumnDetails(table, "id_Enc", RealmFieldType.STRING);
        }

        /**
         * Copy constructor behind copy(boolean). The base class copies its own state and records
         * the requested mutability, then copy(src, this) transfers the 22 field indexes, which are
         * plain longs copied by value.
         */
        TQuestionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TQuestionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TQuestionColumnInfo src = (TQuestionColumnInfo) rawSrc;
            final TQuestionColumnInfo dst = (TQuestionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.teacherNameIndex = src.teacherNameIndex;
            dst.studentNameIndex = src.studentNameIndex;
            dst.teacherIdIndex = src.teacherIdIndex;
            dst.studentIdIndex = src.studentIdIndex;
            dst.questionTitleIndex = src.questionTitleIndex;
            dst.questionTextIndex = src.questionTextIndex;
            dst.subjectNameIndex = src.subjectNameIndex;
            dst.subjectPathIndex = src.subjectPathIndex;
            dst.studentImagePathIndex = src.studentImagePathIndex;
            dst.subjectIdIndex = src.subjectIdIndex;
            dst.parentIdIndex = src.parentIdIndex;
            dst.parentQuestionIndex = src.parentQuestionIndex;
            dst.dateIndex = src.dateIndex;
            dst.schoolIdIndex = src.schoolIdIndex;
            dst.classRoomIdIndex = src.classRoomIdIndex;
            dst.classRoomId_EncIndex = src.classRoomId_EncIndex;
            dst.teacherId_EncIndex = src.teacherId_EncIndex;
            dst.parentId_EncIndex = src.parentId_EncIndex;
            dst.studentId_EncIndex = src.studentId_EncIndex;
            dst.subjectId_EncIndex = src.subjectId_EncIndex;
            dst.id_EncIndex = src.id_EncIndex;
        }
    }

    /**
     * Column indexes used by every accessor of this proxy. Set once by realm$injectObjectContext
     * and never changed afterwards.
     */
    private TQuestionColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm, its row and its construction flags. It stays null until
     * realm$injectObjectContext runs, and that method uses the null as its only sign that the
     * proxy has not been bound yet.
     */
    private ProxyState<TQuestion> proxyState;
    /**
     * Field names in declaration order, the same order used for columns in TQuestionColumnInfo and
     * createRealmObjectSchema. Handed out as-is by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // A mutable list is filled once in this static block and then wrapped, so the published
        // list is complete before any caller can see it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("teacherName");
        fieldNames.add("studentName");
        fieldNames.add("teacherId");
        fieldNames.add("studentId");
        fieldNames.add("questionTitle");
        fieldNames.add("questionText");
        fieldNames.add("subjectName");
        fieldNames.add("subjectPath");
        fieldNames.add("studentImagePath");
        fieldNames.add("subjectId");
        fieldNames.add("parentId");
        fieldNames.add("parentQuestion");
        fieldNames.add("date");
        fieldNames.add("schoolId");
        fieldNames.add("classRoomId");
        fieldNames.add("classRoomId_Enc");
        fieldNames.add("teacherId_Enc");
        fieldNames.add("parentId_Enc");
        fieldNames.add("studentId_Enc");
        fieldNames.add("subjectId_Enc");
        fieldNames.add("id_Enc");
        // Read-only wrapper: calling add or remove through getFieldNames throws
        // UnsupportedOperationException, so the shared list cannot drift from the 22 columns.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are only made by code in this package, which sets the
     * thread-local object context first. proxyState must already be non-null when this body runs.
     * Marking construction finished switches every setter from the default-value path to checked
     * writes on the row.
     */
    TQuestionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row, column info, default-value flag and excluded field list
     * held in BaseRealm.objectContext. Callers such as copyOrUpdate call set() on that
     * thread-local just before new TQuestionRealmProxy() and clear() it in a finally block. A
     * second call returns at once, so a bound proxy never switches rows.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Reuses the column info handed over by the caller instead of resolving columns again for
        // every new proxy.
        this.columnInfo = (TQuestionColumnInfo) context.getColumnInfo();
        // Created before its fields are filled. From here on the null check above treats the proxy
        // as bound.
        this.proxyState = new ProxyState<TQuestion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction write their values or drop them.
        // See the under-construction branch of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key of the bound row. checkIfValid runs first and throws if the owning
     * Realm is closed or used from another thread, before any native read.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * A managed proxy refuses writes to id. During construction the call is dropped so that a
     * default value cannot replace the key the row was created with. After construction every call
     * throws RealmException once checkIfValid has passed, even when value equals the stored key.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored teacherName, or null when the nullable column holds null. The cast only
     * restates the return type.
     */
    @SuppressWarnings("cast")
    public String realmGet$teacherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teacherNameIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value counts as a default: it is
     * dropped when the context refused defaults, and otherwise written with the default flag set
     * by the final true argument. After construction the Realm is checked and the value is written
     * straight to the row. Null becomes setNull on both paths, because the column is nullable.
     */
    public void realmSet$teacherName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, the row keeps whatever it already stored.
            // createOrUpdateUsingJsonObject and copyOrUpdate bind existing rows this way.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The default-value write goes through the Table with an explicit row index, since
            // that call takes the default flag. It also skips checkIfValid, which the later path
            // performs.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teacherNameIndex, row.getIndex(), value, true);
            return;
        }
        // Checked before the write so that a closed Realm or a call from the wrong thread fails
        // before any native call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teacherNameIndex, value);
    }

    /**
     * Returns studentName from its nullable string column. A null cell comes back as Java null,
     * not as an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentNameIndex);
    }

    /**
     * Same two-path write as the other string setters. For example, realmSet$studentName(null) on
     * a constructed proxy calls setNull, and realmGet$studentName then returns null.
     */
    public void realmSet$studentName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null in the construction path is also stored as a flagged default, so an explicit
            // null default replaces whatever the new row held.
            if (value == null) {
                row.getTable().setNull(columnInfo.studentNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentNameIndex, value);
    }

    /**
     * teacherId has a non-nullable integer column (validateTable rejects a nullable one), so
     * getLong always has a number to return.
     */
    @SuppressWarnings("cast")
    public long realmGet$teacherId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.teacherIdIndex);
    }

    /**
     * A primitive long cannot be null, so unlike the string setters there is no null branch. The
     * only choice is construction-time default versus checked write.
     */
    public void realmSet$teacherId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default write flagged by the trailing true. It is skipped entirely when the context
            // refused defaults.
            row.getTable().setLong(columnInfo.teacherIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.teacherIdIndex, value);
    }

    /**
     * Reads studentId from its required integer column after checking that the Realm is usable on
     * this thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$studentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.studentIdIndex);
    }

    /**
     * Writes studentId with the same construction-versus-normal split as realmSet$teacherId. For
     * example, realmSet$studentId(42) on a constructed proxy stores 42 immediately in the row.
     */
    public void realmSet$studentId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.studentIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.studentIdIndex, value);
    }

    /**
     * Returns questionTitle from its nullable string column, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$questionTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionTitleIndex);
    }

    /**
     * Writes questionTitle. Null clears the column rather than storing an empty string, on both
     * paths.
     */
    public void realmSet$questionTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.questionTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.questionTitleIndex, value);
    }

    /**
     * Returns questionText, or null when the nullable column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$questionText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionTextIndex);
    }

    /**
     * Writes questionText. During construction the write only happens when defaults are accepted.
     * Afterwards the Realm is checked before the row is changed.
     */
    public void realmSet$questionText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.questionTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.questionTextIndex, value);
    }

    /**
     * Returns subjectName from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectNameIndex);
    }

    /**
     * Writes subjectName, turning null into setNull so the nullable column holds a real null.
     */
    public void realmSet$subjectName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectNameIndex, value);
    }

    /**
     * Returns subjectPath, or null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectPathIndex);
    }

    /**
     * Writes subjectPath. Construction-time writes are flagged as defaults. Later writes go
     * through Row after checkIfValid.
     */
    public void realmSet$subjectPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectPathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectPathIndex, value);
    }

    /**
     * Returns studentImagePath from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentImagePathIndex);
    }

    /**
     * Writes studentImagePath. The stored value is the string exactly as given; no path handling
     * happens here.
     */
    public void realmSet$studentImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentImagePathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentImagePathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentImagePathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentImagePathIndex, value);
    }

    /**
     * Returns subjectId from its required integer column.
     */
    @SuppressWarnings("cast")
    public long realmGet$subjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.subjectIdIndex);
    }

    /**
     * Writes subjectId. Being a primitive long, it has no null branch.
     */
    public void realmSet$subjectId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subjectIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subjectIdIndex, value);
    }

    /**
     * Returns parentId from its required integer column.
     */
    @SuppressWarnings("cast")
    public long realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.parentIdIndex);
    }

    /**
     * Writes parentId. As with the other long setters, only the construction flag and
     * acceptDefaultValue decide whether a construction-time call is stored.
     */
    public void realmSet$parentId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdIndex, value);
    }

    /**
     * Returns parentQuestion, or null when the nullable string column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$parentQuestion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentQuestionIndex);
    }

    /**
     * Writes parentQuestion, clearing the column for null and storing the string otherwise.
     */
    public void realmSet$parentQuestion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentQuestionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentQuestionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentQuestionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentQuestionIndex, value);
    }

    /**
     * Checks isNull before getDate, so an empty date cell comes back as Java null instead of being
     * read as a timestamp.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * Date writes follow the string setters: null clears the nullable column, and any other value
     * is stored through setDate, with the default flag during construction.
     */
    public void realmSet$date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, (java.util.Date) value);
    }

    /**
     * Returns schoolId from its required integer column.
     */
    @SuppressWarnings("cast")
    public long realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.schoolIdIndex);
    }

    /**
     * Writes schoolId. During construction a call is dropped when the context refused defaults.
     * After construction it is a checked write.
     */
    public void realmSet$schoolId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.schoolIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.schoolIdIndex, value);
    }

    /**
     * Returns classRoomId from its required integer column.
     */
    @SuppressWarnings("cast")
    public long realmGet$classRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.classRoomIdIndex);
    }

    /**
     * Writes classRoomId. Its string companion classRoomId_Enc is a separate column and is not
     * touched here.
     */
    public void realmSet$classRoomId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.classRoomIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.classRoomIdIndex, value);
    }

    /**
     * Returns classRoomId_Enc, or null when its nullable column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$classRoomId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classRoomId_EncIndex);
    }

    /**
     * Writes classRoomId_Enc. Null clears the column on both the construction and normal paths.
     */
    public void realmSet$classRoomId_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classRoomId_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classRoomId_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classRoomId_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classRoomId_EncIndex, value);
    }

    /**
     * Returns teacherId_Enc from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$teacherId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teacherId_EncIndex);
    }

    /**
     * Writes teacherId_Enc. It is independent of teacherId, so changing one leaves the other as it
     * was.
     */
    public void realmSet$teacherId_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherId_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teacherId_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherId_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teacherId_EncIndex, value);
    }

    /**
     * Returns parentId_Enc, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$parentId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentId_EncIndex);
    }

    /**
     * Writes parentId_Enc, storing null as a real null.
     */
    public void realmSet$parentId_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentId_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentId_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentId_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentId_EncIndex, value);
    }

    /**
     * Returns studentId_Enc from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentId_EncIndex);
    }

    /**
     * Writes studentId_Enc. Construction-time writes carry the default flag. Later writes are
     * checked first.
     */
    public void realmSet$studentId_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentId_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentId_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentId_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentId_EncIndex, value);
    }

    /**
     * Returns subjectId_Enc, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$subjectId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectId_EncIndex);
    }

    /**
     * Writes subjectId_Enc, clearing the column for null.
     */
    public void realmSet$subjectId_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectId_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectId_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectId_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectId_EncIndex, value);
    }

    /**
     * Returns id_Enc. Unlike id, it is an ordinary nullable column with no key or index.
     */
    @SuppressWarnings("cast")
    public String realmGet$id_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_EncIndex);
    }

    /**
     * Writes id_Enc. It is not guarded the way id is, so it can change at any time, including to
     * null.
     */
    public void realmSet$id_Enc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_EncIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.id_EncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_EncIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_EncIndex, value);
    }

    /**
     * Declares the TQuestion class in realmSchema when it is missing and returns it. The booleans
     * on each add mark primary key, index and required: id is the indexed, required primary key,
     * the longs are required, and the strings and the date are optional. If the class already
     * exists, it is returned as found, without comparing its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TQuestion")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TQuestion");
            // Only id gets the index, which validateTable later requires through hasSearchIndex.
            realmObjectSchema.add("id", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("teacherName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("studentName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("teacherId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("studentId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("questionTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("questionText", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subjectName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subjectPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("studentImagePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subjectId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("parentId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("parentQuestion", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("date", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.add("schoolId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("classRoomId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("classRoomId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("teacherId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("parentId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("studentId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subjectId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("id_Enc", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returns the existing declaration untouched. Any mismatch with the fields above surfaces
        // in validateTable instead.
        return realmSchema.get("TQuestion");
    }

    /**
     * Checks the existing class_TQuestion table against this model and returns the column indexes
     * to use. Every mismatch in table presence, column count, primary key, field name, type,
     * search index or nullability throws RealmMigrationNeededException with the file path. A null
     * key value throws IllegalStateException instead. The checks run in a fixed order, so the
     * first problem found is the one reported.
     */
    public static TQuestionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TQuestion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TQuestion' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TQuestion");
        // Example: a table with 21 columns fails at once. A table with 24 passes only when
        // allowExtraColumns is true, and then just logs at debug level. With extra columns, all 22
        // expected names must still be present by the checks below.
        final long columnCount = table.getColumnCount();
        if (columnCount != 22) {
            if (columnCount < 22) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 22 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 22 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 22 but was " + columnCount);
            }
        }
        // Maps the name of every column actually present, extras included, to its type, so each
        // expected field is checked by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and key checks below need these
        // indexes.
        final TQuestionColumnInfo columnInfo = new TQuestionColumnInfo(sharedRealm, table);

        // The table must have a key, and the key must sit on the id column. If it sits on another
        // column, the message names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type is checked before nullability, so a column with the right name but the wrong type
        // is reported as a type error.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column is only tolerated when no row stores null in it. A single null key
        // is enough to stop here.
        if (table.isColumnNullable(columnInfo.idIndex)
            && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // id must carry a search index, matching the index flag set in createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field gets three checks in order: the name is present, the type matches,
        // and the nullability matches.
        if (!columnTypes.containsKey("teacherName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teacherName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teacherName' in existing Realm file.");
        }
        // String fields must be nullable. A required column here could not hold the nulls that the
        // setters and inserts write for null strings.
        if (!table.isColumnNullable(columnInfo.teacherNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherName' is required. Either set @Required to field 'teacherName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("studentName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("studentName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.studentNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentName' is required. Either set @Required to field 'studentName' or migrate using RealmObjectSchema.setNullable().");
        }
        // From here the long fields use the opposite nullability rule.
        if (!columnTypes.containsKey("teacherId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teacherId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'teacherId' in existing Realm file.");
        }
        // A primitive long field needs a non-nullable column. A nullable one could hold a null
        // that getLong cannot return, so it is rejected.
        if (table.isColumnNullable(columnInfo.teacherIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherId' does support null values in the existing Realm file. Use corresponding boxed type for field 'teacherId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("studentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("studentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'studentId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.studentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'studentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("questionTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'questionTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'questionTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.questionTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'questionTitle' is required. Either set @Required to field 'questionTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("questionText")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'questionText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questionText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'questionText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.questionTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'questionText' is required. Either set @Required to field 'questionText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subjectNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectName' is required. Either set @Required to field 'subjectName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subjectPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectPath' is required. Either set @Required to field 'subjectPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("studentImagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("studentImagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentImagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.studentImagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentImagePath' is required. Either set @Required to field 'studentImagePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'subjectId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subjectIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectId' does support null values in the existing Realm file. Use corresponding boxed type for field 'subjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'parentId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentQuestion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentQuestion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentQuestion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parentQuestion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentQuestionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentQuestion' is required. Either set @Required to field 'parentQuestion' or migrate using RealmObjectSchema.setNullable().");
        }
        // date follows the string rule: DATE type and nullable, because realmGet$date and
        // realmSet$date both handle null.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("schoolId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'schoolId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("schoolId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'schoolId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.schoolIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'schoolId' does support null values in the existing Realm file. Use corresponding boxed type for field 'schoolId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("classRoomId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classRoomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("classRoomId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'classRoomId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.classRoomIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'classRoomId' does support null values in the existing Realm file. Use corresponding boxed type for field 'classRoomId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The six _Enc fields close the list, each a nullable string column checked the same way
        // as the names and titles above.
        if (!columnTypes.containsKey("classRoomId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classRoomId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("classRoomId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'classRoomId_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classRoomId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'classRoomId_Enc' is required. Either set @Required to field 'classRoomId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("teacherId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teacherId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teacherId_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.teacherId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherId_Enc' is required. Either set @Required to field 'teacherId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parentId_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentId_Enc' is required. Either set @Required to field 'parentId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("studentId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("studentId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentId_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.studentId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentId_Enc' is required. Either set @Required to field 'studentId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectId_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subjectId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectId_Enc' is required. Either set @Required to field 'subjectId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id_Enc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.id_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id_Enc' is required. Either set @Required to field 'id_Enc' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every one of the 22 fields passed. These indexes are what the
        // accessors later use.
        return columnInfo;
    }

    /**
     * Native table name: the model name with the class_ prefix, the same name validateTable looks
     * for.
     */
    public static String getTableName() {
        return "class_TQuestion";
    }

    /**
     * Returns the shared read-only list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed TQuestion from a JSONObject. With update true, it first looks
     * for a row holding the JSON id and binds a proxy to it. Otherwise, or when no row matches, it
     * creates a row keyed by the JSON id. Only keys present in the JSON are written, so absent
     * keys leave the row's current or initial values.
     */
    @SuppressWarnings("cast")
    public static TQuestion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field names are excluded when the row is created below.
        final List<String> excludeFields = Collections.emptyList();
        TQuestion obj = null;
        if (update) {
            Table table = realm.getTable(TQuestion.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as an explicit null. Either case
            // leaves rowIndex at NO_MATCH and sends the JSON to the create path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from this thread-local context. It is set
                // just before new and cleared in finally, so an exception cannot leave it set for
                // the next proxy made on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so any setter call made while the proxy is
                    // under construction is dropped and the found row keeps its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TQuestion.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TQuestionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Example: {"id": 7} creates a row with key 7, {"id": null} passes a null key, and
            // JSON without an id throws IllegalArgumentException before any other field is read.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.TQuestionRealmProxy) realm.createObjectInternal(TQuestion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TQuestionRealmProxy) realm.createObjectInternal(TQuestion.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Every write from here goes through the proxy setters, so each one is a normal checked
        // write on the bound row.
        final TQuestionRealmProxyInterface objProxy = (TQuestionRealmProxyInterface) obj;
        if (json.has("teacherName")) {
            if (json.isNull("teacherName")) {
                objProxy.realmSet$teacherName(null);
            } else {
                objProxy.realmSet$teacherName((String) json.getString("teacherName"));
            }
        }
        if (json.has("studentName")) {
            if (json.isNull("studentName")) {
                objProxy.realmSet$studentName(null);
            } else {
                objProxy.realmSet$studentName((String) json.getString("studentName"));
            }
        }
        // Long fields cannot take null. An explicit null throws IllegalArgumentException, possibly
        // after earlier fields in this method were already written to the row.
        if (json.has("teacherId")) {
            if (json.isNull("teacherId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'teacherId' to null.");
            } else {
                objProxy.realmSet$teacherId((long) json.getLong("teacherId"));
            }
        }
        if (json.has("studentId")) {
            if (json.isNull("studentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
            } else {
                objProxy.realmSet$studentId((long) json.getLong("studentId"));
            }
        }
        // Each string field follows the same pattern: a JSON null clears the column, and any other
        // value is read with getString, which also turns numbers into their text.
        if (json.has("questionTitle")) {
            if (json.isNull("questionTitle")) {
                objProxy.realmSet$questionTitle(null);
            } else {
                objProxy.realmSet$questionTitle((String) json.getString("questionTitle"));
            }
        }
        if (json.has("questionText")) {
            if (json.isNull("questionText")) {
                objProxy.realmSet$questionText(null);
            } else {
                objProxy.realmSet$questionText((String) json.getString("questionText"));
            }
        }
        if (json.has("subjectName")) {
            if (json.isNull("subjectName")) {
                objProxy.realmSet$subjectName(null);
            } else {
                objProxy.realmSet$subjectName((String) json.getString("subjectName"));
            }
        }
        if (json.has("subjectPath")) {
            if (json.isNull("subjectPath")) {
                objProxy.realmSet$subjectPath(null);
            } else {
                objProxy.realmSet$subjectPath((String) json.getString("subjectPath"));
            }
        }
        if (json.has("studentImagePath")) {
            if (json.isNull("studentImagePath")) {
                objProxy.realmSet$studentImagePath(null);
            } else {
                objProxy.realmSet$studentImagePath((String) json.getString("studentImagePath"));
            }
        }
        if (json.has("subjectId")) {
            if (json.isNull("subjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subjectId' to null.");
            } else {
                objProxy.realmSet$subjectId((long) json.getLong("subjectId"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            } else {
                objProxy.realmSet$parentId((long) json.getLong("parentId"));
            }
        }
        if (json.has("parentQuestion")) {
            if (json.isNull("parentQuestion")) {
                objProxy.realmSet$parentQuestion(null);
            } else {
                objProxy.realmSet$parentQuestion((String) json.getString("parentQuestion"));
            }
        }
        // date accepts two forms. A JSON string goes through JsonUtils.stringToDate, and any other
        // non-null value is read with getLong as epoch milliseconds. For example, "date": 1000
        // stores one second after the epoch.
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schoolId' to null.");
            } else {
                objProxy.realmSet$schoolId((long) json.getLong("schoolId"));
            }
        }
        if (json.has("classRoomId")) {
            if (json.isNull("classRoomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'classRoomId' to null.");
            } else {
                objProxy.realmSet$classRoomId((long) json.getLong("classRoomId"));
            }
        }
        // The _Enc values are stored as given, with no conversion from or to the numeric ids.
        if (json.has("classRoomId_Enc")) {
            if (json.isNull("classRoomId_Enc")) {
                objProxy.realmSet$classRoomId_Enc(null);
            } else {
                objProxy.realmSet$classRoomId_Enc((String) json.getString("classRoomId_Enc"));
            }
        }
        if (json.has("teacherId_Enc")) {
            if (json.isNull("teacherId_Enc")) {
                objProxy.realmSet$teacherId_Enc(null);
            } else {
                objProxy.realmSet$teacherId_Enc((String) json.getString("teacherId_Enc"));
            }
        }
        if (json.has("parentId_Enc")) {
            if (json.isNull("parentId_Enc")) {
                objProxy.realmSet$parentId_Enc(null);
            } else {
                objProxy.realmSet$parentId_Enc((String) json.getString("parentId_Enc"));
            }
        }
        if (json.has("studentId_Enc")) {
            if (json.isNull("studentId_Enc")) {
                objProxy.realmSet$studentId_Enc(null);
            } else {
                objProxy.realmSet$studentId_Enc((String) json.getString("studentId_Enc"));
            }
        }
        if (json.has("subjectId_Enc")) {
            if (json.isNull("subjectId_Enc")) {
                objProxy.realmSet$subjectId_Enc(null);
            } else {
                objProxy.realmSet$subjectId_Enc((String) json.getString("subjectId_Enc"));
            }
        }
        if (json.has("id_Enc")) {
            if (json.isNull("id_Enc")) {
                objProxy.realmSet$id_Enc(null);
            } else {
                objProxy.realmSet$id_Enc((String) json.getString("id_Enc"));
            }
        }
        // Returns the managed object bound to either the found row or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged TQuestion, then copies it in with copyToRealm.
     * Unknown keys are skipped. The id key is required and may not be null. Unlike the JSONObject
     * path, this one has no update mode: the object always goes through copyToRealm, which creates
     * a new row.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TQuestion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance filled field by field. Nothing reaches the database until the
        // whole object has been read and copied in at the end.
        final TQuestion obj = new TQuestion();
        final TQuestionRealmProxyInterface objProxy = (TQuestionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The NULL token is consumed before the throw, so the reader has moved past the
                // value when the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Only set after a value was read. A missing id is detected after endObject, once
                // the whole object has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("teacherName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teacherName(null);
                } else {
                    objProxy.realmSet$teacherName((String) reader.nextString());
                }
            } else if (name.equals("studentName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentName(null);
                } else {
                    objProxy.realmSet$studentName((String) reader.nextString());
                }
            } else if (name.equals("teacherId")) {
                // A null for a long field throws. Because nothing is written before copyToRealm,
                // the Realm is left untouched.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'teacherId' to null.");
                } else {
                    objProxy.realmSet$teacherId((long) reader.nextLong());
                }
            } else if (name.equals("studentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
                } else {
                    objProxy.realmSet$studentId((long) reader.nextLong());
                }
            } else if (name.equals("questionTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questionTitle(null);
                } else {
                    objProxy.realmSet$questionTitle((String) reader.nextString());
                }
            } else if (name.equals("questionText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questionText(null);
                } else {
                    objProxy.realmSet$questionText((String) reader.nextString());
                }
            } else if (name.equals("subjectName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjectName(null);
                } else {
                    objProxy.realmSet$subjectName((String) reader.nextString());
                }
            } else if (name.equals("subjectPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjectPath(null);
                } else {
                    objProxy.realmSet$subjectPath((String) reader.nextString());
                }
            } else if (name.equals("studentImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentImagePath(null);
                } else {
                    objProxy.realmSet$studentImagePath((String) reader.nextString());
                }
            } else if (name.equals("subjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subjectId' to null.");
                } else {
                    objProxy.realmSet$subjectId((long) reader.nextLong());
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
                } else {
                    objProxy.realmSet$parentId((long) reader.nextLong());
                }
            } else if (name.equals("parentQuestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parentQuestion(null);
                } else {
                    objProxy.realmSet$parentQuestion((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("schoolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schoolId' to null.");
                } else {
                    objProxy.realmSet$schoolId((long) reader.nextLong());
                }
            } else if (name.equals("classRoomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'classRoomId' to null.");
                } else {
                    objProxy.realmSet$classRoomId((long) reader.nextLong());
                }
            } else if (name.equals("classRoomId_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classRoomId_Enc(null);
                } else {
                    objProxy.realmSet$classRoomId_Enc((String) reader.nextString());
                }
            } else if (name.equals("teacherId_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teacherId_Enc(null);
                } else {
                    objProxy.realmSet$teacherId_Enc((String) reader.nextString());
                }
            } else if (name.equals("parentId_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parentId_Enc(null);
                } else {
                    objProxy.realmSet$parentId_Enc((String) reader.nextString());
                }
            } else if (name.equals("studentId_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentId_Enc(null);
                } else {
                    objProxy.realmSet$studentId_Enc((String) reader.nextString());
                }
            } else if (name.equals("subjectId_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjectId_Enc(null);
                } else {
                    objProxy.realmSet$subjectId_Enc((String) reader.nextString());
                }
            } else if (name.equals("id_Enc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id_Enc(null);
                } else {
                    objProxy.realmSet$id_Enc((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the loop, so a missing id fails only after the full object was parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row keyed by the parsed id.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TQuestion for object. An object already managed by a Realm with the same
     * path is returned as-is, and one managed on another thread is rejected. Otherwise, with
     * update true and a row holding the same id, that row is overwritten by update(). In every
     * other case copy() creates a new row. cache maps source objects to their managed results
     * within one operation.
     */
    public static TQuestion copyOrUpdate(Realm realm, TQuestion object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread
            // throws even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this operation returns its earlier result without
        // any further work.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TQuestion) cachedRealmObject;
        }

        TQuestion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TQuestion.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source's id. NO_MATCH turns the update into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((TQuestionRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps the found row's values intact while the proxy
                    // is constructed. update() then overwrites them explicitly.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TQuestion.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.TQuestionRealmProxy();
                    // Cached before update() runs, so another reference to the same source within
                    // this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update() rewrites the bound row, while copy() creates a row. The update flag is still
        // passed on to copy.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source id, then copies the other 21 fields through the proxy
     * setters. The key is given at creation because realmSet$id refuses changes on a managed
     * proxy.
     */
    public static TQuestion copy(Realm realm, TQuestion newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TQuestion) cachedRealmObject;
        }

        Class clazz = TQuestion.class;
        // The false argument disables default values for the new row, so its fields only receive
        // the values copied below.
        TQuestion realmObject = (TQuestion) realm.createObjectInternal(clazz, ((TQuestionRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after the row exists, before the fields are copied, so repeated references
        // to newObject reuse this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        TQuestionRealmProxyInterface realmObjectSource = (TQuestionRealmProxyInterface) newObject;
        TQuestionRealmProxyInterface realmObjectCopy = (TQuestionRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$teacherName(realmObjectSource.realmGet$teacherName());
        realmObjectCopy.realmSet$studentName(realmObjectSource.realmGet$studentName());
        realmObjectCopy.realmSet$teacherId(realmObjectSource.realmGet$teacherId());
        realmObjectCopy.realmSet$studentId(realmObjectSource.realmGet$studentId());
        realmObjectCopy.realmSet$questionTitle(realmObjectSource.realmGet$questionTitle());
        realmObjectCopy.realmSet$questionText(realmObjectSource.realmGet$questionText());
        realmObjectCopy.realmSet$subjectName(realmObjectSource.realmGet$subjectName());
        realmObjectCopy.realmSet$subjectPath(realmObjectSource.realmGet$subjectPath());
        realmObjectCopy.realmSet$studentImagePath(realmObjectSource.realmGet$studentImagePath());
        realmObjectCopy.realmSet$subjectId(realmObjectSource.realmGet$subjectId());
        realmObjectCopy.realmSet$parentId(realmObjectSource.realmGet$parentId());
        realmObjectCopy.realmSet$parentQuestion(realmObjectSource.realmGet$parentQuestion());
        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$schoolId(realmObjectSource.realmGet$schoolId());
        realmObjectCopy.realmSet$classRoomId(realmObjectSource.realmGet$classRoomId());
        realmObjectCopy.realmSet$classRoomId_Enc(realmObjectSource.realmGet$classRoomId_Enc());
        realmObjectCopy.realmSet$teacherId_Enc(realmObjectSource.realmGet$teacherId_Enc());
        realmObjectCopy.realmSet$parentId_Enc(realmObjectSource.realmGet$parentId_Enc());
        realmObjectCopy.realmSet$studentId_Enc(realmObjectSource.realmGet$studentId_Enc());
        realmObjectCopy.realmSet$subjectId_Enc(realmObjectSource.realmGet$subjectId_Enc());
        realmObjectCopy.realmSet$id_Enc(realmObjectSource.realmGet$id_Enc());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. An object already managed by this same Realm file is not copied;
     * its own row index is returned. An id that already exists throws through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, TQuestion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TQuestion.class);
        // The native table pointer and column info are fetched once and reused by every field
        // write below.
        long tableNativePtr = table.getNativePtr();
        TQuestionColumnInfo columnInfo = (TQuestionColumnInfo) realm.schema.getColumnInfo(TQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TQuestionRealmProxyInterface object_sc = (TQuestionRealmProxyInterface) object;
        Number primaryKeyValue = (Number) object_sc.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_sc.realmGet$id());
        }
        // Example: inserting id 5 into a table without that key creates a row for 5. Inserting
        // another id 5 afterwards finds that row and throws instead of overwriting it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, object_sc.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, mapping this source object to its new row index.
        cache.put(object, rowIndex);
        String realmGet$teacherName = object_sc.realmGet$teacherName();
        // A null string is simply not written, so that column keeps the value the new row was
        // created with. The final false marks each write as a normal value rather than a default.
        if (realmGet$teacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
        }
        String realmGet$studentName = object_sc.realmGet$studentName();
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
        }
        // Long fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, object_sc.realmGet$teacherId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, object_sc.realmGet$studentId(), false);
        String realmGet$questionTitle = object_sc.realmGet$questionTitle();
        if (realmGet$questionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
        }
        String realmGet$questionText = object_sc.realmGet$questionText();
        if (realmGet$questionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        }
        String realmGet$subjectName = object_sc.realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        }
        String realmGet$subjectPath = object_sc.realmGet$subjectPath();
        if (realmGet$subjectPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
        }
        String realmGet$studentImagePath = object_sc.realmGet$studentImagePath();
        if (realmGet$studentImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, object_sc.realmGet$subjectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object_sc.realmGet$parentId(), false);
        String realmGet$parentQuestion = object_sc.realmGet$parentQuestion();
        if (realmGet$parentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
        }
        java.util.Date realmGet$date = object_sc.realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as epoch milliseconds taken from getTime(). A null date is skipped,
            // like null strings.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, object_sc.realmGet$schoolId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, object_sc.realmGet$classRoomId(), false);
        String realmGet$classRoomId_Enc = object_sc.realmGet$classRoomId_Enc();
        if (realmGet$classRoomId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
        }
        String realmGet$teacherId_Enc = object_sc.realmGet$teacherId_Enc();
        if (realmGet$teacherId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
        }
        String realmGet$parentId_Enc = object_sc.realmGet$parentId_Enc();
        if (realmGet$parentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
        }
        String realmGet$studentId_Enc = object_sc.realmGet$studentId_Enc();
        if (realmGet$studentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
        }
        String realmGet$subjectId_Enc = object_sc.realmGet$subjectId_Enc();
        if (realmGet$subjectId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
        }
        String realmGet$id_Enc = object_sc.realmGet$id_Enc();
        if (realmGet$id_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
        }
        // The row index of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer, column info and key column are fetched once for the
     * whole iterator. Objects already in cache are skipped, and objects managed by this Realm file
     * are only recorded in the cache. A duplicate id throws partway through, after earlier objects
     * in the iterator were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TQuestionColumnInfo columnInfo = (TQuestionColumnInfo) realm.schema.getColumnInfo(TQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TQuestion object = null;
        while (objects.hasNext()) {
            // Each element must be a TQuestion, or this cast throws ClassCastException.
            object = (TQuestion) objects.next();
            // The cache check makes a repeated element cost nothing and keeps it from tripping the
            // duplicate-key check against its own row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                TQuestionRealmProxyInterface object_sc = (TQuestionRealmProxyInterface) object;
                Number primaryKeyValue = (Number) object_sc.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_sc.realmGet$id());
                }
                // Same key rule as the single insert: a new id creates a row, and an existing one
                // throws.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, object_sc.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Field writes match the single insert: null strings and dates are skipped, longs
                // are always written.
                String realmGet$teacherName = object_sc.realmGet$teacherName();
                if (realmGet$teacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
                }
                String realmGet$studentName = object_sc.realmGet$studentName();
                if (realmGet$studentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, object_sc.realmGet$teacherId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, object_sc.realmGet$studentId(), false);
                String realmGet$questionTitle = object_sc.realmGet$questionTitle();
                if (realmGet$questionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
                }
                String realmGet$questionText = object_sc.realmGet$questionText();
                if (realmGet$questionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
                }
                String realmGet$subjectName = object_sc.realmGet$subjectName();
                if (realmGet$subjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
                }
                String realmGet$subjectPath = object_sc.realmGet$subjectPath();
                if (realmGet$subjectPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
                }
                String realmGet$studentImagePath = object_sc.realmGet$studentImagePath();
                if (realmGet$studentImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, object_sc.realmGet$subjectId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object_sc.realmGet$parentId(), false);
                String realmGet$parentQuestion = object_sc.realmGet$parentQuestion();
                if (realmGet$parentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
                }
                java.util.Date realmGet$date = object_sc.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, object_sc.realmGet$schoolId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, object_sc.realmGet$classRoomId(), false);
                String realmGet$classRoomId_Enc = object_sc.realmGet$classRoomId_Enc();
                if (realmGet$classRoomId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
                }
                String realmGet$teacherId_Enc = object_sc.realmGet$teacherId_Enc();
                if (realmGet$teacherId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
                }
                String realmGet$parentId_Enc = object_sc.realmGet$parentId_Enc();
                if (realmGet$parentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
                }
                String realmGet$studentId_Enc = object_sc.realmGet$studentId_Enc();
                if (realmGet$studentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
                }
                String realmGet$subjectId_Enc = object_sc.realmGet$subjectId_Enc();
                if (realmGet$subjectId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
                }
                String realmGet$id_Enc = object_sc.realmGet$id_Enc();
                if (realmGet$id_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a found id reuses that row instead of being rejected, and every
     * field is written, with nullStringsand a null date cleared by nativeSetNull. The row
     * therefore ends up matching the source exactly, with no older values kept where the source
     * holds null.
     */
    public static long insertOrUpdate(Realm realm, TQuestion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TQuestionColumnInfo columnInfo = (TQuestionColumnInfo) realm.schema.getColumnInfo(TQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TQuestionRealmProxyInterface object_sc = (TQuestionRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = (Number) object_sc.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_sc.realmGet$id());
        }
        // Only a missing key creates a row, so calling this twice with the same object writes one
        // row twice instead of throwing.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, object_sc.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$teacherName = object_sc.realmGet$teacherName();
        if (realmGet$teacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
        } else {
            // An explicit null write. Unlike insert, where the row is always new, this row may
            // still hold an older value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, false);
        }
        String realmGet$studentName = object_sc.realmGet$studentName();
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, object_sc.realmGet$teacherId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, object_sc.realmGet$studentId(), false);
        String realmGet$questionTitle = object_sc.realmGet$questionTitle();
        if (realmGet$questionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, false);
        }
        String realmGet$questionText = object_sc.realmGet$questionText();
        if (realmGet$questionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
        }
        String realmGet$subjectName = object_sc.realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
        }
        String realmGet$subjectPath = object_sc.realmGet$subjectPath();
        if (realmGet$subjectPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, false);
        }
        String realmGet$studentImagePath = object_sc.realmGet$studentImagePath();
        if (realmGet$studentImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, object_sc.realmGet$subjectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object_sc.realmGet$parentId(), false);
        String realmGet$parentQuestion = object_sc.realmGet$parentQuestion();
        if (realmGet$parentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, false);
        }
        java.util.Date realmGet$date = object_sc.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            // A null date also clears the column, so an earlier date does not survive an update to
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, object_sc.realmGet$schoolId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, object_sc.realmGet$classRoomId(), false);
        String realmGet$classRoomId_Enc = object_sc.realmGet$classRoomId_Enc();
        if (realmGet$classRoomId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, false);
        }
        String realmGet$teacherId_Enc = object_sc.realmGet$teacherId_Enc();
        if (realmGet$teacherId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, false);
        }
        String realmGet$parentId_Enc = object_sc.realmGet$parentId_Enc();
        if (realmGet$parentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, false);
        }
        String realmGet$studentId_Enc = object_sc.realmGet$studentId_Enc();
        if (realmGet$studentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, false);
        }
        String realmGet$subjectId_Enc = object_sc.realmGet$subjectId_Enc();
        if (realmGet$subjectId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, false);
        }
        String realmGet$id_Enc = object_sc.realmGet$id_Enc();
        if (realmGet$id_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_EncIndex, rowIndex, false);
        }
        // Returns the index of the found or created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. Shared lookups happen once,
     * cached objects are skipped, and objects of this Realm file are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TQuestionColumnInfo columnInfo = (TQuestionColumnInfo) realm.schema.getColumnInfo(TQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TQuestion object = null;
        while (objects.hasNext()) {
            object = (TQuestion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                TQuestionRealmProxyInterface object_sc = (TQuestionRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = (Number) object_sc.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_sc.realmGet$id());
                }
                // An existing key is reused, not rejected. For example, two different objects with
                // id 9 in one iterator both write to the same row, and the later one wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, object_sc.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$teacherName = object_sc.realmGet$teacherName();
                if (realmGet$teacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
                } else {
                    // Null fields are cleared here too, so each listed object fully replaces its
                    // row's values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, false);
                }
                String realmGet$studentName = object_sc.realmGet$studentName();
                if (realmGet$studentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, object_sc.realmGet$teacherId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, object_sc.realmGet$studentId(), false);
                String realmGet$questionTitle = object_sc.realmGet$questionTitle();
                if (realmGet$questionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, false);
                }
                String realmGet$questionText = object_sc.realmGet$questionText();
                if (realmGet$questionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
                }
                String realmGet$subjectName = object_sc.realmGet$subjectName();
                if (realmGet$subjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
                }
                String realmGet$subjectPath = object_sc.realmGet$subjectPath();
                if (realmGet$subjectPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, false);
                }
                String realmGet$studentImagePath = object_sc.realmGet$studentImagePath();
                if (realmGet$studentImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, object_sc.realmGet$subjectId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object_sc.realmGet$parentId(), false);
                String realmGet$parentQuestion = object_sc.realmGet$parentQuestion();
                if (realmGet$parentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, false);
                }
                java.util.Date realmGet$date = object_sc.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, object_sc.realmGet$schoolId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, object_sc.realmGet$classRoomId(), false);
                String realmGet$classRoomId_Enc = object_sc.realmGet$classRoomId_Enc();
                if (realmGet$classRoomId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, false);
                }
                String realmGet$teacherId_Enc = object_sc.realmGet$teacherId_Enc();
                if (realmGet$teacherId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, false);
                }
                String realmGet$parentId_Enc = object_sc.realmGet$parentId_Enc();
                if (realmGet$parentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, false);
                }
                String realmGet$studentId_Enc = object_sc.realmGet$studentId_Enc();
                if (realmGet$studentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, false);
                }
                String realmGet$subjectId_Enc = object_sc.realmGet$subjectId_Enc();
                if (realmGet$subjectId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, false);
                }
                String realmGet$id_Enc = object_sc.realmGet$id_Enc();
                if (realmGet$id_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.id_EncIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed TQuestion into a new unmanaged one. Returns null when currentDepth is past
     * maxDepth or the source is null. cache maps each managed source to its copy and the smallest
     * depth it was copied at, so one source yields one instance per call tree. Example: with
     * maxDepth 0, currentDepth 0 copies and currentDepth 1 returns null.
     */
    public static TQuestion createDetachedCopy(TQuestion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TQuestion unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as-is. One made deeper
            // is refilled below and its minDepth lowered to this call's depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TQuestion)cachedObject.object;
            }
            unmanagedObject = (TQuestion)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new TQuestion();
            // Cached before the fields are copied, with the depth it was first made at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        TQuestionRealmProxyInterface unmanagedCopy = (TQuestionRealmProxyInterface) unmanagedObject;
        TQuestionRealmProxyInterface realmSource = (TQuestionRealmProxyInterface) realmObject;
        // id is copied here, unlike in copy() and update(), because the target is an unmanaged
        // TQuestion rather than a row whose key was fixed at creation.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$teacherName(realmSource.realmGet$teacherName());
        unmanagedCopy.realmSet$studentName(realmSource.realmGet$studentName());
        unmanagedCopy.realmSet$teacherId(realmSource.realmGet$teacherId());
        unmanagedCopy.realmSet$studentId(realmSource.realmGet$studentId());
        unmanagedCopy.realmSet$questionTitle(realmSource.realmGet$questionTitle());
        unmanagedCopy.realmSet$questionText(realmSource.realmGet$questionText());
        unmanagedCopy.realmSet$subjectName(realmSource.realmGet$subjectName());
        unmanagedCopy.realmSet$subjectPath(realmSource.realmGet$subjectPath());
        unmanagedCopy.realmSet$studentImagePath(realmSource.realmGet$studentImagePath());
        unmanagedCopy.realmSet$subjectId(realmSource.realmGet$subjectId());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$parentQuestion(realmSource.realmGet$parentQuestion());
        // date is copied as the same Date object that the getter returns.
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$schoolId(realmSource.realmGet$schoolId());
        unmanagedCopy.realmSet$classRoomId(realmSource.realmGet$classRoomId());
        unmanagedCopy.realmSet$classRoomId_Enc(realmSource.realmGet$classRoomId_Enc());
        unmanagedCopy.realmSet$teacherId_Enc(realmSource.realmGet$teacherId_Enc());
        unmanagedCopy.realmSet$parentId_Enc(realmSource.realmGet$parentId_Enc());
        unmanagedCopy.realmSet$studentId_Enc(realmSource.realmGet$studentId_Enc());
        unmanagedCopy.realmSet$subjectId_Enc(realmSource.realmGet$subjectId_Enc());
        unmanagedCopy.realmSet$id_Enc(realmSource.realmGet$id_Enc());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject,
     * nulls included, and returns realmObject. id is skipped because it already matched in
     * copyOrUpdate, and realmSet$id throws on a managed proxy.
     */
    static TQuestion update(Realm realm, TQuestion realmObject, TQuestion newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TQuestionRealmProxyInterface realmObjectTarget = (TQuestionRealmProxyInterface) realmObject;
        TQuestionRealmProxyInterface realmObjectSource = (TQuestionRealmProxyInterface) newObject;
        // Each realmSet$ call is a checked write on the bound row, so a closed Realm fails on the
        // first field.
        realmObjectTarget.realmSet$teacherName(realmObjectSource.realmGet$teacherName());
        realmObjectTarget.realmSet$studentName(realmObjectSource.realmGet$studentName());
        realmObjectTarget.realmSet$teacherId(realmObjectSource.realmGet$teacherId());
        realmObjectTarget.realmSet$studentId(realmObjectSource.realmGet$studentId());
        realmObjectTarget.realmSet$questionTitle(realmObjectSource.realmGet$questionTitle());
        realmObjectTarget.realmSet$questionText(realmObjectSource.realmGet$questionText());
        realmObjectTarget.realmSet$subjectName(realmObjectSource.realmGet$subjectName());
        realmObjectTarget.realmSet$subjectPath(realmObjectSource.realmGet$subjectPath());
        realmObjectTarget.realmSet$studentImagePath(realmObjectSource.realmGet$studentImagePath());
        realmObjectTarget.realmSet$subjectId(realmObjectSource.realmGet$subjectId());
        realmObjectTarget.realmSet$parentId(realmObjectSource.realmGet$parentId());
        realmObjectTarget.realmSet$parentQuestion(realmObjectSource.realmGet$parentQuestion());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$schoolId(realmObjectSource.realmGet$schoolId());
        realmObjectTarget.realmSet$classRoomId(realmObjectSource.realmGet$classRoomId());
        realmObjectTarget.realmSet$classRoomId_Enc(realmObjectSource.realmGet$classRoomId_Enc());
        realmObjectTarget.realmSet$teacherId_Enc(realmObjectSource.realmGet$teacherId_Enc());
        realmObjectTarget.realmSet$parentId_Enc(realmObjectSource.realmGet$parentId_Enc());
        realmObjectTarget.realmSet$studentId_Enc(realmObjectSource.realmGet$studentId_Enc());
        realmObjectTarget.realmSet$subjectId_Enc(realmObjectSource.realmGet$subjectId_Enc());
        realmObjectTarget.realmSet$id_Enc(realmObjectSource.realmGet$id_Enc());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "TQuestion = proxy[...]", writing the text null for
     * null strings and dates. An object that is no longer valid returns "Invalid object" before
     * any getter reads the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: for id 3 with a null teacherName, the text begins TQuestion =
        // proxy[{id:3},{teacherName:null}, and the entries are separated by commas.
        StringBuilder stringBuilder = new StringBuilder("TQuestion = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherName:");
        stringBuilder.append(realmGet$teacherName() != null ? realmGet$teacherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentName:");
        stringBuilder.append(realmGet$studentName() != null ? realmGet$studentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherId:");
        stringBuilder.append(realmGet$teacherId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentId:");
        stringBuilder.append(realmGet$studentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionTitle:");
        stringBuilder.append(realmGet$questionTitle() != null ? realmGet$questionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionText:");
        stringBuilder.append(realmGet$questionText() != null ? realmGet$questionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectName:");
        stringBuilder.append(realmGet$subjectName() != null ? realmGet$subjectName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectPath:");
        stringBuilder.append(realmGet$subjectPath() != null ? realmGet$subjectPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentImagePath:");
        stringBuilder.append(realmGet$studentImagePath() != null ? realmGet$studentImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectId:");
        stringBuilder.append(realmGet$subjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentQuestion:");
        stringBuilder.append(realmGet$parentQuestion() != null ? realmGet$parentQuestion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // A date is appended through Date.toString, so its text follows the default time zone.
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolId:");
        stringBuilder.append(realmGet$schoolId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classRoomId:");
        stringBuilder.append(realmGet$classRoomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classRoomId_Enc:");
        stringBuilder.append(realmGet$classRoomId_Enc() != null ? realmGet$classRoomId_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherId_Enc:");
        stringBuilder.append(realmGet$teacherId_Enc() != null ? realmGet$teacherId_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId_Enc:");
        stringBuilder.append(realmGet$parentId_Enc() != null ? realmGet$parentId_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentId_Enc:");
        stringBuilder.append(realmGet$studentId_Enc() != null ? realmGet$studentId_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectId_Enc:");
        stringBuilder.append(realmGet$subjectId_Enc() != null ? realmGet$subjectId_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_Enc:");
        stringBuilder.append(realmGet$id_Enc() != null ? realmGet$id_Enc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm code access to this proxy's Realm and row. Returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
