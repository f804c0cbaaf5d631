/*
 * Plain holder for one play room entry, set and read through accessors, with no logic.
 */
package com.norvaro.madrasatiApp.student.playroom.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
/**
 * One play room game: its name, description and the address it opens.
 */
public class PlayroomList extends UnusedPlaceholder {
    /**
     * The boxed id stays null when absent. filePath is handed on exactly as the reply gives it,
     * with no check that it forms a usable address.
     */
    private Integer id;
    private String name;
    private String description;
    private String filePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
