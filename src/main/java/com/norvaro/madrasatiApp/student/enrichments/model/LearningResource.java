/*
 * Holds one learning resource as a mutable bean with a getter and setter for each field. Its
 * identity rests on id alone, so sets and list lookups treat two instances with the same id as one
 * resource, whatever their other fields hold.
 */
package com.norvaro.madrasatiApp.student.enrichments.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import java.io.Serializable;

/**
 * One learning resource (enrichment): a link (activityType URL, linkType Vimeo/YouTube/plain) or a file, with its lesson path and creator.
 */
public class LearningResource extends UnusedPlaceholder implements Serializable {
    /**
     * This is the only field read by equals and hashCode. Changing it while the object sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    private Integer id;
    private String name;
    private String description;
    private Integer activityType;
    private Integer linkType;
    private String link;
    private String filePath;
    private String learningPath;
    private String creatorFullname;
    private String thumbnailSmall;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLearningPath() {
        return learningPath;
    }

    public String getCreatorFullname() {
        return creatorFullname;
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLearningPath(String learningPath) {
        this.learningPath = learningPath;
    }

    public void setCreatorFullname(String creatorFullname) {
        this.creatorFullname = creatorFullname;
    }

    public void setThumbnailSmall(String thumbnailSmall) {
        this.thumbnailSmall = thumbnailSmall;
    }

    /**
     * Two resources are equal when their ids are equal; ResourceCallback relies on this when it
     * drops already shown items from a new page.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing the exact class, not using instanceof, means an instance of a subclass is
        // never equal to a plain LearningResource, even with the same id.
        if (o == null || LearningResource.class != o.getClass()) return false;
        // Two resources whose ids are both null compare equal, so items without an id all match
        // one another.
        return java.util.Objects.equals(id, ((LearningResource) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals, so equal resources always share a hash.
        return java.util.Objects.hashCode(id);
    }
}
