/*
 * Screen with setting blocks and a list of suggested apps. onViewCreated wires each block to its
 * listener, seeds the notification switch from localStorage, and attaches the view model's adapter
 * with MoreAppClickHandler for clicks. loadData fetches the suggested apps through RxJava into
 * that adapter, and updateLoading shows the progress bar while a config reports loading. A granted
 * storage request with code 104 opens the local wallpaper list.
 */
package app.ui.suggestion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.cache.CacheStore;
import app.util.AppUtils;
import app.util.api.ApiConstants;
import app.ui.binding.SettingsBindingBase;
import app.ui.dialog.ProgressDialogFragment;
import app.wallpaper.list.CategoryType;
import app.wallpaper.list.ListWallpaperFragment;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SuggestionFragment extends HiltSuggestionFragment<SettingsBindingBase, AppSuggestionViewModel> {
    public final int layoutRes = R.layout.fragment_suggested_app;
    /**
     * Must be set before onViewCreated, which reads it directly; the listeners that read it throw
     * UninitializedPropertyAccessException if it is null.
     */
    public CacheStore localStorage;

    public SuggestionFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view){
        // The switch is set from storage before its listener is attached, so this initial value
        // does not save or reschedule anything.
        Intrinsics.checkNotNullParameter(view, "view");
        ((SettingsBindingBase)getDataBinding()).requestWallpaperBlock.setOnClickListener(new ShareMenuListener(0,this));
        ((SettingsBindingBase)getDataBinding()).localImageBlock.setOnClickListener(new PermissionClickListener(this));
        ((SettingsBindingBase)getDataBinding()).favoriteButton.setOnClickListener(new ShareMenuListener(1,this));
        ((SettingsBindingBase)getDataBinding()).downloadButton.setOnClickListener(new ShareMenuListener(2,this));
        ((SettingsBindingBase)getDataBinding()).requestWallpaperBlock.setOnClickListener(new ShareMenuListener(3,this));
        ((SettingsBindingBase)getDataBinding()).notificationSwitch.setChecked(localStorage.isNotificationEnabled());
        ((SettingsBindingBase)getDataBinding()).notificationSwitch.setOnCheckedChangeListener(new AutoChangeToggleListener(this));
        ((SettingsBindingBase)getDataBinding()).resetBlock.setOnClickListener(new ResetWallpaperListener(this));
        ((SettingsBindingBase)getDataBinding()).privacyPolicyBlock.setOnClickListener(new ShareMenuListener(4,this));
        ((SettingsBindingBase)getDataBinding()).contactBlock.setOnClickListener(new ShareMenuListener(5,this));
        // Orientation 1 is RecyclerView.VERTICAL, with the layout not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        RecyclerView recyclerView = ((SettingsBindingBase)getDataBinding()).appsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.appsRv");
        recyclerView.setLayoutManager(layoutManager);
        ((SettingsBindingBase)getDataBinding()).appsRecyclerView.setHasFixedSize(false);
        RecyclerView recyclerView2 = ((SettingsBindingBase)getDataBinding()).appsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "dataBinding.appsRv");
        // Turned off so the list does not start nested scrolling of its own.
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = ((SettingsBindingBase)getDataBinding()).appsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "dataBinding.appsRv");
        recyclerView3.setAdapter(getViewModel().adapter);
        // ItemClickListener invokes this handler with the row position and the item.
        getViewModel().adapter.onItemClick = MoreAppClickHandler.INSTANCE;
    }

    @Override
    public void loadData() {
        ProgressBar progressBar = ((SettingsBindingBase)getDataBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        // Makes the progress bar visible before the request starts; updateLoading hides it again
        // when a config with loading false arrives.
        AppUtils.setGone(progressBar, false);
        AppSuggestionViewModel viewModel = (AppSuggestionViewModel) getViewModel();
        ApiConstants apiConstants = ApiConstants.INSTANCE;
        String gender = viewModel.storage.getGender();
        Intrinsics.checkNotNullParameter(gender, "gender");
        // The path is combined with the stored gender, which must not be null.
        String url = apiConstants.buildUrl(apiConstants.moreAppsPath, gender);
        // The subscription is kept in disposables, so the view model's onCleared disposes it.
        // subscribeOn moves the request to an io thread and observeOn delivers results on the main
        // thread. The doOnSubscribe above subscribeOn runs on the io thread, and the one below it
        // runs on the calling thread. Success goes to MoreAppsConsumer and errors go to
        // ErrorLogConsumer.
        viewModel.disposables.add(viewModel.api.getMoreApps(url).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new AppSuggestionLoadObserver<>(0,viewModel)).doFinally(new AppSuggestionRefreshRunnable(0,viewModel)).subscribeOn(Schedulers.io()).doOnSubscribe(new AppSuggestionLoadObserver<>(1, viewModel)).doFinally(new AppSuggestionRefreshRunnable(1,viewModel)).subscribe(new MoreAppsConsumer<>(viewModel), ErrorLogConsumer.INSTANCE));
    }

    @Override
    public boolean updateLoading(ProgressDialogFragment.ProgressConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        ProgressBar progressBar = ((SettingsBindingBase)getDataBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        // For example, loading=true gives setGone(progressBar, false), which shows the bar.
        AppUtils.setGone(progressBar, !config.loading);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 104 matches the request made by PermissionClickListener; a denial or any other code
        // does nothing.
        if (requestCode == 104 && AppUtils.allGranted(grantResults)) {
            CategoryType screenType = CategoryType.LOCAL;
            Intrinsics.checkNotNullParameter(screenType, "screenType");
            Fragment fragment = new ListWallpaperFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("1", screenType), new Pair<>("2", null)));
            AppUtils.addFragment$default(this, fragment, null, null, false, 0, true, 30);
        }
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
