/*
 * A DataStore edit block that stores accountId under accountIdKey, then writes the JSON-encoded
 * privacy settings for that account.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.solronix.core.model.AccountPrivacy
import kotlinx.serialization.encodeToString

internal class SavePrivacyLambda(
    private val preferences: SettingsPreferences,
    private val accountId: String,
    private val privacy: AccountPrivacy
) {
    operator fun invoke(preferences2: MutablePreferences) {
        preferences2[preferences.accountIdKey] = accountId
        // The privacy key is derived from the same accountId, so both entries refer to one
        // account.
        val key = SettingsPreferences.privacyKey(preferences, accountId)
        val str = preferences.json.encodeToString(privacy)
        preferences2[key] = str
    }
}
