/*
 * Wraps a registered-meetings reply: a status plus a page of meetings held in one of two fields,
 * result or results. Only results and status have setters, so a page stored with setResults is
 * read back with getResults, and getResult returns null unless the field is filled some other way.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsResults;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsStatus;

public class RegisteredMeetingsModel extends BaseModel {
    private RegisteredMeetingsResults result;
    private RegisteredMeetingsResults results;
    private RegisteredMeetingsStatus status;

    public RegisteredMeetingsResults getResult() {
        return result;
    }

    public RegisteredMeetingsResults getResults() {
        return results;
    }

    public RegisteredMeetingsStatus getStatus() {
        return status;
    }

    public void setResults(RegisteredMeetingsResults results) {
        this.results = results;
    }

    public void setStatus(RegisteredMeetingsStatus status) {
        this.status = status;
    }
}
