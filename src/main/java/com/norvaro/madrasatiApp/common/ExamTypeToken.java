/*
 * Gson type token that lets ExamDataCallback parse JSON into an Exam.
 */
package com.norvaro.madrasatiApp.common;

import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;

class ExamTypeToken extends TypeToken<Exam> {
}
