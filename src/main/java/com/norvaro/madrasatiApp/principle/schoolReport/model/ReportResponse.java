/*
 * The Jackson-mapped top level of a report reply. The JSON "status" object becomes statusResponse,
 * and unknown keys are skipped instead of failing the parse.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportResponse extends UnusedPlaceholder {

	/**
	 * ReportCallback treats a missing status as an empty reply.
	 */
	@JsonProperty("status")
	public ReportStatusResponse statusResponse;

	/************************************** getters/setters **************************************/

	public ReportStatusResponse getStatusResponse() {
		return statusResponse;
	}

	public void setStatusResponse(ReportStatusResponse statusResponse) {
		this.statusResponse = statusResponse;
	}
	

}
