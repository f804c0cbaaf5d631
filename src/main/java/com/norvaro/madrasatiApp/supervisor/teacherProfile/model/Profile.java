/*
 * Read-only after Jackson parses the reply. Each list element is mapped into its own model type,
 * and every getter returns the stored value itself, or null for any missing key.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.util.List;

/**
 * A teacher's (or student's) profile: names, picture, about text, skills, hobbies, courses and
 * the recommendations written about them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Profile extends UnusedPlaceholder {
    /**
     * The name comes in two parts; nothing here joins them.
     */
    private String firstName;
    private String familyName;
    private String imagePath;
    private String aboutMe;
    /**
     * An empty JSON array gives an empty list, while a missing key leaves null, so the two cases
     * differ.
     */
    private List<Skill> skills;
    private List<Habit> habits;
    private List<Course> courses;
    private List<Recommendation> recommendations;

    public String getFirstName() {
        return firstName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public List<Habit> getHabits() {
        return habits;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
