/*
 * Holds the users-in-school payload as a results body plus a status object. Each getter returns
 * exactly what its setter last stored, null before any set.
 */
package com.norvaro.madrasatiApp.student.friends.models.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolResults;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolStatus;

public class UsersInSchoolModel extends UnusedPlaceholder {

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
