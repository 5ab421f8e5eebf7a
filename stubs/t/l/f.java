// Shrunk name for androidx.databinding.DataBindingUtil: b is its default binding component (none is set).
package t.l;

public final class f {
    public static e_2 b = null;

    private f() {
    }
}
