/*
 * Response envelope for Jackson, pairing a StatusResponse read from the "status" JSON field with
 * an ESubjectResult read from "results". Unknown JSON fields are skipped rather than failing
 * deserialization, and a missing field leaves its member null.
 */
package com.norvaro.madrasatiApp.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectBaseResponse extends UnusedPlaceholder implements Serializable {
	@JsonProperty("status")
	StatusResponse status;
	
	@JsonProperty("results")
	ESubjectResult results;

	public ESubjectResult getResults() {
		return results;
	}

	public StatusResponse getStatus() {
		return status;
	}

	public void setResults(ESubjectResult results) {
		this.results = results;
	}

	public void setStatus(StatusResponse status) {
		this.status = status;
	}

}
