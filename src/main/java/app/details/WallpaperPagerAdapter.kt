/*
 * Drives a detail pager of full-screen lock-screen wallpaper previews, with a native ad page at
 * every nativeAdInterval-th position unless ads are disabled. getItemCount, getItemViewType,
 * getWallpaperAt, findWallpaperAt and toItemPosition share one arithmetic on nativeAdInterval, so
 * they must change together. Binding a preview loads a thumbnail and full image and starts
 * downloadVideo, and loadVideo plays the page at currentPosition through one lazily built
 * VideoPlayer. The calendar feeds the clock text, which timeTickReceiver refreshes.
 */
package app.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.format.DateFormat
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import app.animation.VideoPlayer
import app.live.wallpaper.core.ui.base.adapter.FlexAdapter
import app.util.AppUtils
import app.util.ScreenInfo
import app.common.image.CropTransformation
import app.config.AppState
import app.ui.binding.ItemViewPagerDetailsBinding
import app.ui.binding.NativeAdUnifiedDetailBinding
import com.bridatia.video.wallpapers.R
import com.bridatia.video.wallpapers.data.model.WallpaperModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Calendar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class WallpaperPagerAdapter(val downloadVideo: (Int, WallpaperModel) -> io.reactivex.disposables.Disposable) :
    FlexAdapter<WallpaperModel, FlexAdapter.FlexViewHolder>() {
    /**
     * This is an adapter position that counts ad pages. loadVideo, getVideoUrl and
     * setControlsVisible all act on the page at this position.
     */
    var currentPosition: Int = 0
    var videoPlayer: VideoPlayer? = null
    /**
     * This is only set in onCreateViewHolder, and loadVideo returns early while it is
     * uninitialized.
     */
    lateinit var context: Context
    var active: Boolean = false
    /**
     * This must be assigned before the first bind. In onViewRecycled, the error from a missing
     * value is swallowed by the try.
     */
    lateinit var requestManager: RequestManager
    /**
     * While this is true, loadVideo(false) does nothing. Any call that gets past the check resets
     * it to false.
     */
    var pendingStart: Boolean = false
    /**
     * A thumbnailHeight of zero or less makes onBindViewHolder load thumbnails at their original
     * size instead of at these dimensions.
     */
    var thumbnailWidth: Int = 0
    var thumbnailHeight: Int = 0
    /**
     * With the default of 8, positions 7, 15, 23 and so on are ad pages.
     */
    var nativeAdInterval = 8
    val disposables = CompositeDisposable()
    /**
     * This is read from the config once, when the adapter is built.
     */
    var nativeAdsDisabled = !AppState.config().supportNative
    /**
     * Every preview formats this same instance. It holds the construction time until refreshClock
     * resets it.
     */
    val calendar: Calendar = Calendar.getInstance()
    val dateFormat = "E, dd MMM"
    val yearFormat = "EEEE, dd MMM"
    @JvmField var playbackEnabled = true
    var imageWidth: Int = ScreenInfo.screenWidth()
    var imageHeight: Int = ScreenInfo.screenHeight()
    var soundEnabled = true


    /**
     * Only configured values above 1 replace the default. This keeps nativeAdInterval - 1 in
     * getItemCount and toItemPosition at 1 or more.
     */
    init {
        Handler()
        val nativeAdInterval1 = AppState.config().nativeAdCountDetail.toInt()
        if (nativeAdInterval1 > 1) {
            nativeAdInterval = nativeAdInterval1
        }
    }

    /**
     * Returns null whenever the holder at this position is not a preview holder, such as an ad
     * page.
     */
    fun getDetailHolder(position: Int): LockScreenPreviewHolder? {
        return holders[position] as? LockScreenPreviewHolder
    }

    /**
     * A true force ignores pendingStart. The player and its listener are created on the first call
     * that gets past the context check, and are reused afterwards.
     */
    @Synchronized
    fun loadVideo(force: Boolean) {
        if (!pendingStart || force) {
            pendingStart = false
            if (!::context.isInitialized) {
                return
            }
            if (videoPlayer == null) {
                val videoPlayer = VideoPlayer(context)
                val listener = object : VideoPlayer.PlayerListener {
                    override fun onBuffering(buffering: Boolean) {

                    }

                    override fun onEnded() {

                    }

                    override fun onError() {

                    }

                    override fun onPaused() {

                    }

                    // The URL check ensures that a ready event only hides the progress bar and
                    // gives haptic feedback when the player is still on the current page's video.
                    override fun onReady() {
                        if (this@WallpaperPagerAdapter.videoPlayer?.url == getVideoUrl()) {
                            val holder = getDetailHolder(currentPosition)
                            if (holder != null) {
                                val parent = holder.itemView.parent
                                (parent as? View)?.performHapticFeedback(
                                    HapticFeedbackConstants.LONG_PRESS,
                                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                )
                                AppUtils.setGone(holder.binding.progressBar, true)
                            }
                        }
                    }

                    override fun onStart() {

                    }
                }
                if (!videoPlayer.listeners.contains(listener)) {
                    videoPlayer.listeners.add(listener)
                }
                this.videoPlayer = videoPlayer
            }

            val videoUrl = getVideoUrl()
            val detailHolder: LockScreenPreviewHolder? = getDetailHolder(currentPosition)
            // Image wallpapers, ad pages, out-of-range positions and pages without a bound holder
            // all just show the placeholder.
            if (videoUrl == null || detailHolder == null) {
                videoPlayer?.setPlaceholderVisible(true)
            } else {
                // This is not null here, because getVideoUrl just returned a URL for the same
                // currentPosition, and it only does so when findWallpaperAt finds a wallpaper.
                val wallpaper = findWallpaperAt(currentPosition)!!
                videoPlayer?.play(
                    detailHolder.binding.containerVideo,
                    videoUrl,
                    wallpaper.isFromLocalStorage()
                )
                // The volume is 1 only when the icon is ic_sound and 0 otherwise. Remote
                // wallpapers without sound leave the player's volume unchanged.
                if (wallpaper.isContainSound() || wallpaper.isFromLocalStorage()) {
                    videoPlayer?.setVolume(if (wallpaper.soundIcon == R.drawable.ic_sound) 1.0f else 0.0f)
                }
            }
        }
    }

    /**
     * Formats the shared calendar into the hour, date and long date. Any TextView missing from the
     * holder's layout is skipped.
     */
    fun updateClockViews(holder: LockScreenPreviewHolder) {
        val previewHour = DateFormat.format(ScreenInfo.hourFormat, this.calendar)
        val previewDate = DateFormat.format(dateFormat, this.calendar)
        val previewDateTime = DateFormat.format(yearFormat, this.calendar)
        val clockView = holder.itemView.findViewById<TextView>(R.id.previewHour)
        if (clockView != null) {
            clockView.text = previewHour
        }
        val dateView = holder.itemView.findViewById<TextView>(R.id.previewDate)
        if (dateView != null) {
            dateView.text = previewDate
        }
        val dateTimeView = holder.itemView.findViewById<TextView>(R.id.previewDateTime)
        if (dateTimeView != null) {
            dateTimeView.text = previewDateTime
        }
    }

    /**
     * With animate, the current page's preview view starts at the opposite alpha and fades to the
     * target in 200 ms, while other holders switch at once. When hiding, that view is left visible
     * until its fade ends, then set gone. For example, visible=false gives alpha 1 fading to 0,
     * then gone.
     */
    fun setControlsVisible(visible: Boolean, animate: Boolean) {
        val alphaValue = if (visible) 1.0f else 0.0f
        val overlay = if (animate) {
            getDetailHolder(currentPosition)?.previewView?.also {
                it.alpha = (1 - alphaValue)
            }
        } else {
            null
        }
        activeHolders().forEach { holder ->
            if (holder is LockScreenPreviewHolder && (visible || holder.previewView !== overlay)) {
                holder.previewView?.let { AppUtils.setGone(it, !visible) }
            }
        }
        overlay?.animate()?.alpha(alphaValue)?.setDuration(200L)
            ?.withEndAction { AppUtils.setGone(overlay, !visible) }?.start()
    }

    /**
     * The cast throws for any holder that is not a DisposableViewHolder. Both kinds made by
     * onCreateViewHolder are expected to be one.
     */
    override fun onBindViewHolder(holder: FlexAdapter.FlexViewHolder, position: Int) {
        val disposableHolder = holder as DisposableViewHolder

        if (disposableHolder is LockScreenPreviewHolder) {
            val wallpaper = getWallpaperAt(position)
            disposableHolder.binding.progressBar.animate().setDuration(200).alpha(1f).start()
            val imageView = disposableHolder.binding.imageView
            val callback = DetailLoadCallback(wallpaper, disposableHolder)
            val cropType = CropTransformation.CropType.CENTER
            val video = wallpaper.isVideo()
            val url = wallpaper.toUrl()
            // A non-positive thumbnailHeight loads the thumbnail at its original size, since
            // Int.MIN_VALUE is Glide's original-size marker. Videos get a centre crop to the
            // thumbnail size, and images get a CropTransformation.
            val thumbnailRequest = if (thumbnailHeight <= 0) {
                val thumbRequest = requestManager.load(url)
                thumbRequest.error(requestManager.load(wallpaper.getUrlFailMin(url)))
                thumbRequest.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().override(Int.MIN_VALUE, Int.MIN_VALUE))
            } else if (video) {
                val thumbRequest = requestManager.load(url)
                thumbRequest.error(requestManager.load(wallpaper.getUrlFailMin(url)))
                thumbRequest.diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().override(thumbnailWidth, thumbnailHeight)
            } else {
                val thumbRequest = requestManager.load(url)
                thumbRequest.error(requestManager.load(wallpaper.getUrlFailMin(url)))
                thumbRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions().transform(CropTransformation(thumbnailWidth, thumbnailHeight, cropType)))
            }

            // The full image is the main request. Glide shows the thumbnail request until the full
            // image arrives, and each request falls back to its own error URL.
            val fullUrl = wallpaper.toUrl(false, false)
            val request = requestManager.load(fullUrl)
            request.error(requestManager.load(wallpaper.getUrlFailThumb(fullUrl)))
            val diskRequest = request.diskCacheStrategy(DiskCacheStrategy.NONE)
            // Videos are only resized to imageWidth by imageHeight, while still images are
            // centre-cropped to that size.
            val options = if (video) {
                RequestOptions().override(imageWidth, imageHeight)
            } else {
                RequestOptions().transform(CropTransformation(imageWidth, imageHeight, cropType))
            }
            val fullRequest = diskRequest.apply(options)
            fullRequest.thumbnail(thumbnailRequest)
            // Replaces any earlier listeners with the load callback only.
            fullRequest.listener(callback)
            fullRequest.into(imageView)
            if (wallpaper.isVideo()) {
                if (wallpaper.isContainSound() || wallpaper.isFromLocalStorage()) {
                    disposableHolder.binding.ivIconSound.setImageResource(wallpaper.soundIcon)
                    val sound = disposableHolder.binding.ivIconSound
                    AppUtils.setGone(sound, false)
                    // The computed margin is the screen width in dp plus 76. For example, 1080 px
                    // at density 3 gives 360 + 76 = 436.
                    AppUtils.`setMargins$default`(
                        sound,
                        null,
                        (ScreenInfo.screenWidth() / ScreenInfo.displayMetrics().density) + 76.0f,
                        null,
                        null,
                        13
                    )
                }
                // The previous download is disposed first, so a rebound holder keeps only one
                // running download subscription.
                disposableHolder.disposable?.dispose()
                disposableHolder.disposable = downloadVideo.invoke(position, wallpaper)
            }

            // Both listeners capture the position and wallpaper of this bind, so a holder must be
            // rebound to act on a different page.
            disposableHolder.itemView.setOnClickListener(
                DetailClickListener(
                    this,
                    position,
                    wallpaper
                )
            )
            disposableHolder.binding.ivIconSound.setOnClickListener(
                SoundClickListener(
                    this,
                    wallpaper
                )
            )
            disposableHolder.updatePreview(playbackEnabled, !this.soundEnabled)
            updateClockViews(disposableHolder)
        } else if (disposableHolder is NativeAdViewHolder) {
            // Ad load errors go to NoopConsumer and are dropped. The subscription is kept on the
            // holder for replacement and in disposables so that all ad loads can be cancelled
            // together.
            val disposable = AdManager.loadNativeAd(true).subscribe(
                NativeAdConsumer(
                    disposableHolder
                ), NoopConsumer as Consumer<Throwable>
            )
            disposableHolder.disposable?.dispose()
            disposableHolder.disposable = disposable
            disposables.add(disposable)
        }
    }

    /**
     * View type 1 builds a preview page, and any other type builds an ad page. Bindings are
     * inflated without a parent.
     */
    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): FlexAdapter.FlexViewHolder {
        context = container.context
        val holder = if (viewType == 1) {
            val binding = ItemViewPagerDetailsBinding.inflate(LayoutInflater.from(container.context))


            LockScreenPreviewHolder(binding)
        } else {
            val binding = NativeAdUnifiedDetailBinding.inflate(LayoutInflater.from(container.context))
            NativeAdViewHolder(binding)
        }
        return holder
    }

    /**
     * Disposes the holder's subscriptions, hides the sound icon and cancels the Glide load. Any
     * exception here is ignored.
     */
    override fun onViewRecycled(holder: FlexAdapter.FlexViewHolder) {
        val disposableHolder = holder as DisposableViewHolder
        try {
            disposableHolder.dispose()
            if (disposableHolder is LockScreenPreviewHolder) {
                AppUtils.setGone(disposableHolder.binding.ivIconSound, true)
                val imageView = disposableHolder.binding.imageView
                requestManager.clear(imageView)
            }
        } catch (ignore: Exception) {
        }
    }

    // Maps an adapter position to a wallpaper index, skipping native ad slots.
    fun getWallpaperAt(position: Int): WallpaperModel {
        // Subtracts one for each ad page before this position. With an interval of 8, position 16
        // maps to 16 - 2 = 14. An ad position is not rejected, so callers must check the view type
        // first.
        val index= if (nativeAdsDisabled) {
            position
        } else {
            position - (if (nativeAdsDisabled) 0 else position / nativeAdInterval)
        }
        return items[index]
    }

    /**
     * Returns null for ad pages and for positions past the last wallpaper, where getWallpaperAt
     * would throw instead.
     */
    fun findWallpaperAt(position: Int): WallpaperModel? {
        if (nativeAdsDisabled.not() && (position + 1) % nativeAdInterval == 0) {
            return null
        } else {
            val localPosition = if (nativeAdsDisabled) {
                position
            } else {
                position - (if (nativeAdsDisabled) 0 else position / nativeAdInterval)
            }

            // The base count is the number of wallpapers, without ad pages.
            return if (localPosition >= super.getItemCount()) {
                null
            } else {
                items[localPosition]
            }
        }
    }

    /**
     * Resets the shared calendar to now and rewrites the clock on every active preview holder.
     */
    fun refreshClock() {
        calendar.timeInMillis = System.currentTimeMillis()
        activeHolders().forEach { holder ->
            if (holder is LockScreenPreviewHolder) {
                updateClockViews(holder)
            }
        }
    }
    /**
     * Any broadcast delivered to this refreshes the clock, and its intent is not inspected.
     */
    val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshClock()
        }
    }

    // Adds one native ad slot for every (nativeAdInterval - 1) wallpapers.
    override fun getItemCount(): Int {
        val baseItemCount = super.getItemCount()
        if (nativeAdsDisabled) {
            return baseItemCount
        } else {
            // For example, 14 wallpapers with an interval of 8 give 14 + 14 / 7 = 16 positions,
            // with ads at 7 and 15. With 13 wallpapers there are 14 positions and only one ad.
            return baseItemCount + baseItemCount / (nativeAdInterval - 1)
        }
    }

    /**
     * Type 1 is a preview page and type 2 is an ad page, matching the viewType check in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (nativeAdsDisabled) {
            1
        } else {
            if ((position + 1) % nativeAdInterval == 0) {
                2
            } else {
                1
            }
        }
    }

    override fun isActive(): Boolean {
        return active
    }

    /**
     * A local video uses its own URL, and a remote one prefers pathCacheFullVideo and then
     * pathCache. The result is null for images, ad pages, out-of-range positions, or a remote
     * video with neither cache path.
     */
    fun getVideoUrl(): String? {
        val currentWallpaper = findWallpaperAt(currentPosition)
        if (currentWallpaper == null) {
            return null
        } else {
            return if (currentWallpaper.isVideo()) {
                if (currentWallpaper.isFromLocalStorage()) {
                    currentWallpaper.url
                } else {
                    currentWallpaper.pathCacheFullVideo
                        ?: currentWallpaper.pathCache
                }
            } else {
                null
            }
        }
    }

    /**
     * This is the inverse of getWallpaperAt. With an interval of 8, index 7 maps to 7 + 1 = 8 and
     * index 14 maps to 16.
     */
    fun toItemPosition(i: Int): Int {
        return if (nativeAdsDisabled) {
            i
        } else {
            i + i / (nativeAdInterval - 1)
        }
    }


}
