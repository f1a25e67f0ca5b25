/*
 * Signs out by unregistering the device and revoking the refresh token remotely, each attempt
 * isolated by runCatching. Local data is cleared afterwards either way.
 */
package app.friends

import android.provider.Settings

internal class SignOutContinuation(private val repository: DefaultAuthRepository) {
    suspend fun invoke() {
        // The token is read before clearLocalData runs, so the remote sign-out below can still use
        // it.
        val refreshToken = repository.sessionStore.sessionToken()
        // Remote failures are ignored; local data is cleared in any case.
        runCatching {
            // A null ANDROID_ID falls back to a fixed placeholder, so unregisterDevice is still
            // called.
            val deviceId = Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown-device"
            repository.restApi.unregisterDevice(deviceId = deviceId)
        }
        runCatching { refreshToken?.let { repository.authApi.signOut(it, "local") } }
        repository.clearLocalData()
    }
}
