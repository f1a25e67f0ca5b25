package app.di;

/**
 * Holds the application component and the view-model component built from it.
 */
public final class GraphPair {

    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public GraphPair(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
