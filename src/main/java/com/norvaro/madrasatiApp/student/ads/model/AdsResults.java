/*
 * Holds the advertisements of one page; the list can be read or swapped whole.
 */
package com.norvaro.madrasatiApp.student.ads.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

/**
 * The advertisements of a page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdsResults extends UnusedPlaceholder {
    private List<Adevertisment> list;

    public List<Adevertisment> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to it show through getList.
     */
    public void setList(List<Adevertisment> list) {
        this.list = list;
    }
}
