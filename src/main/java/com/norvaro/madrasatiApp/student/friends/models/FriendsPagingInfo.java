package com.norvaro.madrasatiApp.student.friends.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.PagingInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendsPagingInfo extends PagingInfo {
}
