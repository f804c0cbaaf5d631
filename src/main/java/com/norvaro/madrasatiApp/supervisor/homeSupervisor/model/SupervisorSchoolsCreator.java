/*
 * Rebuilds SupervisorSchoolsSchoolList rows from a Parcel and allocates arrays of them.
 * SupervisorSchoolsSchoolList.CREATOR is an instance of it, and createFromParcel hands the parcel
 * to the row's protected parcel constructor.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import android.os.Parcel;
import android.os.Parcelable;

class SupervisorSchoolsCreator implements Parcelable.Creator<SupervisorSchoolsSchoolList> {
    SupervisorSchoolsCreator() {
    }

    public SupervisorSchoolsSchoolList createFromParcel(Parcel in) {
        return new SupervisorSchoolsSchoolList(in);
    }

    public SupervisorSchoolsSchoolList[] newArray(int size) {
        return new SupervisorSchoolsSchoolList[size];
    }
}
