/*
 * Holds one playroom result, made of paging info and the list of entries, both plain fields with
 * getters and setters. The list starts as null rather than empty, so a caller reading it before it
 * is set, or after a result that lacks it, gets null.
 */
package com.norvaro.madrasatiApp.student.playroom.model.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.playroom.model.PlayRoomPagingInfo;
import com.norvaro.madrasatiApp.student.playroom.model.PlayroomList;

import java.util.List;

public class PlayRoomModel  extends UnusedPlaceholder{

    private PlayRoomPagingInfo pagingInfo;
    private List<PlayroomList> playroomList = null;

    public PlayRoomPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public List<PlayroomList> getPlayroomList() {
        return playroomList;
    }

    public void setPagingInfo(PlayRoomPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public void setPlayroomList(List<PlayroomList> playroomList) {
        this.playroomList = playroomList;
    }
}
