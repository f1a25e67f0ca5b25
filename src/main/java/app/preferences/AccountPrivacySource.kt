package app.preferences

import app.solronix.core.model.AccountPrivacy
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

/**
 * Account privacy access. Fetch and save suspend, and the cached value is a flow.
 */
interface AccountPrivacySource {
    suspend fun fetchPrivacy()

    val accountPrivacy: Flow<AccountPrivacy>

    suspend fun savePrivacy(privacy: JsonObject)
}
