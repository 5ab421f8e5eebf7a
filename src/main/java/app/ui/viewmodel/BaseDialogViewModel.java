package app.ui.viewmodel;

import app.ui.dialog.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import t.r.d0;
import t.r.u_2;
import io.reactivex.disposables.CompositeDisposable;


public class BaseDialogViewModel extends d0 {
    public final u_2<Object> anyLiveData = new u_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final u_2<ProgressDialogFragment.ProgressConfig> resultLiveData = new u_2<>();
    public boolean hasPendingResult = false;
    /**
     * 86400000 ms is 24 hours.
     */
    public final long intervalMillis = 86400000L;

    /**
     * Clears the pending flag and posts a config with all flags false.
     */
    public void clearState() {

        this.hasPendingResult = false;
        this.resultLiveData.j(new ProgressDialogFragment.ProgressConfig(false, false, false));
    }

    public final void postAny(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        this.anyLiveData.j(any);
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

        // The flag is set before posting, so observers of resultLiveData see it already true.
        baseDialogViewModel.hasPendingResult = true;
        baseDialogViewModel.resultLiveData.j(new ProgressDialogFragment.ProgressConfig(true, empty, error));
    }

    @Override
    public void b() {
        this.disposables.dispose();
    }
}
