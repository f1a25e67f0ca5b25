/*
 * Chooses the delay before the next reconnect attempt from the given reconnect context.
 */
package io.livekit.android.room.network;

import retry.RetryDelay;

public interface ReconnectPolicy {
    RetryDelay getNextRetryDelay_LV8wdWc(ReconnectContext reconnectContext);
}
