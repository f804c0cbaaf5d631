package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the supervisor's school list; the screens page by an empty list instead.
 */
public class SupervisorSchoolsPagingInfo extends PagingInfo {
}
