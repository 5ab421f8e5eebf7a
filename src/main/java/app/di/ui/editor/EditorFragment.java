/*
 * Opens one image for editing. newInstance puts the url and name in the arguments, and
 * onViewCreated reads them back, loads the url as a bitmap with Glide into the preview view and
 * wires the back and apply buttons. Apply asks the preview for the visible bitmap and passes it to
 * apply. That method sets the bitmap through WallpaperManager on an io thread and reports success
 * or failure with a toast on the main thread. The subscription is added to the view model's
 * disposables.
 */
package app.di.ui.editor;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.FragmentComponentBase;
import app.ui.binding.FragmentEditorBinding;
import app.ui.runnable.HiltFragment;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.editor.EditorViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Editor: the picture at the "url" argument in a movable preview; apply sets the part in view as
 * the home screen wallpaper.
 */
public final class EditorFragment extends HiltFragment<FragmentEditorBinding, EditorViewModel> {
    public static final String ARG_URL = "url";
    public static final String ARG_NAME = "name";

    /**
     * The values go in the arguments Bundle rather than in fields, so they are restored when the
     * system recreates the fragment.
     */
    public static EditorFragment newInstance(String url, String name) {
        EditorFragment fragment = new EditorFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        arguments.putString(ARG_NAME, name);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(FragmentComponentBase component) {
        component.injectEditorFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editor;
    }

    @Override
    public void onViewCreated(View view) {
        final FragmentEditorBinding binding = getDataBinding();
        Bundle arguments = getArguments();
        // A fragment made without newInstance has no arguments; the url and label then stay null
        // and no image is loaded.
        String url = arguments != null ? arguments.getString(ARG_URL) : null;
        binding.previewView.label = arguments != null ? arguments.getString(ARG_NAME) : null;
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(binding.previewView.renderVisible());
            }
        });
        if (url != null) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load ends
            // with the fragment.
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.previewView.setBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide may reuse a cleared bitmap, so the preview must drop its reference to
                    // it here.
                    binding.previewView.setBitmap(null);
                }
            });
        }
    }

    private void apply(final Bitmap bitmap) {
        // The application context keeps the manager from holding a reference to this fragment's
        // activity.
        final WallpaperManager manager = WallpaperManager.getInstance(requireContext().getApplicationContext());
        // setBitmap does blocking work, so it runs on Schedulers.io(); both toasts are delivered
        // on the main thread.
        getViewModel().disposables.add(Completable.fromAction(() -> manager.setBitmap(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> showToastRes(R.string.set_wallpaper_success),
                        error -> showToastRes(R.string.set_wallpaper_error)));
    }
}
