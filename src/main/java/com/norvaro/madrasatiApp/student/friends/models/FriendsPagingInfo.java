/*
 * Adds nothing to PagingInfo, giving friends replies their own paging type.
 */
package com.norvaro.madrasatiApp.student.friends.models;

import com.norvaro.madrasatiApp.common.PagingInfo;

public class FriendsPagingInfo extends PagingInfo {
}
