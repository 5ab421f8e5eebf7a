package app.details;

/**
 * Confirmation callback; only a true result passes the stored position on to onConfirmed.
 */
public final class PreviewResultLambda extends n.y.c.k implements n.y.b.l<Boolean, n.r> {

    public final ConfigurableFragment fragment;

    public final int position;

    @Override
    public n.r e(Boolean value) {
        // Unboxing, so a null result throws NullPointerException.
        if (value) {
            ConfigurableFragment.onConfirmed(fragment, position);
        }
        return n.r.a;
    }

    public PreviewResultLambda(ConfigurableFragment fragment, int position) {
        super(1);
        this.fragment = fragment;
        this.position = position;
    }
}
