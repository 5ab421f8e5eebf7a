package app.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util.api.ApiConstants
import com.bridatia.video.wallpapers.App
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.TransitionFactory
import java.io.File

object ImageCache {

    @JvmField
    val drawableTarget: TransitionFactory<Drawable> = TransitionFactory { dataSource, _ ->
        // 仅对网络加载的图片做淡入
        if (dataSource == DataSource.REMOTE) DrawableCrossFadeTransition(300, true) else NoTransition.get()
    }

    @JvmStatic
    fun preloadUrl(imageCache: ImageCache?,
                   url: String,
                   options: RequestOptions?,
                   size: Int): FutureTarget<File> {
        // options 与 size 不参与请求：始终按原图尺寸、高优先级下载
        val requestOptions = RequestOptions()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .priority(Priority.HIGH)
        // If the download fails, it retries once with everything up to and including
        // "wallstorage/" replaced by fallbackBaseUrl. A URL without that segment is retried
        // unchanged. A future fails on the first failed attempt (Glide's error() does not reach
        // it), so the first download is waited for here: call this off the main thread.
        return Glide.with(App.instance)
            .downloadOnly()
            .load(url)
            .apply(requestOptions)
            .submit()
            .takeIf { runCatching { it.get() }.isSuccess } ?:
                Glide.with(App.instance)
                    .downloadOnly()
                    .load(url.replace(Regex("(http.+//.+?)wallstorage/"), ApiConstants.INSTANCE.fallbackBaseUrl))
            .apply(requestOptions)
            .submit()
    }

    fun clearCache() {
        // Clears only the memory cache. Files on disk stay.
        Glide.get(App.instance).clearMemory()
    }

    fun loadBitmap(url: String, options: RequestOptions? = null): Bitmap {
        // Options from the caller replace the original-size default. High priority applies either
        // way.
        val requestOptions = (options ?: RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .priority(Priority.HIGH)
        // Blocks the calling thread until the bitmap loads or both attempts fail. A double failure
        // comes out as an exception from get().
        return Glide.with(App.instance)
            .asBitmap()
            .load(url)
            .apply(requestOptions)
            .submit()
            .let { runCatching { it.get() }.getOrNull() } ?:
                Glide.with(App.instance)
                    .asBitmap()
                    .load(url.replace(Regex("(http.+//.+?)wallstorage/"), ApiConstants.INSTANCE.fallbackBaseUrl))
            .apply(requestOptions)
            .submit()
            .get()
    }
}
