package com.norvaro.madrasatiApp.teacher.lessons;

import static com.norvaro.madrasatiApp.teacher.TeacherHost.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;

/** J39: a lecture's lesson plan: its path, the chosen lesson's details, and the saved plan coming back. */
@RunWith(StartRunner.class)
public class TeacherLessonsJobTest {

    private static Map<String, String> lecture() {
        Map<String, String> params = new HashMap<>();
        params.put("timeTableId_Enc", "encOTAwMQ");
        params.put("IsTreeLevel", "0");
        return params;
    }

    @Test
    public void aLessonIsPreparedAndTheSavedPlanComesBackWhenOpenedAgain() throws Exception {
        TeacherHost.logIn();
        ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
        TLessonPlan fresh = service.getLessonPlan(lecture()).execute().body().getResults();
        assertEquals(0, fresh.getId());
        assertEquals("الوحدة الأولى: الأعداد الصحيحة", fresh.getUnits().get(0).getTitle());

        LessonPlanBaseModel details = service.getLessonDetails(json("{\"tags\":[\"encNTAwMQ\"],\"gradeName\":\"111\","
                + "\"unitName\":\"\",\"lessonName\":\"\",\"subjectName\":\"\"}")).execute().body();
        assertEquals("درس جمع عددين صحيحين", details.getLecture().getTitle());
        assertFalse(service.getLessonDetails(json("{\"tags\":[],\"gradeName\":\"111\"}")).execute().isSuccessful());

        assertTrue(service.saveLastLessonPlan(json("{\"timeTableId\":9001,\"title\":\"جمع الأعداد الصحيحة\",\"lessonType\":1,"
                + "\"teacherNote\":\"أحضروا الكتاب\",\"LessonGoalsAndActivity\":[{\"lesssonId\":5001,\"goalsIds\":[1],\"activityIds\":[]}],\"LectureClassStrategyList\":[{\"StrategyId\":12}]}"))
                .execute().body().getStatus().getStatus());
        TLessonPlan saved = service.getLessonPlan(lecture()).execute().body().getResults();
        assertEquals("جمع الأعداد الصحيحة", saved.getTitle());
        assertEquals("أحضروا الكتاب", saved.getTeacherNote());
        assertTrue(saved.getGoals().get(0).isIsSelected());
        assertFalse(saved.getGoals().get(1).isIsSelected());
        assertTrue(saved.getStrategies().get(1).isIsSelected());
    }
}
