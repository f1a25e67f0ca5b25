package app.calls

import app.solronix.push.GagaFirebaseMessagingService

/** ServiceInjector's entry for the push service. */
interface FirebaseServiceInjector {
    fun injectFirebaseService(instance: GagaFirebaseMessagingService)
}
