/*
 * Turns the teacher's course list from the server into Subject objects, each with its own
 * SubjectBook list, and passes them to TeacherHomeFragment.onSubjects. A failed call, a missing
 * body or a missing teacher course wrapper shows an error message instead.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.os.Bundle;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.selfassement.model.SubjectBook;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TSubjectBook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TeacherSubjectsCallback extends LoggingCallback<MySubjectsResponse> {

    final TeacherHomeFragment homeActivity;

    TeacherSubjectsCallback(TeacherHomeFragment homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // Failure shows the same generic message as a missing body.
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);

        // A null or empty course list passes this check but skips the inner block, so neither
        // onSubjects nor the message runs.
        if (response.body() != null && response.body().getTteacherCourses() != null) {
            if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                // Subjects keep the server's course order.
                List<Subject> subjects = new ArrayList<>();
                for (TCourses course : response.body().getTteacherCourses().gettCoursesList()) {
                    Subject sub = new Subject();
                    sub.setSubjectId(course.getSubjectId());
                    // All four counts come from course.getCounts(); a course with counts 5 gets 5
                    // exams, 5 lessons, 5 tasks and 5 resources.
                    sub.setExamCount(course.getCounts());
                    sub.setLessonsCount(course.getCounts());
                    sub.setSubjectImage(course.getImageName());
                    sub.setSubjectName(course.getCourseFullName());
                    sub.setTasksCount(course.getCounts());
                    sub.setResourcesCount(course.getCounts());

                    // A course whose book list is null gets an empty list, never null, so code
                    // reading getSubjectBooks needs no null check.
                    List<SubjectBook> books = new ArrayList<>();
                    if (course.getSubjectBook() != null){
                        // Each TSubjectBook is copied field by field into a new SubjectBook,
                        // keeping the same order.
                        for (TSubjectBook book : course.getSubjectBook()){
                            SubjectBook subjectBook = new SubjectBook();
                            subjectBook.setId(book.getId());
                            subjectBook.setDownloadCount(book.getDownloadCount());
                            subjectBook.setFileName(book.getFileName());
                            subjectBook.setGender(book.getGender());
                            subjectBook.setActive(book.isActive());
                            subjectBook.setPath(book.getPath());
                            subjectBook.setTitle(book.getTitle());
                            subjectBook.setTreeId(book.getTreeId());
                            books.add(subjectBook);
                        }
                    }
                    sub.setSubjectBooks(books);
                    subjects.add(sub);
                }
                // Called once with the whole list after every course has been mapped.
                homeActivity.onSubjects(subjects);
            }
        } else {
            App.showMessage("حدث خطأ");
        }
    }
}
