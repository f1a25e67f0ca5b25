/*
 * Builds OutgoingDataTrackManager objects. As with the incoming side, the RTCEngine stays behind
 * its provider so the manager can resolve it when needed. The LocalDataTrackManagerFactory is
 * resolved on every get call. create stores the two providers, and newInstance constructs a
 * manager directly.
 */
package io.livekit.android.room.datatrack;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.livekit.android.room.RTCEngine;

public final class OutgoingDataTrackManager_Factory implements Factory<OutgoingDataTrackManager> {
    private final Provider<RTCEngine> engineProvider;
    private final Provider<LocalDataTrackManagerFactory> localDataTrackManagerFactoryProvider;

    public OutgoingDataTrackManager_Factory(Provider<RTCEngine> engineProvider, Provider<LocalDataTrackManagerFactory> localDataTrackManagerFactoryProvider) {
        this.engineProvider = engineProvider;
        this.localDataTrackManagerFactoryProvider = localDataTrackManagerFactoryProvider;
    }

    @Override
    public OutgoingDataTrackManager get() {
        // A new manager is made on every call. The engine lookup is deferred to the manager, while
        // the local factory is fetched now.
        return newInstance(this.engineProvider, this.localDataTrackManagerFactoryProvider.get());
    }

    public static OutgoingDataTrackManager_Factory create(Provider<RTCEngine> engineProvider, Provider<LocalDataTrackManagerFactory> localDataTrackManagerFactoryProvider) {
        return new OutgoingDataTrackManager_Factory(engineProvider, localDataTrackManagerFactoryProvider);
    }

    public static OutgoingDataTrackManager newInstance(Provider<RTCEngine> engineProvider, LocalDataTrackManagerFactory localDataTrackManagerFactory) {
        return new OutgoingDataTrackManager(engineProvider, localDataTrackManagerFactory);
    }
}
