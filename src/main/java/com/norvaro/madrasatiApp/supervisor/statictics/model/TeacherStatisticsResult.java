/*
 * Holds one page of teacher statistics, with the rows kept in list and the paging details in
 * pagingInfo; GetTeacherStatistics exposes it through its result field.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class TeacherStatisticsResult extends UnusedPlaceholder {
    /**
     * Starts as null rather than an empty list, so getList returns null until setList assigns it
     * and callers must check before iterating.
     */
    private List<TeacherStatisticsList> list = null;
    private TeacherStatisticsPagingInfo pagingInfo;

    public List<TeacherStatisticsList> getList() {
        return list;
    }

    public TeacherStatisticsPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setList(List<TeacherStatisticsList> list) {
        this.list = list;
    }

    public void setPagingInfo(TeacherStatisticsPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }
}
