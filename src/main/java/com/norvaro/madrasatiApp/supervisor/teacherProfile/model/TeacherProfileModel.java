package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.NullableReplyStatus;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply of the teacher and student profile calls: the status and the profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherProfileModel extends UnusedPlaceholder {
    private NullableReplyStatus status;
    private Profile profile;

    public NullableReplyStatus getStatus() {
        return status;
    }

    public Profile getProfile() {
        return profile;
    }
}
