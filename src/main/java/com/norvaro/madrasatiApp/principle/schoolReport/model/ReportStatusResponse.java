/*
 * Jackson model for the "status" object of a report reply: pagination info, a success flag, and a
 * "result" object of this same class. ReportCallback reads the users from status.result.list, so
 * the useful list sits one level down in the nested copy.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportStatusResponse extends UnusedPlaceholder {

	@JsonProperty("pagingInfo")
	public Pagination pagination;

	/**
	 * The nested copy is the one whose "list" ReportCallback reads; the outer copy supplies the
	 * success flag.
	 */
	@JsonProperty("result")
	public ReportStatusResponse reportResponse;

	@JsonProperty("list")
	List<TUsers> tUsersList;

	/**
	 * A missing key leaves this false, which ReportCallback treats as a failed reply.
	 */
	@JsonProperty("success")
	public boolean success;

	public Pagination getPagination() {
		return pagination;
	}

	public ReportStatusResponse getReportResponse() {
		return reportResponse;
	}

	public List<TUsers> gettUsersList() {
		return tUsersList;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}

	public void setReportResponse(ReportStatusResponse reportResponse) {
		this.reportResponse = reportResponse;
	}
	public void settUsersList(List<TUsers> tUsersList) {
		this.tUsersList = tUsersList;
	}
}
