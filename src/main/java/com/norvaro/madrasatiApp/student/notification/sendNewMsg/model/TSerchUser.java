package com.norvaro.madrasatiApp.student.notification.sendNewMsg.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class TSerchUser extends UnusedPlaceholder {
}
