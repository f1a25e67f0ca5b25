/*
 * Creates a local data track manager from a delegate that receives its callbacks and an encryption
 * provider.
 */
package io.livekit.android.room.datatrack;

import crypto.EncryptionProvider;

import io.livekit.uniffi.LocalDataTrackManagerDelegate;
import io.livekit.uniffi.LocalDataTrackManagerInterface;

public interface LocalDataTrackManagerFactory {
    LocalDataTrackManagerInterface create(LocalDataTrackManagerDelegate callback, EncryptionProvider encryptionProvider);
}
