/*
 * Adds nothing to CacheStore. Both constructor arguments go straight to the superclass, which
 * decides how name is used.
 */
package app.di.data.local.config;

import android.content.Context;

import app.data.local.cache.CacheStore;

/**
 * The component's CacheStore, kept in the preferences file it is named after.
 */
public final class ConfigLocalSource extends CacheStore {
    public ConfigLocalSource(Context context, String name) {
        super(context, name);
    }
}
