/*
 * Sets up an activity's data binding and view model in onCreate. inflateBinding inflates the
 * layout and builds, by reflection, the binding class named in the root view's tag.
 * findTypeArgument reads the view model class from the subclass's generic superclass. Subclasses
 * do their own setup in onViewCreated, which runs only after both fields are set. The two static
 * helpers can also be called without an activity.
 */
package app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.viewmodel.BaseDialogViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity that inflates getLayoutId() into its binding class and gets its view model of type V
 * from the default view model factory (the Hilt one for the app's activities).
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseDialogViewModel> extends AppCompatActivity {
    /**
     * Both fields stay null until onCreate has run.
     */
    public T binding;
    public V viewModel;

    public abstract int getLayoutId();

    /** Runs once at the end of onCreate, when the binding and the view model are set. */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater(), getLayoutId(), null);
        setContentView(binding.getRoot());
        // For a subclass declared as extends BaseActivity<SomeBinding, SomeViewModel>, the
        // argument that extends BaseDialogViewModel (SomeViewModel) is chosen.
        Class<V> viewModelClass = (Class<V>) findTypeArgument(getClass(), BaseDialogViewModel.class);
        // Because the provider is scoped to this activity, the same view model instance comes back
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        onViewCreated(savedInstanceState);
    }

    public T getBinding() {
        return binding;
    }

    public V getViewModel() {
        return viewModel;
    }

    /** Told by the app's dialogs when they are closed with back or a touch outside. */
    public void onDialogDismissed() {
        // Hides the keyboard so it doesn't stay up over the screen once a dialog is closed.
        hideKeyboard();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            // Clearing focus leaves no field focused after the keyboard is hidden.
            focus.clearFocus();
        }
    }

    /**
     * Inflates a binding layout (not attached to parent) and builds the binding class its root
     * view names in android:tag.
     */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Inflating without attaching keeps the layout's own root, and the parent only supplies
        // layout params.
        View root = inflater.inflate(layoutId, parent, false);
        Object tag = root.getTag();
        try {
            // The tag must hold a fully qualified class name with a public (DataBindingComponent,
            // View) constructor. A missing tag becomes the name "null" and fails to load.
            Constructor<?> constructor = Class.forName(String.valueOf(tag)).getConstructor(DataBindingComponent.class, View.class);
            return (B) constructor.newInstance(DataBindingUtil.getDefaultComponent(), root);
        } catch (InvocationTargetException e) {
            // A failure inside the binding's constructor is rethrown with its own cause, not the
            // reflection wrapper.
            throw new IllegalStateException("Cannot bind layout " + tag, e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A bad class name, a missing constructor or a wrong type all end up here.
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag, e);
        }
    }

    /**
     * The first type argument given to a superclass of type that is a class assignable to bound,
     * e.g. the view model class of "SplashActivity extends BaseSplashActivity<LoginBinding,
     * SplashViewModel>".
     */
    public static Class<?> findTypeArgument(Class<?> type, Class<?> bound) {
        // Walks up from the concrete class towards Object, and the first matching argument in
        // declaration order wins. Arguments that are type variables, or generic types such as
        // Foo<Bar>, are not Class instances and are skipped. The class must therefore fix the type
        // concretely, or the search fails with IllegalStateException.
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(type.getName() + " does not name its " + bound.getSimpleName());
    }
}
