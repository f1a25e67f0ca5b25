/*
 * Service-level component that fills the push messaging service and the active call service from
 * the app component's fields.
 */
package app.di;

import app.calls.FirebaseServiceInjector;

import app.solronix.core.CallServiceInjector;

import app.solronix.feature.calls.call.ActiveCallService;

import app.solronix.push.GagaFirebaseMessagingService;

public final class ServiceInjector implements FirebaseServiceInjector, CallServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Fills callPushLazy, callLazy and daoProvider, each from the app component field of the same
     * name.
     */
    @Override
    public void injectFirebaseService(GagaFirebaseMessagingService instance) {
        instance.callPushLazy = appComponent.callPushLazy.get();
        instance.callLazy = appComponent.callLazy.get();
        instance.daoProvider = appComponent.daoProvider.get();
    }

    /**
     * Only reportLazy is set here, from the field of the same name.
     */
    @Override
    public void injectCallService(ActiveCallService instance) {
        instance.reportLazy = appComponent.reportLazy.get();
    }
}
