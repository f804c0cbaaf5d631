/*
 * Adds nothing to ReplyStatus, giving friends replies their own status type.
 */
package com.norvaro.madrasatiApp.student.friends.models;

import com.norvaro.madrasatiApp.common.ReplyStatus;

public class FriendsStatus extends ReplyStatus {
}
