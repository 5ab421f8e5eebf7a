// Shrunk name for kotlin.collections.EmptyList: f is its instance.
package n.u;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    public static final List f = CollectionsKt.emptyList();

    private n_2() {
    }
}
