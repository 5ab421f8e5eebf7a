// Shrunk name for com.google.gson.Gson (final there): forwards toJson (h) and fromJson (d).
package e.g.e;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class j {
    private final Gson gson = new Gson();

    public String h(Object src) {
        return gson.toJson(src);
    }

    public <T> T d(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
