/*
 * Hilt service-component builder: it does nothing with the Service it receives. Each build returns
 * a new ServiceInjector over the same stored AppComponent.
 */
package service;

import app.di.AppComponent;
import app.di.ServiceInjector;

/** Builds the service-level injector over the application component. */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(android.app.Service service) {
        return this;
    }

    @Override
    public ServiceInjector build() {
        return new ServiceInjector(appComponent);
    }
}
