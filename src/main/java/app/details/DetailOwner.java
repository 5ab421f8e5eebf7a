/*
 * Only carries a DetailViewModel reference. It has no behavior, and the field is fixed at
 * construction.
 */
package app.details;

import com.bridatia.video.wallpapers.ui.details.DetailViewModel;

/**
 * The view model a page request of the detail screen belongs to (see ServerInfoMapper).
 */
public final class DetailOwner {
    public final DetailViewModel viewModel;

    public DetailOwner(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
