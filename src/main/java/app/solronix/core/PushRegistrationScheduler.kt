/*
 * Puts this device's push token on the server in two steps: register() queues a one-time
 * WorkManager job for PushTokenRegistrationWorker, and registerToken() posts the token to the
 * devices REST table for the signed-in user. Both use the injected context. The token write also
 * uses the REST client's base URL and its shared request setup.
 */
package app.solronix.core

import android.content.Context
import android.provider.Settings
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.push.PushTokenRegistrationWorker
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import repository.DefaultAccountRepository

/** Keeps this device's push token on the server for the signed-in user; callers also know it as PushTokenRegistrar. */
class PushRegistrationScheduler(
    private val context: Context,
    private val restApi: SupabaseRestApi,
    private val accountRepository: DefaultAccountRepository,
) {
    /** Queues PushTokenRegistrationWorker once a network is up; a queued one is kept. */
    fun register() {
        // The job waits until a connected network is available before it runs.
        val request = OneTimeWorkRequest.Builder(PushTokenRegistrationWorker::class.java)
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .build()
        // With KEEP, a pending or running job of this name wins and the new request is dropped, so
        // repeated calls queue at most one job.
        WorkManager.getInstance(context).enqueueUniqueWork("push_token_registration", ExistingWorkPolicy.KEEP, request)
    }

    /** Upserts the token into devices under ANDROID_ID, the id sign-out unregisters. */
    suspend fun registerToken(token: String) {
        // Reads the account state once; with no signed-in user, nothing is sent.
        val userId = accountRepository.observeState().value?.userId ?: return
        // A null ANDROID_ID falls back to one fixed id, so such devices of one user share a single
        // row.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown-device"
        restApi.client.post("${restApi.config.restUrl}/devices") {
            restApi.buildRequest(this)
            header("Prefer", "resolution=merge-duplicates")
            // With the merge-duplicates preference, on_conflict turns the POST into an upsert on
            // (user_id, device_id): a new token for the same device replaces the old row instead
            // of failing.
            parameter("on_conflict", "user_id,device_id")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("user_id", userId)
                put("device_id", deviceId)
                put("token", token)
                put("platform", "android")
            })
        }
    }
}
