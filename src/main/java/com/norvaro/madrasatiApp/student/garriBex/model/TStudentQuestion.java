/*
 * Holds one page of questions as sent under a "results" key, mapping "pagingInfo" to a Pagination
 * and "list" to TQuestion items and ignoring unknown keys. The setters let the page be filled or
 * swapped by hand.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TStudentQuestion extends BaseModel {
    @JsonProperty("pagingInfo")
    Pagination pagination ;
    @JsonProperty("list")
    List<TQuestion> tQuestionList ;

    public Pagination getPagination() {
        return pagination;
    }

    public List<TQuestion> gettQuestionList() {
        return tQuestionList;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void settQuestionList(List<TQuestion> tQuestionList) {
        this.tQuestionList = tQuestionList;
    }
}
