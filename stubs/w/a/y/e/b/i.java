// Shrunk name for io.reactivex.internal.operators.flowable.FlowableMap: subscribes through one.
package w.a.y.e.b;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

import org.reactivestreams.Subscriber;

public final class i<T, U> extends Flowable<U> {
    private final FlowableMap<T, U> map;

    public i(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        this.map = new FlowableMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> subscriber) {
        map.subscribe(subscriber);
    }
}
