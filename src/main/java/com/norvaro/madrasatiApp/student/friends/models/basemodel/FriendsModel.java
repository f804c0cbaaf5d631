/*
 * Pairs a FriendsResults body with a FriendsStatus. The accessors store and return references
 * unchecked, so either stays null until its setter runs.
 */
package com.norvaro.madrasatiApp.student.friends.models.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.friends.models.FriendsResults;
import com.norvaro.madrasatiApp.student.friends.models.FriendsStatus;

public class FriendsModel extends UnusedPlaceholder {

    private FriendsResults results;
    private FriendsStatus status;

    public FriendsResults getResults() {
        return results;
    }

    public void setResults(FriendsResults results) {
        this.results = results;
    }

    public FriendsStatus getStatus() {
        return status;
    }

    public void setStatus(FriendsStatus status) {
        this.status = status;
    }

}
