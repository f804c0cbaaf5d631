/*
 * Wraps the classroom list one level down: callers use getResults().getList(), and results is null
 * when the reply lacks it.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Reply of TeacherClassRoom and AllSchoolClassRoom.
 */
public class PostTabClassRoomResponse extends BaseModel {
    private PostTabClassRoomResults results;

    public PostTabClassRoomResults getResults() {
        return results;
    }

    public void setResults(PostTabClassRoomResults results) {
        this.results = results;
    }
}
