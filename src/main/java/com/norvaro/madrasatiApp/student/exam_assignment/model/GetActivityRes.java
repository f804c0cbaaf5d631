package com.norvaro.madrasatiApp.student.exam_assignment.model;

import java.util.List;

/**
 * Reply of the student activity list: the activities under list.
 */
public class GetActivityRes {
    private List<Activity> list;

    public List<Activity> getList() {
        return list;
    }
}
