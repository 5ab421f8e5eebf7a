/*
 * Exposes the retained component's activity component builder through the entry point interface
 * the Hilt runtime looks up. activityComponentBuilder just returns the generated subclass's
 * activityBuilder, so activity components are built from this retained scope.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Kept across configuration changes by the Hilt runtime; ActivityComponentManager asks it for the
 * builder of each activity's component.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    public abstract ActivityComponentBuilder activityBuilder();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return activityBuilder();
    }
}
