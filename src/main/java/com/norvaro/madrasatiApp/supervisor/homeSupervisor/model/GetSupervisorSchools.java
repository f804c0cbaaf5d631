/*
 * Holds one Schools value behind a plain getter and setter, wrapping the schools payload as a
 * single object.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class GetSupervisorSchools extends UnusedPlaceholder {

    private Schools schools;

    public Schools getSchools() {
        return schools;
    }

    public void setSchools(Schools schools) {
        this.schools = schools;
    }
}
