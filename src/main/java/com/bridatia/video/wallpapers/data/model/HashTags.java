/*
 * Serializable data holder for a searchable hashtag. isHistory is an in-memory flag that marks
 * history entries and is not persisted.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A hashtag to search by: id, the label shown (name), the tag sent (hashTag) and a preview image.
 * isHistory marks entries made from the search history.
 */
public class HashTags implements Serializable {
    private long id;
    private String name;
    private String hashTag;
    private String thumb;
    /**
     * transient means Java serialization and Gson's default settings both skip it, so it reads
     * false after either round trip.
     */
    public transient boolean isHistory;

    public HashTags() {
    }

    public HashTags(long id, String name, String hashTag, String thumb) {
        this.id = id;
        this.name = name;
        this.hashTag = hashTag;
        this.thumb = thumb;
    }

    /** Default-argument form: bits 1, 2, 4 and 8 of mask reset id, name, hashTag and thumb. */
    public HashTags(long id, String name, String hashTag, String thumb, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 (1 + 8) gives id 0 and a null thumb, while name and hashTag keep the
        // given values.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : hashTag, (mask & 8) != 0 ? null : thumb);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
