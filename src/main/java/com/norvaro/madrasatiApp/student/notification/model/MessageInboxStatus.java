package com.norvaro.madrasatiApp.student.notification.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class MessageInboxStatus extends UnusedPlaceholder {
}
