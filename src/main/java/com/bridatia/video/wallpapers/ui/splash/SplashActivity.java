/*
 * Runs the splash flow. onViewCreated shows the name form only when no name is stored and starts
 * the config load, whose outcome arrives through loginState and proceedState. A failed load shows
 * the error text and the name form, so the user can try again through reloadConfig. navigate
 * greets the user by the stored name and, only once a config is applied, asks the view model to
 * open the main screen after a delay. proceed starts MainActivity and finishes the splash.
 */
package com.bridatia.video.wallpapers.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.splash.BaseSplashActivity;
import app.splash.SplashNameClickListener;
import app.ui.binding.LoginBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.main.MainActivity;


/**
 * Launcher: loads the remote config, asks for the user's name when none is stored, greets the
 * user and opens the main screen.
 */
public final class SplashActivity extends BaseSplashActivity<LoginBinding, SplashViewModel> {
    /** Set once the main screen is on its way, so a second navigate does not open it again. */
    public boolean proceeding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        binding.proceedButton.setOnClickListener(new SplashNameClickListener(this));
        viewModel.loginState.observe(this, new SplashStatusObserver<Boolean>(0, this));
        viewModel.proceedState.observe(this, new SplashStatusObserver<Boolean>(1, this));
        // A failed load without a stored config leaves the name form as the way to try again.
        viewModel.loginState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                // The spinner is hidden for either outcome; on success the form stays as it was
                // set before.
                binding.progressBar.setVisibility(View.GONE);
                if (!loaded) {
                    binding.introText.setText(R.string.config_error_message);
                    showNameForm(true);
                }
            }
        });
        String savedName = viewModel.storage.getSavedValue();
        // A null or blank stored name counts as none.
        showNameForm(savedName == null || savedName.trim().isEmpty());
        // The load starts on every creation; loadConfig ignores calls while a load is already
        // running.
        viewModel.loadConfig();
    }

    /** Shows or hides the name entry. */
    public void showNameForm(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.nameInputTitle.setVisibility(visibility);
        binding.nameInput.setVisibility(visibility);
        binding.proceedButton.setVisibility(visibility);
        binding.nextIcon.setVisibility(visibility);
    }

    /** Loads the config again after a failed load; the name click asks for it. */
    public void reloadConfig() {
        hideKeyboard();
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.loadConfig();
    }

    public void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return to it.
        finish();
    }

    /**
     * Greets the user by the stored name and, once the config is in force, opens the main screen
     * after a moment.
     */
    public static void navigate(SplashActivity activity) {
        activity.hideKeyboard();
        activity.showNameForm(false);
        String name = activity.viewModel.storage.getSavedValue();
        activity.binding.userWelcomeText.setText(activity.getString(R.string.hi_message, name));
        activity.binding.userWelcomeText.setVisibility(View.VISIBLE);
        activity.binding.smallAppIcon.setVisibility(View.VISIBLE);
        activity.binding.appIcon.setVisibility(View.GONE);
        // Needs a value of exactly true: before the config arrives (null) or after a failed load
        // (false), only the greeting is shown. proceeding makes any repeat call do nothing.
        if (Boolean.TRUE.equals(activity.viewModel.loginState.getValue()) && !activity.proceeding) {
            activity.proceeding = true;
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.viewModel.proceedLater();
        }
    }
}
