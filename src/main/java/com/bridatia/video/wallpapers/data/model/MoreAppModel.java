package com.bridatia.video.wallpapers.data.model;

/**
 * One of the maker's other apps: id and name from CategoryModel, the store link and an icon.
 */
public class MoreAppModel extends CategoryModel {
    private String url;
    private String icon;
    private String description;

    public MoreAppModel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
