package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the teacher statistics reply; the screens page by an empty list instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherStatisticsPagingInfo extends PagingInfo {
}
