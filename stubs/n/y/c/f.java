// Shrunk name for kotlin.jvm.internal.DefaultConstructorMarker (final there, so a marker class of its own).
package n.y.c;

public final class f {
    private f() {
    }
}
