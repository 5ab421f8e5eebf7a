/*
 * Serializable data holder for one past search: its label, the query sent and a time value, with
 * plain accessors.
 */
package com.bridatia.video.wallpapers.data.model;

import java.io.Serializable;

/**
 * One past search: the text shown (name) and the query that was sent.
 */
public class SearchHistoryModel implements Serializable {
    private String name;
    private String query;
    /**
     * time is stored as given; nothing here fixes its unit or orders entries by it.
     */
    private long time;

    public SearchHistoryModel() {
    }

    public SearchHistoryModel(String name, String query, long time) {
        this.name = name;
        this.query = query;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
