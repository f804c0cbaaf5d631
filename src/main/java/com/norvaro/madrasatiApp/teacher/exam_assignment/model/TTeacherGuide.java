package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseViewModel;

import java.io.Serializable;

/**
 * Keys in the JSON that match no annotated field are skipped instead of failing the whole decode,
 * so the server can add keys without breaking this model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TTeacherGuide extends BaseViewModel implements Serializable {

    /**
     * Jackson needs this no-argument constructor. Any key absent from the JSON leaves its field at
     * the Java default, so counts read 0, isActive reads false and strings read null.
     */
    public TTeacherGuide() {

    }

    public String getAuther() {
        return auther;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getDisLikeCount() {
        return disLikeCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFlagCounts() {
        return flagCounts;
    }

    public String getHtmlpath() {
        return htmlpath;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLang() {
        return lang;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getTeacherGuideId() {
        return teacherGuideId;
    }

    public String getTitle() {
        return title;
    }

    public int getTreeId() {
        return treeId;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    /**
     * The boolean getter and setter drop the is prefix (isActive() and setActive), while the field
     * itself keeps the name isActive.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setDisLikeCount(int disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlagCounts(int flagCounts) {
        this.flagCounts = flagCounts;
    }

    public void setHtmlpath(String htmlpath) {
        this.htmlpath = htmlpath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setTeacherGuideId(String teacherGuideId) {
        this.teacherGuideId = teacherGuideId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    /**
     * Each field is public and carries an explicit JsonProperty name, so the JSON key is fixed
     * here even if a getter or setter is renamed. Callers can also read or write the fields
     * directly, going around the accessors.
     */
    @JsonProperty("auther")
    public String auther;

    @JsonProperty("commentCount")
    public int commentCount;

    @JsonProperty("copyright")
    public String copyright;

    @JsonProperty("disLikeCount")
    public int disLikeCount;

    @JsonProperty("downloadCount")
    public int downloadCount;

    @JsonProperty("favCount")
    public int favCount;

    @JsonProperty("fileName")
    public String fileName;

    @JsonProperty("flagCounts")
    public int flagCounts;

    /**
     * The key is spelled htmlpath in lower case, unlike pdfPath and imagePath, so a camel-case key
     * such as htmlPath would not fill this field.
     */
    @JsonProperty("htmlpath")
    public String htmlpath;

    @JsonProperty("id")
    public int id;

    @JsonProperty("imagePath")
    public String imagePath;

    @JsonProperty("isActive")
    public boolean isActive;

    @JsonProperty("keywords")
    public String keywords;

    @JsonProperty("lang")
    public int lang;

    @JsonProperty("likeCount")
    public int likeCount;

    @JsonProperty("pageNumber")
    public int pageNumber;

    @JsonProperty("pdfPath")
    public String pdfPath;

    /**
     * teacherGuideId is a String while id is an int, so they are two separate keys with different
     * types, and this class does not keep them in step.
     */
    @JsonProperty("teacherGuideId")
    public String teacherGuideId;

    @JsonProperty("title")
    public String title;

    @JsonProperty("treeId")
    public int treeId;

    @JsonProperty("viewsCount")
    public int viewsCount;
}
