/*
 * Fetches the Firebase Cloud Messaging token as a WorkManager job and hands it to the registrar
 * for the signed-in user, bridging the Task's listeners into a coroutine through the two callback
 * classes.
 */
package app.solronix.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import registration.PushTokenRegistrar
import session.AuthSessionManager

class PushTokenRegistrationWorker(
    context: Context,
    parameters: WorkerParameters,
    private val registrar: PushTokenRegistrar,
    private val auth: AuthSessionManager,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        // No signed-in user means nothing to register, so the job succeeds instead of retrying.
        val userId = auth.authState.value?.userId ?: return Result.success()

        return try {
            withTimeout(20_000) {
                val token = suspendCancellableCoroutine<String?> { continuation ->
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener(TokenSuccessCallback(continuation)::invoke)
                        .addOnFailureListener(TokenFailureCallback(continuation))
                }
                if (!token.isNullOrBlank()) {
                    // Only register while the same user is still signed in
                    if (auth.authState.value?.userId == userId) {
                        registrar.registerToken(token)
                    }
                } else {
                    // Lets the catch below retry a missing token just like a fetch error.
                    error("Push token unavailable")
                }
            }
            Result.success()
        } catch (cause: Exception) {
            // A timeout counts as one failed attempt, but any other cancellation, such as the work
            // being stopped, must propagate.
            if (cause is CancellationException && cause !is TimeoutCancellationException) {
                throw cause
            }
            // runAttemptCount is 0 on the first run, so runs one to five retry and the sixth
            // fails.
            if (runAttemptCount < 5) Result.retry() else Result.failure()
        }
    }
}
