/*
 * Manages the signed-in Supabase account, keeping a SessionStorage copy and a StateFlow of the
 * current AuthSession in step. Each public operation runs its work on the dispatcher from
 * dispatchers.io(), turns thrown errors into a LoadState.Failure through ErrorMapper and rethrows
 * coroutine cancellation. Sign-in, sign-up and adopted tokens are written to storage before the
 * flow, so observers only see a session that is already saved. A failed refresh wipes all local
 * data through clearLocalData, while uploadMedia clears only the stored session.
 */
package app.friends

import androidx.work.WorkManager
import android.content.Context
import app.solronix.core.database.GagaDatabase
import app.load.state.AppError
import app.load.state.LoadState
import app.media.loader.CoroutineLauncher
import app.solronix.core.network.auth.SupabaseAuthApi
import app.auth.toSession
import app.network.error.ErrorMapper
import app.preferences.OnboardingPreferences
import app.session.AuthSession
import app.session.SessionStorage
import app.util.Logger
import app.util.TimeProvider
import coroutines.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.solronix.core.network.rest.SupabaseRestApi
import supabase.config.SupabaseConfig
import java.util.concurrent.CancellationException

class DefaultAuthRepository(
    internal val authApi: SupabaseAuthApi,
    internal val restApi: SupabaseRestApi,
    internal val sessionStore: SessionStorage,
    internal val onboardingPreferences: OnboardingPreferences,
    internal val timeProvider: TimeProvider,
    private val dispatchers: DispatcherProvider,
    internal val logger: Logger,
    internal val context: Context,
    private val database: GagaDatabase,
    internal val config: SupabaseConfig
) : ChatSyncSource {
    /**
     * Seeded from storage at construction; later storage changes show up here only when a method
     * of this class sets the value or currentState() re-reads it.
     */
    internal val sessionStateMutable = MutableStateFlow<AuthSession?>(sessionStore.current())

    override fun observeState(): StateFlow<AuthSession?> = sessionStateMutable.asStateFlow()

    /**
     * Re-reads storage and republishes it, so a session changed or cleared outside this class
     * reaches observers on the next call; isActive does not republish.
     */
    override fun currentState(): AuthSession? = sessionStore.current().also { sessionStateMutable.value = it }

    override fun isActive(): Boolean = sessionStore.current() != null

    override suspend fun syncConversation(email: String, purpose: String): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()){
        sendOtp(email, purpose)
    }


    override suspend fun verifyKey(code: String): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()){
        // Without a stored session nothing is sent and Unauthorized is returned.
        val session = sessionStore.current() ?: return@runIn LoadState.Failure(AppError.Unauthorized)
        try {
            authApi.requestEmailUpdate(accessToken = session.accessToken, code = code)
            // Only the in-memory flow receives the copy; storage is not saved here, so a later
            // currentState() call publishes the stored session again.
            sessionStateMutable.value = session.copy(email = code)
            LoadState.Success(Unit)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown rather than mapped, so a cancelled caller stops instead of
            // getting a Failure; every catch in this class does the same.
            if(throwable is CancellationException) throw throwable
            logger.f("DefaultAuthRepository",throwable){ "Unable to verify email and update in supabase" }
            LoadState.Failure(ErrorMapper.map(throwable))

        }

    }


    override suspend fun changePassword(currentPassword: String, newPassword: String): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()){
        // This is checked before any network call: a 7-character password fails here, while an
        // 8-character one goes on to reauthentication.
        if (newPassword.length < 8) return@runIn LoadState.Failure(AppError.ValidationError("Use at least 8 characters"))

        // A failed reauthentication is returned unchanged, so the caller sees its error rather
        // than one from updatePassword.
        when (val reauth = reauthenticate(currentPassword)){
            is LoadState.Failure -> return@runIn reauth
            else -> Unit
        }
        try {
            // The token is read after reauthentication; a missing token becomes an
            // IllegalStateException, which the catch below maps to a Failure.
            val token = sessionStore.accessToken() ?: throw IllegalStateException("Sign in again")
            authApi.updatePassword(token, newPassword)
            LoadState.Success(Unit)
        } catch (throwable: Exception) {
            if(throwable is CancellationException) throw throwable
            LoadState.Failure(ErrorMapper.map(throwable))
        }
    }


    override suspend fun sendFile(email: String, otp: String): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()){
        // Only the outcome is used: a Failure is passed through, anything else becomes
        // Success(Unit) and the session value is dropped.
        val session = verifyEmailOtp(email, otp)
        try {
            if (session is LoadState.Failure) return@runIn session
            LoadState.Success(Unit)
        } catch (throwable: Throwable) {
            if(throwable is CancellationException) throw throwable
            logger.f("DefaultAuthRepository",throwable){ "Unable to verify email and clear in supabase" }
            LoadState.Failure(ErrorMapper.map(throwable))
        }


    }


    override suspend fun adoptSession(accessToken: String, refreshToken: String, expiresIn: Long): LoadState<AuthSession> = CoroutineLauncher.runIn(dispatchers.io()){
       try {
           // The profile is fetched with the given token first, so an invalid token fails here
           // before anything is stored.
           val user = authApi.getUser(accessToken)
           val session = AuthSession(
               userId = user.id,
               accessToken = accessToken,
               refreshToken = refreshToken,
               expiresAtMillis = timeProvider.nowMillis() + expiresIn.coerceAtLeast(60) * 1_000,
               email = user.email,
               phone = user.phone,
               displayName = user.userMetadata?.get("display_name")
           )

           // The session is saved before it is emitted, so a collector never sees a session that
           // storage does not hold.
           sessionStore.save(session)
           sessionStateMutable.value = session
           LoadState.Success(session)
       }catch (throwable: Throwable){
           if(throwable is CancellationException) throw throwable
           LoadState.Failure(ErrorMapper.map(throwable))

       }
    }

    override suspend fun reset(): LoadState<AuthSession> = CoroutineLauncher.runIn(dispatchers.io()){
        // A session revoked on the server is cleared here, and one about to expire renewed.
        validateAndRefresh()
        // Storage is re-read after validateAndRefresh, which may have cleared or replaced the
        // session.
        val current = sessionStore.current() ?: return@runIn LoadState.Failure(AppError.Unauthorized)
        // A refresh happens only within the last minute: with expiresAtMillis = now + 90,000 the
        // current session is returned, and with now + 30,000 it is refreshed.
        if (timeProvider.nowMillis() < current.expiresAtMillis - 60_000) return@runIn LoadState.Success(current)
        try {
            val response = authApi.refreshSession(current.refreshToken)
            LoadState.Success(
                AuthSession(
                    userId = current.userId,
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    expiresAtMillis = timeProvider.nowMillis() + response.expiresInSeconds * 1_000,
                    email = response.body.email ?: current.email,
                    phone = response.body.phone ?: current.phone,
                    displayName = response.body.displayName ?: current.displayName
                )
            ).also {
                sessionStore.save(it.data)
                sessionStateMutable.value = it.data
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            logger.e("DefaultAuthRepository", throwable) { "Unable to validate or refresh Supabase session" }
            // Any failure here signs the user out locally and also wipes background work, database
            // tables and cache.
            clearLocalData()
            LoadState.Failure(ErrorMapper.map(throwable))
        }
    }

    override suspend fun cancelJob(
        credential: String
    ): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()) {
        val current = sessionStore.current()
            ?: return@runIn LoadState.Failure(AppError.Unauthorized)
        // A session without an email fails validation here without any network call.
        val email = current.email
            ?: return@runIn LoadState.Failure(AppError.ValidationError("Unable to confirm account security"))
        try {
            // The sign-in result is discarded, so the call only checks the credential against the
            // stored email and leaves storage untouched.
            authApi.signInWithPassword(email, credential)
            LoadState.Success(Unit)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            LoadState.Failure(ErrorMapper.map(throwable))
        }
    }

    override suspend fun retryUpload(
        email: String,
        password: String
    ): LoadState<AuthSession> = CoroutineLauncher.runIn(dispatchers.io()) {
        // Passing true makes storeSession remember the user id after saving.
        storeSession(true){
            authApi.signInWithPassword(email, null, password).toSession()
        }
    }

    override suspend fun deleteUpload(
        email: String,
        name: String,
        password: String
    ): LoadState<AuthSession> = CoroutineLauncher.runIn(dispatchers.io()) {
        storeSession(true){
            authApi.signUpWithPassword(email, name, password).toSession()
        }
    }

    override suspend fun updateMedia(
        resetToken: String,
        newPassword: String
    ): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()){
        try {
            // Only a Failure from ResetPasswordLambda is returned; any other result collapses to
            // Success(Unit).
            ResetPasswordLambda(this@DefaultAuthRepository, newPassword, resetToken)().let { if (it is LoadState.Failure) return@runIn it }
            LoadState.Success(Unit)
        } catch (throwable: Throwable) {
            if(throwable is CancellationException) throw throwable
            logger.f("DefaultAuthRepository",throwable){ "Unable to verify email and updated password in supabase" }
            LoadState.Failure(ErrorMapper.map(throwable))

        }
    }



    override suspend fun uploadMedia(localPath: String,mime: String, size: String): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()) {
        try {
            // Both branches clear the stored session and return Success, so callers cannot tell
            // whether the remote call worked; database and cache stay in place, unlike with
            // clearLocalData.
            authApi.resendEmail(email = size, type = localPath)
            sessionStore.clear()
            sessionStateMutable.value = null
            LoadState.Success(Unit)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            logger.f("DefaultAuthRepository",throwable){ "Supabase remote sign-out failed; clearing local session anyway" }

            sessionStore.clear()
            sessionStateMutable.value = null
            LoadState.Success(Unit)
        }
    }

    override suspend fun sendPasswordResetEmail(email: String): LoadState<Unit> = requestRecovery(email)

    override suspend fun saveMeta() {
        CoroutineLauncher.runIn(dispatchers.io()) {
            // Whatever the continuation returns is discarded.
            SignOutContinuation(this@DefaultAuthRepository).invoke()
        }
    }


    override suspend fun applyRemoteChange(): LoadState<Unit> = CoroutineLauncher.runIn(dispatchers.io()) {
        // The session is only checked for presence; deleteAccount does the remote work and
        // supplies the result.
        val current = sessionStore.current() ?: return@runIn LoadState.Failure(AppError.Unauthorized)
        try {
        // Local data is cleared only after the remote call succeeds; on failure everything local
        // is kept (DeleteAccountCoroutine, which also drops the user's onboarding flags).
        deleteAccount()
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        logger.f("DefaultAuthRepository",throwable){ "Unable to delete Supabase account with service role" }
        LoadState.Failure(ErrorMapper.map(throwable))
    }
    }


    /**
     * Wipes everything local in order: all WorkManager work, every database table, each cache
     * entry, then the stored session; observers see null only after the rest is done. reset uses
     * it when validation or refresh fails.
     */
    internal fun clearLocalData() {
        WorkManager.getInstance(context).cancelAllWork()
        database.clearAllTables()
        // Each cache entry is deleted on its own so one failure does not stop the rest
        context.cacheDir.listFiles()?.forEach { file ->
            runCatching { file.deleteRecursively() }
        }
        sessionStore.clear()
        sessionStateMutable.value = null
    }
    /**
     * Runs block, saves the session it yields, updates remembered users according to rememberMe
     * and then emits it; an error from any of these steps becomes a mapped Failure and nothing is
     * emitted.
     */
    internal suspend fun storeSession(
        rememberMe: Boolean?,
        block: suspend () -> AuthSession
    ): LoadState<AuthSession> =
        runCatching {
            val session = block()
            sessionStore.save(session)

            // true remembers a non-blank user id, false forgets it, and null leaves the
            // preferences unchanged.
            when (rememberMe) {
                true -> {
                    if (!session.userId.isBlank()) onboardingPreferences.rememberUser(session.userId)
                }

                false -> onboardingPreferences.forgetUser(session.userId)
                else -> Unit
            }

            sessionStateMutable.value = session
            session
        }.fold(
            onSuccess = { LoadState.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                LoadState.Failure(ErrorMapper.map(it))
            }
        )
}
