package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;

import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TrackLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;
import com.norvaro.madrasatiApp.student.home.StudentHost;

import app.api.track.TrackApi;
import app.api.track.lesson.TrackLessonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J21: a subject's tracks and a track's lessons, through the app's track clients. */
@RunWith(StartRunner.class)
public class TracksJobTest {

    @Test
    public void aSubjectsTrackListsItsLessons() throws Exception {
        StudentHost.logIn("1100000001", "Student@123");
        TrackBaseResponse tracks = ApiClient.getSecondaryClient().create(TrackApi.class)
                .getMyTracks("301", "11", "1001", "1").execute().body();
        assertEquals(1, tracks.getTrackResultsResponse().gettTracks().size());
        assertEquals("مسار إتقان الأعداد الصحيحة", tracks.getTrackResultsResponse().gettTracks().get(0).getS_title());

        TrackLessonBaseResponse lessons = ApiClient.getSecondaryClient().create(TrackLessonApi.class)
                .getTrackLessonContent("301", "61", "1001", "1").execute().body();
        assertEquals(2, lessons.getTrackLessonResultsResponse().gettTrackLessons().size());
    }
}
