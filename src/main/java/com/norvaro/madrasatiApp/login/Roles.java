/*
 * Enum of role codes held as strings; SplashActivity compares the session's role type against
 * them. mapIntToValue matches with case-sensitive equals and returns getDefault, which is Student,
 * when nothing matches, including for null input. NoorSuperVisor ("R0045") is declared between
 * R0016 and R0017, so values() and ordinal() use that position.
 */
package com.norvaro.madrasatiApp.login;

public enum Roles {


    SysAdmin("R0001"),
    Principal("R0002"),
    Teacher("R0003"),
    Student("R0004"),
    Parent("R0005"),
    Advisor("R0006"),

    ReportViewer("R0007"),

    ReportViewerMale("R0008"),

    ReportViewerFemale("R0009"),
    LantaVoManagment("R0010"),
    OurValuesManagment("R0011"),
    PlayroomManagment("R0012"),
    RalmeFenManagment("R0013"),
    Moderator("R0014"),

    Supervisor("R0015"),
    Public("R0016"),
    NoorSuperVisor("R0045"),
    MinistryOfficial("R0017"),
    EducationalOffice("R0018"),
    DistirctAdmin("R0019");

    private String mIntValue;

    Roles(String value) { //Constructor
        mIntValue = value;
    }

    static Roles getDefault() {
        return Roles.Student;
    }

    static Roles mapIntToValue(String count) {
        for (Roles value : Roles.values()) {
            if (value.getValue().equals(count)) { //compare the values
                return value;
            }
        }
        return getDefault();
    }

    public String getValue() { //Getter
        return mIntValue;
    }

}
