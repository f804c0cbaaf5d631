/*
 * Describes one comment attachment by a file type code, an item type code, a display name and a
 * path or URL. These are the same four properties the upload listeners set on File.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

public class Attachement extends BaseModel {

    /**
     * Both int codes default to 0 when never set, so an unset code cannot be told apart from an
     * explicit 0.
     */
    private int FileType;
    private int ItemTypeCode;
    private String Name;
    private String PathOrUrl;

    public int getFileType() {
        return FileType;
    }

    public int getItemTypeCode() {
        return ItemTypeCode;
    }

    public String getName() {
        return Name;
    }

    public String getPathOrUrl() {
        return PathOrUrl;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public void setItemTypeCode(int itemTypeCode) {
        ItemTypeCode = itemTypeCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPathOrUrl(String pathOrUrl) {
        PathOrUrl = pathOrUrl;
    }

}
