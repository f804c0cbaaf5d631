/*
 * Paging block of the notification list, adding nothing to PagingInfo.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.norvaro.madrasatiApp.common.PagingInfo;

public class NotificationRessponsePagingInfo extends PagingInfo {
}
