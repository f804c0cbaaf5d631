package com.norvaro.madrasatiApp.login;

/**
 * One channel of the IEN video list: its title, picture file name (appended to the image path)
 * and video link.
 */
public class IenChannelsModel {
    private String title;
    private String pic;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
