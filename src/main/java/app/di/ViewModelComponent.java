/*
 * Activity-retained component that keeps one retained lifecycle and builds activity components
 * bound to itself.
 */
package app.di;

public final class ViewModelComponent extends ScopedComponent {

    public static final class CacheProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }


    public final AppComponent appComponent;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cacheProvider;
    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck makes the first get() create the lifecycle, and later calls return that same
        // object.
        this.cacheProvider = dagger.internal.DoubleCheck.provider(new CacheProvider<>());
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return cacheProvider.get();
    }

    @Override
    public GraphPair activityComponentBuilder() {
        return new GraphPair(appComponent, selfComponent);
    }

    /**
     * Field initializers run before the constructor body, so this is set before any method can use
     * it.
     */
    public final ViewModelComponent selfComponent = this;



}
