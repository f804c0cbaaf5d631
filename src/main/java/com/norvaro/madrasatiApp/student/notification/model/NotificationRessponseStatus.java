/*
 * Notification list reply type that adds nothing to ReplyStatus.
 */
package com.norvaro.madrasatiApp.student.notification.model;

import com.norvaro.madrasatiApp.common.ReplyStatus;

public class NotificationRessponseStatus extends ReplyStatus {
}
