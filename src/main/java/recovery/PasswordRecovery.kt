package recovery

import kotlinx.coroutines.flow.MutableStateFlow

/** The recovery token an auth link brought back, held until the reset screen uses it. */
object PasswordRecovery {
    val pendingToken = MutableStateFlow<String?>(null)
}
