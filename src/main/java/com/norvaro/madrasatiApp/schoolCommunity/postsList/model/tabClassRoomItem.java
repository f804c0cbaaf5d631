/*
 * Describes one tab of the school community screen. It holds the label (s_value), the key sent as
 * pageName (s_key), the post type and the classroom id. The fixed tabs use the keys PublicPage and
 * School with classroom -1. Classroom tabs use the key ClassRoom, type 1 and the server's id. It
 * is Serializable so it can travel in fragment arguments.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

public class tabClassRoomItem extends BaseModel implements Serializable {
    public int getI_classRoom() {
        return i_classRoom;
    }

    public int getI_type() {
        return i_type;
    }

    public String getS_key() {
        return s_key;
    }

    public String getS_value() {
        return s_value;
    }

    String s_value;
    String s_key;
    public void setI_classRoom(int i_classRoom) {
        this.i_classRoom = i_classRoom;
    }

    public void setI_type(int i_type) {
        this.i_type = i_type;
    }

    public void setS_key(String s_key) {
        this.s_key = s_key;
    }

    public void setS_value(String s_value) {
        this.s_value = s_value;
    }

    int i_type;
    int i_classRoom;

    public tabClassRoomItem(String s_value, String s_key, int i_type, int i_classRoom) {
        this.s_value = s_value;
        this.s_key = s_key;
        this.i_type = i_type;
        this.i_classRoom = i_classRoom;
    }
}
