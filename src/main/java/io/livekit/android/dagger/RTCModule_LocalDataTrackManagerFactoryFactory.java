/*
 * Hands out the LocalDataTrackManagerFactory held by the RTCModule singleton through one shared,
 * stateless instance of this class. Both get and the static accessor end in the same call, and
 * that call rejects a null result.
 */
package io.livekit.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.livekit.android.room.datatrack.LocalDataTrackManagerFactory;

public final class RTCModule_LocalDataTrackManagerFactoryFactory implements Factory<LocalDataTrackManagerFactory> {

    /**
     * Lazy-holder idiom: INSTANCE is built only when this holder class is first loaded, which
     * happens on the first create call.
     */
    public static final class InstanceHolder {
        private static final RTCModule_LocalDataTrackManagerFactoryFactory INSTANCE = new RTCModule_LocalDataTrackManagerFactoryFactory();

        private InstanceHolder() {
        }
    }

    public static RTCModule_LocalDataTrackManagerFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocalDataTrackManagerFactory localDataTrackManagerFactory() {
        LocalDataTrackManagerFactory factory = RTCModule.INSTANCE.localDataTrackManagerFactory();
        // Throws if RTCModule returned null, so no caller ever receives a null factory.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public LocalDataTrackManagerFactory get() {
        return localDataTrackManagerFactory();
    }
}
