/*
 * Keeps a call's start intent while the call is connected, and uses its extras later.
 * onStartCommand stores the intent and posts the ongoing-call notification; onDestroy cancels that
 * notification. onTaskRemoved reads the stored extras to send a hangup to the peer, then stops the
 * service. Callers must fill the companion's extra keys, because every read goes through them and
 * a missing peer id means no hangup is sent.
 */
package app.solronix.feature.calls.call

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.calls.ongoingCallNotification
import app.solronix.core.CallServiceInjector
import app.solronix.core.model.CallSignalKind
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import signaling.CallSignalingCoordinator

/**
 * The manifest's call service, which the call screen runs while a call is connected: it shows the ongoing call's
 * notification, and hangs up the call (the peer is told) if the app's task is removed. ServiceInjector sets its
 * signalling coordinator.
 */
class ActiveCallService : Service() {
    /**
     * Filled in onCreate by the injector and read only in onTaskRemoved.
     */
    lateinit var reportLazy: CallSignalingCoordinator
    private var call: Intent? = null

    /**
     * The generated component injects reportLazy before the base onCreate runs.
     */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as CallServiceInjector).injectCallService(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start replaces the stored intent, so a hangup uses the extras of the latest start.
        call = intent
        // The notification id is fixed, so a repeated start updates the same notification rather
        // than adding one. A missing name extra is passed as null.
        getSystemService(NotificationManager::class.java)?.notify(ONGOING_CALL_ID, ongoingCallNotification(this, intent?.getStringExtra(EXTRA_PEER_NAME)))
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        getSystemService(NotificationManager::class.java)?.cancel(ONGOING_CALL_ID)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        call?.let { c ->
            val peer = c.getStringExtra(EXTRA_PEER_ID) ?: return@let
            // The send runs in a new IO scope that is not tied to the service, since stopSelf
            // follows at once. runCatching swallows any send failure.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // Missing call, conversation or user ids go out as empty strings.
                    reportLazy.send(peer, CallSignalKind.HANGUP, c.getStringExtra(EXTRA_CALL_ID).orEmpty(),
                        c.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty(), c.getStringExtra(EXTRA_USER_ID).orEmpty())
                }
            }
        }
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ONGOING_CALL_ID = 7_301
        const val EXTRA_CALL_ID = "call_id"
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_PEER_ID = "peer_id"
        const val EXTRA_PEER_NAME = "peer_name"
        const val EXTRA_USER_ID = "user_id"
    }
}
