/*
 * Stores the page number, page size and total item count for one page of the self development
 * list; it only holds them and does no paging arithmetic.
 */
package com.norvaro.madrasatiApp.student.lantavo.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
/**
 * Paging of the self development list.
 */
public class LantaVoPagingInfo extends UnusedPlaceholder {
    /**
     * Boxed, so any of the three values absent from the reply reads back as null.
     */
    private Integer pageNumber;
    private Integer pageSize;
    private Integer totalCount;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
