/*
 * Middle layer of the teacher preview reply: the "contentItems" key maps onto the student-side
 * preview results type, so teacher and student previews read one payload shape. Unknown properties
 * are ignored, and the field stays null when the key is absent.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonResultsResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherPreviewLessonContentResultsResponse extends UnusedPlaceholder {
    @JsonProperty("contentItems")
    PreviewLessonResultsResponse tTrackLessonContentses;

    public PreviewLessonResultsResponse gettTrackLessonContentses() {
        return tTrackLessonContentses;
    }

    public void settTrackLessonContentses(PreviewLessonResultsResponse tTrackLessonContentses) {
        this.tTrackLessonContentses = tTrackLessonContentses;
    }
}
