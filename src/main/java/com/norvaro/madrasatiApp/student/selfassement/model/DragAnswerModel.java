/*
 * Holds one answer card, with its id, title and image, as the drag lists use it. It is
 * Serializable, so a list of cards can be saved or passed in a Bundle.
 */
package com.norvaro.madrasatiApp.student.selfassement.model;

import java.io.Serializable;

/**
 * One answer card of a matching question as the drag lists show it.
 */
public class DragAnswerModel implements Serializable {
    /**
     * The id is a String, so compare ids with equals, not ==.
     */
    private String answerId;
    private String answerTitle;
    private String answerImage;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public void setAnswerTitle(String answerTitle) {
        this.answerTitle = answerTitle;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

}
