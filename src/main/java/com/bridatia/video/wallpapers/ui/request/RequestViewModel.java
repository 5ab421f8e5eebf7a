/*
 * Turns a typed wallpaper request into a plain-text ACTION_SEND intent for the caller to launch;
 * apart from the injected repository and store, the view model keeps no state.
 */
package com.bridatia.video.wallpapers.ui.request;

import android.content.Intent;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.ui.viewmodel.BaseDialogViewModel;
import app.util.api.ApiConstants;

/**
 * Wallpaper requests: builds the e-mail that carries the user's description to the support
 * address.
 */
public class RequestViewModel extends BaseDialogViewModel {
    public final ContentRepository api;
    public final CacheStore storage;

    public RequestViewModel(ContentRepository api, CacheStore storage) {
        this.api = api;
        this.storage = storage;
        ApiConstants.attachStorage(storage);
    }

    /** The e-mail intent for description, addressed to email; null for a blank description. */
    public Intent buildRequest(String description, String email) {
        // Null and whitespace-only descriptions both end up empty and give no intent.
        String text = description == null ? "" : description.trim();
        if (text.isEmpty()) {
            return null;
        }
        String name = storage.getSavedValue();
        // Example: "  Ocean sunset " becomes "Ocean sunset", then a blank line, then the From,
        // Device and Gender lines; a missing stored name leaves From empty.
        StringBuilder body = new StringBuilder(text)
                .append("\n\n")
                .append("From: ").append(name != null ? name : "")
                .append("\nDevice: ").append(ApiConstants.INSTANCE.getDeviceParam())
                .append("\nGender: ").append(storage.getGender());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses, here just the one given.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Wallpaper request");
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        return intent;
    }
}
