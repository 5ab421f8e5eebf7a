/*
 * Base view model that publishes ProgressConfig states and arbitrary events through LiveData and
 * disposes its RxJava subscriptions in onCleared. emitResult$default posts a loading config and
 * marks a result as pending; clearState posts an all-false config and clears that mark.
 */
package app.ui.viewmodel;

import app.ui.dialog.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public class BaseDialogViewModel extends ViewModel {
    public final MutableLiveData<Object> anyLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<ProgressDialogFragment.ProgressConfig> resultLiveData = new MutableLiveData<>();
    public boolean hasPendingResult = false;
    /**
     * 86400000 equals 24 × 60 × 60 × 1000, which is one day in milliseconds.
     */
    public final long intervalMillis = 86400000L;

    public void clearState() {

        this.hasPendingResult = false;
        // postValue may be called from any thread; if several values are posted before the main
        // thread handles them, only the last one is delivered.
        this.resultLiveData.postValue(new ProgressDialogFragment.ProgressConfig(false, false, false));
    }

    public final void postAny(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        this.anyLiveData.postValue(any);
    }

    /**
     * Default-argument form: bit 1 of {@code mask} resets {@code empty}, bit 2 resets {@code error}.
     */
    public static void emitResult$default(BaseDialogViewModel baseDialogViewModel, boolean empty, boolean error, int mask, Object marker) {
        if ((mask & 1) != 0) {
            empty = false;
        }
        if ((mask & 2) != 0) {
            error = false;
        }

        baseDialogViewModel.hasPendingResult = true;
        baseDialogViewModel.resultLiveData.postValue(new ProgressDialogFragment.ProgressConfig(true, empty, error));
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
