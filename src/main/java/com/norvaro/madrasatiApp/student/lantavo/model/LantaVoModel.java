/*
 * Holds one page of results, the LantaVoList entries with their LantaVoPagingInfo, through plain
 * getters and setters.
 */
package com.norvaro.madrasatiApp.student.lantavo.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class LantaVoModel extends UnusedPlaceholder {

    private LantaVoPagingInfo pagingInfo;
    /**
     * Starts null, not empty, until setselfDevelopmentList is called, so readers must handle null.
     */
    private List<LantaVoList> selfDevelopmentList = null;

    public LantaVoPagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public List<LantaVoList> getselfDevelopmentList() {
        return selfDevelopmentList;
    }

    public void setPagingInfo(LantaVoPagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public void setselfDevelopmentList(List<LantaVoList> selfDevelopmentList) {
        this.selfDevelopmentList = selfDevelopmentList;
    }
}
