/*
 * Exposes the RemoteDataTrackManagerFactory from the RTCModule singleton. Every create call
 * returns one shared instance of this class, and each get goes through the static accessor, which
 * checks the result for null.
 */
package io.livekit.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.livekit.android.room.datatrack.RemoteDataTrackManagerFactory;

public final class RTCModule_RemoteDataTrackManagerFactoryFactory implements Factory<RemoteDataTrackManagerFactory> {

    /**
     * Holding INSTANCE in a nested class delays its construction until create first touches the
     * holder.
     */
    public static final class InstanceHolder {
        private static final RTCModule_RemoteDataTrackManagerFactoryFactory INSTANCE = new RTCModule_RemoteDataTrackManagerFactoryFactory();

        private InstanceHolder() {
        }
    }

    public static RTCModule_RemoteDataTrackManagerFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteDataTrackManagerFactory remoteDataTrackManagerFactory() {
        RemoteDataTrackManagerFactory factory = RTCModule.INSTANCE.remoteDataTrackManagerFactory();
        // Fails fast with an exception when RTCModule yields null instead of passing null on to
        // the caller.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public RemoteDataTrackManagerFactory get() {
        return remoteDataTrackManagerFactory();
    }
}
