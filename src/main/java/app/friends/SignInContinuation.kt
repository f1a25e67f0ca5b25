/*
 * Signs in with email and password and passes the resulting session to storeSession, with false as
 * the first argument.
 */
package app.friends

import app.auth.toSession

internal class SignInContinuation(private val repository: DefaultAuthRepository, private val email: String, private val password: String) {
    suspend fun invoke() = repository.storeSession(false, requestBlock = { repository.authApi.signInWithPassword(email, null, password).toSession() })
}
