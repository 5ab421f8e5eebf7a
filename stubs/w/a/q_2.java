// Shrunk name for io.reactivex.SingleEmitter: extends it.
package w.a;

import io.reactivex.SingleEmitter;

public interface q_2<T> extends SingleEmitter<T> {
}
