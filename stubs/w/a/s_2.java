// Shrunk name for io.reactivex.SingleOnSubscribe: subscribe(emitter) hands the emitter, wrapped, to a(emitter).
package w.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import w.a.y.e.e.a.a_2;

public interface s_2<T> extends SingleOnSubscribe<T> {
    void a(q_2<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        a(new a_2<>(emitter));
    }
}
