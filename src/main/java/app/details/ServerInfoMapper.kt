/*
 * Post-processes a server response as an RxJava map step. When the returned page has no
 * wallpapers, it substitutes a one-page result built from the detail view model's own wallpapers,
 * and owner.viewModel.fallbackLoaded limits this to once.
 */
package app.details

import app.config.AppState
import com.bridatia.video.wallpapers.data.model.ListWallpapersModel
import com.bridatia.video.wallpapers.data.model.ServerInfoModel
import com.bridatia.video.wallpapers.ui.details.DetailViewModel
import java.util.Locale
import io.reactivex.functions.Function

class ServerInfoMapper<T, R> constructor(val owner: DetailOwner) :
    Function<Any, Any> {


    // Falls back to a locally built page when the server returned nothing, once per view model.
    override fun apply(response: Any): Any {
        // Any other response type throws a ClassCastException here.
        var serverInfo: ServerInfoModel = response as ServerInfoModel
        val firstServerInfo = serverInfo.serverInfo.firstOrNull()
        val firstServerInfoWallpapers = firstServerInfo?.wallpapers
        // A null wallpapers list on the first entry does not count as empty, because null == true
        // is false.
        if ((serverInfo.serverInfo.isEmpty() || firstServerInfoWallpapers?.isEmpty() ==true) && this.owner.viewModel.fallbackLoaded.not()) {
            serverInfo = ServerInfoModel()
            this.owner.viewModel.fallbackLoaded = true
            val listWallpapersModel = ListWallpapersModel()
            listWallpapersModel.country = AppState.country.lowercase(Locale.ENGLISH)
            listWallpapersModel.wallpapers = DetailViewModel.toWallpapers(this.owner.viewModel)
            // The pageId is the next page as text, so a currentPage of 2 gives "3".
            listWallpapersModel.pageId = (this.owner.viewModel.paging.currentPage() + 1).toString()
            serverInfo.serverInfo = listOf(listWallpapersModel)
        }
        return serverInfo
    }
}
