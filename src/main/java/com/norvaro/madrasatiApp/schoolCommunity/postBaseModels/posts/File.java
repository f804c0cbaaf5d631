/*
 * Plain holder for one attachment, filled by setters or from the reply. Its own fields are all
 * Integer or String.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.io.Serializable;

/**
 * An attachment of a post or comment. fileType: 0 image, 1 document, 2 link.
 */
public class File extends BaseModel implements Serializable {
    private Integer id;
    private String name;
    /**
     * One field serves both kinds of target; fileType tells which one it holds.
     */
    private String pathOrUrl;
    /**
     * Integer, so it is null when the reply omits it, and a switch on it then throws
     * NullPointerException.
     */
    private Integer fileType;
    private Integer itemTypeCode;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }

    public Integer getFileType() {
        return fileType;
    }

    public Integer getItemTypeCode() {
        return itemTypeCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathOrUrl(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setItemTypeCode(Integer itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }
}
