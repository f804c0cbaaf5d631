package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

public class QuestionBaseResponse {
}
