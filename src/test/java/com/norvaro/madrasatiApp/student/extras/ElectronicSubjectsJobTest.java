package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.student.electronicSubject.ElectronicSubjectsMainActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam.ExamInstructionsActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam.ExamMainActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;
import org.robolectric.Shadows;

/** J32: electronic subjects, a lesson's resources, the exam instructions and the exam's questions. */
@RunWith(StartRunner.class)
public class ElectronicSubjectsJobTest {

    /** Collects what the subject tree request hands its view. */
    static final class TreeResult implements ElectronicSubjectTreeView {
        List<ESubject> subjects;
        List<ESubjectError> errors;

        @Override
        public void showSubjects(List<ESubject> subjects) {
            this.subjects = subjects;
        }

        @Override
        public void showErrors(List<ESubjectError> errors) {
            this.errors = errors;
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }

    @Test
    public void studentOpensALessonsExam() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        Activity subjects = ExtrasHost.open(new Intent(home, ElectronicSubjectsMainActivity_.class));
        View list = ExtrasHost.root(subjects);
        ExtrasHost.waitForText(list, "الرياضيات");
        assertTrue(ExtrasHost.visibleTexts(list).contains("العلوم"));
        // The other school's subject is not listed.
        assertFalse(ExtrasHost.visibleTexts(list).contains("لغتي"));

        TreeResult lesson = new TreeResult();
        ApiRepository.getInstance().fetchElectronicSubjectDetails(home, lesson, "L1", "LES");
        ExtrasHost.waitFor(() -> lesson.subjects != null);
        ESubject resources = lesson.subjects.get(0);
        ResourcesActivity_.newBuilder(home).withSubject(resources).start();
        Activity resourceList = ExtrasHost.open(Shadows.shadowOf(home).getNextStartedActivity());
        View rows = ExtrasHost.root(resourceList);
        ExtrasHost.waitForText(rows, "اختبار قصير: الكسور");
        assertTrue(ExtrasHost.visibleTexts(rows).contains("كتاب الطالب - الكسور"));

        StartHost.clickInRow(rows, "اختبار قصير: الكسور", R.id.llRoot);
        Intent instructions = ExtrasHost.awaitStarted(resourceList);
        assertEquals(ExamInstructionsActivity_.class.getName(), instructions.getComponent().getClassName());
        Activity instructionsScreen = ExtrasHost.open(instructions);
        StartHost.tap(instructionsScreen.findViewById(R.id.tvNext));
        Intent exam = ExtrasHost.awaitStarted(instructionsScreen);
        assertEquals(ExamMainActivity_.class.getName(), exam.getComponent().getClassName());
        Activity examScreen = ExtrasHost.open(exam);
        View pager = ExtrasHost.root(examScreen);
        ExtrasHost.waitForText(pager, "ناتج 1/2 + 1/4 هو");
        assertTrue(ExtrasHost.visibleTexts(pager).contains("3/4"));
    }

    @Test
    public void unknownNodeAnswersAnError() {
        ExtrasHost.logIn("1100000001", "Student@123");
        TreeResult missing = new TreeResult();
        ApiRepository.getInstance().fetchElectronicSubjectDetails(org.robolectric.RuntimeEnvironment.getApplication(), missing, "X9", "LES");
        ExtrasHost.waitFor(() -> missing.errors != null);
        assertNotNull(missing.errors.get(0).getMessage());
    }
}
