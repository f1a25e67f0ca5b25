/*
 * Builds RpcServerManager objects, resolving both the RTCEngine provider and the
 * OutgoingDataStreamManager provider on each get call. create keeps the providers for later calls,
 * and newInstance constructs a server manager from instances the caller already holds.
 */
package io.livekit.android.room.rpc;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.livekit.android.room.RTCEngine;
import io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManager;

public final class RpcServerManager_Factory implements Factory<RpcServerManager> {
    private final Provider<RTCEngine> engineProvider;
    private final Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider;

    public RpcServerManager_Factory(Provider<RTCEngine> engineProvider, Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider) {
        this.engineProvider = engineProvider;
        this.outgoingDataStreamManagerProvider = outgoingDataStreamManagerProvider;
    }

    @Override
    public RpcServerManager get() {
        // Each call yields a separate RpcServerManager; sharing of its two dependencies is left to
        // the providers.
        return newInstance(this.engineProvider.get(), this.outgoingDataStreamManagerProvider.get());
    }

    public static RpcServerManager_Factory create(Provider<RTCEngine> engineProvider, Provider<OutgoingDataStreamManager> outgoingDataStreamManagerProvider) {
        return new RpcServerManager_Factory(engineProvider, outgoingDataStreamManagerProvider);
    }

    public static RpcServerManager newInstance(RTCEngine engine, OutgoingDataStreamManager outgoingDataStreamManager) {
        return new RpcServerManager(engine, outgoingDataStreamManager);
    }
}
