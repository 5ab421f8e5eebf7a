/*
 * Serializable data holder for a notification's id, title, message and hashtag, with plain getters
 * and setters and no checks.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;

/**
 * Text of an online notification: the title (name), the message (description) and the hashtag
 * whose wallpapers it shows.
 */
public class NotifyModel implements Serializable {
    /**
     * All fields start null; nothing here requires any of them to be set.
     */
    private String id;
    private String name;
    private String description;
    private String hashTag;

    public NotifyModel() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }
}
