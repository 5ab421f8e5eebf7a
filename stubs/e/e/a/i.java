// Shrunk name for com.bumptech.glide.RequestManager: extends it; n(model) load, l(target) clear, i.b its ClearTarget.
package e.e.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class i extends RequestManager {
    public i(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public RequestBuilder<Drawable> n(Object model) {
        return load(model);
    }

    public void l(Target<?> target) {
        clear(target);
    }

    public static final class b extends CustomViewTarget<View, Object> {
        public b(View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(Object resource, Transition<? super Object> transition) {
        }

        @Override
        protected void onResourceCleared(Drawable placeholder) {
        }
    }
}
