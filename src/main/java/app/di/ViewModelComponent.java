package app.di;

public final class ViewModelComponent extends ScopedComponent {

    public static final class CacheProvider<T> implements B8.g_2<T> {
        @Override
        public T get() {
            // Each get() constructs a new instance; any reuse comes from the wrapper applied in
            // the constructor.
            return (T) new w8.f_2();
        }
    }


    public final AppComponent appComponent;
    public final B8.g_2<t8.a_2> cacheProvider;
    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.cacheProvider = B8.b_2.b(new CacheProvider<>());
    }

    @Override
    public t8.a_2 a() {
        return cacheProvider.get();
    }

    @Override
    public GraphPair b() {
        return new GraphPair(appComponent, selfComponent);
    }

    /**
     * Field initializers run before the constructor body, so b() never sees this as null.
     */
    public final ViewModelComponent selfComponent = this;



}
