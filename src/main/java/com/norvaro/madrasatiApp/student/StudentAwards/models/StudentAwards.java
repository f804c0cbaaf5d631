/*
 * Holds a student's like, dislike and star counts as read by Jackson. Unknown JSON keys are
 * ignored, and any count missing from the JSON stays at 0. The class is serializable, and toString
 * lists dislikes, stars and likes in that order, each value wrapped in quotes.
 */
package com.norvaro.madrasatiApp.student.StudentAwards.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Student awards: likes, dislikes and stars.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentAwards extends UnusedPlaceholder implements Serializable {

    @JsonProperty("dislikes")
    private int dislikes;

    @JsonProperty("likes")
    private int likes;

    @JsonProperty("stars")
    private int stars;

    public int getDislikes() {
        return dislikes;
    }

    public int getLikes() {
        return likes;
    }

    public int getStars() {
        return stars;
    }


    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    @Override
    public String toString() {
        return
                "StudentAwards{" +
                        "dislikes = '" + dislikes + '\'' +
                        ",stars = '" + stars + '\'' +
                        ",likes = '" + likes + '\'' +
                        "}";
    }
}
