package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.util.List;
import java.util.Map;

/**
 * Status of an upload: success, message and the stored files' paths; an ad attachment's upload
 * answers its stored path under data.relativePath.
 */
public class UploadImageStatus extends BaseModel {
    private Boolean success;
    private String message;
    private List<String> files;
    private Map<String, Object> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getFiles() {
        return files;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
