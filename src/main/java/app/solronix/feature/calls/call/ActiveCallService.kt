package app.solronix.feature.calls.call

import android.app.Service
import android.content.Intent
import android.os.IBinder
import signaling.CallSignalingCoordinator

/** The manifest's call service; ServiceInjector sets its signalling coordinator. */
class ActiveCallService : Service() {
    lateinit var reportLazy: CallSignalingCoordinator

    override fun onBind(intent: Intent?): IBinder? = null
}
