package com.norvaro.madrasatiApp.student.exam_assignment.model;

/**
 * Reply of a file upload or a submitted answer. On an upload, status.data.relativePath is where
 * the server stored the file.
 */
public class UploadFileAssignmentRespons {
    private UploadStatus status;

    public UploadStatus getStatus() {
        return status;
    }

    public static class UploadStatus {
        private boolean success;
        private String message;
        private UploadedFile data;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public UploadedFile getData() {
            return data;
        }
    }

    public static class UploadedFile {
        private String relativePath;

        public String getRelativePath() {
            return relativePath;
        }
    }
}
