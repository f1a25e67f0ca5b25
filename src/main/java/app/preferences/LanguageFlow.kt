/*
 * Exposes the stored language code as an AppLanguage flow. Collecting wraps the downstream
 * collector and feeds it one value per upstream preferences snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow(
    private val source: Flow<Preferences>,
    private val keys: SettingsPreferences,
) : Flow<AppLanguage> {
    override suspend fun collect(collector: FlowCollector<AppLanguage>) {
        source.collect(LanguageCollector(collector, keys))
    }

    class LanguageCollector(
        private val collector: FlowCollector<AppLanguage>,
        private val keys: SettingsPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Codes match exactly, so "bn" gives BENGALI and "zh" gives CHINESE, while a missing
            // key, "BN" or any other code gives ENGLISH.
            val language = when (value[keys.languageKey]) {
                "bn" -> AppLanguage.BENGALI
                "zh" -> AppLanguage.CHINESE
                else -> AppLanguage.ENGLISH
            }
            collector.emit(language)
        }
    }
}
