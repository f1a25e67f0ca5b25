/*
 * Converts each preferences snapshot into the current account's AccountPrivacy and passes it to
 * upstream. Stored JSON is decoded only when the stored account id matches the session user. A
 * missing, foreign or undecodable value yields a default AccountPrivacy().
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.solronix.core.model.AccountPrivacy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer

class AccountPrivacyFlow(
    private val upstream: FlowCollector<AccountPrivacy>,
    private val settings: SettingsPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The session id is read again on every snapshot, so an account change applies only when
        // the next preferences value arrives.
        val accountId = settings.session.userId()
        // Stored privacy is only used when it belongs to the current account
        val encoded = if (accountId != null && value[settings.accountIdKey] == accountId) {
            value[SettingsPreferences.privacyKey(settings, accountId)]
        } else {
            null
        }

        upstream.emit(
            encoded
                ?.let {
                    // runCatching turns malformed JSON into null, so it falls back to the default
                    // instead of failing the collection.
                    runCatching {
                        settings.json.decodeFromString(
                            settings.json.serializersModule.serializer<AccountPrivacy>(),
                            it
                        )
                    }.getOrNull()
                }
                ?: AccountPrivacy()
        )
    }
}
