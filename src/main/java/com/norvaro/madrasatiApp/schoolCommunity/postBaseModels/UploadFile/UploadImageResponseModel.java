/*
 * Carries the status of an upload response as an UploadImageStatus in one field with a plain
 * getter and setter; it is null until set.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.UploadFile;

import com.norvaro.madrasatiApp.common.BaseModel;

public class UploadImageResponseModel extends BaseModel {

    private UploadImageStatus status;

    public UploadImageStatus getStatus() {
        return status;
    }

    public void setStatus(UploadImageStatus status) {
        this.status = status;
    }

}
