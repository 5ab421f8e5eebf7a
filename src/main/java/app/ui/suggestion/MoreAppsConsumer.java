/*
 * Receives the more-apps response on the main thread and hands either the full list or a rotated
 * slice of it to the view model's adapter.
 */
package app.ui.suggestion;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * Shows at most {@code columnCount} apps, taken consecutively from a random start position.
 */
public final class MoreAppsConsumer<T> implements Consumer {
    public final AppSuggestionViewModel viewModel;

    public MoreAppsConsumer(AppSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        List tmpData;
        int tmpSize;
        ResponseModel response = (ResponseModel) it;
        List data = response.getData();
        int size = data.size();
        // A list no longer than columnCount, including an empty one, is passed through unchanged.
        if (size > this.viewModel.columnCount) {
            tmpData = new ArrayList();
            tmpSize = size;
            // Example: with 10 items, columnCount 4 and a start of 8, the picked indices are 8, 9,
            // 0, 1, wrapping at the end. Because size exceeds columnCount, no index repeats.
            int tmpStartPosition = new Random().nextInt(tmpSize);
            while (true) {
                tmpData.add(data.get(tmpStartPosition));
                if (tmpData.size() == this.viewModel.columnCount) {
                    break;
                }
                tmpStartPosition++;
                if (tmpStartPosition == tmpSize) {
                    tmpStartPosition = 0;
                }
            }
        } else {
            tmpData = response.getData();
        }
        this.viewModel.adapter.setData(tmpData);
        Intrinsics.checkNotNullParameter(new Object[]{"getMoreApp"}, "objects");
    }
}
