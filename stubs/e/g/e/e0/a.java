// Shrunk name for com.google.gson.reflect.TypeToken: extends it.
package e.g.e.e0;

import com.google.gson.reflect.TypeToken;

public class a<T> extends TypeToken<T> {
    protected a() {
        super();
    }
}
