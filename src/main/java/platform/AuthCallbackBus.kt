package platform

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Tokens an auth link brought back (sign-in link, confirmation or recovery). */
class AuthCallback(val type: String?, val accessToken: String, val refreshToken: String, val expiresIn: Long)

/** Hands an auth link from the activity to AppViewModel, which consumes it once. */
object AuthCallbackBus {
    private val pending = MutableStateFlow<AuthCallback?>(null)
    val callbacks = pending.asStateFlow()

    fun post(callback: AuthCallback) {
        pending.value = callback
    }

    fun consume() {
        pending.value = null
    }
}
