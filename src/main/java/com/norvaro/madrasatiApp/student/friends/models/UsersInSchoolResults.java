/*
 * Holds one page of school users together with the paging block for that page. Both have setters,
 * so either deserialization or callers can fill them.
 */
package com.norvaro.madrasatiApp.student.friends.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

/**
 * Unknown JSON properties are ignored rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsersInSchoolResults extends UnusedPlaceholder {
    private List<UsersInSchoolList> list;
    private FriendsPagingInfo pagingInfo;

    public List<UsersInSchoolList> getList() {
        return list;
    }

    public void setList(List<UsersInSchoolList> list) {
        this.list = list;
    }

    public FriendsPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(FriendsPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }
}
