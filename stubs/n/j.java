// Shrunk name for kotlin.Pair (final there, so a pair of its own); f is first, g is second.
package n;

public final class j<A, B> {
    public final A f;
    public final B g;

    public j(A f, B g) {
        this.f = f;
        this.g = g;
    }
}
