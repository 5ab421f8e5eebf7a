/*
 * Ties a fragment's view to a binding and a view model. onCreateView inflates getLayoutId()
 * through BaseActivity.inflateBinding, and onViewCreated subscribes to the view model's
 * resultLiveData before calling onViewCreated(View) and then loadData(). Loading updates pass
 * through updateLoading, which shows or hides a single progress dialog; an error becomes a toast
 * unless the subclass handles it. On view destruction the registered adapters are detached, the
 * dialog is dismissed and clearViewCache runs, in that order.
 */
package app.ui.runnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.activity.BaseActivity;
import app.ui.dialog.ProgressDialogFragment;
import app.ui.viewmodel.BaseDialogViewModel;

import com.bridatia.video.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that inflates getLayoutId() into its binding class, gets its view model of type V from
 * the default view model factory and follows the view model's loading state.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends Fragment {
    /**
     * Null until onCreateView runs; it still points to the old binding after the view is
     * destroyed.
     */
    private T dataBinding;
    private V viewModel;
    private ProgressDialogFragment progressDialog;
    /**
     * Grows with each bindRecyclerView call, duplicates included, and is emptied in onDestroyView.
     */
    private final List<RecyclerView> boundRecyclerViews = new ArrayList<>();

    public abstract int getLayoutId();

    /** Runs when the view, its binding and the view model are ready, before loadData(). */
    public void onViewCreated(View view) {
    }

    /** Starts the screen's first load; runs after onViewCreated(View). */
    public void loadData() {
    }

    /**
     * Shows the view model's loading state; the default shows a progress dialog while loading.
     * Returns false when an error in config is left to this base, which then shows a message.
     */
    public boolean updateLoading(ProgressDialogFragment.ProgressConfig config) {
        if (config.loading) {
            showProgress();
        } else {
            hideProgress();
        }
        return false;
    }

    /** Drops what the fragment keeps for its view; runs when the view is destroyed. */
    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = BaseActivity.inflateBinding(inflater, getLayoutId(), container);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not get a second one.
        getViewModel().resultLiveData.observe(getViewLifecycleOwner(), new Observer<ProgressDialogFragment.ProgressConfig>() {
            @Override
            public void onChanged(ProgressDialogFragment.ProgressConfig config) {
                // updateLoading runs first for every config; the toast appears only when it
                // returns false and the config carries an error.
                if (!updateLoading(config) && config.error) {
                    showToastRes(R.string.msg_load_error);
                }
            }
        });
        onViewCreated(view);
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The adapters live in the view models, which outlive the views: unhook them so the old
        // views can go.
        for (RecyclerView recyclerView : boundRecyclerViews) {
            recyclerView.setAdapter(null);
        }
        boundRecyclerViews.clear();
        hideProgress();
        clearViewCache();
        super.onDestroyView();
    }

    public T getDataBinding() {
        return dataBinding;
    }

    @SuppressWarnings("unchecked")
    public V getViewModel() {
        // Created on the first call only. ViewModelProvider(this) scopes it to this fragment, so a
        // recreated view gets the same instance. Calling it before the fragment is attached fails
        // inside ViewModelProvider.
        if (viewModel == null) {
            Class<V> viewModelClass = (Class<V>) BaseActivity.findTypeArgument(getClass(), BaseDialogViewModel.class);
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
        return viewModel;
    }

    /** Unhooks the list's adapter from it when the view is destroyed. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        boundRecyclerViews.add(recyclerView);
    }

    /** Leaves this screen: pops the back stack entry it was added with. */
    public void navigateBack() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        // If this manager's back stack has an entry, it is popped; otherwise the activity handles
        // back as if the user had pressed it.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastRes(int messageRes) {
        if (getActivity() != null) {
            showToast(getActivity().getString(messageRes));
        }
    }

    public void showProgress() {
        // The null check keeps at most one dialog; isAdded is required because
        // getChildFragmentManager throws on a fragment that is not attached.
        if (progressDialog == null && isAdded()) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.show(getChildFragmentManager(), ProgressDialogFragment.class.getName());
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // After state is saved the dismiss is skipped, but the reference is dropped either
            // way, so the next showProgress builds a new dialog.
            if (!getChildFragmentManager().isStateSaved()) {
                progressDialog.dismissAllowingStateLoss();
            }
            progressDialog = null;
        }
    }
}
