package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the supervisor's school list; the screens page by an empty list instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupervisorSchoolsPagingInfo extends PagingInfo {
}
