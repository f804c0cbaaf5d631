/*
 * Generic Jackson envelope for paged task lists. Items may arrive under either the result or the
 * results key, each bound to its own list, next to PagingInfo and a status. Whichever key is
 * absent stays null, so either list getter can return null.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;

import java.util.List;

public class MyTasksBaseResponse<T> extends UnusedPlaceholder {

	@JsonProperty("pagingInfo")
	private GetAssignmentsRes.PagingInfo pagingInfo;

	@JsonProperty("result")
	private List<T> result;

	@JsonProperty("results")
	private List<T> results;

	@JsonProperty("status")
	private StatusResponse status;

	public GetAssignmentsRes.PagingInfo getPagingInfo() {
		return pagingInfo;
	}

	public List<T> getResult() {
		return result;
	}

	public List<T> getResults() {
		return results;
	}

	public StatusResponse getStatus() {
		return status;
	}

}
