// Shrunk name for androidx.databinding.library.R.id (its res is not served): dataBinding, the view tag key a binding is kept under, is a fixed app-range id.
package t.l.i;

public final class a {
    public static final int dataBinding = 0x7eff0001;

    private a() {
    }
}
