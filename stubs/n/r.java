// Shrunk name for kotlin.Unit (final there, so a singleton of its own); a is the instance.
package n;

public final class r {
    public static final r a = new r();

    private r() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
