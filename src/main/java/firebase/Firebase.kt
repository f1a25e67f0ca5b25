package firebase

import app.session.AuthSession
import app.solronix.core.firebase.FirebaseTokenManager
import kotlinx.coroutines.flow.Flow

// The Firebase sign-in and database service behind these is not rebuilt here (only Messaging is on the
// class path): plain stand-ins with the members the callers call.

class FirebaseEnvironment

class FirebaseTransportConfig

/** Callers also know it as FirebaseMirror (DefaultMessageRepository). */
class FirebaseTokenConfig(private val environment: FirebaseEnvironment, private val transportConfig: FirebaseTransportConfig) {
    /** After a message reached the server: nothing to mirror without the Firebase database. */
    fun onMessageSent() {}

    /** After a typing change: nothing to mirror without the Firebase database. */
    fun refresh() {}
}

class FirebaseSessionCoordinator(
    private val environment: FirebaseEnvironment,
    private val tokenManager: FirebaseTokenManager,
    private val tokenConfig: FirebaseTokenConfig,
    private val transportConfig: FirebaseTransportConfig,
) {
    /** Would sign the session into Firebase while last seen is shared; no Firebase sign-in here. */
    fun start(sessions: Flow<AuthSession?>, shareLastSeen: Flow<Boolean>) {}
}
