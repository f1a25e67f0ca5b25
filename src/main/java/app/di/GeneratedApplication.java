package app.di;

import android.app.Application;

import app.solronix.GagaApplication;

public abstract class GeneratedApplication extends Application implements A8.b_2 {

    public boolean injected = false;

    public final x8.d_2 componentManager = new x8.d_2(new Object() {
    });

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run, and injection precedes super.onCreate; this must
        // be a GagaApplication or the cast throws.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.a()).injectApplication((GagaApplication) this);
        }
        super.onCreate();
    }

}
