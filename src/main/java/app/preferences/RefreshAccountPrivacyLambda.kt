/*
 * A DataStore edit block that encodes the privacy settings as JSON and writes them under the
 * privacy key for accountId.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.solronix.core.model.AccountPrivacy
import kotlinx.serialization.encodeToString

internal class RefreshAccountPrivacyLambda(
    private val preferences: SettingsPreferences,
    private val accountId: String,
    private val privacy: AccountPrivacy
) {
    /**
     * Only the privacy entry changes, and any earlier value under that key is overwritten.
     */
    operator fun invoke(preferences2: MutablePreferences) {
        val key = SettingsPreferences.privacyKey(preferences, accountId)
        val str = preferences.json.encodeToString(privacy)
        preferences2[key] = str
    }
}
