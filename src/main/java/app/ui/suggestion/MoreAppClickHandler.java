package app.ui.suggestion;

import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;

import app.analytics.AnalyticsTracker;
import app.link.LinkOpener;

import n.r;
import n.y.b.p;
import n.y.c.j;
import n.y.c.k;

/**
 * Stateless and shared through INSTANCE. The position argument is read but not used.
 */
public final class MoreAppClickHandler extends k implements p<Integer, MoreAppModel, r> {
    public static final MoreAppClickHandler INSTANCE = new MoreAppClickHandler();

    public MoreAppClickHandler() {
        super(2);
    }

    @Override
    public r g(Integer position, MoreAppModel moreAppModel) {
        position.intValue();
        CategoryModel it = moreAppModel;
        j.e(it, "moreAppModel");
        // Opens the app's URL, then logs GPlayMore with the item's id and name.
        LinkOpener.open(it.getUrl());
        AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.GPlayMore, it.getId(), it.getName(), 0L, 8);
        return r.a;
    }
}
