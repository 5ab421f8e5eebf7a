/*
 * Serializable data holder for one page of server info: a country, a page id and a list of
 * wallpapers.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of server info: the region it is for, its page id and its wallpapers.
 */
public class ListWallpapersModel implements Serializable {
    /**
     * The country and page id start empty rather than null, and the list starts empty. The setters
     * accept any value, including null.
     */
    private String country = "";
    private String pageId = "";
    private List<WallpaperModel> wallpapers = new ArrayList<>();

    public ListWallpapersModel() {
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public List<WallpaperModel> getWallpapers() {
        return wallpapers;
    }

    public void setWallpapers(List<WallpaperModel> wallpapers) {
        this.wallpapers = wallpapers;
    }
}
