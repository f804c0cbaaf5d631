/*
 * Holds a flag-reasons response: a status and the list of reasons, which stays null until set.
 * FlagReasonsCallback reads getResults to fill the report screen's list.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

public class FlagReasonsModel extends UnusedPlaceholder {

    private FlagReasonsStatus status;

    private List<FlagReasonsResult> results = null;



    public List<FlagReasonsResult> getResults() {
        return results;
    }

    public void setResults(List<FlagReasonsResult> results) {
        this.results = results;
    }

    public FlagReasonsStatus getStatus() {
        return status;
    }

    public void setStatus(FlagReasonsStatus status) {
        this.status = status;
    }

}
