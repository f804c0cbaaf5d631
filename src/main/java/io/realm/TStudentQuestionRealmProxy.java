/*
 * Maps the TStudentQuestion model onto the Realm table class_TStudentQuestion, so that each
 * realmGet$/realmSet$ call reads or writes one column of the row held in proxyState. The column
 * positions come from TStudentQuestionColumnInfo, which validateTable resolves by name. Static
 * helpers define the schema, check an existing file against it, and bring data in from JSON, from
 * unmanaged objects (copyOrUpdate, copy, update) and through bulk native writes (insert,
 * insertOrUpdate). createDetachedCopy moves data back out into plain objects. A proxy is built
 * only while the thread-local BaseRealm.objectContext holds a realm, row and column info; callers
 * set that context just before construction and clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TStudentQuestion;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TStudentQuestionRealmProxy extends TStudentQuestion
    implements RealmObjectProxy, TStudentQuestionRealmProxyInterface {

    /**
     * Caches the column position of each of the 21 persisted fields so that accessors can address
     * cells by index instead of looking up names on every call. The first constructor resolves the
     * positions against a live table. The copy constructor and both copy methods duplicate them
     * field for field, so adding a field means touching the field list, that constructor,
     * copy(src, dst), FIELD_NAMES and the count of 21 in validateTable together.
     */
    static final class TStudentQuestionColumnInfo extends ColumnInfo {
        /**
         * Column position of the like-named persisted field. The same holds for every xxxIndex
         * below: each is written by the table constructor or by copy(src, dst), and read by
         * accessors and the native insert helpers.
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
        long schoolIdIndex;
        long classRoomIdIndex;
        /**
         * The six *_Enc positions all refer to STRING columns that are nullable, unlike the
         * INTEGER columns listed just above them.
         */
        long classRoomId_EncIndex;
        long teacherId_EncIndex;
        long parentId_EncIndex;
        long studentId_EncIndex;
        long subjectId_EncIndex;
        long id_EncIndex;

        /**
         * super(21) sizes the base class for exactly 21 entries, so this number must equal the
         * count of addColumnDetails calls below. Each addColumnDetails call finds the named column
         * in the table, records the expected RealmFieldType alongside it, and returns the position
         * that is stored in the matching field.
         */
        TStudentQuestionColumnInfo(SharedRealm realm, Table table) {
            super(21);
            // id is stored as INTEGER because the model field is a long. The later string columns
            // use STRING whether or not their names suggest an identifier.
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
         * The base constructor receives the mutability flag. copy(src, this) then overwrites all
         * 21 positions, so the new instance starts as an exact duplicate of src.
         */
        TStudentQuestionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Hands back a separate duplicate through the copy constructor. The flag only decides
         * whether that duplicate is mutable; the positions are taken unchanged from this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TStudentQuestionColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info that belongs to another
         * model throws ClassCastException before any field is copied. Every position in dst is
         * then replaced, and none is merged.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TStudentQuestionColumnInfo src = (TStudentQuestionColumnInfo) rawSrc;
            final TStudentQuestionColumnInfo dst = (TStudentQuestionColumnInfo) rawDst;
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
     * Set only in realm$injectObjectContext, from the thread-local context. Every accessor reads
     * through it, so a proxy that was never injected fails with NullPointerException on first use.
     */
    private TStudentQuestionColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row, the default-value flag and the excluded-field list.
     * It is null until realm$injectObjectContext runs; after that, the constructor and every
     * accessor depend on it.
     */
    private ProxyState<TStudentQuestion> proxyState;
    /**
     * Persisted field names in the same order as the column info. The list is created once per
     * class load and shared by every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in column order: id first, then the plain fields, then the six *_Enc
        // strings. This mirrors the order of the addColumnDetails calls.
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
        fieldNames.add("schoolId");
        fieldNames.add("classRoomId");
        fieldNames.add("classRoomId_Enc");
        fieldNames.add("teacherId_Enc");
        fieldNames.add("parentId_Enc");
        fieldNames.add("studentId_Enc");
        fieldNames.add("subjectId_Enc");
        fieldNames.add("id_Enc");
        // Wrapping with unmodifiableList makes any attempt to change the shared list through
        // getFieldNames throw UnsupportedOperationException instead of corrupting it for other
        // callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm can create proxies. That code wraps construction
     * in an objectContext.set / clear pair.
     */
    TStudentQuestionRealmProxy() {
        // proxyState is assigned only by realm$injectObjectContext, so that method must already
        // have run when this body executes. From this call on, isUnderConstruction is false:
        // setters stop taking the construction path, realmSet$id starts throwing, and writes go
        // through Row with a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags from the per-thread context into this proxy.
     * The null check makes a second call a no-op, so state already attached is never replaced by
     * whatever the context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must be set on the same thread that constructs the
        // proxy. Every caller shown here sets it and constructs on one thread, inside one try
        // block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast works because callers pass realm.schema.getColumnInfo(TStudentQuestion.class).
        // Column info belonging to another model would throw ClassCastException here.
        this.columnInfo = (TStudentQuestionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TStudentQuestion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction are written to the row.
        // createOrUpdateUsingJsonObject and copyOrUpdate both pass false, so such calls are
        // dropped and the existing row values survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored with the other context values. Every caller in this class passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so using a closed or otherwise invalid Realm
     * raises an error instead of reading the row. The (long) cast changes nothing, because getLong
     * already returns a long.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created, through createObjectInternal or
     * OsObject.createRowWithPrimaryKey. This setter only tolerates calls during construction.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the exception is built, so an invalid Realm reports that
        // problem rather than the primary-key message. With a valid Realm, every call that gets
        // this far throws RealmException, whatever the value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The teacherName column is nullable, so this returns null when the cell holds null. String
     * getters below behave the same way.
     */
    @Override
    public String realmGet$teacherName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teacherNameIndex);
    }

    /**
     * There are two paths. During construction, the value is written only if the context accepted
     * default values, and it goes through the Table using the row's index with a trailing true
     * flag. After construction, the Realm is validated and the value goes through Row. In both
     * paths a null value becomes setNull, because setString is not given null.
     */
    @Override
    public void realmSet$teacherName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copyOrUpdate and createOrUpdateUsingJsonObject set
            // it, a call during construction is silently dropped and the existing row value stays.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write is addressed through the table and the row index. The
            // validity check is skipped on this path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.teacherNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, a write to an invalid Realm throws before anything is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.teacherNameIndex, value);
        }
    }

    /**
     * Reads the studentName cell. Null comes back as null, because the column is declared nullable
     * in createRealmObjectSchema.
     */
    @Override
    public String realmGet$studentName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentNameIndex);
    }

    /**
     * Same two-path pattern as realmSet$teacherName, aimed at the studentName column. Null maps to
     * setNull on either path.
     */
    @Override
    public void realmSet$studentName(String value) {
        // The construction branch writes only when default values are accepted. Otherwise it
        // returns without touching the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.studentNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path: validate the Realm, then write through Row. Null clears the cell instead of
        // storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentNameIndex, value);
        }
    }

    /**
     * teacherId is a required INTEGER column, so a valid row always holds a number and no null
     * handling is needed.
     */
    @Override
    public long realmGet$teacherId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.teacherIdIndex);
    }

    /**
     * The long setters have no null branch, because a primitive long can never be null. Otherwise
     * they follow the string setters' pattern: during construction they write through the Table
     * with the trailing true flag, and after construction they validate the Realm and write
     * through Row.
     */
    @Override
    public void realmSet$teacherId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction unless the context accepts default values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes the value into the teacherId cell of the row under construction, addressed by
            // row index.
            row.getTable().setLong(columnInfo.teacherIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, every call validates the Realm first, then overwrites the cell.
        proxyState.getRow$realm().setLong(columnInfo.teacherIdIndex, value);
    }

    /**
     * Reads the required studentId column. The cast to long does nothing beyond matching the
     * return type.
     */
    @Override
    public long realmGet$studentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.studentIdIndex);
    }

    /**
     * Same pattern as realmSet$teacherId, for the studentId column.
     */
    @Override
    public void realmSet$studentId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction path: writes by column position and row index through the owning table.
            row.getTable().setLong(columnInfo.studentIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: write through the bound Row once the Realm has passed checkIfValid.
        proxyState.getRow$realm().setLong(columnInfo.studentIdIndex, value);
    }

    /**
     * Returns the questionTitle string, or null if the cell is null.
     */
    @Override
    public String realmGet$questionTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionTitleIndex);
    }

    /**
     * Nullable string setter for questionTitle, following the same default-value and Row paths as
     * realmSet$teacherName.
     */
    @Override
    public void realmSet$questionTitle(String value) {
        // While the proxy is under construction, the write depends on the acceptDefaultValue flag
        // from the context.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.questionTitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction: validity check, then setNull for null or setString otherwise.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionTitleIndex, value);
        }
    }

    /**
     * Returns the questionText string, or null if the cell is null.
     */
    @Override
    public String realmGet$questionText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionTextIndex);
    }

    /**
     * Nullable string setter for questionText. Null clears the cell on both paths instead of
     * writing an empty string.
     */
    @Override
    public void realmSet$questionText(String value) {
        // Construction branch, which is skipped entirely when default values are not accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.questionTextIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch, which validates before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionTextIndex, value);
        }
    }

    /**
     * Returns the subjectName string, or null if the cell is null.
     */
    @Override
    public String realmGet$subjectName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectNameIndex);
    }

    /**
     * Nullable string setter for subjectName, built like the other string setters.
     */
    @Override
    public void realmSet$subjectName(String value) {
        // Calls made during construction are written only when the context's acceptDefaultValue
        // flag is true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, the validity check guards the write through Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectNameIndex, value);
        }
    }

    /**
     * Returns the subjectPath string, or null if the cell is null.
     */
    @Override
    public String realmGet$subjectPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectPathIndex);
    }

    /**
     * Nullable string setter for subjectPath. Null and non-null values take separate setNull and
     * setString calls.
     */
    @Override
    public void realmSet$subjectPath(String value) {
        // Construction path, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path through Row after checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectPathIndex, value);
        }
    }

    /**
     * Returns the studentImagePath string, or null if the cell is null.
     */
    @Override
    public String realmGet$studentImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentImagePathIndex);
    }

    /**
     * Nullable string setter for studentImagePath, following the shared two-path pattern.
     */
    @Override
    public void realmSet$studentImagePath(String value) {
        // Writes made during construction go through the Table with the trailing true flag, or are
        // dropped when default values are refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentImagePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.studentImagePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validates the Realm, then stores the value or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentImagePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentImagePathIndex, value);
        }
    }

    /**
     * Reads the required subjectId column. It never yields null; an unset cell reads as whatever
     * number the row holds.
     */
    @Override
    public long realmGet$subjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.subjectIdIndex);
    }

    /**
     * Primitive setter for subjectId, with no null case.
     */
    @Override
    public void realmSet$subjectId(long value) {
        // Under construction: written only if the context accepts default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subjectIdIndex, row.getIndex(), value, true);
            return;
        }
        // After construction: validity check, then setLong on the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subjectIdIndex, value);
    }

    /**
     * Reads the required parentId column as a long.
     */
    @Override
    public long realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.parentIdIndex);
    }

    /**
     * Primitive setter for parentId, in the same shape as the other long setters.
     */
    @Override
    public void realmSet$parentId(long value) {
        // Construction writes are gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentIdIndex, row.getIndex(), value, true);
            return;
        }
        // The normal path checks validity before overwriting parentId.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdIndex, value);
    }

    /**
     * Returns parentQuestion, which is a STRING column distinct from the INTEGER parentId. Null
     * comes back as null.
     */
    @Override
    public String realmGet$parentQuestion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentQuestionIndex);
    }

    /**
     * Nullable string setter for parentQuestion, following the same two paths as the other string
     * setters.
     */
    @Override
    public void realmSet$parentQuestion(String value) {
        // Construction branch. It is a no-op when default values are refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentQuestionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parentQuestionIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch: validate, then setNull or setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentQuestionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parentQuestionIndex, value);
        }
    }

    /**
     * Reads the required schoolId column as a long.
     */
    @Override
    public long realmGet$schoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.schoolIdIndex);
    }

    /**
     * Primitive setter for schoolId. A primitive cannot be null, so there is no null branch.
     */
    @Override
    public void realmSet$schoolId(long value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.schoolIdIndex, row.getIndex(), value, true);
            return;
        }
        // Normal branch: validity check, then setLong.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.schoolIdIndex, value);
    }

    /**
     * Reads the required classRoomId column as a long.
     */
    @Override
    public long realmGet$classRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.classRoomIdIndex);
    }

    /**
     * Primitive setter for classRoomId, built like the other long setters.
     */
    @Override
    public void realmSet$classRoomId(long value) {
        // Construction writes happen only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.classRoomIdIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, the Realm is validated before the cell is overwritten.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.classRoomIdIndex, value);
    }

    /**
     * Returns the classRoomId_Enc string. Unlike classRoomId, this column is nullable, so null is
     * possible.
     */
    @Override
    public String realmGet$classRoomId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classRoomId_EncIndex);
    }

    /**
     * Nullable string setter for classRoomId_Enc. The value is stored as given, with no link to
     * the classRoomId column.
     */
    @Override
    public void realmSet$classRoomId_Enc(String value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classRoomId_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classRoomId_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch: validate, then setNull or setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classRoomId_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classRoomId_EncIndex, value);
        }
    }

    /**
     * Returns the teacherId_Enc string, or null if the cell is null.
     */
    @Override
    public String realmGet$teacherId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teacherId_EncIndex);
    }

    /**
     * Nullable string setter for teacherId_Enc. It does not touch teacherId; the two columns are
     * written independently.
     */
    @Override
    public void realmSet$teacherId_Enc(String value) {
        // Construction branch, dropped unless default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teacherId_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.teacherId_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch through Row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teacherId_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.teacherId_EncIndex, value);
        }
    }

    /**
     * Returns the parentId_Enc string, or null if the cell is null.
     */
    @Override
    public String realmGet$parentId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentId_EncIndex);
    }

    /**
     * Nullable string setter for parentId_Enc, using the same two-path pattern.
     */
    @Override
    public void realmSet$parentId_Enc(String value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentId_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parentId_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch: validate, then write or clear the cell.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentId_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parentId_EncIndex, value);
        }
    }

    /**
     * Returns the studentId_Enc string, or null if the cell is null.
     */
    @Override
    public String realmGet$studentId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentId_EncIndex);
    }

    /**
     * Nullable string setter for studentId_Enc, independent of the studentId column.
     */
    @Override
    public void realmSet$studentId_Enc(String value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentId_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.studentId_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch: validity check, then setNull or setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentId_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentId_EncIndex, value);
        }
    }

    /**
     * Returns the subjectId_Enc string, or null if the cell is null.
     */
    @Override
    public String realmGet$subjectId_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectId_EncIndex);
    }

    /**
     * Nullable string setter for subjectId_Enc, independent of the subjectId column.
     */
    @Override
    public void realmSet$subjectId_Enc(String value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectId_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectId_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch through Row after checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectId_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subjectId_EncIndex, value);
        }
    }

    /**
     * Returns the id_Enc string. Unlike id, it is an ordinary nullable column, not a primary key.
     */
    @Override
    public String realmGet$id_Enc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_EncIndex);
    }

    /**
     * Nullable string setter for id_Enc. Unlike realmSet$id, it may be changed at any time after
     * creation.
     */
    @Override
    public void realmSet$id_Enc(String value) {
        // Construction branch, gated by acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_EncIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.id_EncIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal branch: validate, then setNull or setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_EncIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.id_EncIndex, value);
        }
    }

    /**
     * Adds the TStudentQuestion class to the schema only when it is missing; otherwise the
     * existing definition is returned unchanged. Calling it twice is therefore harmless, and it
     * never checks or repairs a definition that is already there. validateTable is the method that
     * compares a stored table with these expectations.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TStudentQuestion")) {
            // Fields are added in the same order as FIELD_NAMES and the column info constructor.
            RealmObjectSchema realmObjectSchema = realmSchema.create("TStudentQuestion");
            // Arguments after the type: primary key, indexed, required.
            realmObjectSchema.add("id", RealmFieldType.INTEGER, true, true, true);
            // Strings pass false for all three flags: no key, no index, and not required, which
            // lets them hold null.
            realmObjectSchema.add("teacherName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("studentName", RealmFieldType.STRING, false, false, false);
            // Primitive long fields pass required = true because a Java long cannot hold null.
            // validateTable rejects a nullable INTEGER column for each of these fields.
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
            realmObjectSchema.add("schoolId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("classRoomId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("classRoomId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("teacherId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("parentId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("studentId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subjectId_Enc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("id_Enc", RealmFieldType.STRING, false, false, false);
            // Returns the freshly created definition. The else path below returns the one already
            // in the schema.
            return realmObjectSchema;
        }
        return realmSchema.get("TStudentQuestion");
    }

    /**
     * Checks that an existing file matches what this proxy expects. The checks run in a fixed
     * order: the table exists, the column count, the primary key, then each field's presence, type
     * and nullability. The first mismatch throws. On success it returns column info whose
     * positions come from the file, which is how accessors find columns even when the file orders
     * them differently. allowExtraColumns only relaxes the check for more than 21 columns.
     */
    public static TStudentQuestionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table means the file predates this model or was created without it. This is
        // reported as a migration need.
        if (!sharedRealm.hasTable("class_TStudentQuestion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TStudentQuestion' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TStudentQuestion");
        final long columnCount = table.getColumnCount();
        // Example: 22 columns with allowExtraColumns true logs "expected 21 but was 22" at debug
        // level and continues. With allowExtraColumns false the same count throws. 20 columns
        // throws in either case, since at least one expected field would be missing.
        if (columnCount != 21) {
            if (columnCount < 21) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 21 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 21 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 21 but was " + columnCount);
            }
        }
        // The name-to-type map includes every column, extras too, so the containsKey checks below
        // see all stored names.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the primary-key comparison and the nullability
        // checks need the resolved positions.
        final TStudentQuestionColumnInfo columnInfo = new TStudentQuestionColumnInfo(sharedRealm, table);

        // The stored primary key must exist and must be the id column. A file keyed on another
        // column reports that column's name in the message.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }

        // Four checks for id, in order: present, INTEGER, no null values in a nullable id column,
        // and a search index on it.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        } else if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Each string field must exist, be STRING, and be nullable. A non-nullable column fails
        // because these fields are declared not required in createRealmObjectSchema.
        if (!columnTypes.containsKey("teacherName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("teacherName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teacherName' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.teacherNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherName' is required. Either set @Required to field 'teacherName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for studentName.
        if (!columnTypes.containsKey("studentName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("studentName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentName' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.studentNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentName' is required. Either set @Required to field 'studentName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Each long field must exist, be INTEGER, and be non-nullable. The test is the reverse of
        // the string checks: nullability is what fails here.
        if (!columnTypes.containsKey("teacherId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("teacherId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'teacherId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.teacherIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherId' does support null values in the existing Realm file. Use corresponding boxed type for field 'teacherId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same long checks for studentId.
        if (!columnTypes.containsKey("studentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("studentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'studentId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.studentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'studentId' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for questionTitle.
        if (!columnTypes.containsKey("questionTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'questionTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("questionTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'questionTitle' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.questionTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'questionTitle' is required. Either set @Required to field 'questionTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for questionText.
        if (!columnTypes.containsKey("questionText")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'questionText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("questionText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'questionText' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.questionTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'questionText' is required. Either set @Required to field 'questionText' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for subjectName.
        if (!columnTypes.containsKey("subjectName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("subjectName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectName' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.subjectNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectName' is required. Either set @Required to field 'subjectName' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for subjectPath.
        if (!columnTypes.containsKey("subjectPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("subjectPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectPath' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.subjectPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectPath' is required. Either set @Required to field 'subjectPath' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for studentImagePath.
        if (!columnTypes.containsKey("studentImagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("studentImagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentImagePath' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.studentImagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentImagePath' is required. Either set @Required to field 'studentImagePath' or migrate using RealmObjectSchema.setNullable().");
        }

        // Long checks for subjectId.
        if (!columnTypes.containsKey("subjectId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("subjectId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'subjectId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.subjectIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectId' does support null values in the existing Realm file. Use corresponding boxed type for field 'subjectId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Long checks for parentId.
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("parentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'parentId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for parentQuestion.
        if (!columnTypes.containsKey("parentQuestion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentQuestion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("parentQuestion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parentQuestion' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.parentQuestionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentQuestion' is required. Either set @Required to field 'parentQuestion' or migrate using RealmObjectSchema.setNullable().");
        }

        // Long checks for schoolId.
        if (!columnTypes.containsKey("schoolId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'schoolId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("schoolId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'schoolId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.schoolIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'schoolId' does support null values in the existing Realm file. Use corresponding boxed type for field 'schoolId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Long checks for classRoomId.
        if (!columnTypes.containsKey("classRoomId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classRoomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("classRoomId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'classRoomId' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.classRoomIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'classRoomId' does support null values in the existing Realm file. Use corresponding boxed type for field 'classRoomId' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for classRoomId_Enc. All six *_Enc fields must be nullable STRING columns.
        if (!columnTypes.containsKey("classRoomId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classRoomId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("classRoomId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'classRoomId_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.classRoomId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'classRoomId_Enc' is required. Either set @Required to field 'classRoomId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for teacherId_Enc.
        if (!columnTypes.containsKey("teacherId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'teacherId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("teacherId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'teacherId_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.teacherId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'teacherId_Enc' is required. Either set @Required to field 'teacherId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for parentId_Enc.
        if (!columnTypes.containsKey("parentId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("parentId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parentId_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.parentId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentId_Enc' is required. Either set @Required to field 'parentId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for studentId_Enc.
        if (!columnTypes.containsKey("studentId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'studentId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("studentId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'studentId_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.studentId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'studentId_Enc' is required. Either set @Required to field 'studentId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for subjectId_Enc.
        if (!columnTypes.containsKey("subjectId_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectId_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("subjectId_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectId_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.subjectId_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectId_Enc' is required. Either set @Required to field 'subjectId_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // String checks for id_Enc. It is not treated as a key, so only type and nullability are
        // checked.
        if (!columnTypes.containsKey("id_Enc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id_Enc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("id_Enc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id_Enc' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.id_EncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id_Enc' is required. Either set @Required to field 'id_Enc' or migrate using RealmObjectSchema.setNullable().");
        }

        // Only reached when every check passed. The positions inside reflect the file's real
        // column layout.
        return columnInfo;
    }

    /**
     * The "class_" prefix followed by the model name is the same string that validateTable looks
     * up.
     */
    public static String getTableName() {
        return "class_TStudentQuestion";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a TStudentQuestion from an org.json object. With update true and a row already holding
     * the JSON id, that row is reused; otherwise a new row is created with the JSON id. Each field
     * is then written only if its key is present, so absent keys keep the row's current values.
     * Example: {"id":5,"teacherName":null} with update true and row 5 existing sets teacherName to
     * null and leaves every other column alone. A JSON null on a long field throws, possibly after
     * earlier fields were already written.
     */
    @SuppressWarnings("cast")
    public static TStudentQuestion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty exclude list is passed to createObjectInternal when a new row is needed.
        final List<String> excludeFields = Collections.emptyList();
        TStudentQuestion obj = null;
        if (update) {
            Table table = realm.getTable(TStudentQuestion.class);
            // The primary key column position comes from the table, not from column info. It is
            // used only for the lookup.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null. In either
            // case rowIndex stays NO_MATCH and the create branch below handles the id.
            if (!json.isNull("id")) {
                // getLong converts the JSON value to a long, and findFirstLong returns the first
                // row with that key.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Same set / construct / clear sequence as copyOrUpdate. The new proxy binds to
                // the found row with acceptDefaultValue false.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TStudentQuestion.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TStudentQuestionRealmProxy();
                } finally {
                    // Clearing in finally keeps the per-thread context from outliving this call
                    // even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id was absent or null, or when no row had the id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An id key holding JSON null is passed on as a null primary key value.
                    obj = (io.realm.TStudentQuestionRealmProxy) realm.createObjectInternal(TStudentQuestion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TStudentQuestionRealmProxy) realm.createObjectInternal(TStudentQuestion.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A JSON object with no id key is rejected outright, because a row cannot be
                // created without its primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on the proxy is fully constructed, so each setter validates the Realm and
        // writes through Row.
        if (json.has("teacherName")) {
            if (json.isNull("teacherName")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherName(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherName((String) json.getString("teacherName"));
            }
        }
        // studentName follows the same has / isNull pattern: JSON null clears the cell, and an
        // absent key leaves it.
        if (json.has("studentName")) {
            if (json.isNull("studentName")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentName(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentName((String) json.getString("studentName"));
            }
        }
        // JSON null for a required long field throws IllegalArgumentException. Any fields set
        // above stay written.
        if (json.has("teacherId")) {
            if (json.isNull("teacherId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'teacherId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId((long) json.getLong("teacherId"));
            }
        }
        // Same rule for studentId: null throws, and a number is converted with getLong.
        if (json.has("studentId")) {
            if (json.isNull("studentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId((long) json.getLong("studentId"));
            }
        }
        // questionTitle: JSON null clears the cell, and other values are read with getString.
        if (json.has("questionTitle")) {
            if (json.isNull("questionTitle")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionTitle(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionTitle((String) json.getString("questionTitle"));
            }
        }
        // questionText: same optional string handling.
        if (json.has("questionText")) {
            if (json.isNull("questionText")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionText(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionText((String) json.getString("questionText"));
            }
        }
        // subjectName: same optional string handling.
        if (json.has("subjectName")) {
            if (json.isNull("subjectName")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectName(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectName((String) json.getString("subjectName"));
            }
        }
        // subjectPath: same optional string handling.
        if (json.has("subjectPath")) {
            if (json.isNull("subjectPath")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectPath(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectPath((String) json.getString("subjectPath"));
            }
        }
        // studentImagePath: same optional string handling.
        if (json.has("studentImagePath")) {
            if (json.isNull("studentImagePath")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentImagePath(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentImagePath((String) json.getString("studentImagePath"));
            }
        }
        // subjectId is required: JSON null throws instead of clearing.
        if (json.has("subjectId")) {
            if (json.isNull("subjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subjectId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId((long) json.getLong("subjectId"));
            }
        }
        // parentId is required: JSON null throws instead of clearing.
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId((long) json.getLong("parentId"));
            }
        }
        // parentQuestion: optional string, so JSON null clears it.
        if (json.has("parentQuestion")) {
            if (json.isNull("parentQuestion")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentQuestion(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentQuestion((String) json.getString("parentQuestion"));
            }
        }
        // schoolId is required: JSON null throws.
        if (json.has("schoolId")) {
            if (json.isNull("schoolId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schoolId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$schoolId((long) json.getLong("schoolId"));
            }
        }
        // classRoomId is required: JSON null throws.
        if (json.has("classRoomId")) {
            if (json.isNull("classRoomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'classRoomId' to null.");
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId((long) json.getLong("classRoomId"));
            }
        }
        // classRoomId_Enc: optional string. It is copied as given, without reference to
        // classRoomId.
        if (json.has("classRoomId_Enc")) {
            if (json.isNull("classRoomId_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId_Enc((String) json.getString("classRoomId_Enc"));
            }
        }
        // teacherId_Enc: optional string handling.
        if (json.has("teacherId_Enc")) {
            if (json.isNull("teacherId_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId_Enc((String) json.getString("teacherId_Enc"));
            }
        }
        // parentId_Enc: optional string handling.
        if (json.has("parentId_Enc")) {
            if (json.isNull("parentId_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId_Enc((String) json.getString("parentId_Enc"));
            }
        }
        // studentId_Enc: optional string handling.
        if (json.has("studentId_Enc")) {
            if (json.isNull("studentId_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId_Enc((String) json.getString("studentId_Enc"));
            }
        }
        // subjectId_Enc: optional string handling.
        if (json.has("subjectId_Enc")) {
            if (json.isNull("subjectId_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId_Enc((String) json.getString("subjectId_Enc"));
            }
        }
        // id_Enc: optional string handling. It is not checked against id.
        if (json.has("id_Enc")) {
            if (json.isNull("id_Enc")) {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$id_Enc(null);
            } else {
                ((TStudentQuestionRealmProxyInterface) obj).realmSet$id_Enc((String) json.getString("id_Enc"));
            }
        }
        // Returns the managed proxy, which is bound either to the found row or to the new one.
        return obj;
    }

    /**
     * Streams one JSON object into a plain TStudentQuestion, then copies it into the Realm. Unlike
     * the JSONObject path it has no update mode: the final step is copyToRealm. Keys may arrive in
     * any order, unknown keys are skipped, and id must appear somewhere in the object. Required
     * long fields reject null as soon as they are read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TStudentQuestion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not attached to any Realm until copyToRealm at the end. A throw
        // before that point leaves this method's data outside the Realm.
        TStudentQuestion obj = new TStudentQuestion();
        // Records whether an id key was read. It is checked only after the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        // Expects the reader to be positioned at the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue and then rejected, since the primary key
                // cannot be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only when nextLong succeeded. A null id has already thrown by this point.
                jsonHasPrimaryKey = true;
            } else if (name.equals("teacherName")) {
                // peek tells a JSON null apart from a string. The null token must still be
                // consumed with skipValue before the next name can be read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherName(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherName((String) reader.nextString());
                }
            } else if (name.equals("studentName")) {
                // studentName: a null token is skipped and stored as null; anything else is read
                // as a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentName(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentName((String) reader.nextString());
                }
            } else if (name.equals("teacherId")) {
                // teacherId: a null token is consumed and then rejected as required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'teacherId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId((long) reader.nextLong());
                }
            } else if (name.equals("studentId")) {
                // studentId: a null token is consumed and then rejected as required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'studentId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId((long) reader.nextLong());
                }
            } else if (name.equals("questionTitle")) {
                // questionTitle: optional, so a null token becomes a null value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionTitle(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionTitle((String) reader.nextString());
                }
            } else if (name.equals("questionText")) {
                // questionText: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionText(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$questionText((String) reader.nextString());
                }
            } else if (name.equals("subjectName")) {
                // subjectName: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectName(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectName((String) reader.nextString());
                }
            } else if (name.equals("subjectPath")) {
                // subjectPath: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectPath(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectPath((String) reader.nextString());
                }
            } else if (name.equals("studentImagePath")) {
                // studentImagePath: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentImagePath(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentImagePath((String) reader.nextString());
                }
            } else if (name.equals("subjectId")) {
                // subjectId: a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subjectId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId((long) reader.nextLong());
                }
            } else if (name.equals("parentId")) {
                // parentId: a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId((long) reader.nextLong());
                }
            } else if (name.equals("parentQuestion")) {
                // parentQuestion: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentQuestion(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentQuestion((String) reader.nextString());
                }
            } else if (name.equals("schoolId")) {
                // schoolId: a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schoolId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$schoolId((long) reader.nextLong());
                }
            } else if (name.equals("classRoomId")) {
                // classRoomId: a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'classRoomId' to null.");
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId((long) reader.nextLong());
                }
            } else if (name.equals("classRoomId_Enc")) {
                // classRoomId_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$classRoomId_Enc((String) reader.nextString());
                }
            } else if (name.equals("teacherId_Enc")) {
                // teacherId_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$teacherId_Enc((String) reader.nextString());
                }
            } else if (name.equals("parentId_Enc")) {
                // parentId_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$parentId_Enc((String) reader.nextString());
                }
            } else if (name.equals("studentId_Enc")) {
                // studentId_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$studentId_Enc((String) reader.nextString());
                }
            } else if (name.equals("subjectId_Enc")) {
                // subjectId_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$subjectId_Enc((String) reader.nextString());
                }
            } else if (name.equals("id_Enc")) {
                // id_Enc: optional string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$id_Enc(null);
                } else {
                    ((TStudentQuestionRealmProxyInterface) obj).realmSet$id_Enc((String) reader.nextString());
                }
            } else {
                // Unknown names are ignored. skipValue discards their whole value, including
                // nested objects or arrays, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The reader must be at the object's end here, or this call
        // fails.
        reader.endObject();
        // Checked after reading, so id may come first, last or anywhere in between.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm returns the managed copy. The unmanaged instance built above is discarded in
        // its favour.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Turns an object into its managed form in this Realm, preferring cheap exits. The checks run
     * in order: reject objects from another thread's Realm, return objects already in this Realm
     * file, return a cached result from the same operation. Only then does it update an existing
     * row or copy into a new one. With update true, the id decides which of the two happens: a
     * found row is overwritten field by field, and a missing row falls through to copy.
     */
    public static TStudentQuestion copyOrUpdate(Realm realm, TStudentQuestion object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed proxies can fail this check. A plain TStudentQuestion is not a
        // RealmObjectProxy and passes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects already managed by a Realm at the same path are returned as they are, so nothing
        // is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Fetched up front because the update branch binds a proxy to the found row through this
        // context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object and lives for one copy operation. A source met
        // twice maps to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TStudentQuestion) cachedRealmObject;
        } else {
            TStudentQuestion realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TStudentQuestion.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Example: update true and id 7. If row 7 exists, a proxy is bound to it and
                // update overwrites its fields. If there is no row 7, canUpdate becomes false and
                // copy creates the row.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false stops setter calls made while the proxy is
                        // being constructed from writing over the found row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TStudentQuestion.class), false, Collections.<String>emptyList());
                        realmObject = new io.realm.TStudentQuestionRealmProxy();
                        // Cached before the fields are updated, so any later lookup of the same
                        // source in this operation finds it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // The original update flag, not canUpdate, is passed to copy.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies every other field across through the
     * proxy setters. It relies on no row with that id existing yet; copyOrUpdate sends it only
     * objects whose id was not found, or all objects when update is false.
     */
    public static TStudentQuestion copy(Realm realm, TStudentQuestion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TStudentQuestion) cachedRealmObject;
        } else {
            // The id is fixed here at row creation. That is why no realmSet$id call follows: on a
            // constructed proxy it would throw.
            TStudentQuestion realmObject = realm.createObjectInternal(TStudentQuestion.class, ((TStudentQuestionRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered in the cache before the fields are copied, so the mapping exists even if
            // a later setter fails.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherName());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentName());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$questionTitle(((TStudentQuestionRealmProxyInterface) newObject).realmGet$questionTitle());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$questionText(((TStudentQuestionRealmProxyInterface) newObject).realmGet$questionText());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectName());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectPath(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectPath());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentImagePath(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentImagePath());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentQuestion(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentQuestion());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$schoolId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$schoolId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$classRoomId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$classRoomId());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$classRoomId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$classRoomId_Enc());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherId_Enc());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentId_Enc());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentId_Enc());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectId_Enc());
            ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$id_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$id_Enc());
            // Returns the new managed proxy, with all twenty non-key fields copied from newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight through native table calls, without building a proxy. The row
     * must be new: if a row with the same id exists, throwDuplicatePrimaryKeyException is called.
     * Null strings are skipped, since the new row has not been written yet. Returns the row index
     * and records it in cache. An object already managed by this Realm's file is not rewritten;
     * its existing row index is returned instead.
     */
    public static long insert(Realm realm, TStudentQuestion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TStudentQuestion.class);
        // The native pointer and the column info are fetched once and reused for every cell write
        // below.
        long tableNativePtr = table.getNativePtr();
        TStudentQuestionColumnInfo columnInfo = (TStudentQuestionColumnInfo) realm.schema.getColumnInfo(TStudentQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Boxing the primitive id always gives a non-null Long, so the lookup below runs for every
        // object. The boxed value is also what the duplicate-key exception reports.
        Object primaryKeyValue = ((TStudentQuestionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt looks up the id in the primary key column and returns NO_MATCH
            // when no row has it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates a row already holding the id, so the key is set at creation, as copy does
            // through createObjectInternal.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
        } else {
            // An existing id counts as an error here. insertOrUpdate instead reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index, so callers can find where each object
        // went.
        cache.put(object, rowIndex);
        String realmGet$teacherName = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherName();
        // Null strings are skipped because the row is new. Writing them would change nothing.
        if (realmGet$teacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
        }
        String realmGet$studentName = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentName();
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
        }
        // Long fields are written unconditionally; a primitive has no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId(), false);
        // questionTitle is written only when present.
        String realmGet$questionTitle = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionTitle();
        if (realmGet$questionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
        }
        // questionText is written only when present.
        String realmGet$questionText = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionText();
        if (realmGet$questionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        }
        // subjectName is written only when present.
        String realmGet$subjectName = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        }
        // subjectPath is written only when present.
        String realmGet$subjectPath = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectPath();
        if (realmGet$subjectPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
        }
        // studentImagePath is written only when present.
        String realmGet$studentImagePath = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentImagePath();
        if (realmGet$studentImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
        }
        // subjectId and parentId are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId(), false);
        // parentQuestion is written only when present.
        String realmGet$parentQuestion = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentQuestion();
        if (realmGet$parentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
        }
        // schoolId and classRoomId are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$schoolId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId(), false);
        // The *_Enc strings follow: each is written only when non-null.
        String realmGet$classRoomId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId_Enc();
        if (realmGet$classRoomId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
        }
        String realmGet$teacherId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId_Enc();
        if (realmGet$teacherId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
        }
        String realmGet$parentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId_Enc();
        if (realmGet$parentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
        }
        String realmGet$studentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId_Enc();
        if (realmGet$studentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
        }
        String realmGet$subjectId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId_Enc();
        if (realmGet$subjectId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
        }
        String realmGet$id_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$id_Enc();
        if (realmGet$id_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
        }
        // The index of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are resolved
     * once, then reused for every object. Objects already in cache are skipped, so repeats in the
     * iterator are written once. Objects managed by this Realm's file are only recorded with their
     * row index. A duplicate id stops the loop through throwDuplicatePrimaryKeyException, after
     * earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TStudentQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TStudentQuestionColumnInfo columnInfo = (TStudentQuestionColumnInfo) realm.schema.getColumnInfo(TStudentQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TStudentQuestion object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only TStudentQuestion instances. Any other
            // model throws ClassCastException.
            object = (TStudentQuestion) objects.next();
            // The containsKey test makes a second occurrence of the same object a no-op.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this Realm's file is not rewritten. Its existing row
                    // index is cached and the loop moves on.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // The boxed id is never null, so every object goes through the key lookup.
                Object primaryKeyValue = ((TStudentQuestionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
                } else {
                    // A second object with an id that is already stored stops the bulk insert
                    // here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the cell writes. A failure during those writes would still leave
                // the mapping recorded.
                cache.put(object, rowIndex);
                // From here each cell is written as in single insert: nulls skipped, longs always
                // written.
                String realmGet$teacherName = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherName();
                if (realmGet$teacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
                }
                String realmGet$studentName = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentName();
                if (realmGet$studentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
                }
                // teacherId and studentId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId(), false);
                String realmGet$questionTitle = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionTitle();
                if (realmGet$questionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
                }
                String realmGet$questionText = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionText();
                if (realmGet$questionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
                }
                String realmGet$subjectName = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectName();
                if (realmGet$subjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
                }
                String realmGet$subjectPath = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectPath();
                if (realmGet$subjectPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
                }
                String realmGet$studentImagePath = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentImagePath();
                if (realmGet$studentImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
                }
                // subjectId and parentId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId(), false);
                String realmGet$parentQuestion = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentQuestion();
                if (realmGet$parentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
                }
                // schoolId and classRoomId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$schoolId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId(), false);
                // The six *_Enc strings follow, each skipped when null.
                String realmGet$classRoomId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId_Enc();
                if (realmGet$classRoomId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
                }
                String realmGet$teacherId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId_Enc();
                if (realmGet$teacherId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
                }
                String realmGet$parentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId_Enc();
                if (realmGet$parentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
                }
                String realmGet$studentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId_Enc();
                if (realmGet$studentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
                }
                String realmGet$subjectId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId_Enc();
                if (realmGet$subjectId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
                }
                String realmGet$id_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$id_Enc();
                if (realmGet$id_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate error. Every string is written, with null going to nativeSetNull, so
     * older values are cleared. Example: row 7 holds teacherName "A", and an object with id 7 and
     * a null teacherName leaves teacherName null in row 7.
     */
    public static long insertOrUpdate(Realm realm, TStudentQuestion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TStudentQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TStudentQuestionColumnInfo columnInfo = (TStudentQuestionColumnInfo) realm.schema.getColumnInfo(TStudentQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Boxed primitive id, never null, so the lookup always runs.
        Object primaryKeyValue = ((TStudentQuestionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
        }
        // Only a missing id creates a row. A found id keeps rowIndex pointing at the existing row,
        // and there is no else branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
        }
        // Maps the object to the row it was written to, whether new or reused.
        cache.put(object, rowIndex);
        String realmGet$teacherName = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherName();
        if (realmGet$teacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
        } else {
            // The explicit null write clears a value left by an earlier version of the row. insert
            // can skip this because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, false);
        }
        String realmGet$studentName = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentName();
        if (realmGet$studentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
        } else {
            // Same clearing for studentName.
            Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
        }
        // Long fields overwrite whatever the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId(), false);
        String realmGet$questionTitle = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionTitle();
        if (realmGet$questionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
        } else {
            // Clears questionTitle when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, false);
        }
        String realmGet$questionText = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionText();
        if (realmGet$questionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
        } else {
            // Clears questionText when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
        }
        String realmGet$subjectName = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
        } else {
            // Clears subjectName when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
        }
        String realmGet$subjectPath = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectPath();
        if (realmGet$subjectPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
        } else {
            // Clears subjectPath when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, false);
        }
        String realmGet$studentImagePath = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentImagePath();
        if (realmGet$studentImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
        } else {
            // Clears studentImagePath when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, false);
        }
        // subjectId and parentId are overwritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId(), false);
        String realmGet$parentQuestion = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentQuestion();
        if (realmGet$parentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
        } else {
            // Clears parentQuestion when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, false);
        }
        // schoolId and classRoomId are overwritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$schoolId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId(), false);
        String realmGet$classRoomId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId_Enc();
        if (realmGet$classRoomId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
        } else {
            // Clears classRoomId_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, false);
        }
        String realmGet$teacherId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId_Enc();
        if (realmGet$teacherId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
        } else {
            // Clears teacherId_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, false);
        }
        String realmGet$parentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId_Enc();
        if (realmGet$parentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
        } else {
            // Clears parentId_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, false);
        }
        String realmGet$studentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId_Enc();
        if (realmGet$studentId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
        } else {
            // Clears studentId_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, false);
        }
        String realmGet$subjectId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId_Enc();
        if (realmGet$subjectId_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
        } else {
            // Clears subjectId_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, false);
        }
        String realmGet$id_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$id_Enc();
        if (realmGet$id_Enc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
        } else {
            // Clears id_Enc when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.id_EncIndex, rowIndex, false);
        }
        // Index of the created or reused row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object rules. Repeats in the iterator are
     * skipped through cache. Objects already in this Realm's file are only recorded. Other objects
     * update the row with their id, or create it, with null strings written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TStudentQuestion.class);
        long tableNativePtr = table.getNativePtr();
        TStudentQuestionColumnInfo columnInfo = (TStudentQuestionColumnInfo) realm.schema.getColumnInfo(TStudentQuestion.class);
        long pkColumnIndex = table.getPrimaryKey();
        TStudentQuestion object = null;
        while (objects.hasNext()) {
            object = (TStudentQuestion) objects.next();
            // Objects already processed during this call are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file keeps its row. Only its index is
                    // recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TStudentQuestionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
                }
                // A missing row is created with the id. An existing row is overwritten in place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(realm.sharedRealm, table, ((TStudentQuestionRealmProxyInterface)object).realmGet$id());
                }
                // Cached before the cell writes, as in the bulk insert.
                cache.put(object, rowIndex);
                // From here every string cell is set or explicitly cleared, and every long cell is
                // overwritten.
                String realmGet$teacherName = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherName();
                if (realmGet$teacherName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, realmGet$teacherName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teacherNameIndex, rowIndex, false);
                }
                String realmGet$studentName = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentName();
                if (realmGet$studentName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGet$studentName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
                }
                // teacherId and studentId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.teacherIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId(), false);
                String realmGet$questionTitle = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionTitle();
                if (realmGet$questionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, realmGet$questionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionTitleIndex, rowIndex, false);
                }
                String realmGet$questionText = ((TStudentQuestionRealmProxyInterface) object).realmGet$questionText();
                if (realmGet$questionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionTextIndex, rowIndex, realmGet$questionText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionTextIndex, rowIndex, false);
                }
                String realmGet$subjectName = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectName();
                if (realmGet$subjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, realmGet$subjectName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, rowIndex, false);
                }
                String realmGet$subjectPath = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectPath();
                if (realmGet$subjectPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, realmGet$subjectPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectPathIndex, rowIndex, false);
                }
                String realmGet$studentImagePath = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentImagePath();
                if (realmGet$studentImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, realmGet$studentImagePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentImagePathIndex, rowIndex, false);
                }
                // subjectId and parentId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.subjectIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId(), false);
                String realmGet$parentQuestion = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentQuestion();
                if (realmGet$parentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, realmGet$parentQuestion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentQuestionIndex, rowIndex, false);
                }
                // schoolId and classRoomId are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$schoolId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.classRoomIdIndex, rowIndex, ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId(), false);
                // The six *_Enc strings follow, each written or cleared.
                String realmGet$classRoomId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$classRoomId_Enc();
                if (realmGet$classRoomId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, realmGet$classRoomId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classRoomId_EncIndex, rowIndex, false);
                }
                String realmGet$teacherId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$teacherId_Enc();
                if (realmGet$teacherId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, realmGet$teacherId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teacherId_EncIndex, rowIndex, false);
                }
                String realmGet$parentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$parentId_Enc();
                if (realmGet$parentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, realmGet$parentId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentId_EncIndex, rowIndex, false);
                }
                String realmGet$studentId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$studentId_Enc();
                if (realmGet$studentId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, realmGet$studentId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentId_EncIndex, rowIndex, false);
                }
                String realmGet$subjectId_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$subjectId_Enc();
                if (realmGet$subjectId_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, realmGet$subjectId_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectId_EncIndex, rowIndex, false);
                }
                String realmGet$id_Enc = ((TStudentQuestionRealmProxyInterface) object).realmGet$id_Enc();
                if (realmGet$id_Enc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.id_EncIndex, rowIndex, realmGet$id_Enc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.id_EncIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged TStudentQuestion holding the values of a managed one. Depth handling
     * covers the case where the same object is reached again: beyond maxDepth, or for a null
     * input, the result is null. A cached copy is reused, unless it is now reached at a shallower
     * depth, in which case it is refilled. Example: with maxDepth 2, currentDepth 3 returns null.
     * A copy first made at depth 2 and met again at depth 1 gets its fields recopied and minDepth
     * set to 1.
     */
    public static TStudentQuestion createDetachedCopy(TStudentQuestion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and spans one detach operation, so each source
        // yields at most one unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TStudentQuestion unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; if it was met deeper before, record the lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TStudentQuestion)cachedObject.object;
            } else {
                unmanagedObject = (TStudentQuestion)cachedObject.object;
                // Records the shallower depth so later visits at that depth or deeper reuse the
                // copy without refilling it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A fresh unmanaged instance, cached with the current depth before its fields are
            // filled.
            unmanagedObject = new TStudentQuestion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$id(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$id());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$teacherName(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$teacherName());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$studentName(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$studentName());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$teacherId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$teacherId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$studentId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$studentId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$questionTitle(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$questionTitle());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$questionText(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$questionText());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$subjectName(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$subjectName());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$subjectPath(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$subjectPath());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$studentImagePath(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$studentImagePath());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$subjectId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$subjectId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$parentId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$parentId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$parentQuestion(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$parentQuestion());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$schoolId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$schoolId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$classRoomId(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$classRoomId());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$classRoomId_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$classRoomId_Enc());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$teacherId_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$teacherId_Enc());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$parentId_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$parentId_Enc());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$studentId_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$studentId_Enc());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$subjectId_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$subjectId_Enc());
        ((TStudentQuestionRealmProxyInterface) unmanagedObject).realmSet$id_Enc(((TStudentQuestionRealmProxyInterface) realmObject).realmGet$id_Enc());
        // Every field, id included, has been copied onto the unmanaged object through the model's
        // own setters.
        return unmanagedObject;
    }

    /**
     * Overwrites each non-key field of the managed realmObject with newObject's value, nulls
     * included, through the proxy setters. id is left alone, because realmSet$id throws on a
     * constructed proxy and the row was found by that id anyway. Each setter validates the Realm,
     * so an invalid Realm stops the update partway.
     */
    static TStudentQuestion update(Realm realm, TStudentQuestion realmObject, TStudentQuestion newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherName());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentName());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$questionTitle(((TStudentQuestionRealmProxyInterface) newObject).realmGet$questionTitle());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$questionText(((TStudentQuestionRealmProxyInterface) newObject).realmGet$questionText());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectName(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectName());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectPath(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectPath());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentImagePath(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentImagePath());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentQuestion(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentQuestion());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$schoolId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$schoolId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$classRoomId(((TStudentQuestionRealmProxyInterface) newObject).realmGet$classRoomId());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$classRoomId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$classRoomId_Enc());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$teacherId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$teacherId_Enc());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$parentId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$parentId_Enc());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$studentId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$studentId_Enc());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$subjectId_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$subjectId_Enc());
        ((TStudentQuestionRealmProxyInterface) realmObject).realmSet$id_Enc(((TStudentQuestionRealmProxyInterface) newObject).realmGet$id_Enc());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump of every field. An object whose row or Realm is no longer valid
     * prints "Invalid object" instead of reading cells. Example: id 5, teacherName "A", null
     * studentName gives "TStudentQuestion = proxy[{id:5},{teacherName:A},{studentName:null},...]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because every getter below would otherwise throw on an invalid Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TStudentQuestion = proxy[");
        // Each field is wrapped as {name:value}, with commas between the pairs and no trailing
        // comma.
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherName:");
        // Null strings are printed as the word null. Each nullable getter is called twice: once to
        // test and once to append.
        stringBuilder.append(realmGet$teacherName() != null ? realmGet$teacherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentName:");
        stringBuilder.append(realmGet$studentName() != null ? realmGet$studentName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teacherId:");
        // Long fields are appended directly as decimal numbers.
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
        // Closes the bracket opened by "proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared ProxyState, which is null until realm$injectObjectContext has run.
     * copyOrUpdate and the insert methods read it to find an object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
