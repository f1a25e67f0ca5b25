/*
 * Maps each preferences snapshot to a ThemeMode by reading the stored theme string, emitting once
 * per snapshot from the source.
 */
package app.preferences

import kotlinx.coroutines.flow.Flow

class ThemeModeFlow(
    private val source: Flow<androidx.datastore.preferences.core.Preferences>,
    private val settingKeys: SettingsPreferences,
) : Flow<ThemeMode> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ThemeMode>) {
        source.collect {
            val raw = it[settingKeys.themeModeKey]
            // Matching is exact and case-sensitive: "LIGHT" and "DARK" pick those modes, while a
            // missing key, "dark" or any other string gives SYSTEM.
            collector.emit(
                when (raw) {
                    "LIGHT" -> ThemeMode.LIGHT
                    "DARK" -> ThemeMode.DARK
                    else -> ThemeMode.SYSTEM
                },
            )
        }
    }
}
