package unnamed;

import com.bridatia.video.wallpapers.ui.search.SearchViewModel;

import n.u.n_2;

/**
 * Both index 0 and index 1 set the same n_2.f state on the view model. Any other index throws a
 * NullPointerException.
 */
public final class SearchErrorHandler<T> implements w.a.x.c {
    public final int caseIndex;
    public final Object target;

    public SearchErrorHandler(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void f(Object obj) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            ((SearchViewModel) this.target).state.postValue(n_2.f);
        } else {
            ((SearchViewModel) this.target).state.postValue(n_2.f);
        }
    }
}
