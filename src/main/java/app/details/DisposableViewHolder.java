/*
 * Gives adapter view holders a single slot for an RxJava Disposable. dispose() cancels and clears
 * that slot, and the constructor builds the holder on the root view of a data binding.
 */
package app.details;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.live.wallpaper.core.ui.base.adapter.FlexAdapter;
import kotlin.jvm.internal.Intrinsics;

public class DisposableViewHolder extends FlexAdapter.FlexViewHolder {

    public io.reactivex.disposables.Disposable disposable;

    public void dispose() {
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The slot is cleared even when it was already null, so a second dispose() call finds
        // nothing to cancel.
        this.disposable = null;
    }

    private static View rootOf(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public DisposableViewHolder(ViewDataBinding binding) {
        super(rootOf(binding));
    }
}
