package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.util.List;

/**
 * The classrooms of the signed-in user, shown as wall tabs.
 */
public class PostTabClassRoomResults extends BaseModel {
    private List<PostTabClassRoomModel> list;

    public List<PostTabClassRoomModel> getList() {
        return list;
    }

    public void setList(List<PostTabClassRoomModel> list) {
        this.list = list;
    }
}
