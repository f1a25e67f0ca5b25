/*
 * Configuration helpers for JSON decoding and HTTP client plugins, plus the mapping from a User to
 * a forward target in chat.
 */
package app.realtime

import app.chat.presentation.ForwardDestination
import app.solronix.core.model.User
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.json.JsonBuilder

internal fun JsonBuilder.configureRealtimeJson() {
    // Decoding does not fail when incoming JSON has fields the target class does not declare.
    ignoreUnknownKeys = true
}

internal val configRequestBlock: (HttpRequestBuilder) -> Any? = { BuildersJvmKt.h(it) }

internal fun userForwardDestination(user: User): ForwardDestination = ForwardDestination(
    "user:${user.id}",
    user.displayName(),
    // Blank usernames get no "@" handle.
    user.username?.takeUnless { it.isBlank() }?.let { "@$it" },
    false,
    null,
    user.id,
    user.avatarUrl,
)

internal val bodyProgressPluginSetup: (ClientPluginBuilder<Unit>) -> Any? = { BodyProgressKt.a(it) }

internal val loggingConfigSetup: (LoggingConfig) -> Any? = { LoggingKt.a(it) }
