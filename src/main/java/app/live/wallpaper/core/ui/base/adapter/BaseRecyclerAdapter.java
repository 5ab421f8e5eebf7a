/*
 * Holds the item list and paging flags for list adapters. Subclasses call checkLoadMore while
 * binding. It sets loading before calling onLoadMore, so binding the last row again cannot start a
 * second request. loading must be cleared again, through showLoadError or the subclass's own
 * update, before the next page can be asked for.
 */
package app.live.wallpaper.core.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that loads its images through a request manager and asks for the next page when
 * its last item is bound, while load more is on and no load is running.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> items = new ArrayList<>();

    public RequestManager requestManager;

    /** Set while a page is loading; cleared when items arrive or the load fails. */
    public boolean loading;

    public boolean loadMoreEnabled = true;

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    /** Starts a reload from the first page: no load more until the first page has come. */
    public void startRefresh() {
        loading = true;
    }

    /** Ends the running load after a failure; the next page is asked again later. */
    public void showLoadError() {
        loading = false;
    }

    /** Asks for the next page when the given position is the last one. */
    public void checkLoadMore(int position) {
        // With 20 items the check fires at position 19 or beyond; with no items getItemCount() - 1
        // is -1, so any position, even 0, passes.
        if (position >= getItemCount() - 1 && loadMoreEnabled && !loading) {
            loading = true;
            onLoadMore();
        }
    }

    /**
     * Does nothing by default; a subclass fetches the next page here.
     */
    public void onLoadMore() {
    }

    /** Drops the items and the request manager once the list is gone for good. */
    public void release() {
        // After release requestManager is null, so any binding that uses it must not run again.
        items.clear();
        requestManager = null;
    }
}
