/*
 * Rebuilds TeacherStatisticsList rows for Android's Parcelable machinery: createFromParcel
 * delegates to the row's protected Parcel constructor, and newArray allocates a typed array of the
 * requested size.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.model;

import android.os.Parcel;
import android.os.Parcelable;

class TeacherStatisticsListCreator implements Parcelable.Creator<TeacherStatisticsList> {
    @Override
    public TeacherStatisticsList createFromParcel(Parcel source) {
        return new TeacherStatisticsList(source);
    }

    @Override
    public TeacherStatisticsList[] newArray(int size) {
        return new TeacherStatisticsList[size];
    }
}
