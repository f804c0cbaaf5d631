package com.norvaro.madrasatiApp.teacher.lessons;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.SelectLessonPathActivity2_;

import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** J39: today's periods of the teacher's day, timed in the app's zone: a later one is prepared, a started one only presented. */
@RunWith(StartRunner.class)
public class LessonPreparationJobTest {

    /** Adds a period of the teacher's (a copy of lecture 9001) every day from the start, in the app's zone. */
    private static void period(int id, String title, LocalTime start) {
        JsonObject lecture = TeacherHost.server().store().first("lectures", "id", 9001).deepCopy();
        lecture.addProperty("id", id);
        lecture.addProperty("slotNumber", id);
        lecture.addProperty("title", title);
        lecture.addProperty("startTime", start.withSecond(0).withNano(0) + ":00");
        lecture.addProperty("endTime", start.plusMinutes(45).withSecond(0).withNano(0) + ":00");
        TeacherHost.server().store().list("lectures").add(lecture);
    }

    private static TextView button(RecyclerView periods, String title) {
        TeacherHost.waitFor(() -> StudentHost.rowView(periods, title) != null);
        return StudentHost.rowView(periods, title).findViewById(R.id.openMicrosoftLink);
    }

    /** A tall screen, as CopiedLessonJobTest: on a short one the day's list gets no height. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void todaysLaterPeriodIsPreparedAndAStartedOneIsPresented() {
        LocalTime now = LocalTime.now(ZoneId.of("Asia/Riyadh"));
        Assume.assumeTrue(now.isAfter(LocalTime.of(1, 0)) && now.isBefore(LocalTime.of(22, 0)));
        period(9011, "حصة بدأت قبل ساعة", now.minusHours(1));
        period(9012, "حصة بعد ساعة", now.plusHours(1));

        Activity home = StartHost.open(TeacherHost.logIn());
        TeacherHost.waitFor(() -> home.findViewById(R.id.rlv_school_schedule) != null);
        RecyclerView periods = home.findViewById(R.id.rlv_school_schedule);
        assertEquals("تقديم الحصة", button(periods, "حصة بدأت قبل ساعة").getText().toString());
        assertEquals("تعديل إعداد الحصة", button(periods, "حصة بعد ساعة").getText().toString());
        StartHost.tap(button(periods, "حصة بعد ساعة"));
        assertEquals(SelectLessonPathActivity2_.class.getName(), TeacherHost.awaitStarted(home).getComponent().getClassName());
    }
}
