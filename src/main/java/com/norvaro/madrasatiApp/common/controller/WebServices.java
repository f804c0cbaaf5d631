/*
 * Names the kinds of web requests; the callback interfaces pass one of these constants back, so a
 * single listener can tell which request finished or failed. Several constants have a matching
 * counterpart ending in LoadMore, giving each follow-up request its own tag. Reordering the
 * constants changes their ordinal() values, so anything relying on ordinals would shift.
 */
package com.norvaro.madrasatiApp.common.controller;

public enum WebServices {

    GetPostsOfPublicPage,
    GetPostsOfPublicPageLoadMore,
    LikeOrDisLike,
    AddComment,
    AddPost,
    GetMessage,
    GetMessageOut,
    GetNotification,
    SendReply,
    outboxMessageDeatils,
    InboxMessageDeatils,

    //Friends
    FriendsRequest,
    FriendsRequestLoadMore,
    updateFriendRequestDisAgree,
    updateFriendRequestAgree,
    updateFriendRequestSendRequest,
    updateFriendRequestCancelRequest,
    DeleteFriend,
    Friends,
    FriendsSeaarch,
    FriendsLoadMore,

    //Play Room
    PlayRoom,
    PlayRoomLoadMore,

    //Self Development
    LantaVo,
    LantaVoLoadMore,

    GetRegiseredList,
    GetRegiseredListLoadMore,
    GetAvialableList,
    GetAvialableListLoadMore,
    GetFinishedList,
    GetFinishedListLoadMore,
    RegisterMeeting,


    StudentBadge,


    //Flag
    UserCanFlag,
    FlagReasons,
    AddFlag,

    PostsOfSchoolPage,

    GetChildren,
    GetSupervisor,


    //Teacher Statistics
    TeacherStatistics,
    TeacherStatisticsLoadMore,

    //Rate Teachers
    GetTeacherSurvey,
    EvaluateTeacher,
    TeacherProfile,
    RecomendTeacher

}
