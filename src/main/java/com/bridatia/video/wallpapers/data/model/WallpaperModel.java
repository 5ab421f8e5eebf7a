/*
 * Models one wallpaper with its image and video links, mirrored variants, local-cache paths and
 * status flags, and works out from them which link to show. toUrl and the getUrlFail methods pick
 * a preview link and a retry link by moving from smaller to larger sizes. invert builds the
 * mirrored variant through copy. equals and hashCode look only at id, and isVideo combines the
 * type field with the file extension of url.
 */
package com.bridatia.video.wallpapers.data.model;

import com.bridatia.video.wallpapers.R;

import java.io.Serializable;

/**
 * A wallpaper: an image or a video (type "video"). url is the full file, thumb and min are the
 * medium and small preview images; invert* name the mirrored variant used for couple wallpapers.
 * Stored in the "Wallpaper" table with its isFavorite and hasDownloaded flags; pathCache and
 * pathCacheFullVideo are local copies, fromLocalStorage marks files found on the device.
 */
public class WallpaperModel implements Serializable {
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";

    /**
     * Defaults to empty rather than null; equals and hashCode depend on it alone.
     */
    private String id = "";
    private String name;
    private String url;
    private String thumb;
    private String min;
    private String invertUrl;
    private String invertThumb;
    private String invertMin;
    private boolean inverted;
    /**
     * Defaults to image, but isVideo also accepts video file extensions, whatever this field says.
     */
    private String type = TYPE_IMAGE;
    private String hashTag;
    private String categoryId;
    private boolean containSound;
    private boolean isFavorite;
    private boolean hasDownloaded;
    private String pathCache;
    private String pathCacheFullVideo;
    private boolean fromLocalStorage;
    /**
     * transient keeps the icon out of Java serialization; Java deserialization does not run this
     * initializer.
     */
    private transient int soundIcon = R.drawable.ic_sound;

    public WallpaperModel() {
    }

    public WallpaperModel(String id, String url, String type) {
        this.id = id;
        this.url = url;
        this.type = type;
    }

