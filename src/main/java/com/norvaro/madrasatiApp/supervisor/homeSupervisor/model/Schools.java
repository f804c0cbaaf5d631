/*
 * Groups one page of supervisor schools: paging info, a list of SupervisorSchoolsSchoolList rows
 * and an untyped sons value, each exposed through plain accessors with no checks.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class Schools extends UnusedPlaceholder {

    private SupervisorSchoolsPagingInfo pagingInfo;
    /**
     * Starts as null, not an empty list, so getSchoolList returns null until setSchoolList is
     * called.
     */
    private List<SupervisorSchoolsSchoolList> schoolList = null;
    /**
     * Typed as Object, so any value can be stored and callers must cast it themselves.
     */
    private Object sons;

    public SupervisorSchoolsPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public List<SupervisorSchoolsSchoolList> getSchoolList() {
        return schoolList;
    }

    public Object getSons() {
        return sons;
    }

    public void setPagingInfo(SupervisorSchoolsPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public void setSchoolList(List<SupervisorSchoolsSchoolList> schoolList) {
        this.schoolList = schoolList;
    }

    public void setSons(Object sons) {
        this.sons = sons;
    }
}
