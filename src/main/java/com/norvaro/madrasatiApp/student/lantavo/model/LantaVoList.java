/*
 * Plain data holder for one self development list entry. A caller or a JSON mapper fills it
 * through the setters, and callers read it back through the getters; there is no logic and no link
 * between fields.
 */
package com.norvaro.madrasatiApp.student.lantavo.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
/**
 * One self development item: its name, presenter and presenter's position, and the link to its video (url_type: LantaVoLinkType).
 */
public class LantaVoList extends UnusedPlaceholder {
    /**
     * Every numeric field here is a boxed Integer, so an id or url_type missing from the reply
     * stays null rather than 0, and unboxing it into an int throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String presenter;
    private String position;
    private String link;
    private Integer url_type;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPresenter() {
        return presenter;
    }

    public String getPosition() {
        return position;
    }

    public String getLink() {
        return link;
    }

    public Integer getUrl_type() {
        return url_type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUrl_type(Integer url_type) {
        this.url_type = url_type;
    }
}
