/*
 * Application base that owns the app-wide component and injects itself once in onCreate.
 */
package app.di;

import android.app.Application;

import app.solronix.GagaApplication;

public abstract class GeneratedApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {

    public boolean injected = false;

    /**
     * Hilt's manager calls this on the first generatedComponent() request and reuses the resulting
     * AppComponent afterwards.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(GeneratedApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so subclass code after its own super call sees its
        // fields set; the flag limits this to one run per instance.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((GagaApplication) this);
        }
        super.onCreate();
    }

}
