/*
 * Callback for a request that returns one teacher activity's details together with the activity.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.listenars;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;

public interface GetTeacherActivityByIdListener<T, Y> extends BaseApiListener {
    public void geActivityDetailsSuccess(T object, Y teacherActivity);

}
