/*
 * Maps each preferences snapshot from the upstream flow to the chat background selection for one
 * conversation. collect wraps the downstream collector in a private collector, so each upstream
 * emission is mapped and passed on with nothing kept between snapshots. The global background
 * comes from the settings key, and a per-conversation entry, when one is stored, takes its place.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatBackgroundFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: SettingsPreferences,
    private val conversationId: String
) : Flow<ChatBackgroundSelection> {
    override suspend fun collect(collector: FlowCollector<ChatBackgroundSelection>) {
        val cid = conversationId
        val settings = preferences
        upstream.collect(ChatBackgroundCollector(collector, settings, cid))
    }

    private class ChatBackgroundCollector(
        private val collector: FlowCollector<ChatBackgroundSelection>,
        private val preferences: SettingsPreferences,
        private val conversationId: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The stored string is matched against enum constant names, so a missing or unknown
            // value yields DEFAULT.
            val global = ChatBackground.entries.firstOrNull { background ->
                background.name == value[preferences.chatBackgroundKey]
            } ?: ChatBackground.DEFAULT
            // The user id is read again on each emission, so a session change applies from the
            // next snapshot.
            val accountId = preferences.session.userId()
            // A per-conversation value is only looked up when both ids are present
            val mappedBackground =
                if (!accountId.isNullOrBlank() && conversationId.isNotBlank()) {
                    value[SettingsPreferences.conversationBackgroundKey(
                        preferences,
                        accountId,
                        conversationId,
                    )]
                } else {
                    null
                }
            // A stored override that names no enum entry falls back to the global background.
            val background = mappedBackground?.let { stored ->
                ChatBackground.entries.firstOrNull { entry ->
                    entry.name == stored
                }
            } ?: global
            // This depends only on whether a string was stored: an unknown stored name gives the
            // global background with isOverride true.
            val isOverride = mappedBackground != null
            val result = ChatBackgroundSelection(background, isOverride)
            collector.emit(result)
        }
    }
}
