package com.norvaro.madrasatiApp.student.exam_assignment.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the student assignment list: the assignments under list, with the paging block the
 * task lists share.
 */
public class GetAssignmentsRes {
    private List<Assignment> list;
    private PagingInfo pagingInfo;

    public List<Assignment> getList() {
        return list;
    }

    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public static class PagingInfo implements Serializable {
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
}
