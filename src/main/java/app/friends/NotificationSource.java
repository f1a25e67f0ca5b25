package app.friends;

import app.wallet.address.SendCoinsLambda;

public interface NotificationSource {
    w9.U_2 observeEvents();

    w9.U_2 observeSubscriptions();

    Object subscribe(String topic, long since, String token, SendCoinsLambda sendCoinsLambda);

    /**
     * Takes no continuation, so it cannot suspend.
     */
    Object handleEvent(SocketEvent socketEvent);
}
