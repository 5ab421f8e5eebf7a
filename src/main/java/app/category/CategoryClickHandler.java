/*
 * Item click callback for the category grid. It builds a detail fragment from the clicked
 * category's data and position, stores the category id in that fragment's arguments, and adds it
 * over CollectionFragment.
 */
package app.category;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bridatia.video.wallpapers.data.model.CategoryModel;

import app.details.ConfigurableFragment;
import app.util.AppUtils;
import app.wallpaper.list.CategoryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;


public final class CategoryClickHandler extends Lambda<Unit> implements Function3<View,Integer,CategoryModel,Unit>
{
    public final CollectionFragment fragment;
    public CategoryClickHandler(CollectionFragment fragment) {
        // 3 is the arity passed to Kotlin's Lambda base, matching Function3.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View p1, Integer p2, CategoryModel p3)
    {
       // Unboxes the position and delegates to the typed overload, so a null p2 throws here.
       invoke(p1,p2.intValue(),p3);
        return Unit.INSTANCE;
    }

    /** Opens the detail screen for the clicked category. */
    public void invoke(@NotNull View v, int position, @NotNull CategoryModel data) {
        Fragment fragment1 = ConfigurableFragment.Companion.newInstance(CategoryType.CATEGORY, data.getData(), position, v);
        Bundle bundle = fragment1.getArguments();
        // When the new fragment has no arguments bundle, the category id is not stored and the
        // detail screen opens without it.
        if (bundle != null)
        {
            bundle.putString("CATEGORY_ID", data.getId());
        }
        AppUtils.addFragment$default(this.fragment, fragment1, null, "DetailFragment_CATEGORY", false, 0, true, 18);
    }
}
