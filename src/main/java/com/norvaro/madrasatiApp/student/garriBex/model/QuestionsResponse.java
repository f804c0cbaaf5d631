/*
 * Maps a paged JSON body, reading "pagingInfo" into a Pagination and "list" into TQuestion items
 * and ignoring other keys. The list has no accessor and is visible only within the package.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionsResponse extends BaseModel{

    @JsonProperty("pagingInfo")
    public Pagination mPagination ;
    @JsonProperty("list") List<TQuestion> tQuestionList ;
}
