/*
 * Abstract activity-level component type that combines the MainActivity injector with Hilt's
 * activity component and ViewModel factory entry points.
 */
package app.di;

public abstract class ComponentBase implements MainActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {

}
