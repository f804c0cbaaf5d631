/*
 * Holds the upload status of an event file, read and written through a getter and setter pair.
 */
package com.norvaro.madrasatiApp.student.calendar.model;

import com.norvaro.madrasatiApp.common.BaseModel;

public class UploadEventFile extends BaseModel {

	private UploadEventStatus status;

	public UploadEventStatus getStatus() {
		return status;
	}

	public void setStatus(UploadEventStatus status) {
		this.status = status;
	}

}
