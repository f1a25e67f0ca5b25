/*
 * Fills a JSON object being built with a realtime channel's join config. The table form writes its
 * own broadcast and presence options plus postgres_changes entries for the given table and filter,
 * while the broadcast form writes only shared broadcast and presence options.
 */
package app.realtime

import app.postgres.postgresChangeEntries
import app.ui.compose.broadcastOptions
import app.ui.compose.presenceOptions
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

internal fun JsonObjectBuilder.putChannelConfig(table: String, filter: String) {
    putJsonObject("broadcast") { put("self", false) }
    putJsonObject("presence") { put("key", "") }
    putJsonArray("postgres_changes", postgresChangeEntries(table, filter))
}

internal fun JsonObjectBuilder.putBroadcastChannelConfig() {
    putJsonObject("broadcast", broadcastOptions)
    putJsonObject("presence", presenceOptions)
}
