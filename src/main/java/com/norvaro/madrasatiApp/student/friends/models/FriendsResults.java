/*
 * Holds one page of friends data: the friend entries, paging info and a result message typed only
 * as Object. Each getter returns whatever its setter last stored.
 */
package com.norvaro.madrasatiApp.student.friends.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class FriendsResults extends UnusedPlaceholder {

    /**
     * Starts as null, so a caller reading getList before setList gets null, not an empty list.
     */
    private List<FriendsList> list = null;
    private FriendsPagingInfo pagingInfo;
    private Object resultMsg;

    public List<FriendsList> getList() {
        return list;
    }

    public void setList(List<FriendsList> list) {
        this.list = list;
    }

    public FriendsPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(FriendsPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public Object getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(Object resultMsg) {
        this.resultMsg = resultMsg;
    }

}
