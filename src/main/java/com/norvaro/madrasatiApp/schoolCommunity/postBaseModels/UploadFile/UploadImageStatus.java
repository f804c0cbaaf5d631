package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.util.List;

/**
 * Status of an upload: success, message and the stored files' paths.
 */
public class UploadImageStatus extends BaseModel {
    private Boolean success;
    private String message;
    private List<String> files;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getFiles() {
        return files;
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
