package app.solronix.network

import app.network.auth.AuthInterceptor
import app.solronix.core.network.auth.AuthTokenRefresher
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import supabase.config.SupabaseConfig

/** The shared client's setup: JSON, websockets, timeouts, the apikey header and AuthInterceptor. */
class HttpClientFactory(
    private val tokenRefresher: AuthTokenRefresher,
    private val config: SupabaseConfig,
    private val json: Json,
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(client: HttpClientConfig<OkHttpConfig>) = with(client) {
        // Non-2xx replies throw the ResponseExceptions ErrorMapper reads.
        expectSuccess = true
        install(ContentNegotiation) { json(json) }
        install(WebSockets)
        // StorageClient sets per-request timeouts for uploads.
        install(HttpTimeout)
        defaultRequest { header("apikey", SupabaseConfig.ANON_KEY) }
        engine { addInterceptor(AuthInterceptor(tokenRefresher, config)) }
    }
}
