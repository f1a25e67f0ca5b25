package app.solronix.core

import app.solronix.feature.calls.call.ActiveCallService

/** The service component's entry for the active-call service (ServiceInjector implements it). */
interface CallServiceInjector {
    fun injectCallService(instance: ActiveCallService)
}
