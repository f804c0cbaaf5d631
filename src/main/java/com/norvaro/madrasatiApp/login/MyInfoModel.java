/*
 * Serializable user profile holding a name, national id, gender, numeric and string ids, and a
 * list of roles entries. Each roles entry describes a school assignment with its managers and
 * stages. The nested enums map integer codes to constants and labels: EventType for event scope
 * and eRoles for user roles. Each enum returns a fallback for an unknown code instead of null.
 * roles compares and hashes case-insensitively over roleName, roleId, schoolId and schoolName, so
 * entries that differ only in letter case match.
 */
package com.norvaro.madrasatiApp.login;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.io.Serializable;
import java.util.List;

public class MyInfoModel extends UnusedPlaceholder implements Serializable {


    public enum EventType {
        GeneralSchool(1), GeneralClassroom(2), Special(3);

        private int mValue;

        EventType(int value) { //Constructor
            mValue = value;
        }

        public int getValue() { //Getter
            return mValue;
        }

        /**
         * Linear search over the constants; an unknown code such as 0 or 7 yields Special.
         */
        public static EventType mapIntToValue(int count) {
            for (EventType value : EventType.values()) {
                if (count == value.getValue()) {//compare the values
                    return value;
                }
            }
            return EventType.Special;
        }

        /**
         * Any value other than 1 or 2 gets the third label, matching the Special fallback in
         * mapIntToValue.
         */
        public String getName() {
            if (mValue == GeneralSchool.getValue()) {
                return "عام للمدرسة";
            } else if (mValue == GeneralClassroom.getValue()) {
                return "عام للفصل";
            } else {
                return "خاص";
            }
        }
    }
    public String fullName;
    /**
     * roles is an inner, non-static class, so each element needs an enclosing MyInfoModel instance
     * to be created.
     */
    public List<roles
            > roles;

    public String nationalId;

    public int genderID;
    public long id;
    public String id_Enc;
    public boolean isStudentConfirmPopup;


    public String getFullName() {
        return fullName;
    }

    public int getGenderID() {
        return genderID;
    }

    public long getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public String getNationalId() {
        return nationalId;
    }

    public List<roles
            > getRoles() {
        return roles;
    }

    public boolean isStudentConfirmPopup() {
        return isStudentConfirmPopup;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGenderID(int genderID) {
        this.genderID = genderID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setRoles(List<roles> roles) {
        this.roles = roles;
    }

    public void setStudentConfirmPopup(boolean studentConfirmPopup) {
        isStudentConfirmPopup = studentConfirmPopup;
    }

    /**
     * Unlike roles, this static class keeps roleId and userType as ints and does not override
     * equals or hashCode, so instances compare by identity.
     */
    public static class cRoles extends UnusedPlaceholder implements Serializable {
        public int roleId;
        public int userType;

        public String roleName;

        public cRoles(int roleId, String roleName, int userType) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.userType = userType;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getUserType() {
            return userType;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }


    public class manger extends UnusedPlaceholder implements Serializable {

        public String id;
        public String fullName;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public class roles extends UnusedPlaceholder implements Serializable {
        /**
         * The string fields start as "" rather than null, so getters return empty strings until
         * set, though setters can still store null.
         */
        public String roleId = "";
        public String roleName = "";
        public String classroomName = "";
        public String codeType = "";
        public String schoolName = "";
        public String schoolId = "";

        public String getSchoolId_Enc() {
            return schoolId_Enc;
        }

        public void setSchoolId_Enc(String schoolId_Enc) {
            this.schoolId_Enc = schoolId_Enc;
        }

        public String schoolId_Enc = "";

        /**
         * getManager/getManger and setManager/setManger both read and write this one field.
         */
        public List<manger> manager;
        public List<Stages> schoolStages;

        /**
         * A null schoolId is replaced with "" as a side effect of hashing. The result is the int
         * sum of the four case-folded hashes, and a null roleName or roleId adds 0.
         */
        @Override
        public int hashCode() {
            if (schoolId == null) {
                schoolId = "";
            }

            return ignoreCaseHash(roleName) + ignoreCaseHash(roleId) + ignoreCaseHash(schoolId) + ignoreCaseHash(schoolName);
        }

        /**
         * Uses the same 31-based recurrence as String.hashCode but over folded characters. For
         * example, "Ab" and "aB" both give 31*97+98 = 3105. null and "" both return 0.
         */
        private int ignoreCaseHash(String text) {
            if (text == null) {
                return 0;
            }
            int hash = 0;
            for (int i = 0; i < text.length(); i++) {
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
            }
            return hash;
        }

        public List<Stages> getSchoolStages() {
            return schoolStages;
        }

        public void setSchoolStages(List<Stages> schoolStages) {
            this.schoolStages = schoolStages;
        }

        /**
         * Every one of the four fields on this side must be non-null and equal, ignoring case, to
         * the other side's field. classroomName, codeType, schoolId_Enc, manager and schoolStages
         * play no part in the comparison.
         */
        @Override
        public boolean equals(Object value) {
            if (value instanceof roles) {
                roles item = (roles) value;
                if (roleName != null && roleName.equalsIgnoreCase(item.roleName) && roleId != null && roleId.equalsIgnoreCase(item.roleId) && schoolId != null && schoolId.equalsIgnoreCase(item.schoolId) &&
                        schoolName != null && schoolName.equalsIgnoreCase(item.schoolName)) {
                    return true;
                }
            }

            return false;
        }


        public String getClassroomName() {
            return classroomName;
        }

        public String getCodeType() {
            return codeType;
        }

        public List<manger> getManager() {
            return manager;
        }

        public List<manger> getManger() {
            return manager;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setManager(List<manger> manager) {
            this.manager = manager;
        }

        public void setManger(List<manger> mangers) {
            this.manager = mangers;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }

    public enum eRoles {
        SysAdmin(1), Principal(2), Teacher(3), Student(4), Parent(5), Advisor(6), NoorSuperVisor(45);
        private int mValue;

        eRoles(int value) { //Constructor
            mValue = value;
        }

        public int getValue() { //Getter
            return mValue;
        }

        /**
         * An unknown code falls back to Student, not null. For example, 7 or 0 return Student.
         */
        public static eRoles mapIntToValue(int count) {
            for (eRoles value : eRoles.values()) {
                if (count == value.getValue()) {//compare the values
                    return value;
                }
            }
            return eRoles.Student;
        }


        /**
         * Switches on the raw int, not on the enum. Codes 1 (SysAdmin), 6 (Advisor) and any
         * unlisted value keep the initial "".
         */
        public static String getEroleName(int role) {
            String arabicRole = "";

            switch (role) {

                case 2:
                    arabicRole = "قائد مدرسة";
                    break;
                case 3:
                    arabicRole = "معلم";
                    break;
                case 4:
                    arabicRole = "طالب";
                    break;
                case 5:
                    arabicRole = "ولي أمر ";
                    break;
                case 45:
                    arabicRole = "مشرف";
                    break;
            }

            return arabicRole;
        }

    }

}
