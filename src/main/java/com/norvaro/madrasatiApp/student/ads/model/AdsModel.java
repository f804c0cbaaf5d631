/*
 * Wraps the advertisements reply; the page's items sit one level down, inside results.
 */
package com.norvaro.madrasatiApp.student.ads.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply of the advertisements list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdsModel extends UnusedPlaceholder {
    /**
     * Null when the reply has no results key.
     */
    private AdsResults results;

    public AdsResults getResults() {
        return results;
    }

}
