// Shrunk name for kotlin.text.StringsKt: forwards to it.
package n.d0;

import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    public static boolean d(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean n(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String v(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
