/*
 * Android Parcelable creator that rebuilds a MessageInboxList through its Parcel constructor and
 * allocates MessageInboxList arrays of the requested size.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

class MessageInboxListCreator implements Parcelable.Creator<MessageInboxList> {

    @Override
    public MessageInboxList createFromParcel(Parcel parcel) {
        return new MessageInboxList(parcel);
    }

    @Override
    public MessageInboxList[] newArray(int size) {
        return new MessageInboxList[size];
    }

}
