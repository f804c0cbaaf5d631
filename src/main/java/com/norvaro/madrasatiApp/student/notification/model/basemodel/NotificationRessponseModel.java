/*
 * Top-level holder pairing NotificationRessponseResults, which carries the list and paging info,
 * with a NotificationRessponseStatus that is read separately.
 */
package com.norvaro.madrasatiApp.student.notification.model.basemodel;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseResults;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseStatus;

public class NotificationRessponseModel extends UnusedPlaceholder {

    /**
     * Null until setResults runs, so a chain such as getResults().getList() needs a null check at
     * each step.
     */
    private NotificationRessponseResults results;
    /**
     * Null until setStatus runs, independently of results.
     */
    private NotificationRessponseStatus status;

    /**
     * 
     * @return
     *     The results
     */
    public NotificationRessponseResults getResults() {
        return results;
    }

    /**
     * 
     * @return
     *     The status
     */
    public NotificationRessponseStatus getStatus() {
        return status;
    }

    /**
     * 
     * @param results
     *     The results
     */
    public void setResults(NotificationRessponseResults results) {
        this.results = results;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(NotificationRessponseStatus status) {
        this.status = status;
    }

}
