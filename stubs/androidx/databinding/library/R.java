// Stand-in for androidx.databinding.library.R (its res is not served): id.dataBinding, the view tag key a binding is kept under, is a fixed app-range id.
package androidx.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = 0x7eff0001;

        private id() {
        }
    }
}
