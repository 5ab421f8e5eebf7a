/*
 * Turns a list of search history records into HashTags items flagged as history, acting as an
 * RxJava Function. The single shared INSTANCE holds no state, so it can be reused in any chain. An
 * empty input list gives an empty result list.
 */
package app.search;

import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.SearchHistoryModel;


import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;


public final class HashTagsMapper<T, R> implements Function {
    public static final HashTagsMapper INSTANCE = new HashTagsMapper<>();

    @Override
    public Object apply(Object obj) {
        Iterable<SearchHistoryModel> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is presized to the input's size, or to 10 when the Iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SearchHistoryModel searchHistoryModel : list) {
            HashTags hashTags = new HashTags(0L, (String) null, (String) null, (String) null, 15, null);
            hashTags.setName(searchHistoryModel.getName());
            // The history flag lets a consumer tell these items apart from hashtags that did not
            // come from search history.
            hashTags.isHistory = true;
            // The record's query, not its name, becomes the hashtag value.
            hashTags.setHashTag(searchHistoryModel.getQuery());
            arrayList.add(hashTags);
        }
        return arrayList;
    }
}
