package com.norvaro.madrasatiApp.principle.schoolAds.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.Status;

import java.util.List;

/**
 * Reply of the ad calls (add, update, delete, delete attachment). Adding and updating read the
 * status block; deleting reads success and message at the top. A refused ad (HTTP 400) carries
 * message and modelState, the validation messages per field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddAdsResponse extends UnusedPlaceholder {
    private boolean success;
    private String message;
    private Status status;
    private ModelState modelState;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return status;
    }

    public ModelState getModelState() {
        return modelState;
    }

    /**
     * The validation messages of the refused fields; a field without errors is null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ModelState {
        @JsonProperty("StartTime")
        private List<String> StartTime;
        @JsonProperty("EndTime")
        private List<String> EndTime;
        @JsonProperty("StartDate")
        private List<String> StartDate;
        @JsonProperty("EndDate")
        private List<String> EndDate;
        @JsonProperty("PublishStartDate")
        private List<String> PublishStartDate;
        @JsonProperty("PublishEndDate")
        private List<String> PublishEndDate;

        public List<String> getStartTime() {
            return StartTime;
        }

        public List<String> getEndTime() {
            return EndTime;
        }

        public List<String> getStartDate() {
            return StartDate;
        }

        public List<String> getEndDate() {
            return EndDate;
        }

        public List<String> getPublishStartDate() {
            return PublishStartDate;
        }

        public List<String> getPublishEndDate() {
            return PublishEndDate;
        }
    }
}
