/*
 * Payload of the "results" object, read by Jackson, holding a token string and an app name. Fields
 * other than "token" and "appName" are ignored, and either one missing from the JSON stays null.
 */
package com.norvaro.madrasatiApp.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectResult extends UnusedPlaceholder implements Serializable {
	
	@JsonProperty("token")
	String token;

	@JsonProperty("appName")
	String appName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
