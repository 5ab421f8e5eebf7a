package com.bridatia.video.wallpapers.ui.search;


import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;

/**
 * Both index 0 and index 1 set the same empty list state on the view model. Any other index throws a
 * NullPointerException.
 */
public final class SearchErrorHandler<T> implements Consumer {
    public final int caseIndex;
    public final Object target;

    public SearchErrorHandler(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            ((SearchViewModel) this.target).state.postValue(CollectionsKt.emptyList());
        } else {
            ((SearchViewModel) this.target).state.postValue(CollectionsKt.emptyList());
        }
    }
}
