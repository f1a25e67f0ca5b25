package app.solronix.push

import session.AuthSessionManager

/** The worker's name for the account repository's session state. */
internal val AuthSessionManager.authState get() = observeState()
