package com.norvaro.madrasatiApp.student.friends.models;

/**
 * A user in a friend request or school user list: a friend's fields, with the request's.
 */
public class UsersInSchoolList extends FriendsList {
    private String date;
    private String requestStatus;
    private String requesterId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }
}
