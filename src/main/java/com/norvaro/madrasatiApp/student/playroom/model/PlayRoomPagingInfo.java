package com.norvaro.madrasatiApp.student.playroom.model;

import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoPagingInfo;

/**
 * Paging of the play room list: the same block as the self development list's.
 */
public class PlayRoomPagingInfo extends LantaVoPagingInfo {
}
