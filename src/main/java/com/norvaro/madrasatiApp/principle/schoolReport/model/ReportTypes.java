package com.norvaro.madrasatiApp.principle.schoolReport.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One tab of the school report: the report type's id (an eReportType value) and its label.
 */
public class ReportTypes extends UnusedPlaceholder {
    private int id;
    private String name;

    public ReportTypes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The school report's kinds: the students' badges and the students' order.
     */
    public enum eReportType {
        BADGE(1),
        ARRANGING(2);

        private final int value;

        eReportType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
