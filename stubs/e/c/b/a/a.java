// Shrunk name for the app's outlined StringBuilder helpers: w(s) new StringBuilder(s), A(a, b) (a).append(b).
package e.c.b.a;

public final class a {
    public static StringBuilder w(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder A(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
