/*
 * Load-more callback the fragment installs on the pager. When invoked it only hides the toolbar
 * layout's progress bar and ignores the list it receives.
 */
package app.category;

import android.widget.ProgressBar;

import app.ui.binding.ToolbarLayoutBindingBase;

import com.bridatia.video.wallpapers.data.model.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import app.util.AppUtils;


public final class CategoryLoadingObserver extends Lambda<Unit> implements Function1<List<? extends CategoryModel>,Unit>
{
    public final CollectionFragment fragment;
    public CategoryLoadingObserver(CollectionFragment fragment) {
        // 1 is the arity passed to Kotlin's Lambda base, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(@NotNull List<? extends CategoryModel> it)
    {
        ProgressBar progressBar = ((ToolbarLayoutBindingBase) this.fragment.getDataBinding()).progressBar;
        AppUtils.setGone(progressBar, true);
        return Unit.INSTANCE;
    }

}
