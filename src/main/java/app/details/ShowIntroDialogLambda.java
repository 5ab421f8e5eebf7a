package app.details;

import app.live.wallpaper.core.ui.dialog.IntroDialog;

/**
 * Opens the intro dialog in the host's child fragment manager.
 */
public final class ShowIntroDialogLambda extends n.y.c.k implements n.y.b.a<n.r> {

    public final ConfigurableFragment host;

    @Override
    public n.r b() {
        androidx.fragment.app.FragmentManager fm = host.getChildFragmentManager();
        n.y.c.j.d(fm, "childFragmentManager");
        IntroDialogCallback listener = new IntroDialogCallback(this);
        n.y.c.j.e(fm, "fm");
        // The class name is the tag for both the lookup and the show call, so repeated calls find
        // the added dialog.
        String type = IntroDialog.class.getName();
        n.y.c.j.d(type, "IntroDialog::class.java.name");
        // Shows the dialog only if it is not already added.
        if (fm.findFragmentByTag(type) == null) {
            IntroDialog dialog = new IntroDialog();
            // Set before showing, so the dialog has its listener from the start.
            dialog.listener = listener;
            dialog.show(fm, type);
        }
        return n.r.a;
    }

    public ShowIntroDialogLambda(ConfigurableFragment host) {
        super(0);
        this.host = host;
    }
}
