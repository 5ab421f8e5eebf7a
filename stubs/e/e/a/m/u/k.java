// Shrunk name for com.bumptech.glide.load.engine.DiskCacheStrategy: b is NONE (second declared).
package e.e.a.m.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
