/*
 * Holds a post or comment author's id, display name and image path, each read and written only
 * through its own getter and setter; being Serializable, it can be put into an Intent or Bundle as
 * a Serializable extra.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.io.Serializable;

/**
 * The author of a post or comment.
 */
public class User extends BaseModel implements Serializable {
    /**
     * Boxed Integer, so an author with no id stays null rather than 0.
     */
    private Integer id;
    private String fullName;
    private String imagePath;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
