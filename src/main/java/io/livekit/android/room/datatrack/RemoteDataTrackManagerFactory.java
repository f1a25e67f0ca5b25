/*
 * Creates a remote data track manager from a delegate that receives its callbacks and a decryption
 * provider.
 */
package io.livekit.android.room.datatrack;

import crypto.DecryptionProvider;

import io.livekit.uniffi.RemoteDataTrackManagerDelegate;
import io.livekit.uniffi.RemoteDataTrackManagerInterface;

public interface RemoteDataTrackManagerFactory {
    RemoteDataTrackManagerInterface create(RemoteDataTrackManagerDelegate callback, DecryptionProvider decryptionProvider);
}
