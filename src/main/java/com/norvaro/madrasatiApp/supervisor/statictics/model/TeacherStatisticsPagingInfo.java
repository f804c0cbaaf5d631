package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.norvaro.madrasatiApp.common.PagingInfo;

/**
 * Paging block of the teacher statistics reply; the screens page by an empty list instead.
 */
public class TeacherStatisticsPagingInfo extends PagingInfo {
}
