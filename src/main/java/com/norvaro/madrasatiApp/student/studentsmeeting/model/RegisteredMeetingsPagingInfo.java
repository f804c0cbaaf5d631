package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisteredMeetingsPagingInfo extends PagingInfo {
}
