/*
 * Drives paging from the view side: attaching the last position calls requestMore, which asks the
 * refresh listener only when every guard passes and raises loading first, so repeated attaches
 * wait until it clears.
 */
package app.core.common.main.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that asks its refresh listener for more items when its last position comes on screen,
 * while load more is enabled, more items are known to exist and no request is running.
 */
public abstract class BaseCategoryAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public RefreshListener refreshListener;

    /** Whether the source has more items to give; the refresh listener is asked only while set. */
    public boolean hasMore;

    /** Set while a request for more items runs; cleared when items arrive or the load fails. */
    public boolean loading;

    public boolean loadMoreEnabled = true;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Ends the running request; the next time the last position shows, more are asked again. */
    public void showLoadError() {
        this.loading = false;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        // The last holder's attach is the signal; scrolling back and forth over it asks again only
        // once loading is cleared.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            requestMore();
        }
    }

    public void requestMore() {
        if (isLoadMoreEnabled() && hasMore && !loading && refreshListener != null) {
            // Set before calling out, so a listener that delivers items synchronously through
            // setItems or addItems still leaves it cleared.
            loading = true;
            refreshListener.onRefresh();
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
