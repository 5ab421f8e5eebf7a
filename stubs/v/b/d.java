// Shrunk name for dagger.internal.MemoizedSentinel: the same empty marker (the real one is final; v.b.a.b maps it onto it).
package v.b;

public final class d {
}
