package com.norvaro.madrasatiApp.student.friends.models;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class FriendsList extends UnusedPlaceholder {
}
