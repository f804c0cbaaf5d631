package com.norvaro.madrasatiApp.student.exam_assignment.model;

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

    public static class PagingInfo extends com.norvaro.madrasatiApp.common.PagingInfo {
    }
}
