/*
 * Pairs a UsersInSchoolResults body with a UsersInSchoolStatus, the same fields and accessors as
 * UsersInSchoolModel. Nothing is validated, so both stay null until their setters run.
 */
package com.norvaro.madrasatiApp.student.friends.models.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolResults;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolStatus;

public class SchoolUsersInSchoolModel extends UnusedPlaceholder {

    private UsersInSchoolResults results;
    private UsersInSchoolStatus status;

    public UsersInSchoolResults getResults() {
        return results;
    }

    public void setResults(UsersInSchoolResults results) {
        this.results = results;
    }

    public UsersInSchoolStatus getStatus() {
        return status;
    }

    public void setStatus(UsersInSchoolStatus status) {
        this.status = status;
    }

}
