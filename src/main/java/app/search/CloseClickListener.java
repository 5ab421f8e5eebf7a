package app.search;

import android.view.View;


/**
 * Both indices call closeSearch on the SearchFragment, so they act the same. Any other index throws a
 * NullPointerException.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public CloseClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            ((SearchFragment) this.target).closeSearch();
        } else {
            ((SearchFragment) this.target).closeSearch();
        }
    }
}
