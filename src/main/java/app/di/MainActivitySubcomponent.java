package app.di;

import E0.C1_2;

import P6.z_2;

import app.solronix.MainActivity;

import builders.ViewModelComponentBuilder;

/**
 * Activity-level component that injects MainActivity and supplies the key set and builder used to
 * create view models.
 */
public final class MainActivitySubcomponent extends ComponentBase {

    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public MainActivitySubcomponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public void injectActivity(MainActivity instance) {
        // Only settingsPreferences is injected here, taken from the application component's
        // sessionLazy.
        instance.settingsPreferences = appComponent.sessionLazy.get();
    }

    @Override
    public B8.e_2 b() {
        // Forty is the size hint and equals the number of keys added below.
        C1_2.d(40, "expectedSize");
        z_2.a_2 builder = new z_2.a_2<>(40);
        // Every key maps to TRUE. The 40 names and their order match ViewModelMap.a(), so adding
        // or removing a view model changes both lists.
        builder.b("q5.n", Boolean.TRUE);
        builder.b("s5.j", Boolean.TRUE);
        builder.b("u5.a", Boolean.TRUE);
        builder.b("e5.a", Boolean.TRUE);
        builder.b("s5.v", Boolean.TRUE);
        builder.b("c5.b1", Boolean.TRUE);
        builder.b("e5.H", Boolean.TRUE);
        builder.b("e5.R1", Boolean.TRUE);
        builder.b("i5.a", Boolean.TRUE);
        builder.b("h5.C", Boolean.TRUE);
        builder.b("j5.o", Boolean.TRUE);
        builder.b("i5.M2", Boolean.TRUE);
        builder.b("n5.F", Boolean.TRUE);
        builder.b("s5.L", Boolean.TRUE);
        builder.b("t5.A", Boolean.TRUE);
        builder.b("e5.S2", Boolean.TRUE);
        builder.b("j5.c0", Boolean.TRUE);
        builder.b("j5.n0", Boolean.TRUE);
        builder.b("l5.M", Boolean.TRUE);
        builder.b("U4.A", Boolean.TRUE);
        builder.b("u5.z", Boolean.TRUE);
        builder.b("l5.Y", Boolean.TRUE);
        builder.b("q5.J", Boolean.TRUE);
        builder.b("s5.n0", Boolean.TRUE);
        builder.b("m5.o", Boolean.TRUE);
        builder.b("V4.p", Boolean.TRUE);
        builder.b("n5.V0", Boolean.TRUE);
        builder.b("p5.H", Boolean.TRUE);
        builder.b("X4.m", Boolean.TRUE);
        builder.b("W4.j", Boolean.TRUE);
        builder.b("i5.U3", Boolean.TRUE);
        builder.b("s5.I0", Boolean.TRUE);
        builder.b("t5.M", Boolean.TRUE);
        builder.b("s5.A2", Boolean.TRUE);
        builder.b("s5.H3", Boolean.TRUE);
        builder.b("Y4.f", Boolean.TRUE);
        builder.b("e5.g3", Boolean.TRUE);
        builder.b("f5.H6", Boolean.TRUE);
        builder.b("t5.k0", Boolean.TRUE);
        builder.b("Z4.e", Boolean.TRUE);
        z_2 keys = builder.a();
        return new B8.e_2<>(keys);
    }

    @Override
    public ViewModelComponentBuilder d() {
        return new ViewModelComponentBuilder(appComponent, viewModelComponent);
    }

    @Override
    public w8.b_2 a() {
        // Each call builds a new key set from b() and a new builder from d().
        return new w8.b_2(b(), d());
    }

    public static final class Constants {
        public static final int ZERO = 0;
    }
}
