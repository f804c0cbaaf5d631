package com.norvaro.madrasatiApp.student.notification.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationRessponsePagingInfo extends PagingInfo {
}
