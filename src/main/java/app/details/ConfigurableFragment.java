/*
 * Fragment behind the wallpaper detail pager. newInstance packs the list into the arguments as
 * JSON; onViewCreated unpacks it into the DetailViewModel's adapter once, wires the pager and the
 * buttons, and observes the view model's download, apply, favorite and apply-state LiveData. A
 * download starts in downloadWallpaper, may pause for a storage permission dialog or a rewarded
 * ad, and resumes through pendingCode before startDownload hands it to the view model. The
 * lifecycle callbacks keep the adapter's video player and clock receiver in step with the screen.
 */
package app.details;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.data.local.cache.CacheStore;
import app.dialogs.BottomSheetDialog;
import app.ui.binding.WallpaperDetailBindingBase;
import app.util.AppUtils;
import app.video.wallpaper.common.util.config.AppConfig;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.bridatia.video.wallpapers.ui.details.DetailViewModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.di.ui.details.DetailFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;

/**
 * The detail screen: a pager over the wallpapers of the list it was opened from, with the lock or
 * home screen preview, sharing, saving, favorites and setting the wallpaper.
 */
public abstract class ConfigurableFragment extends HiltBaseFragment<WallpaperDetailBindingBase, DetailViewModel> {
    public static final Companion Companion = new Companion();
    public static final String ARG_TYPE = "TYPE";
    public static final String ARG_WALLPAPERS = "WALLPAPERS";
    public static final String ARG_POSITION = "POSITION";
    public static final String ARG_CATEGORY_ID = "CATEGORY_ID";
    /**
     * CacheStore key holding a Boolean; it is read through read and written through put.
     */
    public static final String INTRO_SHOWN_KEY = "detail_intro_shown";
    /** Storage permission request of a download. */
    public static final int REQUEST_STORAGE = 101;

    /** The last finished download that was not a share: request code and wallpaper. */
    public static Pair<Integer, WallpaperModel> pendingDownload;
    /** Downloads since the last rewarded ad. */
    public static int downloadCount;

    /**
     * May be null; every use checks for null first, and without a store the intro and the stored
     * live wallpaper path are skipped.
     */
    public CacheStore localStorage;
    /** Pager position of the page on screen. */
    public int currentPosition;
    /** Request code of the download waiting for a permission or a rewarded ad. */
    public int pendingCode;

