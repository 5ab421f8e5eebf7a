package app.notify.job;

import com.bridatia.video.wallpapers.data.model.NotifyModel;

import java.util.List;

/**
 * This subclass keeps the List<? extends NotifyModel> type argument readable at runtime.
 */
public final class NotifyModelListType extends e.g.e.e0.a<List<? extends NotifyModel>> {
}
