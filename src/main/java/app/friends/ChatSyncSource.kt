package app.friends

import app.load.state.LoadState
import app.session.AuthSession
import kotlinx.coroutines.flow.StateFlow

/**
 * The account (auth) repository as its callers see it; DefaultAuthRepository implements it.
 * AuthRepository names the same type (AuthRepository.java is its older, unbuilt twin).
 */
interface ChatSyncSource {
    fun observeState(): StateFlow<AuthSession?>

    /** The session flow under the name ScreenAction kind 4 reads. */
    fun currentSession(): StateFlow<AuthSession?> = observeState()

    fun currentState(): AuthSession?

    fun isActive(): Boolean

    suspend fun syncConversation(email: String, purpose: String): LoadState<Unit>

    suspend fun verifyKey(code: String): LoadState<Unit>

    suspend fun changePassword(currentPassword: String, newPassword: String): LoadState<Unit>

    suspend fun sendFile(email: String, otp: String): LoadState<Unit>

    suspend fun adoptSession(accessToken: String, refreshToken: String, expiresIn: Long): LoadState<AuthSession>

    suspend fun reset(): LoadState<AuthSession>

    suspend fun cancelJob(credential: String): LoadState<Unit>

    suspend fun retryUpload(email: String, password: String): LoadState<AuthSession>

    suspend fun deleteUpload(identifier: String, displayName: String, password: String): LoadState<AuthSession>

    suspend fun updateMedia(resetToken: String, newPassword: String): LoadState<Unit>

    suspend fun uploadMedia(localPath: String, mime: String, size: String): LoadState<Unit>

    suspend fun saveMeta()

    /** Mails a password-recovery link to [email]. */
    suspend fun sendPasswordResetEmail(email: String): LoadState<Unit>

    suspend fun applyRemoteChange(): LoadState<Unit>

    // Other names callers use for the session and its refresh.
    fun observeSession(): StateFlow<AuthSession?> = observeState()

    val session: StateFlow<AuthSession?> get() = observeState()

    fun state(): StateFlow<AuthSession?> = observeState()

    fun session(): StateFlow<AuthSession?> = observeState()

    fun sessionFlow(): StateFlow<AuthSession?> = observeState()

    suspend fun refreshSession(): LoadState<AuthSession> = reset()

    fun hasSession(): Boolean = isActive()

    suspend fun handleAuthCallback(accessToken: String, refreshToken: String, expiresIn: Long) = adoptSession(accessToken, refreshToken, expiresIn)
}

typealias AuthRepository = ChatSyncSource
