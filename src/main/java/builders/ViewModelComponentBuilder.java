/*
 * Hilt's view-model factory drives this builder: it calls savedStateHandle and viewModelLifecycle,
 * then build, which wraps the two components and the stored handle in a ViewModelMap. If
 * savedStateHandle was not called first, build passes a null handle.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ViewModelComponent;
import app.di.ViewModelMap;

/** Builds the view-model map for one view model, with the handle Hilt's factory passes in. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * Returns itself without keeping the lifecycle, so chained calls still work.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelMap build() {
        return new ViewModelMap(appComponent, viewModelComponent, savedStateHandle);
    }
}
