/*
 * A Gson type token that captures List<? extends NotifyModel>, so generic JSON lists can be
 * deserialized.
 */
package app.notify.job;

import com.bridatia.video.wallpapers.data.model.NotifyModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class NotifyModelListType extends TypeToken<List<? extends NotifyModel>> {
}
