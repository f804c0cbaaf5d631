package com.norvaro.madrasatiApp.student.selfassement.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a tree node's lessons.
 */
public class EvalutionLessonModel {
    private List<Lesson> results;

    public List<Lesson> getResults() {
        return results;
    }

    /**
     * A lesson under a tree node. mappingId is the id its self-assessment questions hang on.
     */
    public static class Lesson implements Serializable {
        private int id;
        private int mappingId;
        private String title;
        private String pdfPath;
        private int classesCount;

        public int getId() {
            return id;
        }

        public int getMappingId() {
            return mappingId;
        }

        public String getTitle() {
            return title;
        }

        public String getPdfPath() {
            return pdfPath;
        }

        public int getClassesCount() {
            return classesCount;
        }
    }
}
