package session

import kotlinx.coroutines.flow.StateFlow
import recovery.PasswordRecovery

// The recovery token an auth link brought back (see PasswordRecovery), under the name the reset screen reads.
object RecoverySession {
    val email: StateFlow<String?> get() = PasswordRecovery.pendingToken
}
