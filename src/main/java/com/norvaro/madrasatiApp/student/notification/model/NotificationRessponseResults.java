/*
 * Pairs a page of NotificationRessponseList entries with its NotificationRessponsePagingInfo,
 * exposed only through plain getters and setters with no checks.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class NotificationRessponseResults extends UnusedPlaceholder {

    /**
     * Starts as null rather than an empty list, so callers must handle null when getList runs
     * before setList.
     */
    private List<NotificationRessponseList> list = null;
    /**
     * Also null until setPagingInfo runs.
     */
    private NotificationRessponsePagingInfo pagingInfo;

    /**
     * 
     * @return
     *     The list
     */
    public List<NotificationRessponseList> getList() {
        return list;
    }

    /**
     * 
     * @return
     *     The pagingInfo
     */
    public NotificationRessponsePagingInfo getPagingInfo() {
        return pagingInfo;
    }

    /**
     * 
     * @param list
     *     The list
     */
    public void setList(List<NotificationRessponseList> list) {
        this.list = list;
    }

    /**
     * 
     * @param pagingInfo
     *     The pagingInfo
     */
    public void setPagingInfo(NotificationRessponsePagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

}
