/*
 * Hosts the four main tabs in a ViewPager, with a row of four tab buttons kept in step with it.
 * Hilt injection runs through generatedComponent before the base onCreate. onViewCreated wires the
 * pager adapter, the page listener and the button clicks, then paints the buttons for the current
 * page. Button clicks go through selectTab, while every page change, whatever caused it, reaches
 * updateTabs through the listener. A back press first returns to the home tab before leaving, and
 * only a fresh start records the launch and asks the view model to schedule notifications.
 */
package com.bridatia.video.wallpapers.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.category.CollectionFragment;
import app.di.ActivityComponentBase;
import app.search.SearchFragment;
import app.ui.activity.BaseActivity;
import app.ui.binding.MainBinding;
import app.ui.suggestion.SuggestionFragment;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.main.fragment.MainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The main screen: four tabs (home, search, collections, settings) in a pager switched by the tab
 * bar; other screens are added on top of it.
 */
public final class MainActivity extends BaseActivity<MainBinding, MainViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Pager positions of the tabs; they index both TabAdapter.getItem and tabButtons, so the
     * adapter and the button array must keep the same order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SEARCH = 1;
    public static final int TAB_COLLECTION = 2;
    public static final int TAB_SETTINGS = 3;

    /**
     * Created lazily under double-checked locking: volatile makes the fully built manager visible
     * to other threads, and componentLock ensures that only one is ever created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the Hilt activity factory when one is returned, otherwise the default factory of
        // the superclass.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((ActivityComponentBase) generatedComponent()).injectMainActivity(this);
        // Injection runs first so that injected fields are already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        binding.viewPager.setTouched(false);
        // With four pages, a limit of 3 keeps every tab page and its view alive instead of tearing
        // down those farther from the current one.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new TabAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        ImageView[] tabs = tabButtons();
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index; the button at index
            // i selects page i.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(position);
                }
            });
        }
        // The listener reports only later changes, so the buttons are painted once here for the
        // page the pager is on now.
        updateTabs(binding.viewPager.getCurrentItem());
        // True only on a fresh creation, not after recreation from saved state, so the launch is
        // counted and notifications are scheduled once per start.
        if (savedInstanceState == null) {
            // Counts this start of the app for the notification scenarios.
            MainViewModel.Companion.getNotificationDelayHours(App.getInstance().configRepository, true);
            viewModel.scheduleNotifications();
        }
    }

    public void selectTab(int position) {
        hideKeyboard();
        // Jumps without the scroll animation; the page listener then repaints the buttons.
        binding.viewPager.setCurrentItem(position, false);
    }

    private ImageView[] tabButtons() {
        return new ImageView[]{binding.homeButton, binding.searchButton, binding.collectionButton, binding.userProfileButton};
    }

    private void updateTabs(int selected) {
        ImageView[] tabs = tabButtons();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == selected);
            // The selected button is fully opaque and the others are dimmed to 40%, in addition to
            // the selected state.
            tabs[i].setAlpha(i == selected ? 1f : 0.4f);
        }
    }

    @Override
    public void onBackPressed() {
        // With no screen on top, back leads to the home tab first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && binding.viewPager.getCurrentItem() != TAB_HOME) {
            selectTab(TAB_HOME);
            return;
        }
        super.onBackPressed();
    }

    /** The four tab fragments, in tab bar order. */
    private final class TabAdapter extends FragmentPagerAdapter {
        TabAdapter() {
            // Only the visible tab's fragment is resumed; the others stop at STARTED, so their
            // resume work runs only when they come into view.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment for the position yet; position
            // 3 (TAB_SETTINGS) falls to the default branch.
            switch (position) {
                case TAB_HOME:
                    return new MainFragment();
                case TAB_SEARCH:
                    return new SearchFragment();
                case TAB_COLLECTION:
                    return new CollectionFragment();
                default:
                    return new SuggestionFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the length of tabButtons and the TAB_ constants.
            return 4;
        }
    }
}