    public boolean isVideo() {
        if (TYPE_VIDEO.equals(type)) {
            return true;
        }
        // Example: type "image" with url "clip.MP4" lowercases to "clip.mp4" and counts as a
        // video. A null url counts as having no extension.
        String path = url != null ? url.toLowerCase() : "";
        return path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".3gp");
    }

    /** The small preview image. */
    public String toUrl() {
        return toUrl(true, false);
    }

    /**
     * The image to show: the small preview when min, else the medium preview when thumb, else the
     * full image (for a video, its largest preview image). Missing sizes fall back to the next
     * larger one; local files always give their own path.
     */
    public String toUrl(boolean min, boolean thumb) {
        // A local file has only its own path, so the size choices are skipped.
        if (fromLocalStorage) {
            return url;
        }
        // Traced for toUrl(true, false): min if it is non-empty, else thumb if it is non-empty,
        // else url.
        if (min && notEmpty(this.min)) {
            return this.min;
        }
        // For toUrl(false, false) this test fails on an image, so the full url is returned; on a
        // video it returns thumb when thumb is present.
        if ((min || thumb || isVideo()) && notEmpty(this.thumb)) {
            return this.thumb;
        }
        // Reached for a video only when thumb is empty, so such a video falls back to min before
        // its video url.
        return isVideo() && notEmpty(this.min) ? this.min : url;
    }

    /** Next image to try when the small preview at failedUrl did not load. */
    public String getUrlFailMin(String failedUrl) {
        // Example: thumb "t" and a failed "m" give "t". If "t" itself failed, an image moves on to
        // url, while a video returns the failed link again.
        if (notEmpty(thumb) && !thumb.equals(failedUrl)) {
            return thumb;
        }
        return isVideo() ? failedUrl : url;
    }

    /** Next image to try when the full image at failedUrl did not load. */
    public String getUrlFailThumb(String failedUrl) {
        if (notEmpty(thumb) && !thumb.equals(failedUrl)) {
            return thumb;
        }
        // Otherwise min is returned if it is non-empty, even when min is the failed link; when min
        // is empty, the failed link itself is returned.
        return notEmpty(min) ? min : failedUrl;
    }

    /**
     * The mirrored variant of this wallpaper: a copy whose files are swapped with the invert*
     * ones (the same files when there are none) under its own id. Inverting twice gives the
     * original files and id back.
     */
    public WallpaperModel invert() {
        WallpaperModel copy = copy();
        // The copy's flag flips while the id is chosen from this object's flag, so the flag and
        // the suffix always agree.
        copy.inverted = !inverted;
        // Example: id "42", not inverted, gives "42_invert", and inverting that gives "42" again.
        // Because equals uses id, the two variants count as different wallpapers in lists.
        copy.id = inverted ? stripInvertSuffix(id) : id + INVERT_SUFFIX;
        // Each pair swaps only when its invert value is non-empty, so a second invert swaps it
        // back; a missing value leaves both files as they are.
        if (notEmpty(invertUrl)) {
            copy.url = invertUrl;
            copy.invertUrl = url;
        }
        if (notEmpty(invertThumb)) {
            copy.thumb = invertThumb;
            copy.invertThumb = thumb;
        }
        if (notEmpty(invertMin)) {
            copy.min = invertMin;
            copy.invertMin = min;
        }
        return copy;
    }

    /**
     * Copies every field by hand, soundIcon included; a new field must be added here, or copy and
     * invert will drop it.
     */
    public WallpaperModel copy() {
        WallpaperModel copy = new WallpaperModel();
        copy.id = id;
        copy.name = name;
        copy.url = url;
        copy.thumb = thumb;
        copy.min = min;
        copy.invertUrl = invertUrl;
        copy.invertThumb = invertThumb;
        copy.invertMin = invertMin;
        copy.inverted = inverted;
        copy.type = type;
        copy.hashTag = hashTag;
        copy.categoryId = categoryId;
        copy.containSound = containSound;
        copy.isFavorite = isFavorite;
        copy.hasDownloaded = hasDownloaded;
        copy.pathCache = pathCache;
        copy.pathCacheFullVideo = pathCacheFullVideo;
        copy.fromLocalStorage = fromLocalStorage;
        copy.soundIcon = soundIcon;
        return copy;
    }

    private static final String INVERT_SUFFIX = "_invert";

    private static String stripInvertSuffix(String id) {
        // Example: "42_invert" becomes "42"; ids without the suffix, and null, pass through
        // unchanged.
        return id != null && id.endsWith(INVERT_SUFFIX) ? id.substring(0, id.length() - INVERT_SUFFIX.length()) : id;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /** Equal ids mean the same wallpaper, so list lookups find a row whatever its flags. */
    @Override
    public boolean equals(Object other) {
        // Only id is compared, so changes to the favorite flag, download flag or paths never make
        // two copies unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperModel)) {
            return false;
        }
        String otherId = ((WallpaperModel) other).id;
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getInvertUrl() {
        return invertUrl;
    }

    public void setInvertUrl(String invertUrl) {
        this.invertUrl = invertUrl;
    }

    public String getInvertThumb() {
        return invertThumb;
    }

    public void setInvertThumb(String invertThumb) {
        this.invertThumb = invertThumb;
    }

    public String getInvertMin() {
        return invertMin;
    }

    public void setInvertMin(String invertMin) {
        this.invertMin = invertMin;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isContainSound() {
        return containSound;
    }

    public void setContainSound(boolean containSound) {
        this.containSound = containSound;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public boolean getHasDownloaded() {
        return hasDownloaded;
    }

    public void setHasDownloaded(boolean hasDownloaded) {
        this.hasDownloaded = hasDownloaded;
    }

    public String getPathCache() {
        return pathCache;
    }

    public void setPathCache(String pathCache) {
        this.pathCache = pathCache;
    }

    public String getPathCacheFullVideo() {
        return pathCacheFullVideo;
    }

    public void setPathCacheFullVideo(String pathCacheFullVideo) {
        this.pathCacheFullVideo = pathCacheFullVideo;
    }

    public boolean isFromLocalStorage() {
        return fromLocalStorage;
    }

    public void setFromLocalStorage(boolean fromLocalStorage) {
        this.fromLocalStorage = fromLocalStorage;
    }

    /** The sound toggle's icon; R.drawable.ic_sound (sound on) until set. */
    public int getSoundIcon() {
        // A value of 0, as after Java deserialization or setSoundIcon(0), reads as
        // R.drawable.ic_sound.
        return soundIcon != 0 ? soundIcon : R.drawable.ic_sound;
    }

    public void setSoundIcon(int soundIcon) {
        this.soundIcon = soundIcon;
    }
}
