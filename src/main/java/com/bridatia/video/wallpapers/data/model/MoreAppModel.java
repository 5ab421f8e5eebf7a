/*
 * Extends CategoryModel with an icon and a description, reusing its id, name and url.
 */
package com.bridatia.video.wallpapers.data.model;

/**
 * One of the maker's other apps: id, name and store link (url) from CategoryModel, and an icon.
 */
public class MoreAppModel extends CategoryModel {
    private String icon;
    private String description;

    public MoreAppModel() {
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
