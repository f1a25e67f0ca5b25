/*
 * Exposes the stored notification preview setting as a NotificationPreview flow, emitting one mode
 * per preferences snapshot from the source.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SenderModeFlow(
    private val source: Flow<Preferences>,
    private val keys: SettingsPreferences,
) : Flow<NotificationPreview> {
    override suspend fun collect(collector: FlowCollector<NotificationPreview>) {
        source.collect(SenderModeCollector(collector, keys))
    }

    class SenderModeCollector(
        private val collector: FlowCollector<NotificationPreview>,
        private val keys: SettingsPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val name = value[keys.notificationPreviewKey]
            // The stored text is matched exactly against enum names; a missing key, or a name with
            // no matching entry (including one in different letter case), gives SENDER_ONLY.
            val mode = NotificationPreview.entries.find { it.name == name } ?: NotificationPreview.SENDER_ONLY
            collector.emit(mode)
        }
    }
}
