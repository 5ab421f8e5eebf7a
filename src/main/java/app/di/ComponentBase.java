/*
 * Application-level Hilt component base; the generated subclass supplies the abstract builders and
 * injectApp. The two entry point overrides forward to those builders. This lets the Hilt managers
 * obtain builders for retained-activity and service components without knowing the generated type.
 */
package app.di;

import com.bridatia.video.wallpapers.App;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component as the Hilt runtime sees it: App hands it out from
 * generatedComponent(), and the retained-activity and service managers ask it for their builders.
 */
public abstract class ComponentBase implements ApplicationComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    public abstract void injectApp(App app);

    public abstract ServiceComponentBuilder serviceBuilder();

    public abstract ActivityRetainedComponentBuilder activityRetainedBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedBuilder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return serviceBuilder();
    }
}
