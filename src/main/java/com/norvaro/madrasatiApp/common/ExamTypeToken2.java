/*
 * Subclasses Gson's TypeToken so getType() yields Exam as a runtime Type for deserialization in
 * TeacherExamCallback.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;

class ExamTypeToken2 extends TypeToken<Exam> {
    final TeacherExamCallback owner;

    ExamTypeToken2(TeacherExamCallback owner) {
        this.owner = owner;
    }
}
