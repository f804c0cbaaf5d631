package com.norvaro.madrasatiApp.principle.initLevels.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * Reply of the tree calls (api/DrawTreeToClassLesson, api/DrawTreeToSemester): whether they
 * succeeded and the child stages of the asked node.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StagesResponse extends UnusedPlaceholder {
    private boolean success;
    private List<Stages> results;

    public boolean isSuccess() {
        return success;
    }

    public List<Stages> getResults() {
        return results;
    }
}
