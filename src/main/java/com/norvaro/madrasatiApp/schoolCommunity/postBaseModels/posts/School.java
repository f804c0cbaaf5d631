/*
 * Id and name of a school, nested in a Post; it is Serializable so that a post holding it can be
 * serialized.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.io.Serializable;

/**
 * The school a post belongs to.
 */
public class School extends BaseModel implements Serializable {
    /**
     * Integer, so it is null when the reply omits it.
     */
    private Integer id;
    private String schoolName;

    public Integer getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
