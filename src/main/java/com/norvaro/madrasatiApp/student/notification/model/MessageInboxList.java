/*
 * Holds one inbox row read from JSON and lets Android pass it between components as a Parcelable.
 * writeToParcel and the package-private Parcel constructor must keep exactly the same field order.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One inbox or outbox message row; parcelled whole when a row opens the message details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxList extends UnusedPlaceholder implements Parcelable {

    /**
     * Android looks up this public static field by name when it recreates the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<MessageInboxList> CREATOR = new MessageInboxListCreator();

    private int id;
    private String subject;
    private String senderName;
    private String date;
    private boolean isRead;

    public MessageInboxList() {
    }

    /**
     * Reads in the write order: int id, then subject, senderName and date as strings, then one
     * byte for isRead. Any mismatch shifts every later field.
     */
    MessageInboxList(Parcel parcel) {
        id = parcel.readInt();
        subject = parcel.readString();
        senderName = parcel.readString();
        date = parcel.readString();
        // Any non-zero byte counts as read; writeToParcel only ever writes 1 or 0.
        isRead = parcel.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getDate() {
        return date;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(subject);
        parcel.writeString(senderName);
        parcel.writeString(date);
        parcel.writeByte((byte) (isRead ? 1 : 0));
    }
}
