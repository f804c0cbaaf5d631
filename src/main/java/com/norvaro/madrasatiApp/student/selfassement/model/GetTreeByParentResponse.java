package com.norvaro.madrasatiApp.student.selfassement.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a subject tree level: the children of the asked tree node.
 */
public class GetTreeByParentResponse {
    private List<TreeItem> results;

    public List<TreeItem> getResults() {
        return results;
    }

    public static class TreeItem implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The spinners show a tree item by its title.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
