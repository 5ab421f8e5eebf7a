/*
 * Plain data holder for a server category. isVideo marks the built-in video category, and getData
 * never returns null. The Companion only returns the video category id.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A wallpaper category as the server lists it; data holds the preview wallpapers loaded for it.
 */
public class CategoryModel implements Serializable {
    /** Id of the built-in "live wallpaper" category, whose wallpapers come from the video list. */
    public static final String VIDEO_CATEGORY_ID = "video";
    public static final Companion Companion = new Companion();

    private String id;
    private String name;
    private String thumb;
    private String url;
    /**
     * Starts empty. Deserialization may set it to null, which getData repairs.
     */
    private List<WallpaperModel> data = new ArrayList<>();

    public CategoryModel() {
    }

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Default-argument form: bit 1 of mask leaves id null, bit 2 leaves name null. */
    public CategoryModel(String id, String name, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 clears both, giving a category with no id or name, like the no-argument
        // constructor.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }

    /** True for the built-in live wallpaper category. */
    public boolean isVideo() {
        // The constant comes first, so a null id is simply not the video category.
        return VIDEO_CATEGORY_ID.equals(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** A link for the entry (for MoreAppModel, the app's store page). */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<WallpaperModel> getData() {
        // After a null was set, creates and keeps a new list on the next access, so callers can
        // add to it.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<WallpaperModel> data) {
        this.data = data;
    }

    public static final class Companion {
        private Companion() {
        }

        public String getVIDEO_CATEGORY_ID() {
            return VIDEO_CATEGORY_ID;
        }
    }
}
