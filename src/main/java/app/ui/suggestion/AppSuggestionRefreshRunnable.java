package app.ui.suggestion;

import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;
import io.reactivex.functions.Action;

/**
 * Index 0 and index 1 both end the view model's request through clearState. Any other index
 * throws a NullPointerException.
 */
public final class AppSuggestionRefreshRunnable implements Action {
    public final int caseIndex;
    public final Object target;

    public AppSuggestionRefreshRunnable(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            ((AppSuggestionViewModel) this.target).clearState();
        } else {
            ((AppSuggestionViewModel) this.target).clearState();
        }
    }
}
