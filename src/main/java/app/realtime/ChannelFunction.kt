/*
 * Small top-level helpers: request and plugin lambdas, a navigation option block, hex encoding of
 * bytes and the storage key for a favorite.
 */
package app.realtime

import androidx.navigation.NavOptionsBuilder
import app.favorites.FavoriteEntry
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder

internal val channelRequestBlock: (HttpRequestBuilder) -> Any? = { BuildersJvmKt.k(it) }

/**
 * Removes "auth/welcome" and everything above it from the back stack, so Back does not return to
 * it.
 */
internal val navigateFromWelcome: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth/welcome") { inclusive = true }
}

/**
 * Each byte becomes two lowercase hex digits, and negative bytes are treated as unsigned; for
 * example, [-1, 10] gives "ff0a".
 */
internal fun ByteArray.toLowerHex(): String = joinToString("") { "%02x".format(it) }

/**
 * An entry with id 42 gets the key "fav:42".
 */
internal fun FavoriteEntry.favoriteKey(): String = "fav:$id"

internal val loggingPluginSetup: (ClientPluginBuilder<LoggingConfig>) -> Any? = { LoggingKt.c(it) }
