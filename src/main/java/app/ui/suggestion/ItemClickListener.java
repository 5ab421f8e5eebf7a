/*
 * Forwards a click on the row at a fixed position to the adapter's onItemClick, passing the
 * position and the data item at that index. Nothing happens while onItemClick is null.
 */
package app.ui.suggestion;

import android.view.View;

import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final AppSuggestionViewModel.AppSuggestionAdapter adapter;
    public final int position;

    public ItemClickListener(AppSuggestionViewModel.AppSuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 callback = this.adapter.onItemClick;
        if (callback != null) {
            Integer num = Integer.valueOf(this.position);
            // The data is read at click time, so the position captured at bind must still be in
            // range.
            Object item = this.adapter.data.get(this.position);
            callback.invoke(num, item);
        }
    }
}
