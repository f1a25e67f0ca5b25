/*
 * Declares event and subscription StateFlows, a suspending subscribe by topic, long time and
 * token, and handleEvent, which takes a SocketEvent without a continuation.
 */
package app.friends;

import app.wallet.address.SendCoinsLambda;

public interface NotificationSource {
    kotlinx.coroutines.flow.StateFlow observeEvents();

    kotlinx.coroutines.flow.StateFlow observeSubscriptions();

    Object subscribe(String topic, long since, String token, SendCoinsLambda sendCoinsLambda);

    Object handleEvent(SocketEvent socketEvent);
}
