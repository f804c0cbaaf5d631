package com.norvaro.madrasatiApp.student.exam_assignment.model;

public class ExamsRes {
}
