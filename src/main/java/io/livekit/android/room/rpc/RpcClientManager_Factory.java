/*
 * Builds RpcClientManager objects from an RTCEngine and an OutgoingDataStreamManager. Unlike the
 * data track factories, both providers are resolved on every get call, so the manager receives
 * concrete instances. create wraps the two providers, and newInstance builds a manager from values
 * that are already resolved.
 */
package io.livekit.android.room.rpc;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.livekit.android.room.RTCEngine;
import io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManager;

public final class RpcClientManager_Factory implements Factory<RpcClientManager> {
    private final Provider<RTCEngine> engineProvider;
    private final Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider;

    public RpcClientManager_Factory(Provider<RTCEngine> engineProvider, Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider) {
        this.engineProvider = engineProvider;
        this.outgoingDataStreamManagerProvider = outgoingDataStreamManagerProvider;
    }

    @Override
    public RpcClientManager get() {
        // Both providers are asked here, so whether the engine and stream manager are shared or
        // new depends on those providers. The manager itself is always new.
        return newInstance(this.engineProvider.get(), this.outgoingDataStreamManagerProvider.get());
    }

    public static RpcClientManager_Factory create(Provider<RTCEngine> engineProvider, Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider) {
        return new RpcClientManager_Factory(engineProvider, outgoingDataStreamManagerProvider);
    }

    public static RpcClientManager newInstance(RTCEngine engine, OutgoingDataStreamManager outgoingDataStreamManager) {
        return new RpcClientManager(engine, outgoingDataStreamManager);
    }
}
