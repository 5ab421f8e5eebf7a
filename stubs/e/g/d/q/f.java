// Shrunk name for com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served): stand-in, an in-memory store; fetch succeeds with what is set.
package e.g.d.q;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import e.g.b.d.g.e0;
import e.g.b.d.g.i;

public final class f {
    private static final f instance = new f();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static f b() {
        return instance;
    }

    public i<Boolean> a() {
        e0<Boolean> task = new e0<>();
        task.setResult(Boolean.TRUE);
        return task;
    }

    public String c(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public void setString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