    /**
     * Java form of a Kotlin companion; callers reach newInstance through the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }

        /** The detail screen over wallpapers, opened at position; view is the card tapped. */
        public ConfigurableFragment newInstance(CategoryType type, List<WallpaperModel> wallpapers, int position, View view) {
            // newInstance always returns a DetailFragment.
            ConfigurableFragment fragment = new DetailFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(ARG_TYPE, type);
            // The list is copied and written as one JSON string. onViewCreated parses it back into
            // new WallpaperModel objects, so the detail screen does not share instances with the
            // list it came from.
            arguments.putString(ARG_WALLPAPERS, new Gson().toJson(new ArrayList<>(wallpapers)));
            arguments.putInt(ARG_POSITION, position);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onViewCreated(View view) {
        final DetailViewModel viewModel = getViewModel();
        final WallpaperDetailBindingBase binding = getDataBinding();
        Bundle arguments = getArguments();
        int position = 0;
        // The arguments are unpacked only while the adapter is empty. When the view is recreated
        // with the view model's adapter already filled, the pager returns to currentPosition
        // instead.
        if (arguments != null && viewModel.adapter.getItemCount() == 0) {
            Object type = arguments.getSerializable(ARG_TYPE);
            // A missing argument parses as "[]", an empty list; WallpaperListTypeToken supplies
            // the generic List type that Gson needs.
            List<WallpaperModel> wallpapers = new Gson().fromJson(arguments.getString(ARG_WALLPAPERS, "[]"), new WallpaperListTypeToken().getType());
            viewModel.setWallpapers(wallpapers != null ? wallpapers : new ArrayList<WallpaperModel>(),
                    type instanceof CategoryType ? (CategoryType) type : CategoryType.DETAIL, arguments.getString(ARG_CATEGORY_ID));
            // The position the caller passed goes through toItemPosition to become the pager
            // position.
            position = viewModel.adapter.toItemPosition(arguments.getInt(ARG_POSITION));
        } else {
            position = currentPosition;
        }
        viewModel.adapter.setRequestManager(Glide.with(this));
        viewModel.adapter.setActive(true);
        binding.pager.setAdapter(viewModel.adapter);
        // false jumps straight to the page without the scroll animation.
        binding.pager.setCurrentItem(position, false);
        // The listener is added after the first setCurrentItem, so that jump is not reported; the
        // direct showPage(position) call below covers it.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                showPage(selected);
            }
        });
        binding.backButton.setOnClickListener(new DetailActionClickListener(0, this));
        binding.imageOne.setOnClickListener(new DetailActionClickListener(1, this));
        binding.imageFour.setOnClickListener(new DetailActionClickListener(2, this));
        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the page on screen; a page without a wallpaper does nothing.
                WallpaperModel wallpaper = getViewModel().adapter.findWallpaperAt(currentPosition);
                if (wallpaper != null) {
                    getViewModel().toggleFavorite(wallpaper);
                }
            }
        });
        binding.imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadWallpaper(101);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadWallpaper(102);
            }
        });
        // Both results go to WallpaperDownloadObserver, told apart by its first argument: 0 for
        // downloads and 1 for apply results.
        viewModel.downloadResult.observe(getViewLifecycleOwner(), new WallpaperDownloadObserver<Pair<Integer, WallpaperModel>>(0, this));
        viewModel.applyResult.observe(getViewLifecycleOwner(), new WallpaperDownloadObserver<Pair<Integer, WallpaperModel>>(1, this));
        viewModel.favoriteState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean favorite) {
                // The filled or outlined heart follows the favorite state that showPage loaded for
                // the current page.
                getDataBinding().imageTwo.setImageResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
            }
        });
        viewModel.applyState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean applied) {
                // Any apply result, success or failure, ends the pending download.
                pendingDownload = null;
                showToastRes(applied ? R.string.set_wallpaper_success : R.string.set_wallpaper_error);
            }
        });
        showPage(position);
        // The pages exist only after the pager's first layout; the video of the current one
        // starts then.
        binding.pager.post(new Runnable() {
            @Override
            public void run() {
                getViewModel().adapter.loadVideo(true);
            }
        });
        // read returns null when the key was never written, and null counts as not shown, so the
        // intro appears on the first visit until onIntroClosed stores TRUE.
        if (localStorage != null && !Boolean.TRUE.equals(localStorage.read(INTRO_SHOWN_KEY, kotlin.jvm.JvmClassMappingKt.getKotlinClass(Boolean.class)))) {
            new ShowIntroDialogLambda(this).invoke();
        }
    }

    /** Makes the page at position the current one: its video plays and the controls follow it. */
    public void showPage(int position) {
        DetailViewModel viewModel = getViewModel();
        // The buttons and downloadWallpaper act on currentPosition, so it is updated before
        // anything else.
        currentPosition = position;
        viewModel.adapter.setCurrentPosition(position);
        viewModel.adapter.loadVideo(true);
        WallpaperModel wallpaper = viewModel.adapter.findWallpaperAt(position);
        WallpaperDetailBindingBase binding = getDataBinding();
        // A null wallpaper means a page with no wallpaper behind it: the action frame and the
        // separator hide, and the caption reads as sponsored.
        AppUtils.setGone(binding.frameLayout, wallpaper == null);
        AppUtils.setGone(binding.separatorView, wallpaper == null);
        if (wallpaper != null) {
            binding.captionText.setText(wallpaper.getName());
            // The extra icon shows only for a video wallpaper.
            AppUtils.setGone(binding.appCompatImage, !wallpaper.isVideo());
            viewModel.loadFavoriteState(wallpaper);
        } else {
            binding.captionText.setText(R.string.sponsored);
            AppUtils.setGone(binding.appCompatImage, true);
        }
        // Asks for more once the user is within the last three pages. Example: with 20 pages,
        // positions 17, 18 and 19 each call loadMore, every time one of them is selected.
        if (position >= viewModel.adapter.getCount() - 3) {
            viewModel.loadMore();
        }
    }

    /**
     * Downloads the wallpaper on screen for code (100 share, 101 save, 102 set as wallpaper),
     * after the storage permission and, every few downloads, a rewarded ad.
     */
    public void downloadWallpaper(int code) {
        // Stored first, so a permission grant or a watched ad can resume the same request later.
        pendingCode = code;
        if (getActivity() == null) {
            return;
        }
        if (!AppUtils.hasStoragePermission(getActivity())) {
            // Without the permission, a confirm dialog asks first; its two PermissionRequestAction
            // callbacks, numbered 0 and 1, handle the two answers.
            BottomSheetDialog.ConfirmDialog.show$default(BottomSheetDialog.Companion, getParentFragmentManager(),
                    getString(R.string.msg_request_permission), null, false, getString(R.string.deny),
                    getString(R.string.accept), false, new PermissionRequestAction(0, this), new PermissionRequestAction(1, this), 76);
            return;
        }
        // A rewarded ad comes first when code is positive, the user has not paid and downloadCount
        // has reached the configured count. Example: with a count of 3, downloadCount 3 shows the
        // ad, while 2 downloads directly.
        if (code > 0 && !AdManager.isPaid() && downloadCount >= AppConfig.current().getRewardedAdCount()) {
            final PreviewResultLambda onResult = new PreviewResultLambda(this, currentPosition);
            // The subscription is added to the view model's disposables, so it ends with them. An
            // ad error becomes a FALSE result, so onResult runs exactly once on the main thread
            // either way.
            getViewModel().disposables.add(AdManager.showRewardedAd(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onResult::invoke, error -> onResult.invoke(Boolean.FALSE)));
            return;
        }
        startDownload(code, currentPosition);
    }

    public void startDownload(int code, int position) {
        // The wallpaper is looked up from position when this runs; after an ad, that is the page
        // that was on screen when the ad was requested. A page with no wallpaper starts nothing.
        WallpaperModel wallpaper = getViewModel().adapter.findWallpaperAt(position);
        if (wallpaper != null) {
            // false here and true in applyWallpaper are the only difference between the save path
            // and the apply path.
            getViewModel().downloadWallpaper(code, wallpaper, false);
        }
    }

    /** The rewarded ad was watched: the download waiting for it goes ahead. */
    public static void onConfirmed(ConfigurableFragment fragment, int position) {
        // Static so that a lambda holding the fragment can call it; it resumes with pendingCode,
        // not with a code of its own.
        fragment.startDownload(fragment.pendingCode, position);
    }

    /** Sets the downloaded wallpaper on the screens of code (1 home, 2 lock, 3 both). */
    public void applyWallpaper(int code, WallpaperModel wallpaper) {
        getViewModel().downloadWallpaper(code, wallpaper, true);
    }

    /**
     * Applies a downloaded wallpaper: a picture goes on the screens of code (1 home, 2 lock, 3
     * both, negative codes alike), a video becomes the app's live wallpaper.
     */
    public static void handleDownload(ConfigurableFragment fragment, int code, WallpaperModel wallpaper) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!wallpaper.isVideo()) {
            // Math.abs maps a negative code to its positive screen code, for example -3 to 3,
            // meaning both screens.
            fragment.getViewModel().applyImage(wallpaper, Math.abs(code));
            return;
        }
        if (fragment.localStorage != null) {
            // The path is stored before the picker opens, so it is already in the store when the
            // live wallpaper starts.
            fragment.localStorage.put(LiveWallpaper.KEY_WALLPAPER_PATH, wallpaper.getPathCacheFullVideo());
            fragment.localStorage.setWallpaperType(2);
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Opens the system preview for this app's LiveWallpaper component directly, instead of the
        // general wallpaper picker.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallpaper.class));
        try {
            fragment.startActivity(intent);
            pendingDownload = null;
        } catch (ActivityNotFoundException e) {
            fragment.showToastRes(R.string.set_wallpaper_error);
        }
    }

    /** A download ended; the progress goes. */
    public void onDownloadFinished() {
        hideProgress();
    }

    /** A download failed: the progress goes and the request waits no longer. */
    public void onDownloadFailed() {
        hideProgress();
        // After this reset, a later permission grant or ad result resumes with code 0.
        pendingCode = 0;
    }

    /** The intro was closed; it is not shown again. */
    public void onIntroClosed() {
        if (localStorage != null) {
            // Stored as a Boolean, the type that onViewCreated reads back.
            localStorage.put(INTRO_SHOWN_KEY, Boolean.TRUE);
        }
    }

    /** Leaves the detail screen; the video stops. */
    public void closeDetail() {
        if (getViewModel().adapter.getVideoPlayer() != null) {
            getViewModel().adapter.getVideoPlayer().stop();
        }
        navigateBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here; other request codes go only to super.
        if (requestCode == REQUEST_STORAGE) {
            if (AppUtils.allGranted(grantResults)) {
                // Starts again from downloadWallpaper with the saved code; the permission check
                // now passes, and the ad check still applies.
                downloadWallpaper(pendingCode);
            } else {
                showToastRes(R.string.msg_request_permission);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // TIME_TICK arrives once a minute and only reaches receivers registered in code, so it is
        // registered while the screen is visible. refreshClock covers the minutes missed while the
        // screen was stopped.
        requireActivity().registerReceiver(getViewModel().adapter.getTimeTickReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
        getViewModel().adapter.refreshClock();
    }

    @Override
    public void onStop() {
        // Unregistered here to pair with the registration in onStart.
        requireActivity().unregisterReceiver(getViewModel().adapter.getTimeTickReceiver());
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getViewModel().adapter.getVideoPlayer() != null) {
            getViewModel().adapter.getVideoPlayer().resume();
        }
    }

    @Override
    public void onPause() {
        if (getViewModel().adapter.getVideoPlayer() != null) {
            getViewModel().adapter.getVideoPlayer().pause();
        }
        super.onPause();
    }

    @Override
    public void clearViewCache() {
        DetailViewModel viewModel = getViewModel();
        // The adapter lives in the view model and outlasts this view, so it is deactivated and its
        // player released before the pager drops it.
        viewModel.adapter.setActive(false);
        if (viewModel.adapter.getVideoPlayer() != null) {
            viewModel.adapter.getVideoPlayer().release();
        }
        getDataBinding().pager.setAdapter(null);
    }
}
