/*
 * Activity-level component for MainActivity. It injects the activity and hands Hilt's ViewModel
 * factory two things: a key set, and a builder for the ViewModel-level component. Both are built
 * from the app and retained components it is given, such as the ones GraphPair.build() passes. The
 * key list here and the provider map in ViewModelMap.getHiltViewModelMap hold the same 40 keys in
 * the same order.
 */
package app.di;



import app.solronix.MainActivity;

import builders.ViewModelComponentBuilder;

public final class MainActivitySubcomponent extends ComponentBase {

    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public MainActivitySubcomponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * Sets only settingsPreferences, taking it from the app component's sessionLazy.get().
     */
    @Override
    public void injectActivity(MainActivity instance) {
        instance.settingsPreferences = appComponent.sessionLazy.get();
    }

    /**
     * Builds a new immutable map on each call, with every key mapped to TRUE. buildOrThrow throws
     * IllegalArgumentException if a key is repeated. Adding a ViewModel therefore means a new,
     * distinct key here, plus the same key in ViewModelMap with a matching provider.
     */
    @Override
    public hiltshim.ClassKeyMap getViewModelKeys() {
        com.google.common.base.Preconditions.checkArgument(40 >= 0, "%s cannot be negative but was: %s", "expectedSize", 40);
        com.google.common.collect.ImmutableMap.Builder builder = new com.google.common.collect.ImmutableMap.Builder<>();
        builder.put("q5.n", Boolean.TRUE);
        builder.put("s5.j", Boolean.TRUE);
        builder.put("u5.a", Boolean.TRUE);
        builder.put("e5.a", Boolean.TRUE);
        builder.put("s5.v", Boolean.TRUE);
        builder.put("c5.b1", Boolean.TRUE);
        builder.put("e5.H", Boolean.TRUE);
        builder.put("e5.R1", Boolean.TRUE);
        builder.put("i5.a", Boolean.TRUE);
        builder.put("h5.C", Boolean.TRUE);
        builder.put("j5.o", Boolean.TRUE);
        builder.put("i5.M2", Boolean.TRUE);
        builder.put("n5.F", Boolean.TRUE);
        builder.put("s5.L", Boolean.TRUE);
        builder.put("t5.A", Boolean.TRUE);
        builder.put("e5.S2", Boolean.TRUE);
        builder.put("j5.c0", Boolean.TRUE);
        builder.put("j5.n0", Boolean.TRUE);
        builder.put("l5.M", Boolean.TRUE);
        builder.put("U4.A", Boolean.TRUE);
        builder.put("u5.z", Boolean.TRUE);
        builder.put("l5.Y", Boolean.TRUE);
        builder.put("q5.J", Boolean.TRUE);
        builder.put("s5.n0", Boolean.TRUE);
        builder.put("m5.o", Boolean.TRUE);
        builder.put("V4.p", Boolean.TRUE);
        builder.put("n5.V0", Boolean.TRUE);
        builder.put("p5.H", Boolean.TRUE);
        builder.put("X4.m", Boolean.TRUE);
        builder.put("W4.j", Boolean.TRUE);
        builder.put("i5.U3", Boolean.TRUE);
        builder.put("s5.I0", Boolean.TRUE);
        builder.put("t5.M", Boolean.TRUE);
        builder.put("s5.A2", Boolean.TRUE);
        builder.put("s5.H3", Boolean.TRUE);
        builder.put("Y4.f", Boolean.TRUE);
        builder.put("e5.g3", Boolean.TRUE);
        builder.put("f5.H6", Boolean.TRUE);
        builder.put("t5.k0", Boolean.TRUE);
        builder.put("Z4.e", Boolean.TRUE);
        com.google.common.collect.ImmutableMap keys = builder.buildOrThrow();
        return new hiltshim.ClassKeyMap<>(keys);
    }

    /**
     * Returns a fresh builder on each call, carrying the same app and retained components.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(appComponent, viewModelComponent);
    }

    /**
     * Wraps both getters as suppliers for Hilt's generated factory and returns the factory object
     * it produces; each call builds a new one.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return new dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory(() -> getViewModelKeys(), () -> getViewModelComponentBuilder()).get();
    }

    public static final class Constants {
        public static final int ZERO = 0;
    }
}
