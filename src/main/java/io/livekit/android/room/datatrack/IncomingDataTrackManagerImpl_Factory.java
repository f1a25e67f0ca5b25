/*
 * Builds IncomingDataTrackManagerImpl objects from two providers. The engine provider is passed
 * through unresolved, so the manager looks up the RTCEngine itself later. The remote data track
 * manager factory is resolved at once on each get call. create wraps both providers for the wiring
 * code, and newInstance builds a manager directly from ready values.
 */
package io.livekit.android.room.datatrack;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.livekit.android.room.RTCEngine;

public final class IncomingDataTrackManagerImpl_Factory implements Factory<IncomingDataTrackManagerImpl> {
    private final Provider<RTCEngine> engineProvider;
    private final Provider<RemoteDataTrackManagerFactory> remoteDataTrackManagerFactoryProvider;

    public IncomingDataTrackManagerImpl_Factory(Provider<RTCEngine> engineProvider, Provider<RemoteDataTrackManagerFactory> remoteDataTrackManagerFactoryProvider) {
        this.engineProvider = engineProvider;
        this.remoteDataTrackManagerFactoryProvider = remoteDataTrackManagerFactoryProvider;
    }

    @Override
    public IncomingDataTrackManagerImpl get() {
        // engineProvider goes in as a Provider and is not resolved here; only the factory provider
        // is called. Each get makes a new manager.
        return newInstance(this.engineProvider, this.remoteDataTrackManagerFactoryProvider.get());
    }

    public static IncomingDataTrackManagerImpl_Factory create(Provider<RTCEngine> engineProvider, Provider<RemoteDataTrackManagerFactory> remoteDataTrackManagerFactoryProvider) {
        return new IncomingDataTrackManagerImpl_Factory(engineProvider, remoteDataTrackManagerFactoryProvider);
    }

    public static IncomingDataTrackManagerImpl newInstance(Provider<RTCEngine> engineProvider, RemoteDataTrackManagerFactory remoteDataTrackManagerFactory) {
        return new IncomingDataTrackManagerImpl(engineProvider, remoteDataTrackManagerFactory);
    }
}
