/*
 * Abstract ViewModel-level component type that also serves Hilt's ViewModel factories entry point.
 */
package app.di;

public abstract class ModuleBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {

}
