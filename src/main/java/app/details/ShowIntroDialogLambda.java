/*
 * Zero-argument Kotlin function that shows an IntroDialog in the host fragment's child fragment
 * manager. The dialog is tagged with the IntroDialog class name and given an IntroDialogCallback
 * built around this function.
 */
package app.details;

import app.live.wallpaper.core.ui.dialog.IntroDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowIntroDialogLambda extends Lambda<Unit> implements Function0<Unit> {

    public final ConfigurableFragment host;

    @Override
    public Unit invoke() {
        androidx.fragment.app.FragmentManager fm = host.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        IntroDialogCallback listener = new IntroDialogCallback(this);
        Intrinsics.checkNotNullParameter(fm, "fm");
        // The class name doubles as the fragment tag, so the lookup below finds any IntroDialog
        // already shown this way.
        String type = IntroDialog.class.getName();
        Intrinsics.checkNotNullExpressionValue(type, "IntroDialog::class.java.name");
        // Shows the dialog only if it is not already added.
        if (fm.findFragmentByTag(type) == null) {
            IntroDialog dialog = new IntroDialog();
            dialog.listener = listener;
            dialog.show(fm, type);
        }
        return Unit.INSTANCE;
    }

    public ShowIntroDialogLambda(ConfigurableFragment host) {
        super(0);
        this.host = host;
    }
}
