// Shrunk name for javax.inject.Provider: extends it (get() is the same member).
package x.a;

import javax.inject.Provider;

public interface a<T> extends Provider<T> {
}
