/*
 * Holds a server list response and keeps its list non-null, however the list was filled.
 */
package com.bridatia.video.wallpapers.data.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of every list the content server returns: {"data": [...]}. data is never null, so
 * callers can test isEmpty() and add to it directly.
 */
public final class ResponseModel<T> {
    private List<T> data = new ArrayList<>();

    public ResponseModel() {
    }

    public ResponseModel(List<T> data) {
        // The given list is copied, so later changes to the caller's list do not reach this model.
        this.data = data != null ? new ArrayList<>(data) : new ArrayList<>();
    }

    public List<T> getData() {
        // Gson sets the field directly, so a response with "data": null is mended here.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * null is accepted here; the next getData call replaces it with an empty list.
     */
    public void setData(List<T> data) {
        this.data = data;
    }
}
