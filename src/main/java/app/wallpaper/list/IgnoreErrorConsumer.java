/*
 * Shared stateless consumer that accepts any value and does nothing, so errors passed to it are
 * dropped.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(Object obj) {
        // Errors are ignored.
    }
}
