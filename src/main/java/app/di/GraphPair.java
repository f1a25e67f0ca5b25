/*
 * Activity component builder that carries the app and retained components and turns them into a
 * MainActivitySubcomponent.
 */
package app.di;

public final class GraphPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public GraphPair(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * The activity is not stored, so build() gives a subcomponent that depends only on the two
     * components.
     */
    @Override
    public GraphPair activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public MainActivitySubcomponent build() {
        return new MainActivitySubcomponent(appComponent, viewModelComponent);
    }
}
