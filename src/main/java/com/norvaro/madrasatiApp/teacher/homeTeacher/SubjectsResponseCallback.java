/*
 * Retrofit callback that turns a teacher-courses response into the fragment's subject model. Each
 * course becomes a Subject carrying its id, image, full name, one count reused for four counters,
 * and copies of its subject books, and is appended to the fragment's subjects list. After a
 * non-empty course list is converted, the whole list is wrapped in a new Bundle under the
 * "SUBJECTS" key. A transport failure, or a response without a body or teacher-courses object,
 * shows a generic error message instead.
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

class SubjectsResponseCallback extends LoggingCallback<MySubjectsResponse> {
    final TeacherHomeFragment2 fragment;

    SubjectsResponseCallback(TeacherHomeFragment2 fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");

    }

    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);
        // Only a missing body or teacher-courses object counts as an error; a null or empty course
        // list inside a valid body shows nothing and leaves subjectsBundle as it was.
        if (response.body() != null && response.body().getTteacherCourses() != null) {
            if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                for (TCourses tCourses : response.body().getTteacherCourses().gettCoursesList()) {
                    Subject subject = new Subject();
                    subject.setSubjectId(tCourses.getSubjectId());
                    // The course's single count fills the exam, lessons, tasks and resources
                    // counters alike; a course with count 5 shows 5 for each.
                    subject.setExamCount(tCourses.getCounts());
                    subject.setLessonsCount(tCourses.getCounts());
                    subject.setSubjectImage(tCourses.getImageName());
                    subject.setSubjectName(tCourses.getCourseFullName());
                    subject.setTasksCount(tCourses.getCounts());
                    subject.setResourcesCount(tCourses.getCounts());
                    // Starts empty so a course with no books still gets a non-null, empty book
                    // list.
                    List<SubjectBook> subjectBooks = new ArrayList<>();
                    if (tCourses.getSubjectBook() != null) {
                        for (TSubjectBook tSubjectBook : tCourses.getSubjectBook()) {
                            SubjectBook subjectBook = new SubjectBook();
                            subjectBook.setId(tSubjectBook.getId());
                            subjectBook.setDownloadCount(tSubjectBook.getDownloadCount());
                            subjectBook.setFileName(tSubjectBook.getFileName());
                            subjectBook.setGender(tSubjectBook.getGender());
                            subjectBook.setActive(tSubjectBook.isActive());
                            subjectBook.setPath(tSubjectBook.getPath());
                            subjectBook.setTitle(tSubjectBook.getTitle());
                            subjectBook.setTreeId(tSubjectBook.getTreeId());
                            subjectBooks.add(subjectBook);
                        }
                    }


                    subject.setSubjectBooks(subjectBooks);
                    // Appends to whatever the fragment's list already holds; the list is not
                    // cleared here.
                    fragment.subjects.add(subject);

                }
                fragment.subjectsBundle = new Bundle();
                // The cast needs fragment.subjects to be an ArrayList at runtime or it throws
                // ClassCastException; the bundle holds every subject in the list, not only those
                // from this response.
                fragment.subjectsBundle.putSerializable("SUBJECTS", (ArrayList<Subject>) fragment.subjects);
            }


        } else {
            App.showMessage("حدث خطأ");
        }
    }


}
