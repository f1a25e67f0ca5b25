// Stand-in for the push host (FCM through Play Services, not served here): this device's token, and a data push handed to the app's messaging service.
package com.google.firebase.messaging

import android.os.Bundle
import java.util.UUID

object PushHost {
    val token = "stand-in-" + UUID.randomUUID()

    /** Hands [data] to [service] as the host does: a RemoteMessage over the data keys. */
    fun deliver(service: FirebaseMessagingService, data: Map<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
}
