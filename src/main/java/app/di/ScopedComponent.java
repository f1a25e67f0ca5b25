/*
 * Abstract activity-retained component type that exposes the activity component builder and the
 * retained lifecycle through Hilt's entry points.
 */
package app.di;

public abstract class ScopedComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent {
}
