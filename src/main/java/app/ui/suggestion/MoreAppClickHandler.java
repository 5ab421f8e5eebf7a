/*
 * Stateless handler shared as INSTANCE: for a tapped suggested app it opens the app's URL and logs
 * a GPlayMore event with the app's id and name.
 */
package app.ui.suggestion;

import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;

import app.analytics.AnalyticsTracker;
import app.link.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreAppClickHandler extends Lambda<Unit> implements Function2<Integer, MoreAppModel, Unit> {
    public static final MoreAppClickHandler INSTANCE = new MoreAppClickHandler();

    public MoreAppClickHandler() {
        super(2);
    }

    @Override
    public Unit invoke(Integer position, MoreAppModel moreAppModel) {
        // Unboxing the position means a null position throws NullPointerException before the link
        // opens.
        position.intValue();
        CategoryModel it = moreAppModel;
        Intrinsics.checkNotNullParameter(it, "moreAppModel");
        LinkOpener.open(it.getUrl());
        AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.GPlayMore, it.getId(), it.getName(), 0L, 8);
        return Unit.INSTANCE;
    }
}
