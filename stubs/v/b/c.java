// Shrunk name for dagger.internal.MapBuilder: entries go into a, a() builds them through MapBuilder.
package v.b;

import dagger.internal.DaggerCollections;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class c<K, V> {
    public final Map<K, V> a;

    public c(int size) {
        this.a = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public Map<K, V> a() {
        return MapBuilder.<K, V>newMapBuilder(this.a.size()).putAll(this.a).build();
    }
}
