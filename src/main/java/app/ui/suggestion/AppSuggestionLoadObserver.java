/*
 * A Consumer that ignores the value it receives and reports a result on an AppSuggestionViewModel
 * through BaseDialogViewModel.emitResult$default. Index 0 passes true and index 1 passes false as
 * the first flag, with trailing arguments 2 and 3. Any other index throws NullPointerException.
 */
package app.ui.suggestion;

import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import app.ui.viewmodel.BaseDialogViewModel;
import io.reactivex.functions.Consumer;

public final class AppSuggestionLoadObserver<T> implements Consumer {
    public final int caseIndex;
    public final Object target;

    public AppSuggestionLoadObserver(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            BaseDialogViewModel.emitResult$default((AppSuggestionViewModel) this.target, false, false, 3, null);
        } else {
            BaseDialogViewModel.emitResult$default((AppSuggestionViewModel) this.target, true, false, 2, null);
        }
    }
}
