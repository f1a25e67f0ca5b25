/*
 * Collector that maps the stored text scale name in each preferences snapshot to a FontSize and
 * forwards it downstream.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import preferences.FontSize
import kotlinx.coroutines.flow.FlowCollector

class FontSizeFlow(
    private val collector: FlowCollector<FontSize>,
    private val keys: SettingsPreferences,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val name = value[keys.textScaleKey]
        // Only an exact "SMALL" or "LARGE" selects those sizes; a missing key or any other value
        // gives DEFAULT.
        val scale = when (name) {
            "SMALL" -> FontSize.SMALL
            "LARGE" -> FontSize.LARGE
            else -> FontSize.DEFAULT
        }
        collector.emit(scale)
    }
}
