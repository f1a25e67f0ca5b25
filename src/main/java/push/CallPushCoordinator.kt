package push

import android.content.Context
import app.calls.postCallNotification
import app.preferences.SettingsPreferences
import app.session.SessionStorage
import app.solronix.core.network.rest.SupabaseRestApi
import app.update.UpdateChecker
import app.update.UpdatePreferences
import kotlinx.coroutines.flow.first
import providers.RecipientIdKeys

/** Turns a call push into the incoming-call notification once the server confirms the call. */
class CallPushCoordinator(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences,
    private val sessionStore: SessionStorage,
    private val restApi: SupabaseRestApi,
    private val updateChecker: UpdateChecker,
    private val updatePreferences: UpdatePreferences,
) {
    /** [data] holds call_id, caller_id and, optionally, caller_name and the recipient under a RecipientIdKeys name. */
    suspend fun handleCallPush(data: Map<String, Any?>) {
        val userId = sessionStore.userId() ?: return
        // A push for another account signed in on this device earlier is dropped.
        val recipient = RecipientIdKeys.KEYS.firstNotNullOfOrNull { data[it] as? String }
        if (recipient != null && recipient != userId) return
        val callId = data["call_id"] as? String ?: return
        val callerId = data["caller_id"] as? String ?: return
        if (!settingsPreferences.notificationsEnabled.first()) return
        if (!restApi.validateIncomingCall(callId, callerId)) return
        postCallNotification(context, callId.hashCode() + 1, data["caller_name"] as? String ?: "Incoming call")
    }
}
