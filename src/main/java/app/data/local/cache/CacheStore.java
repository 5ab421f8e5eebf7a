/*
 * Wraps one private SharedPreferences file as the app's settings store. Every write goes through
 * put, which picks the typed editor call from the runtime type of the value and applies it in the
 * background. read takes the raw map and converts the value it finds to the requested type,
 * falling back to JSON through the one shared Gson. The typed getters and setters pair up by key
 * constant, and each getter supplies its own default when the key is absent.
 */
package app.data.local.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The app's key-value store over one SharedPreferences file. Strings, numbers and booleans are
 * kept as they are; any other value is kept as its JSON and read back with Gson.
 */
public class CacheStore {
    public static final String KEY_GENDER = "gender";
    public static final String KEY_NAME = "user_name";
    public static final String KEY_CACHED_CONFIG = "cached_config";
    public static final String KEY_NOTIFICATION = "notification_enabled";
    public static final String KEY_WALLPAPER_TYPE = "wallpaper_type";
    public static final String KEY_AUTO_CHANGE = "auto_change_enabled";
    /** Gender sent with every content request until one is stored. */
    public static final String DEFAULT_GENDER = "all";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CacheStore(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key: a null value removes the key, other types than String, Integer,
     * Long, Float and Boolean are stored as JSON.
     */
    public void put(String key, Object value) {
        // Each call gets its own editor, so every put is a separate apply.
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Everything else is written as JSON text, including a Double: put(key, 2.5) stores
            // the string "2.5", which read(key, Double) later parses back to 2.5 through Gson.
            editor.putString(key, gson.toJson(value));
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // read right after put already sees the new value.
        editor.apply();
    }

    /**
     * Reads key as the given type; null when the key is missing or its value does not convert.
     * A stored string read as another type is parsed as JSON, so put(key, json) followed by
     * read(key, Model::class) gives the model.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(String key, KClass<T> type) {
        // getJavaObjectType gives the boxed class, for example Integer rather than int, so
        // isInstance works on the boxed values the map holds.
        Class<T> javaType = JvmClassMappingKt.getJavaObjectType(type);
        // Reading from getAll avoids the ClassCastException that the typed getters throw when the
        // stored type differs from the requested one.
        Map<String, ?> all = preferences.getAll();
        Object value = all.get(key);
        if (value == null) {
            return null;
        }
        // Direct hit when the stored type already matches, for example a Boolean read as Boolean.
        if (javaType.isInstance(value)) {
            return (T) value;
        }
        try {
            // Numbers convert between numeric types. For example, an Integer 3 read as Long gives
            // 3L, and read as String gives "3". A Long beyond the int range read as Integer keeps
            // only its low 32 bits through intValue. Any other target type gives null.
            if (value instanceof Number) {
                Number number = (Number) value;
                if (javaType == Integer.class) {
                    return (T) Integer.valueOf(number.intValue());
                } else if (javaType == Long.class) {
                    return (T) Long.valueOf(number.longValue());
                } else if (javaType == Float.class) {
                    return (T) Float.valueOf(number.floatValue());
                } else if (javaType == Double.class) {
                    return (T) Double.valueOf(number.doubleValue());
                } else if (javaType == String.class) {
                    return (T) String.valueOf(number);
                }
                return null;
            }
            if (value instanceof String) {
                // A string read as any type other than String is parsed as JSON. Malformed text
                // throws a JsonSyntaxException, which is a RuntimeException, so the catch below
                // turns it into null.
                return gson.fromJson((String) value, javaType);
            }
            // Only a Boolean or a string set can reach this point; read as String, it becomes its
            // text, for example "true".
            if (javaType == String.class) {
                return (T) String.valueOf(value);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public String getGender() {
        return preferences.getString(KEY_GENDER, DEFAULT_GENDER);
    }

    public void saveName(String name) {
        // A null name removes the key through put, so getSavedValue returns null again.
        put(KEY_NAME, name);
    }

    /** The name saved on the splash screen, null before one is saved. */
    public String getSavedValue() {
        return preferences.getString(KEY_NAME, null);
    }

    /** The last known country code of the config region; empty when none was stored yet. */
    public String getCachedConfig() {
        return preferences.getString(KEY_CACHED_CONFIG, "");
    }

    public void setCachedConfig(String countryCode) {
        // A null country code removes the key, so getCachedConfig falls back to the empty string
        // again.
        put(KEY_CACHED_CONFIG, countryCode);
    }

    public boolean isNotificationEnabled() {
        // Notifications count as on until they are explicitly turned off.
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        put(KEY_NOTIFICATION, enabled);
    }

    /** 0 means no wallpaper of this app is set. */
    public int getWallpaperType() {
        return preferences.getInt(KEY_WALLPAPER_TYPE, 0);
    }

    public void setWallpaperType(int type) {
        // put stores the boxed int with putInt, which matches the getInt read above.
        put(KEY_WALLPAPER_TYPE, type);
    }

    public boolean isAutoChangeEnabled() {
        // Auto change counts as off until it is turned on.
        return preferences.getBoolean(KEY_AUTO_CHANGE, false);
    }

    public void setAutoChangeEnabled(boolean enabled) {
        put(KEY_AUTO_CHANGE, enabled);
    }
}
