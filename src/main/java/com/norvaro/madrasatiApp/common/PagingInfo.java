/*
 * Plain bean that Jackson fills through its setters and whose unknown keys are skipped. Any key
 * missing from the block leaves its field at 0.
 */
package com.norvaro.madrasatiApp.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The paging block of the list replies (pagingInfo); each reply reads it under its own name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PagingInfo implements Serializable {
    /**
     * Nothing here relates the four counts: totalPages is read as sent, not computed from
     * totalItems and pageSize.
     */
    private int currentPage;
    private int pageSize;
    private int totalItems;
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
