/*
 * Hilt retained-component builder: it does nothing with the saved-state holder and returns itself
 * so chained calls continue. Each build creates a new ViewModelComponent over the same stored
 * AppComponent.
 */
package retained;

import app.di.AppComponent;
import app.di.ViewModelComponent;

/** Builds the activity-retained component over the application component. */
public final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public RetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(appComponent);
    }
}
