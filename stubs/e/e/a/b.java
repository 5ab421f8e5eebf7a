// Shrunk name for com.bumptech.glide.Glide: c(ctx) its request manager retriever, g(fragment) with(fragment) as an e.e.a.i.
package e.e.a;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Preconditions;

public final class b {
    private static RequestManagerRetriever retriever;

    public static synchronized b c(Context context) {
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.get(context);
        if (retriever == null) {
            retriever = new RequestManagerRetriever(i::new);
        }
        return new b();
    }

    public i g(Fragment fragment) {
        return (i) retriever.get(fragment);
    }
}
