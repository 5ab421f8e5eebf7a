// Shrunk name for kotlin.jvm.internal.Ref.ObjectRef (final there, so a holder of its own); f is element.
package n.y.c;

public final class t_2<T> {
    public T f;
}
