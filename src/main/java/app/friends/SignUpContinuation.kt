/*
 * Signs up with the given credentials and stores the returned session, asking storeSession to
 * create a profile.
 */
package app.friends

internal class SignUpContinuation(
    private val repository: DefaultAuthRepository,
    private val email: String,
    private val name: String,
    private val password: String,
) {
    suspend operator fun invoke(): Result<Unit> =
        repository.storeSession(createProfile = true, block = { repository.authApi.signUp(email, name, password).toSession() })
}
