package app.ui.compose

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** Broadcast options of a broadcast-only realtime channel: no echo of this client's own sends. */
internal val broadcastOptions: JsonObjectBuilder.() -> Unit = { put("self", false) }

/** Presence options of a broadcast-only realtime channel. */
internal val presenceOptions: JsonObjectBuilder.() -> Unit = { put("key", "") }
