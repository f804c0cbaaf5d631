/*
 * Holds one page of registered meetings: the meeting list, which is null until set, and its paging
 * info. It carries no mapping annotations, so any mapper has to match the property names list and
 * pagingInfo.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

public class RegisteredMeetingsResults extends BaseModel {
    private List<RegisteredMeetingsList> list = null;
    private RegisteredMeetingsPagingInfo pagingInfo;

    public List<RegisteredMeetingsList> getList() {
        return list;
    }

    public RegisteredMeetingsPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setList(List<RegisteredMeetingsList> list) {
        this.list = list;
    }

    public void setPagingInfo(RegisteredMeetingsPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }
}
