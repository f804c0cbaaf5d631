/*
 * Read-only Jackson model of a file record. Fields are filled from JSON keys through @JsonProperty
 * and exposed by getters only, since the class declares no setters, and unknown keys are skipped.
 * Besides several name and path strings, it nests a StatusResponse read from the "status" key.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TUserActivityFile extends BaseModel implements Serializable {

    /**
     * Held as a String, unlike the int attachType of TAttachmentFile, so the value stays as text
     * instead of a numeric code.
     */
    @JsonProperty("attachType")
    private String attachType;


    @JsonProperty("file")
    private String file;


    @JsonProperty("fileFullPath")
    private String fileFullPath;


    @JsonProperty("filePath")
    private String filePath;


    @JsonProperty("filename")
    private String filename;


    @JsonProperty("fullPath")
    private String fullPath;


    @JsonProperty("status")
    private StatusResponse status;

    public String getAttachType() {
        return attachType;
    }

    public String getFile() {
        return file;
    }

    public String getFileFullPath() {
        return fileFullPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilename() {
        return filename;
    }

    public String getFullPath() {
        return fullPath;
    }

    public StatusResponse getStatus() {
        return status;
    }
}
